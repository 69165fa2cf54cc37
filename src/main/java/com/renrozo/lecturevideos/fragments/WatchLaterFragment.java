/*
 * Lists the user's bookmarked videos in a two-column grid, rebuilt from JSON in SharedPrefsManager
 * every time the fragment resumes. Title search filters on a background thread and hands the
 * result to the adapter on the UI thread. resetSearch restores the full list. A click may first
 * show an interstitial ad, then opens WatchVideosActivity with the whole bookmark list. A long
 * click removes the video, saves the shorter list back as JSON, and reloads through onResume.
 * Search, removal and playback all work on the same videosList.
 */
package com.renrozo.lecturevideos.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renrozo.lecturevideos.R;
import com.renrozo.lecturevideos.activities.HomeActivity;
import com.renrozo.lecturevideos.activities.WatchVideosActivity;
import com.renrozo.lecturevideos.adapters.VideosAdapter;
import com.renrozo.lecturevideos.databinding.FragmentWatchLaterBinding;
import com.renrozo.lecturevideos.helpers.SharedPrefsManager;
import com.renrozo.lecturevideos.helpers.Utils;
import com.renrozo.lecturevideos.models.VideosModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WatchLaterFragment extends Fragment implements HomeActivity.VideoSearch, VideosAdapter.OnItemClickListener {

    FragmentWatchLaterBinding binding;
    /**
     * Replaced on every resume by the list parsed from the stored JSON. If nothing is stored, it
     * becomes an empty list.
     */
    ArrayList<VideosModel> videosList;
    VideosAdapter adapter;
    /**
     * The request code that onRequestPermissionsResult answers to.
     */
    private int PermissionsCode = 10;
    /**
     * Holds the most recent filter thread from either search method. resetSearch interrupts it if
     * it is alive.
     */
    Thread searchThread;
    /**
     * Unlike the home list, an ad is tried on the first click, so the first click after each
     * loaded or failed ad tries one.
     */
    int clickedTimes = 0;

    public static WatchLaterFragment newInstance(){
        return new WatchLaterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentWatchLaterBinding.inflate(getLayoutInflater());

        binding.noVideosTxt.setVisibility(View.GONE);

        videosList = new ArrayList<>();

        // The banner ad is requested into adContainer once each time the view is created.
        Utils.loadUnityBannerAd(requireActivity(), binding.adContainer);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing empties the same list object the previous adapter was built over, before a
        // newly parsed list replaces it.
        if (videosList != null && !videosList.isEmpty()) {
            videosList.clear();
        }

        Gson gson = new Gson();

        // Gson returns null for a null or empty string, and the branch below treats that as no
        // bookmarks.
        String json = SharedPrefsManager.getBookmark(getActivity());
        Log.d("MyTag","BOOKMARKS JSON "+json);

        // The TypeToken keeps the generic element type, so Gson builds VideosModel objects for
        // each entry.
        Type type = new TypeToken<List<VideosModel>>() {}.getType();
         videosList = gson.fromJson(json, type);

        // Here the method returns before creating an adapter, so adapter keeps whatever it held
        // before, or stays null on a first run.
        if (videosList == null){
            videosList = new ArrayList<>();
            binding.noVideosTxt.setVisibility(View.VISIBLE);
            return;
        }else {
            binding.noVideosTxt.setVisibility(View.GONE);
        }

         // A new adapter and layout manager are set on every resume, so the grid always matches
         // the stored JSON.
         adapter = new VideosAdapter(requireActivity(), videosList, this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.recyclerView.setAdapter(adapter);
        adapter.SHOW_SHIMMER = false;
        adapter.notifyDataSetChanged();

        // Covers a stored empty array, which parses to an empty list rather than null.
        if (videosList.size() == 0) {
            binding.noVideosTxt.setVisibility(View.VISIBLE);
        } else {
            binding.noVideosTxt.setVisibility(View.GONE);
        }


    }

    @Override
    public void onVideoSearched(String text) {
        if (videosList == null || videosList.size() <= 0) {
            return;
        }

       searchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<VideosModel> dataList = new ArrayList<>();
                for (VideosModel videoModel : videosList) {
                    // The match is a case-insensitive substring of the title. For example, "intro"
                    // keeps "Intro to Java". An empty text keeps every video.
                    if (videoModel.getTitle().toLowerCase().contains(text.toLowerCase())) {
                        dataList.add(videoModel);
                    }
                }
                // Once the fragment is detached, getActivity is null and the result is dropped.
                // Views are only touched on the UI thread.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dataList.size() == 0) {
                                binding.noVideosTxt.setVisibility(View.VISIBLE);
                            } else {
                                binding.noVideosTxt.setVisibility(View.GONE);
                            }
                            adapter.filterList(dataList);
                        }
                    });
                }
                searchThread.interrupt();
            }
        });
        searchThread.start();
    }

    @Override
    public void onSearchOpen() {

    }

    @Override
    public void onSearchClose() {

    }

    @Override
    public void resetSearch() {
        // Unlike HomeFragment, the live thread is interrupted before the empty-list check, so the
        // interrupt happens even when there is nothing to restore.
        if (searchThread != null) {
            if (searchThread.isAlive()) {
                searchThread.interrupt();
            }
        }
        if (videosList == null || videosList.size() <= 0) {
            return;
        }

        if (videosList.size() == 0) {
            binding.noVideosTxt.setVisibility(View.VISIBLE);
        } else {
            binding.noVideosTxt.setVisibility(View.GONE);
        }
        // Hands the full bookmark list back to the adapter, undoing any filter.
        adapter.filterList(videosList);
    }

    /**
     * Filters titles like onVideoSearched, but leaves noVideosTxt unchanged. Blank text, such as "
     * ", returns before any thread starts.
     */
    public void searchVideo(String text){
        if (text.trim().isEmpty()){
            return;
        }

        searchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<VideosModel> dataList = new ArrayList<>();
                for (VideosModel videoModel : videosList) {
                    if (videoModel.getTitle().toLowerCase().contains(text.toLowerCase())) {
                        dataList.add(videoModel);
                    }
                }
                // The fragment may have been detached while filtering.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            adapter.filterList(dataList);

                        }
                    });
                }
                searchThread.interrupt();
            }
        });
        searchThread.start();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to this fragment's request code are handled. Success needs at least one
        // result, and the first one granted.
        if (requestCode == PermissionsCode) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(getActivity(), "Permissions Granted Now Try Again.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Permissions Are Required.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onItemClick(VideosModel videoModel, int position) {
        clickedTimes++;
        // The counter goes back to zero when the ad loads or fails, so the next click tries again.
        if (clickedTimes == 1) {
            // While the ad is still loading, the count is 1, so further clicks push it past 1 and
            // open videos directly.
            Utils.showUnityInterstitialAdWithLoading(requireActivity(), new Utils.InterstitialAdsCallback() {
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
        } else {
            onVideoClicked(videoModel, position);
        }
    }

    @Override
    public void onItemLongClick(VideosModel videosModel, int pos) {
        removeVideoFromWL(videosModel);
    }

    private void removeVideoFromWL(VideosModel videosModel){
        Utils.showDialog(getActivity());
        Gson gson = new Gson();

        // remove finds the entry by VideosModel equality. The JSON saved next is the list after
        // removal.
        videosList.remove(videosModel);
        String json = gson.toJson(videosList);
        // The bookmark store is overwritten with the whole shortened list.
        SharedPrefsManager.setBookmark(getActivity(), json);
        Utils.dismiss();
        Toast.makeText(getActivity(), "Video Removed From Watch Later Successfully", Toast.LENGTH_SHORT).show();
        // Calling onResume rebuilds the list and adapter from the JSON just saved.
        onResume();
    }

    private void onVideoClicked(VideosModel videoModel, int position) {
        // A video counts as paid when its category contains "paid" in any case. Such a video opens
        // only for premium users; everyone else gets a toast.
        if (videoModel.getCategory().toLowerCase().contains("paid")) {
            if (SharedPrefsManager.getIsPremiumUser(requireActivity())) {
                Intent intent = new Intent(requireActivity(), WatchVideosActivity.class);
                // The full bookmark list goes with the intent, so the start index is the video's
                // place in it, not its position in a filtered grid.
                intent.putExtra("curPosition", videosList.indexOf(videoModel));
                intent.putExtra("videos", videosList);
                startActivity(intent);
            } else
                Toast.makeText(requireActivity(), getString(R.string.become_a_premium_user_view_this_video), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(requireActivity(), WatchVideosActivity.class);
            // For example, with bookmarks [A, B, C] and a search showing only C at grid position
            // 0, indexOf gives 2, so playback starts at C.
            intent.putExtra("curPosition", videosList.indexOf(videoModel));
            intent.putExtra("videos", videosList);
            startActivity(intent);
        }
    }
}
