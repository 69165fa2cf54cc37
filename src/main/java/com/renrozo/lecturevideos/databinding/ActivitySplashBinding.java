/*
 * Gives typed access to the activity_splash layout. inflate builds it, and bind finds the icon and
 * progress bar under the root, throwing a NullPointerException that names the first id not found.
 */
package com.renrozo.lecturevideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrozo.lecturevideos.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashIcon;

  @NonNull
  public final ProgressBar splashProgressBar;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView splashIcon,
      @NonNull ProgressBar splashProgressBar) {
    this.rootView = rootView;
    this.splashIcon = splashIcon;
    this.splashProgressBar = splashProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so bind gets the layout root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and leave the block at the first miss, setting id for the message
    // below.
    missingId: {
      ImageView splashIcon = rootView.findViewById(R.id.splashIcon);
      if (splashIcon == null) {
        id = R.id.splashIcon;
        break missingId;
      }

      ProgressBar splashProgressBar = rootView.findViewById(R.id.splashProgressBar);
      if (splashProgressBar == null) {
        id = R.id.splashProgressBar;
        break missingId;
      }

      // The root must be the plain Android RelativeLayout imported here; any other root type
      // throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, splashIcon, splashProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
