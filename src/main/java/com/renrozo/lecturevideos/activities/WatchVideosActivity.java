/*
 * Plays one lecture from a list passed in the launching intent, and lets the user switch videos,
 * share them and bookmark them. onCreate reads the list and the start index, starts the YouTube
 * player asynchronously and fills the side list. playVideo is the one path that shows a video: it
 * runs when the player becomes ready and when a row is chosen through onItemClick and
 * onVideoClicked. curPosition is shared by every step and must point at the chosen video before
 * playVideo runs. Watch-later bookmarks are kept as a JSON list in shared preferences, and
 * playback offsets are saved per video URL and restored on the first onPlaying event.
 */
package com.renrozo.lecturevideos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrozo.lecturevideos.R;
import com.renrozo.lecturevideos.adapters.VideosListAdapter;
import com.renrozo.lecturevideos.databinding.ActivityWatchVideosBinding;
import com.renrozo.lecturevideos.helpers.SharedPrefsManager;
import com.renrozo.lecturevideos.helpers.Utils;
import com.renrozo.lecturevideos.models.VideosModel;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WatchVideosActivity extends YouTubeBaseActivity implements VideosListAdapter.OnItemClickListener{

    ActivityWatchVideosBinding binding;
    /**
     * Null until onInitializationSuccess hands over the player; every use checks for null because
     * initialization is asynchronous and can fail.
     */
    private YouTubePlayer youtubePlayer = null;
    ArrayList<VideosModel> videosList;
    VideosListAdapter adapter;
    /**
     * Index into videosList of the video on screen; it also picks the URL used for saved offsets
     * and the entry used in bookmark matches.
     */
    private int curPosition;
    /**
     * Counts list taps between interstitial ads; a count of two triggers an ad.
     */
    int clickedTimes = 0;
    /**
     * Makes the playback listener seek to the saved offset only on the first onPlaying after each
     * playVideo, so later resumes after a pause or buffering keep their place.
     */
    private boolean isFirstPlay = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWatchVideosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

       try {
           // The list arrives as a Serializable extra under "videos" and the start index under
           // "curPosition", which defaults to 0; a failing read or cast lands in the catch, which
           // closes the screen.
           videosList = (ArrayList<VideosModel>) getIntent().getSerializableExtra("videos");
           curPosition = getIntent().getIntExtra("curPosition",0);
       }
       catch (Exception ex)
       {
           Toast.makeText(this, "Some Error Occurred, Please Try Again.", Toast.LENGTH_SHORT).show();
           finish();

           // Returning here keeps the rest of onCreate from using a list that was never read.
           return;
       }
        binding.topTxt.setText(videosList.get(curPosition).getTitle());
        Log.d("MyTag", "VIDEO ID: "+ Utils.getVideoID(videosList.get(curPosition).getUrl()));

        // The callback may arrive after a row was already tapped, so it plays whatever curPosition
        // holds at that moment, not the start index.
        binding.youtubePlayerView.initialize(getString(R.string.youtube_api_key), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                youtubePlayer = youTubePlayer;

                playVideo(Utils.getVideoID(videosList.get(curPosition).getUrl()));

            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                // youtubePlayer stays null here, so the list and buttons still respond but nothing
                // plays.
                Toast.makeText(WatchVideosActivity.this, "Failed To Start Youtube Player", Toast.LENGTH_SHORT).show();
            }
        });
        adapter = new VideosListAdapter(this, videosList, this, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The flag is cleared after construction and followed by notifyDataSetChanged so the list
        // rebinds with the new value.
        adapter.SHOW_SHIMMER = false;
        adapter.notifyDataSetChanged();


        binding.shareBtn.setOnClickListener(v -> {

            shareVideo();
        });

        binding.watchLaterBtn.setOnClickListener(v -> {
            // The button's label is the toggle state, and playVideo, watchLater and
            // removeVideoFromWL set it, so this text must match theirs exactly.
            if (binding.watchLaterBtn.getText().equals("Remove Watch Later"))
            {

                removeVideoFromWL();
            }else {
                watchLater();
            }
        });

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Utils.loadUnityBannerAd(WatchVideosActivity.this,binding.adContainer);
    }

    /**
     * Reads the bookmark JSON, drops the first entry whose title, URL and category equal the
     * current video's, writes the list back and relabels the button. Null JSON gives an empty
     * list, so the write then stores "[]".
     */
    private void removeVideoFromWL() {
        Utils.showDialog(WatchVideosActivity.this);
        Gson gson = new Gson();
        String json = SharedPrefsManager.getBookmark(WatchVideosActivity.this);
        Log.d("MyTag", "BOOKMARKS JSON "+json);
        Type type = new TypeToken<List<VideosModel>>() {
        }.getType();

        ArrayList<VideosModel> videosArrayList = json != null ? gson.fromJson(json, type) : null;
        if (videosArrayList == null) {

            videosArrayList = new ArrayList<>();

        }
        for (VideosModel v:videosArrayList)
        {
            // Gson builds new objects from the JSON, so matching compares these three fields
            // instead of references.
            if (v.getTitle().equals(videosList.get(curPosition).getTitle()) && v.getUrl().equals(videosList.get(curPosition).getUrl()) && v.getCategory().equals(videosList.get(curPosition).getCategory()))
            {
                videosArrayList.remove(v);
                // Leaving the for-each loop right after remove keeps its iterator from stepping
                // over a list that has just changed, which can throw
                // ConcurrentModificationException.
                break;
            }
        }
        SharedPrefsManager.setBookmark(WatchVideosActivity.this, gson.toJson(videosArrayList));
        Utils.dismiss();
        Toast.makeText(WatchVideosActivity.this, "Video Removed From Watch Later Successfully", Toast.LENGTH_SHORT).show();
        binding.watchLaterBtn.setText("Watch Later");
    }

    @Override
    public void onItemClick(VideosModel videoModel, int position) {
        clickedTimes++;
        // On the second tap the video plays only after the ad is dismissed or fails to load; the
        // counter is reset when the ad loads or fails.
        if (clickedTimes == 2) {
            Utils.showUnityInterstitialAdWithLoading(WatchVideosActivity.this, new Utils.InterstitialAdsCallback() {
                @Override
                public void onAdLoaded() {

                    clickedTimes = 0;

                }

                @Override
                public void onAdFailedToLoad() {
                    clickedTimes = 0;
                    Utils.dismiss();
                    onVideoClicked(videoModel,position);

                }

                @Override
                public void onAdDismissed() {
                    Utils.dismiss();
                    onVideoClicked(videoModel,position);
                }
            });
        } else {
            onVideoClicked(videoModel,position);
        }
    }

    /**
     * Callers pass Utils.getVideoID of the entry at curPosition, so curPosition must already name
     * the chosen video.
     */
    private void playVideo(String url) {

        // Reset for each new video, so the listener below seeks exactly once for it.
        isFirstPlay = true;
        Log.d("MyTag", "playVideo: "+url);
        binding.topTxt.setText(videosList.get(curPosition).getTitle());
        // Without a player, before it is ready or after it failed, only the title and label
        // change; a ready player then plays curPosition.
        if (youtubePlayer != null) {
            // No offset is passed here; the saved position is applied in onPlaying once the video
            // is actually running.
            youtubePlayer.loadVideo(url);
            Log.d("MyTag", "playVideo: "+SharedPrefsManager.getVideoPosition(WatchVideosActivity.this, videosList.get(curPosition).getUrl()));

            youtubePlayer.play();
            // Each call installs a new listener. It reads curPosition when it fires, so it always
            // seeks using the video current at that time.
            youtubePlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                @Override
                public void onPlaying() {
                    Log.d("MyTag", "onPlaying: ");
                    if (isFirstPlay)
                    {
                        isFirstPlay = false;

                        // Example: a video saved at 90000 ms jumps to 1:30 when it first starts
                        // playing.
                        youtubePlayer.seekToMillis(SharedPrefsManager.getVideoPosition(WatchVideosActivity.this, videosList.get(curPosition).getUrl()));

                    }
                }

                @Override
                public void onPaused() {

                }

                @Override
                public void onStopped() {

                }

                @Override
                public void onBuffering(boolean b) {

                }

                @Override
                public void onSeekTo(int i) {

                }
            });
        }

        // The watch-later label is recomputed from the stored bookmarks for each video shown,
        // using the same three-field match as the add and remove paths.
        Gson gson = new Gson();
        String json = SharedPrefsManager.getBookmark(WatchVideosActivity.this);
        Type type = new TypeToken<List<VideosModel>>() {
        }.getType();

        ArrayList<VideosModel> list = json != null ? gson.fromJson(json, type) : null;

        if (list == null) {

            list = new ArrayList<>();

        }

        boolean isPresent = false;
        for (VideosModel v: list)
        {
            if (v.getTitle().equals(videosList.get(curPosition).getTitle()) && v.getUrl().equals(videosList.get(curPosition).getUrl()) && v.getCategory().equals(videosList.get(curPosition).getCategory()))
            {
                isPresent = true;
                break;
            }
        }
        if (isPresent)
        {
            binding.watchLaterBtn.setText("Remove Watch Later");
        }else {
            binding.watchLaterBtn.setText("Watch Later");
        }


    }

    /**
     * Saves the outgoing video's offset under its URL while curPosition still points at it. It
     * then switches only if the tapped video is free or the user is premium.
     */
    private void onVideoClicked(VideosModel videoModel, int position) {
        //video clicked
        if (youtubePlayer != null && youtubePlayer.isPlaying())
        {
            //save position
            SharedPrefsManager.setVideoPosition(WatchVideosActivity.this, videosList.get(curPosition).getUrl(), youtubePlayer.getCurrentTimeMillis());

        }

        // Example: the category "Premium Paid" lowercases to "premium paid", which contains
        // "paid"; a user who is not premium gets a toast, and curPosition and the playing video
        // stay as they are.
        if (videoModel.getCategory().toLowerCase().contains("paid")) {
            if (SharedPrefsManager.getIsPremiumUser(this)) {
                curPosition = position;
                playVideo(Utils.getVideoID(videosList.get(position).getUrl()));
            } else {
                Toast.makeText(this, getString(R.string.become_a_premium_user_view_this_video), Toast.LENGTH_SHORT).show();
            }

        } else {
            curPosition = position;
            playVideo(Utils.getVideoID(videosList.get(position).getUrl()));

        }
    }

    /**
     * Shares plain text made of the current video's URL followed by a store link built from this
     * app's package name; the system picks the receiving app.
     */
    private void shareVideo() {

        startActivity(ShareCompat.IntentBuilder
                .from(this)
                .getIntent()
                .setAction(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                .putExtra(Intent.EXTRA_TEXT, videosList.get(curPosition).getUrl() + " Shared Via " + getString(R.string.app_name) + " App, Link : https://play.google.com/store/apps/details?id=" + getPackageName())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));

    }

    /**
     * Appends the current video to the stored list unless an entry with the same title, URL and
     * category is already there. Either way the button ends as "Remove Watch Later", because the
     * video is bookmarked afterwards.
     */
    private void watchLater() {
        Utils.showDialog(WatchVideosActivity.this);
        Gson gson = new Gson();
        String json = SharedPrefsManager.getBookmark(WatchVideosActivity.this);
        Log.d("MyTag", "BOOKMARKS JSON "+json);
        Type type = new TypeToken<List<VideosModel>>() {
        }.getType();

        ArrayList<VideosModel> videosArrayList = json != null ? gson.fromJson(json, type) : null;
        if (videosArrayList == null) {

            videosArrayList = new ArrayList<>();

        }
        boolean isPresent = false;
        for (VideosModel v:videosArrayList)
        {
            if (v.getTitle().equals(videosList.get(curPosition).getTitle()) && v.getUrl().equals(videosList.get(curPosition).getUrl()) && v.getCategory().equals(videosList.get(curPosition).getCategory()))
            {
                isPresent = true;
                break;
            }
        }
        if (!isPresent) {
            videosArrayList.add(videosList.get(curPosition));
            SharedPrefsManager.setBookmark(WatchVideosActivity.this, gson.toJson(videosArrayList));
            Toast.makeText(WatchVideosActivity.this, "Video Added To Watch Later Successfully", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(WatchVideosActivity.this, "Video Already In Watch Later", Toast.LENGTH_SHORT).show();
        }
        Utils.dismiss();
        binding.watchLaterBtn.setText("Remove Watch Later");
    }

    @Override
    protected void onDestroy() {
        // Releases the player's playback resources along with the activity; if initialization
        // never succeeded, there is nothing to release.
        super.onDestroy();
        if (youtubePlayer != null)
            youtubePlayer.release();
    }

    @Override
    public void onBackPressed() {
        // The current offset is stored under the video's URL so that a later playVideo of the same
        // video resumes there.
        super.onBackPressed();
        if (youtubePlayer != null)
        {
            //save position
            SharedPrefsManager.setVideoPosition(WatchVideosActivity.this, videosList.get(curPosition).getUrl(), youtubePlayer.getCurrentTimeMillis());

        }
        finish();
    }
}
