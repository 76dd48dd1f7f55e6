/*
 * Binds the item_add_new_project layout, whose ConstraintLayout root holds a LinearLayout and
 * three AppCompatTextView children, into a holder with one final field per child. The inflate
 * overloads create the tree with an optional parent and pass the root to bind. bind looks up
 * ll_time, tv_name, tv_s_time and tv_time in that order and throws a NullPointerException naming
 * the first one not found. The holder only caches references and sets no text or listeners.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class ItemAddNewProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSTime;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemAddNewProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTime, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSTime, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.tvName = tvName;
    this.tvSTime = tvSTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddNewProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddNewProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attachToRoot is false; when attachToParent is
    // false the caller is responsible for adding the root to a parent.
    View root = inflater.inflate(R.layout.item_add_new_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddNewProjectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, naming its id.
    int id;
    missingId: {
      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A cast throws ClassCastException rather than breaking out if the view found under the id
      // has another class, so only a missing id reaches the message below.
      id = R.id.tv_s_time;
      AppCompatTextView tvSTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvSTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast happens last, after the four children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemAddNewProjectBinding((ConstraintLayout) rootView, llTime, tvName, tvSTime,
          tvTime);
    }
    // If tv_s_time were absent, id would still hold R.id.tv_s_time from the assignment before its
    // lookup, and the message would end with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
