/*
 * Binds a video item layout to final fields for its carbon progress bar, lock image, thumbnail and
 * title text. videosLayout is the root itself. Both inflate overloads route through bind. bind
 * finds the four children by id in order and throws a NullPointerException naming the first one
 * absent. Only after those lookups does it cast the root for both videosLayout and the private
 * rootView.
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

public final class HomeVideosRecyclerLayoutBinding implements ViewBinding {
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

  /**
   * Holds the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout videosLayout;

  private HomeVideosRecyclerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loading, @NonNull ImageView lockImg, @NonNull ImageView videoThumb,
      @NonNull TextView videoTitleTxt, @NonNull RelativeLayout videosLayout) {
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
  public static HomeVideosRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVideosRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, not by the inflater. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_videos_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVideosRecyclerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to the failed id. Falling through to the
    // return means loading, lockImg, videoThumb and videoTitleTxt were all found.
    missingId: {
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

      // This cast comes after every lookup, so a wrong root class raises ClassCastException only
      // when all children exist.
      RelativeLayout videosLayout = (RelativeLayout) rootView;

      return new HomeVideosRecyclerLayoutBinding((RelativeLayout) rootView, loading, lockImg,
          videoThumb, videoTitleTxt, videosLayout);
    }
    // Reached only by break. For example, a layout without lockImg yields a message naming
    // id/lockImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
