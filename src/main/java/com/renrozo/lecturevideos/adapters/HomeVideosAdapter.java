/*
 * Feeds video rows to a RecyclerView. While SHOW_SHIMMER is true it reports 20 placeholder rows
 * that only show a loading indicator. Once the flag is cleared it binds each row from videosList:
 * the title, a YouTube thumbnail built from the video ID, a lock icon for paid videos when the
 * user is not premium, and click and long-click callbacks to the listener. filterList swaps in a
 * copy of a new list and rebinds all rows.
 */
package com.renrozo.lecturevideos.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import com.renrozo.lecturevideos.databinding.HomeVideosRecyclerLayoutBinding;
import com.renrozo.lecturevideos.helpers.RandomColors;
import com.renrozo.lecturevideos.helpers.SharedPrefsManager;
import com.renrozo.lecturevideos.helpers.Utils;
import com.renrozo.lecturevideos.models.VideosModel;

import java.util.ArrayList;

public class HomeVideosAdapter extends RecyclerView.Adapter<HomeVideosAdapter.VideosViewHolder> {

    Activity mCtx;
    ArrayList<VideosModel> videosList;
    private final OnItemClickListener mListener;
    /**
     * Callers clear this and call notifyDataSetChanged once the real list is in place; until then
     * the count stays at 20 regardless of the data.
     */
    public boolean SHOW_SHIMMER = true;
    RandomColors randomColors;

    public HomeVideosAdapter(Activity mCtx, ArrayList<VideosModel> videosList, OnItemClickListener listener) {
        this.mCtx = mCtx;
        this.videosList = videosList;
        mListener = listener;
        randomColors = new RandomColors();
    }

    @NonNull
    @Override
    public VideosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeVideosRecyclerLayoutBinding binding =

                HomeVideosRecyclerLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new VideosViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VideosViewHolder holder, int position) {
        // Placeholder rows never read videosList, so the list may still be empty while this is
        // true.
        if (SHOW_SHIMMER) {
            holder.view.loading.setVisibility(View.VISIBLE);

        } else {
            holder.view.videoTitleTxt.setText(videosList.get(position).getTitle());

            Glide.with(mCtx)
                    .load("https://img.youtube.com/vi/" + Utils.getVideoID(videosList.get(position).getUrl()) + "/mqdefault.jpg")
                   .listener(new RequestListener<Drawable>() {
                       @Override
                       public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                           Log.d("MyTag", "onError: "+(e != null ? e.getMessage() : null));
                           // Returning false lets Glide go on with its own failure handling after
                           // the log line.
                           return false;
                       }

                       @Override
                       public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                           holder.view.loading.setVisibility(View.GONE);
                           // Returning false lets Glide still place the drawable into videoThumb
                           // itself.
                           return false;
                       }
                   })
                    .into(holder.view.videoThumb);

            // Case-insensitive substring match: any category containing "paid" shows the lock
            // unless the user is premium; a recycled row of a free video drops its lock.
            if (videosList.get(position).getCategory().toLowerCase().contains("paid")) {

                if (SharedPrefsManager.getIsPremiumUser(mCtx)) {
                    holder.view.lockImg.setVisibility(View.GONE);
                } else {
                    holder.view.lockImg.setVisibility(View.VISIBLE);
                }

            } else {
                holder.view.lockImg.setVisibility(View.GONE);
            }


            if (mListener != null) {
                holder.view.videoThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured at bind time, so the row reports the
                        // index it had when it was last bound.
                        mListener.onItemClick(videosList.get(position), position);

                    }
                });

                holder.view.videoThumb.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mListener.onItemLongClick(videosList.get(position), position);

                        // Returning false reports the long press as not handled by this listener.
                        return false;
                    }
                });

            }

        }
    }

    public void filterList(ArrayList<VideosModel> filteredList) {
        // Copies the incoming list, so later changes to the caller's list don't reach the adapter
        // until filterList runs again.
        videosList = new ArrayList<>(filteredList);

        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return SHOW_SHIMMER ? 20 : videosList.size();
    }

    /**
     * Both callbacks receive the row's model and the position it was bound at; a null listener
     * leaves rows without click handlers.
     */
    public interface OnItemClickListener {
        void onItemClick(VideosModel t, int pos);

        void onItemLongClick(VideosModel t, int pos);
    }

    class VideosViewHolder extends RecyclerView.ViewHolder {
        HomeVideosRecyclerLayoutBinding view;

        public VideosViewHolder(HomeVideosRecyclerLayoutBinding binding) {
            super(binding.getRoot());
            view = binding;

        }
    }

}
