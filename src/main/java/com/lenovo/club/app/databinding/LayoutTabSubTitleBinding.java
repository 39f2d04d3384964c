/*
 * Binds the tab sub-title layout, a LinearLayout holding a badge view and two text views, to typed
 * fields. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind. Both paths perform the same three lookups and fail with a
 * NullPointerException naming the first absent view.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.widget.MsgView;
import com.lenovo.club.app.R;

public final class LayoutTabSubTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final TextView tvTabSubTitle;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Private so every instance comes from bind with all three children found.
   */
  private LayoutTabSubTitleBinding(@NonNull LinearLayout rootView, @NonNull MsgView rtvMsgTip,
      @NonNull TextView tvTabSubTitle, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabSubTitle = tvTabSubTitle;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to here; the conditional addView
    // below does that and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_sub_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabSubTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run rtv_msg_tip, then tv_tab_sub_title, then tv_tab_title. The first that returns
    // null breaks out with id still set to it, so the throw below reports that view.
    missingId: {
      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_sub_title;
      TextView tvTabSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new LayoutTabSubTitleBinding((LinearLayout) rootView, rtvMsgTip, tvTabSubTitle,
          tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
