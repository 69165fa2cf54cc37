/*
 * Binds the home fragment layout, rooted in a NestedScrollView, to final fields for a banners
 * container, an image slider, an empty-state text and a RecyclerView. Both inflate overloads pass
 * the inflated root to bind. bind checks the four children in field order and throws a
 * NullPointerException naming the first one missing. The root cast happens last, after every
 * lookup has succeeded.
 */
package com.renrozo.lecturevideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;

import com.renrozo.lecturevideos.R;
import com.smarteist.autoimageslider.SliderView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bannersContainer;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final TextView noVideosTxt;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bannersContainer, @NonNull SliderView imageSlider,
      @NonNull TextView noVideosTxt, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bannersContainer = bannersContainer;
    this.imageSlider = imageSlider;
    this.noVideosTxt = noVideosTxt;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand afterwards. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups leave this labeled block through break, with id naming the view that failed.
    // The code after the block turns that id into the error message.
    missingId: {
      id = R.id.bannersContainer;
      LinearLayout bannersContainer = rootView.findViewById(id);
      if (bannersContainer == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      // The ids no_videos_txt and recycler_view are also used by other layouts. findViewById
      // searches only this root's own tree, so lookups in separate bindings do not mix.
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

      // Casting to NestedScrollView last means a missing child is reported before a wrong root
      // class is.
      return new FragmentHomeBinding((NestedScrollView) rootView, bannersContainer, imageSlider,
          noVideosTxt, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
