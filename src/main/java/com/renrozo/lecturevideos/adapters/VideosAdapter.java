/*
 * Binds video rows into a RecyclerView using the VideosRecyclerLayoutBinding row layout, with the
 * same rules as HomeVideosAdapter. While SHOW_SHIMMER is true it reports 20 rows that only show
 * the loading indicator. After the flag is cleared, each row gets its title, a YouTube thumbnail
 * derived from the video ID, a lock for paid videos when the user is not premium, and tap and
 * long-press callbacks carrying the model and position.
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
import com.renrozo.lecturevideos.databinding.VideosRecyclerLayoutBinding;
import com.renrozo.lecturevideos.helpers.RandomColors;
import com.renrozo.lecturevideos.helpers.SharedPrefsManager;
import com.renrozo.lecturevideos.helpers.Utils;
import com.renrozo.lecturevideos.models.VideosModel;

import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosViewHolder> {

    Activity mCtx;
    ArrayList<VideosModel> videosList;
    private final OnItemClickListener mListener;
    /**
     * Stays true until a caller clears it and calls notifyDataSetChanged; while it is set, the
     * count is a fixed 20 and no data is read.
     */
    public boolean SHOW_SHIMMER = true;
    RandomColors randomColors;

    public VideosAdapter(Activity mCtx, ArrayList<VideosModel> videosList, OnItemClickListener listener) {
        this.mCtx = mCtx;
        this.videosList = videosList;
        mListener = listener;
        randomColors = new RandomColors();
    }

    @NonNull
    @Override
    public VideosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VideosRecyclerLayoutBinding binding =

                VideosRecyclerLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new VideosViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VideosViewHolder holder, int position) {
        // Placeholder mode touches only the loading view, so an empty videosList is fine here.
        if (SHOW_SHIMMER) {
            holder.view.loading.setVisibility(View.VISIBLE);

        } else {
            holder.view.videoTitleTxt.setText(videosList.get(position).getTitle());

            // The thumbnail address is img.youtube.com/vi/ plus the ID from Utils.getVideoID plus
            // /mqdefault.jpg. The spinner is hidden only on success, so a failed load leaves it
            // showing.
            Glide.with(mCtx)
                    .load("https://img.youtube.com/vi/" + Utils.getVideoID(videosList.get(position).getUrl()) + "/mqdefault.jpg")
                   .listener(new RequestListener<Drawable>() {
                       @Override
                       public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                           Log.d("MyTag", "onError: "+(e != null ? e.getMessage() : null));
                           // False lets Glide carry on with its default failure handling after the
                           // log line.
                           return false;
                       }

                       @Override
                       public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                           holder.view.loading.setVisibility(View.GONE);
                           // False keeps Glide responsible for setting the loaded drawable on
                           // videoThumb.
                           return false;
                       }
                   })
                    .into(holder.view.videoThumb);

            // Any category containing "paid", ignoring case, shows the lock for users who are not
            // premium; a recycled row of a free video drops its lock.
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
                        // Uses the position captured when the row was bound, not a position read
                        // at tap time.
                        mListener.onItemClick(videosList.get(position), position);

                    }
                });

                holder.view.videoThumb.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mListener.onItemLongClick(videosList.get(position), position);

                        // The long press is reported to the view as not handled.
                        return false;
                    }
                });

            }

        }
    }

    public void filterList(ArrayList<VideosModel> filteredList) {
        // A copy is stored, so edits to filteredList made later by the caller don't change the
        // rows shown.
        videosList = new ArrayList<>(filteredList);

        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return SHOW_SHIMMER ? 20 : videosList.size();
    }

    /**
     * Implemented by callers that want row taps and long presses; passing null leaves rows without
     * click handlers.
     */
    public interface OnItemClickListener {
        void onItemClick(VideosModel t, int pos);

        void onItemLongClick(VideosModel t, int pos);
    }

    class VideosViewHolder extends RecyclerView.ViewHolder {
        VideosRecyclerLayoutBinding view;

        public VideosViewHolder(VideosRecyclerLayoutBinding binding) {
            super(binding.getRoot());
            view = binding;

        }
    }

}
