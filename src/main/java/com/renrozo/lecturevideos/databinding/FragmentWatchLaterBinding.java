/*
 * Binds the watch-later fragment layout, rooted in a CoordinatorLayout, to final fields for an
 * ImageView, an empty-state text and a RecyclerView. Both inflate overloads send the inflated root
 * to bind. bind looks up the three children by id and throws a NullPointerException naming the
 * first id it cannot find. The root itself is cast only once all lookups succeed.
 */
package com.renrozo.lecturevideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrozo.lecturevideos.R;

public final class FragmentWatchLaterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A platform ImageView. The view with id adContainer must be that class, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView adContainer;

  @NonNull
  public final TextView noVideosTxt;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWatchLaterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView adContainer, @NonNull TextView noVideosTxt,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.noVideosTxt = noVideosTxt;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchLaterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root keeps whatever layout params inflation gives it
    // without one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so passing parent here only supplies layout params. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_watch_later, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchLaterBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id set to it. The return is reached only
    // when all three were found.
    missingId: {
      id = R.id.adContainer;
      ImageView adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.no_videos_txt;
      TextView noVideosTxt = rootView.findViewById(id);
      if (noVideosTxt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentWatchLaterBinding((CoordinatorLayout) rootView, adContainer, noVideosTxt,
          recyclerView);
    }
    // For example, an absent recycler_view gives a message ending in
    // "com.renrozo.lecturevideos:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
