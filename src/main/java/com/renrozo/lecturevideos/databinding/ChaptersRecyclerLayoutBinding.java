/*
 * Binds a view tree inflated from chapters_recycler_layout to final fields for its two carbon
 * ImageViews, its loading container and its title TextView. Both inflate overloads pass the new
 * root to bind, which looks each child up by id and stops with a NullPointerException naming the
 * first id it cannot find. mainContainer is the root itself rather than a looked-up child, so it
 * and rootView hold one object.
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
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

import com.renrozo.lecturevideos.R;

public final class ChaptersRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookIcon;

  /**
   * Despite its name, this is a carbon LinearLayout, not a progress bar. The view with id loading
   * in this layout must be that class, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView titleText;

  private ChaptersRecyclerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookIcon, @NonNull LinearLayout loading,
      @NonNull RelativeLayout mainContainer, @NonNull ImageView menuIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bookIcon = bookIcon;
    this.loading = loading;
    this.mainContainer = mainContainer;
    this.menuIcon = menuIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChaptersRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChaptersRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. It is added to the parent below only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.chapters_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChaptersRecyclerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every missing lookup into a single exit below. The id variable
    // records which lookup failed.
    missingId: {
      id = R.id.bookIcon;
      ImageView bookIcon = rootView.findViewById(id);
      if (bookIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a missing bookIcon or loading is reported
      // before a wrong root class would raise ClassCastException.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.menuIcon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ChaptersRecyclerLayoutBinding((RelativeLayout) rootView, bookIcon, loading,
          mainContainer, menuIcon, titleText);
    }
    // Reached only through a break. id is the last id tried, so the message names the first absent
    // view in lookup order: bookIcon, loading, menuIcon, then titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
