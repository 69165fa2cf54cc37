/*
 * Wraps a view tree inflated from category_recycler_layout in an object that keeps a final
 * reference to each child the code needs, so callers read fields instead of searching by id. Both
 * inflate overloads end in bind. bind casts the root, looks up six children by id in a fixed order
 * and throws on the first one it cannot find. The constructor only stores what bind found.
 * categoryLayout is never looked up: it is the root itself, so it and rootView are the same
 * object.
 */
package com.renrozo.lecturevideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import carbon.widget.ProgressBar;
import carbon.widget.RelativeLayout;

import com.renrozo.lecturevideos.R;

public final class CategoryRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final TextView categoryTxt;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the platform RelativeLayout, unlike the carbon layouts beside it. The matching view
   * in the layout must be of this class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final android.widget.RelativeLayout topContainer;

  @NonNull
  public final carbon.widget.TextView watchMoreTxt;

  private CategoryRecyclerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryLayout, @NonNull TextView categoryTxt,
      @NonNull ProgressBar loading, @NonNull RelativeLayout loadingLayout,
      @NonNull RecyclerView recyclerView, @NonNull android.widget.RelativeLayout topContainer,
      @NonNull carbon.widget.TextView watchMoreTxt) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.categoryTxt = categoryTxt;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.topContainer = topContainer;
    this.watchMoreTxt = watchMoreTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. The parent is still
    // passed so the root's layout params are built from it. With attachToParent true the parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.category_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryRecyclerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block while id still holds the id that
    // failed, so the code after the block names exactly that view. Reaching the return means all
    // six lookups succeeded.
    missingId: {
      // This cast runs before any lookup, so a root of another class throws ClassCastException
      // rather than the missing-view error.
      RelativeLayout categoryLayout = (RelativeLayout) rootView;

      id = R.id.categoryTxt;
      TextView categoryTxt = rootView.findViewById(id);
      if (categoryTxt == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topContainer;
      android.widget.RelativeLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.watchMoreTxt;
      carbon.widget.TextView watchMoreTxt = rootView.findViewById(id);
      if (watchMoreTxt == null) {
        break missingId;
      }

      return new CategoryRecyclerLayoutBinding((RelativeLayout) rootView, categoryLayout,
          categoryTxt, loading, loadingLayout, recyclerView, topContainer, watchMoreTxt);
    }
    // getResourceName returns the package:type/entry form. For example, a missing loading view
    // produces a message ending in "com.renrozo.lecturevideos:id/loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
