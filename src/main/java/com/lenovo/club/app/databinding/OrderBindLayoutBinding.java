/*
 * Wraps the order_bind_layout layout, a RelativeLayout with six required views: two
 * RelativeLayouts, an ImageView, a LinearLayout, a LoadingBar and a title TextView. inflate builds
 * the layout, optionally attaches it, and passes it to bind. bind looks up the six views by id in
 * a fixed order and constructs the binding only when every one is found. The first missing id
 * stops the lookups and is named in the thrown exception.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

public final class OrderBindLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root, so it is a different RelativeLayout from rootView and from
   * rlContrastDialog.
   */
  @NonNull
  public final RelativeLayout contrastLoading;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final LinearLayout dialogGoodsList;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RelativeLayout rlContrastDialog;

  @NonNull
  public final TextView tvTitle;

  private OrderBindLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contrastLoading, @NonNull ImageView dialogClose,
      @NonNull LinearLayout dialogGoodsList, @NonNull LoadingBar loadingBar,
      @NonNull RelativeLayout rlContrastDialog, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contrastLoading = contrastLoading;
    this.dialogClose = dialogClose;
    this.dialogGoodsList = dialogGoodsList;
    this.loadingBar = loadingBar;
    this.rlContrastDialog = rlContrastDialog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching happens
    // below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.order_bind_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBindLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // Lookups run in the order contrast_loading, dialog_close, dialog_goods_list, loadingBar,
    // rl_contrast_dialog, tv_title. For example, if dialog_goods_list and tv_title are both
    // absent, the break leaves id at dialog_goods_list, so the message names only that one.
    missingId: {
      id = R.id.contrast_loading;
      RelativeLayout contrastLoading = ViewBindings.findChildViewById(rootView, id);
      if (contrastLoading == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_goods_list;
      LinearLayout dialogGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoodsList == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      // Uses the same id name as the loading bar in my_club_list, but each lookup runs only under
      // its own root view.
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.rl_contrast_dialog;
      RelativeLayout rlContrastDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlContrastDialog == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six views are found, so a missing view is reported before
      // a root of the wrong type would fail here.
      return new OrderBindLayoutBinding((RelativeLayout) rootView, contrastLoading, dialogClose,
          dialogGoodsList, loadingBar, rlContrastDialog, tvTitle);
    }
    // getResourceName turns the int id kept at the break into its readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
