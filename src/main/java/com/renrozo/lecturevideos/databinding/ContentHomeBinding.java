/*
 * Binds the home content layout, whose root is a platform RelativeLayout, to final fields for its
 * top bar, search controls, ViewPager2 and two bottom containers. Both inflate overloads hand the
 * inflated root to bind. bind looks up eleven children by id and casts the root only after all of
 * them are found. The lookups run in alphabetical order of field name, and that order decides
 * which id the exception names when several views are missing. Any lookup whose view has a
 * different class than its field throws ClassCastException instead.
 */
package com.renrozo.lecturevideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import com.renrozo.lecturevideos.R;

public final class ContentHomeBinding implements ViewBinding {
  /**
   * Inside this class, the imports make RelativeLayout mean the platform class. That is why the
   * carbon layouts searchBar and topBar are written fully qualified.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final ImageView closeSearchIcon;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final ImageView menuIcon;

  /**
   * A carbon RelativeLayout, unlike the platform root. The view with id searchBar must be this
   * class.
   */
  @NonNull
  public final carbon.widget.RelativeLayout searchBar;

  @NonNull
  public final EditText searchET;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final carbon.widget.RelativeLayout topBar;

  @NonNull
  public final TextView topTxt;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout watchLaterLayout;

  private ContentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull ImageView closeSearchIcon,
      @NonNull LinearLayout homeLayout, @NonNull ImageView menuIcon,
      @NonNull carbon.widget.RelativeLayout searchBar, @NonNull EditText searchET,
      @NonNull ImageView searchIcon, @NonNull carbon.widget.RelativeLayout topBar,
      @NonNull TextView topTxt, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout watchLaterLayout) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.closeSearchIcon = closeSearchIcon;
    this.homeLayout = homeLayout;
    this.menuIcon = menuIcon;
    this.searchBar = searchBar;
    this.searchET = searchET;
    this.searchIcon = searchIcon;
    this.topBar = topBar;
    this.topTxt = topTxt;
    this.viewPager = viewPager;
    this.watchLaterLayout = watchLaterLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so the root gets no parent-derived layout params and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching happens below. With attachToParent true, a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, leaving id set to the id that failed. Only
    // when all eleven succeed does control reach the return inside it.
    missingId: {
      id = R.id.bottomBarContainer;
      LinearLayout bottomBarContainer = rootView.findViewById(id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.closeSearchIcon;
      ImageView closeSearchIcon = rootView.findViewById(id);
      if (closeSearchIcon == null) {
        break missingId;
      }

      id = R.id.homeLayout;
      LinearLayout homeLayout = rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.searchBar;
      carbon.widget.RelativeLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchET;
      EditText searchET = rootView.findViewById(id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.topBar;
      carbon.widget.RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topTxt;
      TextView topTxt = rootView.findViewById(id);
      if (topTxt == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The id uses the underscore name watch_later_layout, while the field is watchLaterLayout. A
      // rename in the layout must change this reference, not the field.
      id = R.id.watch_later_layout;
      LinearLayout watchLaterLayout = rootView.findViewById(id);
      if (watchLaterLayout == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of the wrong class surfaces as
      // ClassCastException, and only when every child was found.
      return new ContentHomeBinding((RelativeLayout) rootView, bottomBarContainer, closeSearchIcon,
          homeLayout, menuIcon, searchBar, searchET, searchIcon, topBar, topTxt, viewPager,
          watchLaterLayout);
    }
    // For example, if the searchET lookup fails, id equals R.id.searchET and the message ends with
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
