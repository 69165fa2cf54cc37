/*
 * Gives typed access to the views of the activity_more_videos layout, among them a search bar, a
 * top bar, a list and a text for an empty result. inflate builds the layout unattached, adds it to
 * the parent only when asked, and passes it to bind, which looks up every required view by id
 * under the root. The first view not found stops binding with a NullPointerException naming its
 * resource, and the root must be a CoordinatorLayout.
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

import carbon.widget.EditText;
import carbon.widget.RelativeLayout;

import com.renrozo.lecturevideos.R;

public final class ActivityMoreVideosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A plain Android ImageView, unlike the carbon.widget image views below; bind looks each one up
   * with the type of its field.
   */
  @NonNull
  public final ImageView adContainer;

  @NonNull
  public final carbon.widget.ImageView backIcon;

  @NonNull
  public final RecyclerView booksRecyclerView;

  @NonNull
  public final carbon.widget.ImageView closeSearchIcon;

  @NonNull
  public final TextView noVideosTxt;

  @NonNull
  public final RelativeLayout searchBar;

  /**
   * This is carbon.widget.EditText, so a view of another class under this id fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final EditText searchET;

  @NonNull
  public final carbon.widget.ImageView searchIcon;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView topTxt;

  private ActivityMoreVideosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView adContainer, @NonNull carbon.widget.ImageView backIcon,
      @NonNull RecyclerView booksRecyclerView, @NonNull carbon.widget.ImageView closeSearchIcon,
      @NonNull TextView noVideosTxt, @NonNull RelativeLayout searchBar, @NonNull EditText searchET,
      @NonNull carbon.widget.ImageView searchIcon, @NonNull RelativeLayout topBar,
      @NonNull TextView topTxt) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backIcon = backIcon;
    this.booksRecyclerView = booksRecyclerView;
    this.closeSearchIcon = closeSearchIcon;
    this.noVideosTxt = noVideosTxt;
    this.searchBar = searchBar;
    this.searchET = searchET;
    this.searchIcon = searchIcon;
    this.topBar = topBar;
    this.topTxt = topTxt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the root to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_more_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreVideosBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so the exception names only that one
    // id even if several are missing.
    missingId: {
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

      RecyclerView booksRecyclerView = rootView.findViewById(R.id.booksRecyclerView);
      if (booksRecyclerView == null) {
        id = R.id.booksRecyclerView;
        break missingId;
      }

      carbon.widget.ImageView closeSearchIcon = rootView.findViewById(R.id.closeSearchIcon);
      if (closeSearchIcon == null) {
        id = R.id.closeSearchIcon;
        break missingId;
      }

      // The resource id is no_videos_txt while the field is noVideosTxt; renaming the id in the
      // layout must be matched here.
      TextView noVideosTxt = rootView.findViewById(R.id.no_videos_txt);
      if (noVideosTxt == null) {
        id = R.id.no_videos_txt;
        break missingId;
      }

      RelativeLayout searchBar = rootView.findViewById(R.id.searchBar);
      if (searchBar == null) {
        id = R.id.searchBar;
        break missingId;
      }

      EditText searchET = rootView.findViewById(R.id.searchET);
      if (searchET == null) {
        id = R.id.searchET;
        break missingId;
      }

      carbon.widget.ImageView searchIcon = rootView.findViewById(R.id.searchIcon);
      if (searchIcon == null) {
        id = R.id.searchIcon;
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

      // The cast is the only check on the root: a root that is not a CoordinatorLayout throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityMoreVideosBinding((CoordinatorLayout) rootView, adContainer, backIcon,
          booksRecyclerView, closeSearchIcon, noVideosTxt, searchBar, searchET, searchIcon, topBar,
          topTxt);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
