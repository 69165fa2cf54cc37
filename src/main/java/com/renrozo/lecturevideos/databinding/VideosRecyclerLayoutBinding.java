/*
 * Gives typed access to one video card layout, whose root is a carbon RelativeLayout. It exposes a
 * loading ProgressBar, a lock image, a thumbnail image, a title TextView, and the root itself as
 * videosLayout. inflate inflates the layout detached and hands the root to bind. bind checks the
 * four children in turn and throws a NullPointerException naming the first id it cannot find. The
 * root needs no lookup, so it is never the view reported missing.
 */
package com.renrozo.lecturevideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.ImageView;
import carbon.widget.ProgressBar;
import carbon.widget.RelativeLayout;

import com.renrozo.lecturevideos.R;

public final class VideosRecyclerLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ImageView lockImg;

    @NonNull
    public final ImageView videoThumb;

    @NonNull
    public final TextView videoTitleTxt;

    @NonNull
    public final RelativeLayout videosLayout;

    private VideosRecyclerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loading,
            @NonNull ImageView lockImg, @NonNull ImageView videoThumb, @NonNull TextView videoTitleTxt,
            @NonNull RelativeLayout videosLayout) {
        this.rootView = rootView;
        this.loading = loading;
        this.lockImg = lockImg;
        this.videoThumb = videoThumb;
        this.videoTitleTxt = videoTitleTxt;
        this.videosLayout = videosLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideosRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideosRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the card root instead of the parent.
        // The addView below attaches only when asked.
        View root = inflater.inflate(R.layout.videos_recycler_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideosRecyclerLayoutBinding bind(@NonNull View rootView) {
        // Generated code: jumps out of the block with the id of the first missing view.
        int id;
        missingId: {
            // The checks run in the order loading, lockImg, videoThumb, videoTitleTxt. With
            // several views absent, the message names the earliest of these.
            id = R.id.loading;
            ProgressBar loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.lockImg;
            ImageView lockImg = rootView.findViewById(id);
            if (lockImg == null) {
                break missingId;
            }

            id = R.id.videoThumb;
            ImageView videoThumb = rootView.findViewById(id);
            if (videoThumb == null) {
                break missingId;
            }

            id = R.id.videoTitleTxt;
            TextView videoTitleTxt = rootView.findViewById(id);
            if (videoTitleTxt == null) {
                break missingId;
            }

            // videosLayout is the root itself. It and rootView refer to the same RelativeLayout
            // instance, so changes through either show on the same view.
            RelativeLayout videosLayout = (RelativeLayout) rootView;

            return new VideosRecyclerLayoutBinding((RelativeLayout) rootView, loading, lockImg, videoThumb,
                    videoTitleTxt, videosLayout);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
