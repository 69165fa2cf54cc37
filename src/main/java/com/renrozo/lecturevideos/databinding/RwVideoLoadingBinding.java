/*
 * Gives typed access to the video-loading layout: a carbon LinearLayout root holding a ProgressBar
 * and a TextView. The inflate overloads inflate the layout detached and pass the root to bind.
 * bind finds each child by id and builds the binding through the private constructor. If a child
 * is absent, bind throws a NullPointerException naming the first id it could not find.
 */
package com.renrozo.lecturevideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;

import com.renrozo.lecturevideos.R;

public final class RwVideoLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView;

    private RwVideoLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RwVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RwVideoLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root instead of the
        // parent. The separate addView below attaches only on request.
        View root = inflater.inflate(R.layout.rw_video_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RwVideoLoadingBinding bind(@NonNull View rootView) {
        // Generated code: jumps out of the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run in field order, so if both views are missing the error names
            // progressBar, the first one checked.
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The cast expects the layout root to be a carbon LinearLayout, not the platform
            // LinearLayout.
            return new RwVideoLoadingBinding((LinearLayout) rootView, progressBar, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
