/*
 * Gives typed access to the activity_watch_videos layout, which holds a YouTubePlayerView together
 * with a top bar, share and watch-later buttons and a list of related videos. inflate builds the
 * layout unattached, adds it to the parent only on request and passes it to bind, which resolves
 * every view by id under the root. Binding fails with a NullPointerException naming the first id
 * not found, and the root must be a ConstraintLayout.
 */
package com.renrozo.lecturevideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;
import carbon.widget.RelativeLayout;

import com.renrozo.lecturevideos.R;
import com.google.android.youtube.player.YouTubePlayerView;

public final class ActivityWatchVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adContainer;

  /**
   * backIcon, shareBtn, watchLaterBtn and topBar use carbon.widget types, so the views in the
   * layout under those ids must be of those types or bind throws ClassCastException.
   */
  @NonNull
  public final carbon.widget.ImageView backIcon;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView relatedVidsTxt;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView topTxt;

  @NonNull
  public final Button watchLaterBtn;

  /**
   * Found under the id youtube_player_view; bind requires it like every other view here.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityWatchVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adContainer, @NonNull carbon.widget.ImageView backIcon,
      @NonNull LinearLayout optionsLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView relatedVidsTxt, @NonNull Button shareBtn, @NonNull RelativeLayout topBar,
      @NonNull TextView topTxt, @NonNull Button watchLaterBtn,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backIcon = backIcon;
    this.optionsLayout = optionsLayout;
    this.recyclerView = recyclerView;
    this.relatedVidsTxt = relatedVidsTxt;
    this.shareBtn = shareBtn;
    this.topBar = topBar;
    this.topTxt = topTxt;
    this.watchLaterBtn = watchLaterBtn;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added by hand, so bind always gets the inflated root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_watch_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchVideosBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order, and the first null records its id and breaks to the throw,
    // so one missing view is reported per failure.
    missingId: {
      // Ids such as adContainer, backIcon, topBar and topTxt are used in other layouts too, but
      // findViewById searches only under rootView, so they resolve to this layout's views.
      ImageView adContainer = rootView.findViewById(R.id.adContainer);
      if (adContainer == null) {
        id = R.id.adContainer;
        break missingId;
      }

      carbon.widget.ImageView backIcon = rootView.findViewById(R.id.backIcon);
      if (backIcon == null) {
        id = R.id.backIcon;
        break missingId;
      }

      LinearLayout optionsLayout = rootView.findViewById(R.id.optionsLayout);
      if (optionsLayout == null) {
        id = R.id.optionsLayout;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      TextView relatedVidsTxt = rootView.findViewById(R.id.relatedVidsTxt);
      if (relatedVidsTxt == null) {
        id = R.id.relatedVidsTxt;
        break missingId;
      }

      Button shareBtn = rootView.findViewById(R.id.shareBtn);
      if (shareBtn == null) {
        id = R.id.shareBtn;
        break missingId;
      }

      RelativeLayout topBar = rootView.findViewById(R.id.topBar);
      if (topBar == null) {
        id = R.id.topBar;
        break missingId;
      }

      TextView topTxt = rootView.findViewById(R.id.topTxt);
      if (topTxt == null) {
        id = R.id.topTxt;
        break missingId;
      }

      Button watchLaterBtn = rootView.findViewById(R.id.watchLaterBtn);
      if (watchLaterBtn == null) {
        id = R.id.watchLaterBtn;
        break missingId;
      }

      YouTubePlayerView youtubePlayerView = rootView.findViewById(R.id.youtube_player_view);
      if (youtubePlayerView == null) {
        id = R.id.youtube_player_view;
        break missingId;
      }

      // The missing-id checks do not cover the root: a different root type throws
      // ClassCastException here.
      return new ActivityWatchVideosBinding((ConstraintLayout) rootView, adContainer, backIcon,
          optionsLayout, recyclerView, relatedVidsTxt, shareBtn, topBar, topTxt, watchLaterBtn,
          youtubePlayerView);
    }
    // The numeric id becomes its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
