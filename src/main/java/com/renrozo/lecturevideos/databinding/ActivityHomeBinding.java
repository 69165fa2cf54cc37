/*
 * Gives typed access to the views of the activity_home layout. inflate builds the layout and hands
 * it to bind, which finds each required view, wraps the content_main view in its own
 * ContentHomeBinding and treats the root itself as the drawer layout. A required view that is not
 * found makes bind throw a NullPointerException naming its resource id.
 */
package com.renrozo.lecturevideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renrozo.lecturevideos.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ContentHomeBinding contentMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull ContentHomeBinding contentMain,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always receives the layout root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this block to the throw below, so only
    // the first missing view is reported.
    missingId: {
      View contentMain = rootView.findViewById(R.id.content_main);
      if (contentMain == null) {
        id = R.id.content_main;
        break missingId;
      }
      ContentHomeBinding binding_contentMain = ContentHomeBinding.bind(contentMain);

      // rootView and drawerLayout are the same object; a root that is not a DrawerLayout fails
      // here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      NavigationView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        id = R.id.nav_view;
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, binding_contentMain, drawerLayout,
          navView);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
