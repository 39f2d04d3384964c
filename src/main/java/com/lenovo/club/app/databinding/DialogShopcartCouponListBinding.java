/*
 * Binds the dialog_shopcart_coupon_list layout, whose root is a RelativeLayout, to typed fields.
 * inflate builds the tree and hands it to bind. bind uses the root itself as one field and looks
 * up six more children by id in order. The binding is built only if all six are found; otherwise
 * bind throws a NullPointerException naming the first missing id. getRoot and dialogContainer both
 * return the root object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogShopcartCouponListBinding implements ViewBinding {
  /**
   * Holds the same object as dialogContainer, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never looked up by id, so it cannot trigger the missing-view error. A root that is not a
   * RelativeLayout throws a ClassCastException at the very start of bind, before any lookup.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final ImageView dialogShopcartCloseIv;

  /**
   * Project widget; the lookup result is checked against LoadingBar on assignment, so a view of
   * another class with this id throws a ClassCastException.
   */
  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RelativeLayout rlDialogTitle;

  @NonNull
  public final RecyclerView rvCouponList;

  @NonNull
  public final RelativeLayout shopcartDailogLoading;

  @NonNull
  public final EmptyLayout shopcartDialogEmptylayout;

  /**
   * Private; bind is the only caller and supplies non-null values for all seven views.
   */
  private DialogShopcartCouponListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContainer, @NonNull ImageView dialogShopcartCloseIv,
      @NonNull LoadingBar loadingBar, @NonNull RelativeLayout rlDialogTitle,
      @NonNull RecyclerView rvCouponList, @NonNull RelativeLayout shopcartDailogLoading,
      @NonNull EmptyLayout shopcartDialogEmptylayout) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogShopcartCloseIv = dialogShopcartCloseIv;
    this.loadingBar = loadingBar;
    this.rlDialogTitle = rlDialogTitle;
    this.rvCouponList = rvCouponList;
    this.shopcartDailogLoading = shopcartDailogLoading;
    this.shopcartDialogEmptylayout = shopcartDialogEmptylayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopcartCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root's layout_* attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopcartCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the layout's own RelativeLayout root, because attachToParent is handled by
    // the addView call below rather than by the inflater. A true flag with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_shopcart_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopcartCouponListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the dialog container.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      // The first lookup that can fail. Setting id before each search keeps the later error
      // message pointing at the right resource.
      id = R.id.dialog_shopcart_close_iv;
      ImageView dialogShopcartCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopcartCloseIv == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.rl_dialog_title;
      RelativeLayout rlDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogTitle == null) {
        break missingId;
      }

      id = R.id.rv_coupon_list;
      RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }

      id = R.id.shopcart_dailog_loading;
      RelativeLayout shopcartDailogLoading = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDailogLoading == null) {
        break missingId;
      }

      id = R.id.shopcart_dialog_emptylayout;
      EmptyLayout shopcartDialogEmptylayout = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDialogEmptylayout == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding's root and once as dialogContainer.
      return new DialogShopcartCouponListBinding((RelativeLayout) rootView, dialogContainer,
          dialogShopcartCloseIv, loadingBar, rlDialogTitle, rvCouponList, shopcartDailogLoading,
          shopcartDialogEmptylayout);
    }
    // For example, if rv_coupon_list were absent, the message would end in ":id/rv_coupon_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
