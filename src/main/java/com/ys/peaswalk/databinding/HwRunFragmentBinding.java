/*
 * Gives typed access to the 25 child views of the hw_run_fragment layout, whose root is a
 * NestedScrollView holding layouts, a RecyclerView, image views and many text views. The inflate
 * overloads build the tree and pass its root to bind. bind resolves each id in a fixed order,
 * casting each result to its field's type, and builds the holder only when every lookup succeeds.
 * Any absent id stops the lookups and raises a NullPointerException naming it, so no holder ever
 * has a null field.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class HwRunFragmentBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView hh;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view under iv_one must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivOne;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final TextView mm;

  /**
   * Only the reference is held; this holder sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final ImageView setUpImage;

  @NonNull
  public final TextView title;

  /**
   * The text fields from here to tvTypeTwo are AppCompatTextView, a narrower type than the
   * TextView used for day, hh, mm, title and yjdy, and the cast in bind enforces the narrower
   * type.
   */
  @NonNull
  public final AppCompatTextView tvCityName;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvOne;

  @NonNull
  public final AppCompatTextView tvPick1;

  @NonNull
  public final AppCompatTextView tvPick2;

  @NonNull
  public final AppCompatTextView tvPick3;

  @NonNull
  public final AppCompatTextView tvTemp;

  @NonNull
  public final AppCompatTextView tvTempOne;

  @NonNull
  public final AppCompatTextView tvTempThree;

  @NonNull
  public final AppCompatTextView tvTempTwo;

  @NonNull
  public final AppCompatTextView tvTimeDate;

  @NonNull
  public final AppCompatTextView tvTypeOne;

  @NonNull
  public final AppCompatTextView tvTypeThree;

  @NonNull
  public final AppCompatTextView tvTypeTwo;

  @NonNull
  public final TextView yjdy;

  /**
   * Private, so instances come only from bind after all 25 lookups have passed; the arguments
   * follow the field order.
   */
  private HwRunFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout centerLayout, @NonNull TextView day, @NonNull TextView hh,
      @NonNull AppCompatImageView ivOne, @NonNull ConstraintLayout llTop,
      @NonNull LinearLayout llWeather, @NonNull TextView mm, @NonNull RecyclerView rvHome,
      @NonNull ImageView setUpImage, @NonNull TextView title, @NonNull AppCompatTextView tvCityName,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvOne,
      @NonNull AppCompatTextView tvPick1, @NonNull AppCompatTextView tvPick2,
      @NonNull AppCompatTextView tvPick3, @NonNull AppCompatTextView tvTemp,
      @NonNull AppCompatTextView tvTempOne, @NonNull AppCompatTextView tvTempThree,
      @NonNull AppCompatTextView tvTempTwo, @NonNull AppCompatTextView tvTimeDate,
      @NonNull AppCompatTextView tvTypeOne, @NonNull AppCompatTextView tvTypeThree,
      @NonNull AppCompatTextView tvTypeTwo, @NonNull TextView yjdy) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.day = day;
    this.hh = hh;
    this.ivOne = ivOne;
    this.llTop = llTop;
    this.llWeather = llWeather;
    this.mm = mm;
    this.rvHome = rvHome;
    this.setUpImage = setUpImage;
    this.title = title;
    this.tvCityName = tvCityName;
    this.tvDateTime = tvDateTime;
    this.tvOne = tvOne;
    this.tvPick1 = tvPick1;
    this.tvPick2 = tvPick2;
    this.tvPick3 = tvPick3;
    this.tvTemp = tvTemp;
    this.tvTempOne = tvTempOne;
    this.tvTempThree = tvTempThree;
    this.tvTempTwo = tvTempTwo;
    this.tvTimeDate = tvTimeDate;
    this.tvTypeOne = tvTypeOne;
    this.tvTypeThree = tvTypeThree;
    this.tvTypeTwo = tvTypeTwo;
    this.yjdy = yjdy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind received, which is the view to place in a
    // hierarchy; the child fields all sit beneath it.
    return rootView;
  }

  @NonNull
  public static HwRunFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwRunFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent, which is what
    // bind needs; attaching is then done by addView, and a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.hw_run_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwRunFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, naming its id.
    int id;
    // Each lookup assigns id before calling findViewById, so after any break id names the failed
    // view; the lookups stop at the first miss, so if day and title were both absent only day
    // would be reported.
    missingId: {
      id = R.id.center_layout;
      // findViewById searches rootView and its descendants; a view of another class throws
      // ClassCastException instead of reaching the null check.
      LinearLayout centerLayout = (LinearLayout) rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = (TextView) rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hh;
      TextView hh = (TextView) rootView.findViewById(id);
      if (hh == null) {
        break missingId;
      }

      id = R.id.iv_one;
      AppCompatImageView ivOne = (AppCompatImageView) rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = (ConstraintLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = (LinearLayout) rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.mm;
      TextView mm = (TextView) rootView.findViewById(id);
      if (mm == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = (RecyclerView) rootView.findViewById(id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.set_up_image;
      ImageView setUpImage = (ImageView) rootView.findViewById(id);
      if (setUpImage == null) {
        break missingId;
      }

      // If the layout used this id on more than one view, findViewById would return the first
      // match in its search, and only that view is bound.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      AppCompatTextView tvCityName = (AppCompatTextView) rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_one;
      AppCompatTextView tvOne = (AppCompatTextView) rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_pick1;
      AppCompatTextView tvPick1 = (AppCompatTextView) rootView.findViewById(id);
      if (tvPick1 == null) {
        break missingId;
      }

      id = R.id.tv_pick2;
      AppCompatTextView tvPick2 = (AppCompatTextView) rootView.findViewById(id);
      if (tvPick2 == null) {
        break missingId;
      }

      id = R.id.tv_pick3;
      AppCompatTextView tvPick3 = (AppCompatTextView) rootView.findViewById(id);
      if (tvPick3 == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      AppCompatTextView tvTemp = (AppCompatTextView) rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_one;
      AppCompatTextView tvTempOne = (AppCompatTextView) rootView.findViewById(id);
      if (tvTempOne == null) {
        break missingId;
      }

      id = R.id.tv_temp_three;
      AppCompatTextView tvTempThree = (AppCompatTextView) rootView.findViewById(id);
      if (tvTempThree == null) {
        break missingId;
      }

      id = R.id.tv_temp_two;
      AppCompatTextView tvTempTwo = (AppCompatTextView) rootView.findViewById(id);
      if (tvTempTwo == null) {
        break missingId;
      }

      id = R.id.tv_time_date;
      AppCompatTextView tvTimeDate = (AppCompatTextView) rootView.findViewById(id);
      if (tvTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_type_one;
      AppCompatTextView tvTypeOne = (AppCompatTextView) rootView.findViewById(id);
      if (tvTypeOne == null) {
        break missingId;
      }

      id = R.id.tv_type_three;
      AppCompatTextView tvTypeThree = (AppCompatTextView) rootView.findViewById(id);
      if (tvTypeThree == null) {
        break missingId;
      }

      id = R.id.tv_type_two;
      AppCompatTextView tvTypeTwo = (AppCompatTextView) rootView.findViewById(id);
      if (tvTypeTwo == null) {
        break missingId;
      }

      id = R.id.yjdy;
      TextView yjdy = (TextView) rootView.findViewById(id);
      if (yjdy == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned views; the root is cast here, so a root that is
      // not a NestedScrollView fails only after every child lookup has succeeded.
      return new HwRunFragmentBinding((NestedScrollView) rootView, centerLayout, day, hh, ivOne,
          llTop, llWeather, mm, rvHome, setUpImage, title, tvCityName, tvDateTime, tvOne, tvPick1,
          tvPick2, tvPick3, tvTemp, tvTempOne, tvTempThree, tvTempTwo, tvTimeDate, tvTypeOne,
          tvTypeThree, tvTypeTwo, yjdy);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName
    // converts it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
