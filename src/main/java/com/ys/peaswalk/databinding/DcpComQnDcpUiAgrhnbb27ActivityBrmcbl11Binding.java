/*
 * Exposes the views of one layout: a LinearLayout root returned by getRoot and a TextView field
 * tvText. Creation goes through inflate and then bind. bind checks that tv_text exists before the
 * private constructor runs, so both fields are set for every instance.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class DcpComQnDcpUiAgrhnbb27ActivityBrmcbl11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private DcpComQnDcpUiAgrhnbb27ActivityBrmcbl11Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcpComQnDcpUiAgrhnbb27ActivityBrmcbl11Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcpComQnDcpUiAgrhnbb27ActivityBrmcbl11Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout detached even when a parent is given, using that parent only for layout
    // params.
    View root = inflater.inflate(R.layout.dcp_com_qn_dcp_ui_agrhnbb27_activity_brmcbl11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the view lookup, so a layout lacking tv_text fails here even after the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DcpComQnDcpUiAgrhnbb27ActivityBrmcbl11Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when tv_text was found; the root cast assumes a LinearLayout.
      return new DcpComQnDcpUiAgrhnbb27ActivityBrmcbl11Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
