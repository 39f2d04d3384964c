/*
 * Binds the tab_indicator layout to typed fields for its ivRed image and its tabMes, tabTitle and
 * tvNum text views. inflate builds the view tree under an optional parent and passes it to bind.
 * bind looks up each child by id in a fixed order and casts the root to RelativeLayout. Any
 * missing child aborts with a NullPointerException.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class TabIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final TextView tabMes;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView tvNum;

  private TabIndicatorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRed,
      @NonNull TextView tabMes, @NonNull TextView tabTitle, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivRed = ivRed;
    this.tabMes = tabMes;
    this.tabTitle = tabTitle;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the returned view rather than the parent. An attachToParent of true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so if both tab_mes and tv_num are absent, the error names
      // tab_mes, the first one reached.
      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.tab_mes;
      TextView tabMes = ViewBindings.findChildViewById(rootView, id);
      if (tabMes == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new TabIndicatorBinding((RelativeLayout) rootView, ivRed, tabMes, tabTitle, tvNum);
    }
    // getResourceName turns the int id into its full package:id/entry name for the message. An id
    // unknown to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
