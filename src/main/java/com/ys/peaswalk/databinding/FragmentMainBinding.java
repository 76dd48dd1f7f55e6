/*
 * Holds typed references to the bottom navigation bar and the frame container in the fragment_main
 * layout, whose root is a ConstraintLayout. Inflation produces the view tree and bind checks both
 * children in a fixed order, throwing a NullPointerException that names the first id it cannot
 * find, so a built holder always has both fields set.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qn.dcp.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout mainPager;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout mainPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainPager = mainPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned View as the layout root, which bind must cast to
    // ConstraintLayout; attaching afterwards with addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(com.ys.peaswalk.R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, naming its id.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      // The cast throws ClassCastException if the view under this id is not a
      // BottomNavigationView; a null result only means no view in rootView or below it carries the
      // id.
      BottomNavigationView bottomNavigation = (BottomNavigationView) rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.main_pager;
      FrameLayout mainPager = (FrameLayout) rootView.findViewById(id);
      if (mainPager == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, bottomNavigation, mainPager);
    }
    // Reached only by a break, so id still holds the last id tried, which is the missing one; for
    // example, if the first lookup failed the message names bottom_navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
