/*
 * Shows the home screen: a vertical list of video categories from the shared
 * Variables.videoCategoryList, plus an auto-scrolling banner slider from Variables.bannersList. As
 * the HomeActivity.VideoSearch target, it filters categories by name on a background thread and
 * hands the result to the adapter's filterList on the UI thread. resetSearch puts the full list
 * back. Category clicks open MoreVideosActivity. Video clicks pass an interstitial-ad counter and
 * then a premium check before WatchVideosActivity opens with the category's videos. Both shared
 * lists are read when the view is created, so an empty category list at that moment shows the
 * no-videos text and a toast.
 */
package com.renrozo.lecturevideos.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrozo.lecturevideos.R;
import com.renrozo.lecturevideos.activities.HomeActivity;
import com.renrozo.lecturevideos.activities.MoreVideosActivity;
import com.renrozo.lecturevideos.activities.WatchVideosActivity;
import com.renrozo.lecturevideos.adapters.BannersAdapter;
import com.renrozo.lecturevideos.adapters.VideosCategoryAdapter;
import com.renrozo.lecturevideos.databinding.FragmentHomeBinding;
import com.renrozo.lecturevideos.helpers.SharedPrefsManager;
import com.renrozo.lecturevideos.helpers.Utils;
import com.renrozo.lecturevideos.helpers.Variables;
import com.renrozo.lecturevideos.models.VideoCategoryModel;
import com.renrozo.lecturevideos.models.VideosModel;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements HomeActivity.VideoSearch, VideosCategoryAdapter.OnItemClickListener {

    FragmentHomeBinding binding;

    VideosCategoryAdapter adapter;
    /**
     * Holds the most recent filter thread. resetSearch interrupts it if it is still alive.
     */
    Thread searchThread;
    private BannersAdapter bannersAdapter;
    int clickedTimes = 0;

    public static HomeFragment newInstance(){
        return new HomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentHomeBinding.inflate(getLayoutInflater());

        // The adapter is built over the shared category list. Search results later change what it
        // shows through filterList.
        adapter = new VideosCategoryAdapter(getActivity(),Variables.videoCategoryList,this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        binding.noVideosTxt.setVisibility(View.GONE);

        // With categories present, the list is shown and the empty text hidden. With none, the
        // reverse happens and a short toast reports it.
        if (Variables.videoCategoryList.size()>0){
            adapter.SHOW_SHIMMER = false;
            adapter.notifyDataSetChanged();
            binding.noVideosTxt.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);


        }else {
            binding.noVideosTxt.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "No Data Found.", Toast.LENGTH_SHORT).show();

        }

        // With banners, the slider advances every 2 seconds on its own, with the infinite adapter
        // turned off. With no banners, the whole container is hidden.
        if (Variables.bannersList.size() > 0) {
            binding.bannersContainer.setVisibility(View.VISIBLE);
            bannersAdapter = new BannersAdapter(requireActivity(), Variables.bannersList);
            binding.imageSlider.setSliderAdapter(bannersAdapter);
            binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.SWAP);
            binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            binding.imageSlider.setScrollTimeInSec(2);
            binding.imageSlider.setInfiniteAdapterEnabled(false);
            binding.imageSlider.setAutoCycle(true);
            binding.imageSlider.startAutoCycle();
        } else {
            binding.bannersContainer.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    @Override
    public void onVideoSearched(String text) {

        // With a null or empty list, it returns before any thread starts, so the adapter keeps
        // showing what it had.
        if (Variables.videoCategoryList == null || Variables.videoCategoryList.size() <= 0) {
            return;
        }

        // Each call starts a fresh thread and replaces the reference in searchThread, so
        // resetSearch can reach only the latest one.
        searchThread = new Thread(new Runnable() {
            @Override
            public void run() {

                ArrayList<VideoCategoryModel> dataList = new ArrayList<>();
                for (VideoCategoryModel categoryModel : Variables.videoCategoryList) {
                    // The match is a case-insensitive substring of the category name. For example,
                    // "math" keeps "Basic Maths". An empty text keeps every category.
                    if (categoryModel.getCategory().toLowerCase().contains(text.toLowerCase())) {
                        dataList.add(categoryModel);
                    }
                }
                // getActivity returns null once the fragment is detached, and then the result is
                // dropped. Views and the adapter are only touched on the UI thread.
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
        // Banners stay hidden for the whole search. onSearchClose brings them back only if there
        // are any.
        binding.bannersContainer.setVisibility(View.GONE);
    }

    @Override
    public void onSearchClose() {
        binding.bannersContainer.setVisibility(Variables.bannersList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void resetSearch() {
        if (Variables.videoCategoryList == null || Variables.videoCategoryList.size() <= 0) {
            return;
        }

        if (searchThread != null) {
            if (searchThread.isAlive()) {
                searchThread.interrupt();
            }
        }
        if (Variables.videoCategoryList.size() == 0) {
            binding.noVideosTxt.setVisibility(View.VISIBLE);
        } else {
            binding.noVideosTxt.setVisibility(View.GONE);
        }
        // Hands the unfiltered shared list back to the adapter, undoing any search result.
        adapter.filterList(Variables.videoCategoryList);

    }

    @Override
    public void onCategoryClick(VideoCategoryModel categoryModel) {
        // MoreVideosActivity receives the category name under "category" and its videos under
        // "videos".
        Intent intent = new Intent(getActivity(), MoreVideosActivity.class);
        intent.putExtra("category",categoryModel.getCategory());
        intent.putExtra("videos",categoryModel.getInnerVideosList());
        startActivity(intent);
    }

    @Override
    public void onVideoItemClick(VideosModel videoModel, int categoryPosition, int videoPosition) {
        // The count resets to zero when the ad loads or fails, so every second click tries one.
        clickedTimes++;
        if (clickedTimes == 2) {
            // On this second click the video opens only from the fail or dismiss callbacks, not
            // after a plain load. While the ad is still loading, further clicks push the count
            // past 2 and open videos directly.
            Utils.showUnityInterstitialAdWithLoading(requireActivity(), new Utils.InterstitialAdsCallback() {
                @Override
                public void onAdLoaded() {
                    clickedTimes = 0;
                }

                @Override
                public void onAdFailedToLoad() {
                    clickedTimes = 0;
                    Utils.dismiss();
                    onVideoClicked(videoModel, categoryPosition, videoPosition);
                }

                @Override
                public void onAdDismissed() {
                    Utils.dismiss();
                    onVideoClicked(videoModel, categoryPosition, videoPosition);
                }
            });
        } else {
            onVideoClicked(videoModel, categoryPosition, videoPosition);
        }
    }

    private void onVideoClicked(VideosModel videoModel, int categoryPosition, int videoPosition) {
        // After a search the row position counts only the shown categories, so the category is
        // found in the full list by the video it holds.
        for (int i = 0; i < Variables.videoCategoryList.size(); i++) {
            // The match goes through the list's contains, that is, VideosModel equality. If no
            // category holds the video, the passed categoryPosition is kept.
            if (Variables.videoCategoryList.get(i).getInnerVideosList().contains(videoModel)) {
                categoryPosition = i;
                break;
            }
        }
        // A video counts as paid when its category name contains "paid" in any case, such as "Paid
        // Courses". Such a video opens only for premium users; everyone else gets a toast.
        if (videoModel.getCategory().toLowerCase().contains("paid")) {
            if (SharedPrefsManager.getIsPremiumUser(requireContext())) {
                Intent intent = new Intent(getActivity(), WatchVideosActivity.class);
                // The player receives the start index under "curPosition" and the whole category's
                // videos under "videos".
                intent.putExtra("curPosition", videoPosition);
                intent.putExtra("videos", Variables.videoCategoryList.get(categoryPosition).getInnerVideosList());
                startActivity(intent);
            } else
                Toast.makeText(getActivity(), getString(R.string.become_a_premium_user_view_this_video), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getActivity(), WatchVideosActivity.class);
            intent.putExtra("curPosition", videoPosition);
            intent.putExtra("videos", Variables.videoCategoryList.get(categoryPosition).getInnerVideosList());
            startActivity(intent);
        }
    }
}
