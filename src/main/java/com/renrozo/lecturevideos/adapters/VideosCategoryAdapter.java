/*
 * Shows video categories as vertical rows, each row holding its own horizontal list of that
 * category's videos through a nested HomeVideosAdapter built at bind time. While SHOW_SHIMMER is
 * true, the adapter reports ten rows that only show the loading layout. After the caller sets it
 * to false and calls notifyDataSetChanged, rows are drawn from videoCategoryList. Clicks flow back
 * through OnItemClickListener, and video clicks carry both the category row and the video's place
 * inside it.
 */
package com.renrozo.lecturevideos.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrozo.lecturevideos.databinding.CategoryRecyclerLayoutBinding;
import com.renrozo.lecturevideos.helpers.RandomColors;
import com.renrozo.lecturevideos.models.VideoCategoryModel;
import com.renrozo.lecturevideos.models.VideosModel;

import java.util.ArrayList;

public class VideosCategoryAdapter extends RecyclerView.Adapter<VideosCategoryAdapter.VideosViewHolder> {

    public static final String TAG = "MyTag";
    Activity mCtx;
    /**
     * Read on every count and every bind, so changing it has no visible effect until the caller
     * also notifies the adapter.
     */
    public boolean SHOW_SHIMMER = true;
    ArrayList<VideoCategoryModel> videoCategoryList;
    RandomColors randomColors;
    private OnItemClickListener mListener;

    public VideosCategoryAdapter(Activity mCtx, ArrayList<VideoCategoryModel> videoCategoryList, OnItemClickListener listener) {
        this.mCtx = mCtx;
        this.videoCategoryList = videoCategoryList;
        this.mListener = listener;
        this.randomColors = new RandomColors();
    }

    /**
     * In onVideoItemClick, p is the category row and videoPosition is the index in that category's
     * inner list, so the third video of the second category arrives as p = 1, videoPosition = 2.
     */
    public interface OnItemClickListener {
        void onCategoryClick(VideoCategoryModel model);

        void onVideoItemClick(VideosModel videosModel, int p, int videoPosition);
    }

    class VideosViewHolder extends RecyclerView.ViewHolder {

        CategoryRecyclerLayoutBinding view;

        public VideosViewHolder(CategoryRecyclerLayoutBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }

    @NonNull
    @Override
    public VideosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from((parent.getContext()));
        CategoryRecyclerLayoutBinding view = CategoryRecyclerLayoutBinding.inflate(layoutInflater, parent, false);
        return new VideosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideosViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Placeholder rows never touch videoCategoryList, so the list may be empty while
        // SHOW_SHIMMER is true.
        if (SHOW_SHIMMER) {
            holder.view.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            holder.view.loadingLayout.setVisibility(View.GONE);

            // A new inner adapter and layout manager are made on each bind, so a recycled row
            // never keeps the videos of the category it showed before.
            HomeVideosAdapter videosAdapter = new HomeVideosAdapter(mCtx, videoCategoryList.get(position).getInnerVideosList(), new HomeVideosAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(VideosModel videosModel, int videoPosition) {
                    // position is the row index captured when this row was bound; it is not read
                    // again at click time.
                    mListener.onVideoItemClick(videosModel, position, videoPosition);
                }

                @Override
                public void onItemLongClick(VideosModel videosModel, int videoPosition) {

                }

            });
            holder.view.recyclerView.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false));
            holder.view.recyclerView.setAdapter(videosAdapter);
            // The flag is set after setAdapter and is followed by notifyDataSetChanged, so the
            // inner list redraws with its placeholder flag off.
            videosAdapter.SHOW_SHIMMER = false;
            videosAdapter.notifyDataSetChanged();

            holder.view.categoryTxt.setText(videoCategoryList.get(position).getCategory());

            // With no listener, the "watch more" text gets no click handler at all.
            if (mListener != null) {
                holder.view.watchMoreTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onCategoryClick(videoCategoryList.get(position));
                    }
                });
            }
        }
    }

    // replaces the shown list with a copy of the given one
    public void filterList(ArrayList<VideoCategoryModel> filterList) {
        // Taking a copy means later edits to the caller's list do not change what this adapter
        // shows until filterList is called again.
        videoCategoryList = new ArrayList<>(filterList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Ten placeholder rows while shimmering, otherwise one row per category; an empty list
        // gives zero rows.
        return SHOW_SHIMMER ? 10 : videoCategoryList.size();
    }
}
