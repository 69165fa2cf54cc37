/*
 * Lists the videos handed over in the launching intent as a two-column grid under the category
 * title, lets the user narrow the grid by title, and opens the player on a tap. The intent's
 * "videos" list is kept in videosList, and this class only reads it. Searching builds a filtered
 * copy on a background thread and gives it to the adapter on the UI thread, while clearing the
 * search gives videosList back. A tap goes through onItemClick, which may show an interstitial
 * first, and then onVideoClicked, which checks a paid category against the premium flag before
 * starting WatchVideosActivity with the full list.
 */
package com.renrozo.lecturevideos.activities;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renrozo.lecturevideos.R;
import com.renrozo.lecturevideos.adapters.VideosAdapter;
import com.renrozo.lecturevideos.databinding.ActivityMoreVideosBinding;
import com.renrozo.lecturevideos.helpers.SharedPrefsManager;
import com.renrozo.lecturevideos.helpers.Utils;
import com.renrozo.lecturevideos.models.VideosModel;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

public class MoreVideosActivity extends AppCompatActivity implements VideosAdapter.OnItemClickListener {

    public static final String TAG = "MyTag";

    ActivityMoreVideosBinding binding;

    /**
     * Full list from the intent; search results, the reset grid and the player's start index are
     * all taken from it.
     */
    ArrayList<VideosModel> videosList;

    String category;
    VideosAdapter adapter;
    /**
     * Taps counted since the last interstitial attempt; onItemClick reads and resets it.
     */
    int clickedTimes = 0;
    /**
     * Latest search worker, kept so resetSearch can interrupt it while it is still alive.
     */
    Thread searchThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreVideosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // If reading the extras throws, for example a "videos" extra of another type, the catch
        // shows an error and falls back to an empty list, so the adapter and the isEmpty check
        // below still get a list.
        try {
            category = getIntent().getStringExtra("category");
            binding.topTxt.setText(category);
            videosList = (ArrayList<VideosModel>) getIntent().getSerializableExtra("videos");
        } catch (Exception e) {
            Toast.makeText(this, "Some Error Occurred, Please Try Again.", Toast.LENGTH_SHORT).show();
            binding.noVideosTxt.setVisibility(View.VISIBLE);
            videosList = new ArrayList<>();
        }

        // The activity is passed as the listener, so grid taps come back to onItemClick and
        // onItemLongClick.
        adapter = new VideosAdapter(this, videosList, this);
        binding.booksRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.booksRecyclerView.setAdapter(adapter);

        // The list is complete before the grid is first drawn, so the adapter's SHOW_SHIMMER flag
        // is cleared and the rows are redrawn with the real items.
        adapter.SHOW_SHIMMER = false;
        adapter.notifyDataSetChanged();

        // The empty-state text shows when there is no video to list.
        binding.noVideosTxt.setVisibility(videosList.isEmpty() ? View.VISIBLE : View.GONE);

        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar is made visible first because the slide-in animation plays on the view
                // itself.
                binding.searchBar.setVisibility(View.VISIBLE);

                YoYo.with(Techniques.SlideInDown)
                        .duration(500)
                        .repeat(0)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(binding.searchBar);
            };
        });

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            };
        });

        // The bar is set to GONE only in onAnimationEnd, after the 500 ms slide-out, so it stays
        // visible while sliding up. The grid and the text field are reset at once, not after the
        // animation.
        binding.closeSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(MoreVideosActivity.this);

                YoYo.with(Techniques.SlideOutUp)
                        .duration(500)
                        .repeat(0)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                binding.searchBar.setVisibility(View.GONE);

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(binding.searchBar);;
                // setText("") below fires onTextChanged with empty text, whose blank filter calls
                // resetSearch a second time.
                resetSearch();
                binding.searchET.setText("");
            } ;
        });

        // Each change to the text starts a search with the whole current text, not only the typed
        // characters.
        binding.searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchVideo(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Utils.loadUnityBannerAd(this, binding.adContainer);
    }

    /**
     * Interrupts a search worker that is still alive, then shows the full videosList again, with
     * the empty-state text only when that list has no items.
     */
    public void resetSearch() {
        if (searchThread != null && searchThread.isAlive()) {
            searchThread.interrupt();
        }
        if (videosList.size() == 0) {
            binding.noVideosTxt.setVisibility(View.VISIBLE);
        }else {
            binding.noVideosTxt.setVisibility(View.GONE);
        }
        adapter.filterList(videosList);
    }

    /**
     * Static so any activity can use it. It does nothing when the activity is null or no view has
     * focus, because the window token comes from the focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * A blank or whitespace-only filter restores the full list instead of searching. Otherwise a
     * title matches on a case-insensitive substring test: filter "Java" keeps "Intro to java" but
     * not "Kotlin basics".
     */
    public void searchVideo(String filter) {

        if (filter.trim().isEmpty()) {
            resetSearch();
            return;
        }

        // Each call creates a new worker and stores it in searchThread, which resetSearch reads.
        searchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<VideosModel> dataList = new ArrayList<>();

                for (VideosModel item: videosList) {
                    if (item.getTitle().toLowerCase().contains(filter.toLowerCase())) {
                        dataList.add(item);
                    }
                }

                // The adapter and views are changed only on the UI thread, so the filtered list is
                // handed over through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dataList.size() == 0) {
                            binding.noVideosTxt.setVisibility(View.VISIBLE);
                        }else {
                            binding.noVideosTxt.setVisibility(View.GONE);
                        }

                        adapter.filterList(dataList);
                    }
                });

                searchThread.interrupt();
            }
        });
        searchThread.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onItemClick(VideosModel videoModel, int position) {
        // Every second tap tries to show an interstitial; the count goes back to 0 whether the ad
        // loads or fails, so the next second tap tries again.
        clickedTimes++;

        if (clickedTimes == 2) {
            // On a failed load the video opens right away; after a loaded ad it opens in
            // onAdDismissed.
            Utils.showUnityInterstitialAdWithLoading(this, new Utils.InterstitialAdsCallback() {
                @Override
                public void onAdLoaded() {
                    clickedTimes = 0;
                }

                @Override
                public void onAdFailedToLoad() {
                    clickedTimes = 0;
                    Utils.dismiss();
                    onVideoClicked(videoModel, position);
                }

                @Override
                public void onAdDismissed() {
                    Utils.dismiss();
                    onVideoClicked(videoModel, position);
                }
            });
        }else {
            onVideoClicked(videoModel, position);
        }
    }

    /**
     * A category containing "paid" in any case, such as "Paid Lectures", needs the premium flag
     * from SharedPrefsManager; any other category opens directly. The position argument is not
     * used here.
     */
    private void onVideoClicked(VideosModel videoModel, int position) {
        if (videoModel.getCategory().toLowerCase().contains("paid")) {
            if (SharedPrefsManager.getIsPremiumUser(MoreVideosActivity.this)) {
                Intent intent = new Intent(MoreVideosActivity.this, WatchVideosActivity.class);
                // The full list is sent, so the start index is the video's place in it, not its
                // position in a filtered grid.
                intent.putExtra("curPosition", videosList.indexOf(videoModel));
                intent.putExtra("videos", videosList);
                startActivity(intent);
            }else {
                Toast.makeText(this, getString(R.string.become_a_premium_user_view_this_video), Toast.LENGTH_SHORT).show();
            }
        }else {
            // Free videos open the same way as premium ones: the full list plus the video's index
            // in it.
            Intent intent = new Intent(MoreVideosActivity.this, WatchVideosActivity.class);
            intent.putExtra("curPosition", videosList.indexOf(videoModel));
            intent.putExtra("videos", videosList);
            startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(VideosModel videosModel, int position) {

    }
}
