/*
 * Hosts a two-page home screen (a home list and a watch-later list) inside a side drawer, and
 * routes search input to whichever page is active. onCreate builds the view binding, picks one of
 * two drawer menus from the saved show-ads flag, creates the billing helper with this activity as
 * its callback target, and wires the pager and the search bar. Both pager fragments must implement
 * VideoSearch, because page selection and searchVideo cast them to it. The videoSearch field is
 * the state the search handlers share: it is set when a page is selected or a search starts, and
 * cleared when the bar is closed and when the activity is destroyed.
 */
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
import androidx.core.view.GravityCompat;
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
    /**
     * Pager pages in display order: index 0 is the home page and index 1 the watch-later page,
     * matching the setCurrentItem calls in the tab and back handlers.
     */
    private ArrayList<Fragment> fragmentsList;
    ViewPagerAdapter homePagerAdapter;
    /**
     * Page that receives search calls; may be null, so every handler except searchVideo checks it
     * before use.
     */
    VideoSearch videoSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The drawer has no menu until one is inflated here, so the show-ads flag decides once per
        // onCreate whether the remove-ads entry appears; onPurchaseSuccess restarts the activity
        // to pick the menu again.
        if (SharedPrefsManager.getShowAds(this)) {
            navigationView.inflateMenu(R.menu.activity_main_drawer_remove_ads);
        } else {
            navigationView.inflateMenu(R.menu.activity_main_drawer);
        }
        navigationView.setNavigationItemSelectedListener(this);
        this.billingManager = new BillingManager(this, this);
        this.fragmentsList = new ArrayList<>();
        this.fragmentsList.add(HomeFragment.newInstance());
        this.fragmentsList.add(WatchLaterFragment.newInstance());
        this.homePagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), this.fragmentsList);
        // Swiping is disabled, so only the home and watch-later taps and the back handler change
        // pages.
        this.binding.contentMain.viewPager.setUserInputEnabled(false);
        this.binding.contentMain.viewPager.setAdapter(this.homePagerAdapter);
        this.binding.contentMain.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each page change points search at the new page; the cast throws if a page does
                // not implement VideoSearch.
                videoSearch = (VideoSearch) fragmentsList.get(position);
            }
        });
        // The search bar stays hidden until the search icon is tapped.
        this.binding.contentMain.searchBar.setVisibility(View.GONE);
        this.binding.contentMain.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.this.binding.contentMain.searchBar.setVisibility(View.VISIBLE);
                if (HomeActivity.this.videoSearch != null) {
                    HomeActivity.this.videoSearch.onSearchOpen();
                }
            }
        });
        this.binding.contentMain.closeSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.hideSoftKeyboard(HomeActivity.this);
                HomeActivity.this.binding.contentMain.searchBar.setVisibility(View.GONE);
                if (HomeActivity.this.videoSearch != null) {
                    HomeActivity.this.videoSearch.resetSearch();
                }
                // Clearing the field before clearing the text matters: setText("") fires
                // onTextChanged, so searchVideo sees an empty query with no target, skips the
                // reset, re-binds to the current page and passes it an empty search.
                HomeActivity.this.videoSearch = null;
                HomeActivity.this.binding.contentMain.searchET.setText("");
                if (HomeActivity.this.videoSearch != null) {
                    HomeActivity.this.videoSearch.onSearchClose();
                }
            }
        });
        this.binding.contentMain.menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeActivity.this.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    HomeActivity.this.binding.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    HomeActivity.this.binding.drawerLayout.openDrawer(GravityCompat.START);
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
        // Every keystroke runs a search; the before and after callbacks are left empty.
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
     * Hides the keyboard through the focused view's window token; does nothing when the activity
     * is null or nothing has focus, and calls both the window-based and input-method-based hide
     * calls on the same token.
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
     * Variant that takes the view directly, so it works even when no view in the activity holds
     * focus.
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
     * An empty or whitespace-only query first resets the current page, then is still passed on to
     * onVideoSearched. With no target yet, the page at the pager's current index is used, for
     * example index 1 routes to the watch-later page.
     */
    public void searchVideo(String query) {
        if (query.trim().isEmpty() && this.videoSearch != null) {
            this.videoSearch.resetSearch();
        }
        if (this.videoSearch == null) {
            this.videoSearch = (VideoSearch) this.fragmentsList.get(this.binding.contentMain.viewPager.getCurrentItem());
        }
        this.videoSearch.onVideoSearched(query);
    }

    /**
     * Contract the pager fragments implement so the activity can drive their filtering without
     * knowing their types.
     */
    public interface VideoSearch {
        void onSearchClose();

        void onSearchOpen();

        void onVideoSearched(String query);

        void resetSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the page so the finished activity no longer points at it through
        // this field.
        this.videoSearch = null;
    }

    /**
     * Every branch, including those that call finish, falls through to closing the drawer and
     * returns true, so the tapped item is always reported as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            // Relaunching this activity and finishing the current one rebuilds the pager and the
            // drawer menu from scratch.
            Intent intent = new Intent(this, HomeActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK is added without FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_share) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Get Civil Engg Video Lectures At: https://play.google.com/store/apps/details?id=com.renrozo.lecturevideos");
            intent.setType("text/plain");
            // Sends the share text to whatever app the system offers for plain text.
            startActivity(intent);
        } else if (id == R.id.nav_privacy) {
            Uri uri = Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (id == R.id.nav_rateUs) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.renrozo.lecturevideos");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (id == R.id.nav_moreApps) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (id == R.id.nav_contact) {
            new ContactDialog().show(getSupportFragmentManager(), "ContactDialog");
        } else if (id == R.id.nav_exit) {
            finish();
        } else if (id == R.id.nav_removeAds) {
            // The toast only covers the delay before the billing helper shows its purchase flow;
            // the result comes back through onPurchaseSuccess.
            Toast.makeText(this, "Please Wait...", Toast.LENGTH_SHORT).show();
            this.billingManager.startPurchase();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Back is handled in three steps: an open drawer closes first, then a non-home page returns to
     * page 0, and only on the home page with the drawer closed does the exit dialog appear.
     */
    @Override
    public void onBackPressed() {
        if (this.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (this.binding.contentMain.viewPager.getCurrentItem() != 0) {
            this.binding.contentMain.viewPager.setCurrentItem(0);
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("Please Rate Us Before Exiting The App.");
            // The dialog cannot be dismissed by back or outside taps, so one of its three buttons
            // must be chosen.
            alertDialog.setCancelable(false);
            alertDialog.setTitle("Exit");
            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // finishAffinity closes every activity in this task that shares the affinity,
                    // not just this one.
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
            // Opens the store listing; the exit dialog closes after the click but the app stays
            // open.
            alertDialog.setNeutralButton("Rate App", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.renrozo.lecturevideos");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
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
