/*
 * Binds item_videos_layout to final fields for its carbon progress bar, thumbnail and title text.
 * videosLayout is the root itself, not a looked-up child. Both inflate overloads end in bind. bind
 * finds the three children by id, throwing a NullPointerException that names the first one absent,
 * and then casts the root for both videosLayout and rootView.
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

public final class ItemVideosLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView videoThumb;

  @NonNull
  public final TextView videoTitleTxt;

  /**
   * Assigned the same root instance as rootView.
   */
  @NonNull
  public final RelativeLayout videosLayout;

  private ItemVideosLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loading,
      @NonNull ImageView videoThumb, @NonNull TextView videoTitleTxt,
      @NonNull RelativeLayout videosLayout) {
    this.rootView = rootView;
    this.loading = loading;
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
  public static ItemVideosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked. That path requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_videos_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labeled block with id set to it. The order loading,
    // videoThumb, videoTitleTxt decides which one is reported when several are absent.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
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

      // The cast follows the lookups, so a missing child is reported before a wrong root class
      // would throw ClassCastException.
      RelativeLayout videosLayout = (RelativeLayout) rootView;

      return new ItemVideosLayoutBinding((RelativeLayout) rootView, loading, videoThumb,
          videoTitleTxt, videosLayout);
    }
    // For example, if videoThumb is missing, id equals R.id.videoThumb and the message ends with
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
