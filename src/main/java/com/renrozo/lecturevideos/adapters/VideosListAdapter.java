/*
 * Shows a list of videos, each item with its title and a YouTube thumbnail loaded by Glide, plus a
 * loading overlay that stays until the image arrives. While SHOW_SHIMMER is true, the adapter
 * reports twenty items that show only the overlay, and the caller must clear the flag and notify
 * to show videosList. When changeWidth is set, each item is resized at bind time using the static
 * pixel-to-dp helper. Item clicks go to OnItemClickListener with the model and its row position.
 */
package com.renrozo.lecturevideos.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renrozo.lecturevideos.databinding.ItemVideosLayoutBinding;
import com.renrozo.lecturevideos.helpers.RandomColors;
import com.renrozo.lecturevideos.helpers.Utils;
import com.renrozo.lecturevideos.models.VideosModel;

import java.util.ArrayList;

public class VideosListAdapter extends RecyclerView.Adapter<VideosListAdapter.VideosViewHolder> {


    Activity mCtx;
    public boolean SHOW_SHIMMER = true;
    ArrayList<VideosModel> videosList;
    RandomColors randomColors;
    /**
     * When true, every bound item is given a fixed width and height in code.
     */
    boolean changeWidth;
    private final OnItemClickListener mListener;

    public interface OnItemClickListener {
        /**
         * p is the row position captured when the item was bound.
         */
        void onItemClick(VideosModel videosModel, int p);
    }

    public VideosListAdapter(Activity mCtx, ArrayList<VideosModel> videosList, OnItemClickListener clickListener, boolean changeWidth) {
        this.mCtx = mCtx;
        this.videosList = videosList;
        this.mListener = clickListener;
        this.randomColors = new RandomColors();
        this.changeWidth = changeWidth;
    }

    @NonNull
    @Override
    public VideosListAdapter.VideosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from((parent.getContext()));
        ItemVideosLayoutBinding view = ItemVideosLayoutBinding.inflate(layoutInflater, parent, false);
        return new VideosListAdapter.VideosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideosListAdapter.VideosViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (changeWidth) {

            // The results are truncated by the int casts below. At densityDpi 480 the factor is 3,
            // giving 550 by 400. At 420 the factor is 2.625, giving 628.57 and 457.14, which are
            // set as 628 by 457.
            float widthInDp = convertPixelsToDp(1650, mCtx);
            float heightInDp = convertPixelsToDp(1200, mCtx);

            holder.view.videosLayout.setWidth((int) widthInDp);
            holder.view.videosLayout.setHeight((int) heightInDp);
        }

        // In placeholder mode nothing from videosList is read, so the list may still be empty.
        if (SHOW_SHIMMER) {
            holder.view.loading.setVisibility(View.VISIBLE);
        } else {
            holder.view.videoTitleTxt.setText(videosList.get(position).getTitle());
            // The thumbnail address is built from the YouTube image host, the video id and the
            // thumbnail file name.
            Glide.with(mCtx)
                    .load("https://img.youtube.com/vi/" + Utils.getVideoID(videosList.get(position).getUrl()) + "/mqdefault.jpg")
                    .listener(new RequestListener<Drawable>() {
                        // Returning false lets Glide go on with its usual failure handling for the
                        // target. The loading overlay is not hidden on this path, so a failed
                        // thumbnail keeps it visible.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Logs the text "null" when Glide supplies no exception.
                            Log.d("MyTag", "onError: " + (e != null ? e.getMessage() : null));
                            return false;
                        }

                        // Returning false lets Glide still set the drawable into videoThumb
                        // itself.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.view.loading.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.view.videoThumb);

            // Without a listener, the item gets no click handler.
            if (mListener != null) {
                holder.view.videosLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The list is read at click time, but with the position from bind time.
                        mListener.onItemClick(videosList.get(position), position);

                    }
                });
            }
        }
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline: 10 dp at 320 dpi gives 10 × 2 = 20 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * The inverse of convertDpToPixel: 300 px at 240 dpi gives 300 / 1.5 = 200 dp, and float
     * division keeps any fraction.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / (metrics.densityDpi / 160f);
    }

    @Override
    public int getItemCount() {
        // Twenty placeholders while shimmering, otherwise one item per video.
        return SHOW_SHIMMER ? 20 : videosList.size();
    }

    class VideosViewHolder extends RecyclerView.ViewHolder {

        ItemVideosLayoutBinding view;

        public VideosViewHolder(ItemVideosLayoutBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }
}
