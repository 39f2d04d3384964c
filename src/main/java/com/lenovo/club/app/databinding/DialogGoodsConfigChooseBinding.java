/*
 * Binds the dialog_goods_config_choose layout, whose ConstraintLayout root holds a close icon, a
 * RecyclerView list, a bottom panel, a loading overlay with its LoadingBar, and an included
 * header. The inflate overloads build the tree and pass it to bind. bind looks up each child by id
 * and stops at the first absent one with a NullPointerException naming it. The included header is
 * found as a plain View and then bound through ItemGoodsTopDescBinding, so callers reach its
 * children through topIc rather than through a single view reference. getRoot returns the
 * ConstraintLayout root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

public final class DialogGoodsConfigChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView ivMainList;

  @NonNull
  public final LinearLayout llBottomPanel;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RelativeLayout rlLoading;

  /**
   * A nested binding for the included header rather than a View; the header's own root view is
   * reached through topIc.getRoot().
   */
  @NonNull
  public final ItemGoodsTopDescBinding topIc;

  private DialogGoodsConfigChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView ivMainList,
      @NonNull LinearLayout llBottomPanel, @NonNull LoadingBar loadingBar,
      @NonNull RelativeLayout rlLoading, @NonNull ItemGoodsTopDescBinding topIc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMainList = ivMainList;
    this.llBottomPanel = llBottomPanel;
    this.loadingBar = loadingBar;
    this.rlLoading = rlLoading;
    this.topIc = topIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsConfigChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsConfigChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here; the view is attached below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_goods_config_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsConfigChooseBinding bind(@NonNull View rootView) {
    // Holds the last id attempted; after a break it identifies the missing view for the message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_main_list;
      RecyclerView ivMainList = ViewBindings.findChildViewById(rootView, id);
      if (ivMainList == null) {
        break missingId;
      }

      id = R.id.ll_bottom_panel;
      LinearLayout llBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPanel == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.top_ic;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // resolved by ItemGoodsTopDescBinding.bind on the next lines.
      View topIc = ViewBindings.findChildViewById(rootView, id);
      if (topIc == null) {
        break missingId;
      }
      // The nested bind runs only after top_ic itself is found, so a missing header is reported
      // under its own id. Any error raised while binding the header's children comes from this
      // call, not from the message below.
      ItemGoodsTopDescBinding binding_topIc = ItemGoodsTopDescBinding.bind(topIc);

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogGoodsConfigChooseBinding((ConstraintLayout) rootView, ivClose, ivMainList,
          llBottomPanel, loadingBar, rlLoading, binding_topIc);
    }
    // Turns the failing id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
