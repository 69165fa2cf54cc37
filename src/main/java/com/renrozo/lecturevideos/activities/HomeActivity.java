package com.renrozo.lecturevideos.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.renrozo.lecturevideos.R;
import com.renrozo.lecturevideos.adapters.ViewPagerAdapter;
import com.renrozo.lecturevideos.databinding.ActivityHomeBinding;
import com.renrozo.lecturevideos.fragments.ContactDialog;
import com.renrozo.lecturevideos.fragments.HomeFragment;
import com.renrozo.lecturevideos.fragments.WatchLaterFragment;
import com.renrozo.lecturevideos.helpers.BillingManager;
import com.renrozo.lecturevideos.helpers.SharedPrefsManager;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, BillingManager.BillingCallbacks {
    BillingManager billingManager;
    ActivityHomeBinding binding;
    private ArrayList<Fragment> fragmentsList;
    ViewPagerAdapter homePagerAdapter;
    VideoSearch videoSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // When ads are shown, the drawer menu also offers removing them. That menu holds
        // nav_removeAds, which starts a purchase.
        if (SharedPrefsManager.getShowAds(this)) {
            navigationView.inflateMenu(R.menu.activity_main_drawer_remove_ads);
        } else {
            navigationView.inflateMenu(R.menu.activity_main_drawer);
        }
        navigationView.setNavigationItemSelectedListener(this);
        this.billingManager = new BillingManager(this, this);
        this.fragmentsList = new ArrayList<>();
        // List order fixes page indexes: 0 is home and 1 is watch later. The tab handlers and
        // onBackPressed rely on these positions.
        this.fragmentsList.add(HomeFragment.newInstance());
        this.fragmentsList.add(WatchLaterFragment.newInstance());
        this.homePagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), this.fragmentsList);
        // Swiping is off, so pages change only through the home and watch later tabs.
        this.binding.contentMain.viewPager.setUserInputEnabled(false);
        this.binding.contentMain.viewPager.setAdapter(this.homePagerAdapter);
        this.binding.contentMain.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                HomeActivity homeActivity = HomeActivity.this;
                // Every fragment in fragmentsList must implement VideoSearch, or this cast throws
                // ClassCastException when its page is selected.
                homeActivity.videoSearch = (VideoSearch) homeActivity.fragmentsList.get(position);
            }
        });
        // 8 is View.GONE. The search bar stays hidden until the search icon is tapped.
        this.binding.contentMain.searchBar.setVisibility(8);
        this.binding.contentMain.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 is View.VISIBLE.
                HomeActivity.this.binding.contentMain.searchBar.setVisibility(0);
                if (HomeActivity.this.videoSearch != null) {
                    HomeActivity.this.videoSearch.onSearchOpen();
                }
            }
        });
        this.binding.contentMain.closeSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.hideSoftKeyboard(HomeActivity.this);
                HomeActivity.this.binding.contentMain.searchBar.setVisibility(8);
                if (HomeActivity.this.videoSearch != null) {
                    HomeActivity.this.videoSearch.resetSearch();
                }
                HomeActivity.this.videoSearch = null;
                // Clearing the text fires the TextWatcher, so searchVideo("") runs with
                // videoSearch already null and re-binds it to the current page's fragment.
                HomeActivity.this.binding.contentMain.searchET.setText("");
                if (HomeActivity.this.videoSearch != null) {
                    HomeActivity.this.videoSearch.onSearchClose();
                }
            }
        });
        this.binding.contentMain.menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 8388611 is Gravity.START, the drawer's edge. The same value is used wherever the
                // drawer is opened or closed.
                if (HomeActivity.this.binding.drawerLayout.isDrawerOpen(8388611)) {
                    HomeActivity.this.binding.drawerLayout.closeDrawer(8388611);
                } else {
                    HomeActivity.this.binding.drawerLayout.openDrawer(8388611);
                }
            }
        });
        this.binding.contentMain.homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.this.binding.contentMain.viewPager.setCurrentItem(0, true);
            }
        });
        this.binding.contentMain.watchLaterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.this.binding.contentMain.viewPager.setCurrentItem(1, true);
            }
        });
        this.binding.contentMain.searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                HomeActivity.this.searchVideo(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Does nothing when there is no focused view, because the window token comes from the current
     * focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Uses the given view's window token, so it works even when nothing holds focus.
     */
    public static void hideSoftKeyboard(View view) {
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * An empty or whitespace-only query first resets the current search, then is still passed to
     * onVideoSearched. If no page has been selected yet, the fragment at the pager's current index
     * becomes the search target.
     */
    public void searchVideo(String query) {
        VideoSearch videoSearch;
        if (query.trim().isEmpty() && (videoSearch = this.videoSearch) != null) {
            videoSearch.resetSearch();
        }
        if (this.videoSearch == null) {
            this.videoSearch = (VideoSearch) this.fragmentsList.get(this.binding.contentMain.viewPager.getCurrentItem());
        }
        this.videoSearch.onVideoSearched(query);
    }

    public interface VideoSearch {
        void onSearchClose();

        void onSearchOpen();

        void onVideoSearched(String str);

        void resetSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the fragment reference so the destroyed activity does not keep searching through
        // it.
        this.videoSearch = null;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            Intent intent = new Intent(this, HomeActivity.class);
            // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK. It is added without
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(32768);
            startActivity(intent);
            // Finishing after the restart leaves only the new HomeActivity, with fresh pages.
            finish();
        } else if (id == R.id.nav_share) {
            Intent intent2 = new Intent();
            intent2.setAction("android.intent.action.SEND");
            intent2.putExtra("android.intent.extra.TEXT", "Get Civil Engg Video Lectures At: https://play.google.com/store/apps/details?id=com.renrozo.lecturevideos");
            intent2.setType("text/plain");
            startActivity(intent2);
        } else if (id == R.id.nav_privacy) {
            Uri uri = Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing");
            startActivity(new Intent("android.intent.action.VIEW", uri));
        } else if (id == R.id.nav_rateUs) {
            Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=com.renrozo.lecturevideos");
            startActivity(new Intent("android.intent.action.VIEW", uri2));
        } else if (id == R.id.nav_moreApps) {
            Uri uri3 = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer");
            startActivity(new Intent("android.intent.action.VIEW", uri3));
        } else if (id == R.id.nav_contact) {
            new ContactDialog().show(getSupportFragmentManager(), "ContactDialog");
        } else if (id == R.id.nav_exit) {
            finish();
        } else if (id == R.id.nav_removeAds) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this, "Please Wait...", 0).show();
            this.billingManager.startPurchase();
        }
        // Every menu choice closes the drawer, including exit, and always reports the item as
        // handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(8388611);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then returns to the home page, and only on the home page
        // asks before exiting.
        if (this.binding.drawerLayout.isDrawerOpen(8388611)) {
            this.binding.drawerLayout.closeDrawer(8388611);
        } else if (this.binding.contentMain.viewPager.getCurrentItem() != 0) {
            this.binding.contentMain.viewPager.setCurrentItem(0);
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("Please Rate Us Before Exiting The App.");
            // The dialog cannot be dismissed by back or an outside tap. One of its buttons must be
            // chosen.
            alertDialog.setCancelable(false);
            alertDialog.setTitle("Exit");
            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // finishAffinity closes every activity of this task, not just this one.
                    HomeActivity.this.finishAffinity();
                    HomeActivity.this.finish();
                }
            });
            alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            alertDialog.setNeutralButton("Rate App", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.renrozo.lecturevideos");
                    Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
                    // Opening the store leaves the dialog's activity running. The app does not
                    // exit.
                    HomeActivity.this.startActivity(goToMarket);
                }
            });
            AlertDialog alert = alertDialog.create();
            alert.show();
        }
    }

    @Override
    public void onPurchaseSuccess() {
        Log.d("MyTag", "onPurchaseSuccess: ");
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
