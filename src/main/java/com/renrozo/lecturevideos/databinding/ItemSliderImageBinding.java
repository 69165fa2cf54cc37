/*
 * Binds item_slider_image, whose only view is a carbon ImageView root, so bind performs no child
 * lookups and the root fills both fields.
 */
package com.renrozo.lecturevideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.ImageView;

import com.renrozo.lecturevideos.R;

import java.util.Objects;

public final class ItemSliderImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private ItemSliderImageBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The manual addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_slider_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderImageBinding bind(@NonNull View rootView) {
    // With nothing to look up, this check is the only null guard. A null root fails here with the
    // message "rootView" before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // imageView and rootView are the same object, and a root of any other class throws
    // ClassCastException.
    ImageView imageView = (ImageView) rootView;

    return new ItemSliderImageBinding((ImageView) rootView, imageView);
  }
}
