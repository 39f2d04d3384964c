/*
 * Binds a dialog layout with a RelativeLayout root: fourteen children found by ID, plus the root
 * itself exposed as dialogContainer. Callers get a holder either from an inflate overload, which
 * inflates the layout and forwards its root, or by calling bind on a view that is already
 * inflated. bind finds each child in declaration order and stops at the first one missing,
 * reporting that ID in a NullPointerException. Every public field is final and non-null once
 * construction succeeds, so code using the holder needs no null checks on these views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogShopcartServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a separate child: bind assigns the root view itself here, so dialogContainer and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final ImageView dialogServiceCloseIv;

  @NonNull
  public final RelativeLayout dialogServiceCloseIvLayout;

  @NonNull
  public final TextView dialogShopcartServiceBottomTv;

  @NonNull
  public final TextView dialogShopcartServiceSubmit;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RelativeLayout shopcartDailogLoading;

  @NonNull
  public final EmptyLayout shopcartDialogEmptylayout;

  @NonNull
  public final RecyclerView shopcartDialogServiceRv;

  @NonNull
  public final LinearLayout shopcartServiceBottom;

  /**
   * Typed as plain View, so the layout may use any view class for this ID; callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View shopcartServiceLine;

  @NonNull
  public final ImageView shopcartServiceProductIv;

  @NonNull
  public final TextView shopcartServiceProductNo;

  @NonNull
  public final TextView shopcartServiceProductPrice;

  @NonNull
  public final RelativeLayout shopcartServiceTitle;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no argument can be null
   * here.
   */
  private DialogShopcartServiceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContainer, @NonNull ImageView dialogServiceCloseIv,
      @NonNull RelativeLayout dialogServiceCloseIvLayout,
      @NonNull TextView dialogShopcartServiceBottomTv,
      @NonNull TextView dialogShopcartServiceSubmit, @NonNull LoadingBar loadingBar,
      @NonNull RelativeLayout shopcartDailogLoading,
      @NonNull EmptyLayout shopcartDialogEmptylayout,
      @NonNull RecyclerView shopcartDialogServiceRv, @NonNull LinearLayout shopcartServiceBottom,
      @NonNull View shopcartServiceLine, @NonNull ImageView shopcartServiceProductIv,
      @NonNull TextView shopcartServiceProductNo, @NonNull TextView shopcartServiceProductPrice,
      @NonNull RelativeLayout shopcartServiceTitle) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogServiceCloseIv = dialogServiceCloseIv;
    this.dialogServiceCloseIvLayout = dialogServiceCloseIvLayout;
    this.dialogShopcartServiceBottomTv = dialogShopcartServiceBottomTv;
    this.dialogShopcartServiceSubmit = dialogShopcartServiceSubmit;
    this.loadingBar = loadingBar;
    this.shopcartDailogLoading = shopcartDailogLoading;
    this.shopcartDialogEmptylayout = shopcartDialogEmptylayout;
    this.shopcartDialogServiceRv = shopcartDialogServiceRv;
    this.shopcartServiceBottom = shopcartServiceBottom;
    this.shopcartServiceLine = shopcartServiceLine;
    this.shopcartServiceProductIv = shopcartServiceProductIv;
    this.shopcartServiceProductNo = shopcartServiceProductNo;
    this.shopcartServiceProductPrice = shopcartServiceProductPrice;
    this.shopcartServiceTitle = shopcartServiceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopcartServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopcartServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand means the returned binding
    // always wraps the inflated root itself, whether or not it was attached.
    View root = inflater.inflate(R.layout.dialog_shopcart_service_layout, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopcartServiceLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds exactly the ID whose lookup returned
    // null.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child exists.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      // Lookups run in this fixed order, and only the first failure is reported. For example, if
      // both loadingBar and shopcart_service_title are absent, the message names loadingBar,
      // because the break happens there.
      id = R.id.dialog_service_close_iv;
      ImageView dialogServiceCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogServiceCloseIv == null) {
        break missingId;
      }

      id = R.id.dialog_service_close_iv_layout;
      RelativeLayout dialogServiceCloseIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogServiceCloseIvLayout == null) {
        break missingId;
      }

      id = R.id.dialog_shopcart_service_bottom_tv;
      TextView dialogShopcartServiceBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopcartServiceBottomTv == null) {
        break missingId;
      }

      id = R.id.dialog_shopcart_service_submit;
      TextView dialogShopcartServiceSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopcartServiceSubmit == null) {
        break missingId;
      }

      // The LoadingBar and EmptyLayout lookups below use the app's own widget classes, so the
      // views in the layout with these IDs must be of those types or subclasses.
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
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

      id = R.id.shopcart_dialog_service_rv;
      RecyclerView shopcartDialogServiceRv = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDialogServiceRv == null) {
        break missingId;
      }

      id = R.id.shopcart_service_bottom;
      LinearLayout shopcartServiceBottom = ViewBindings.findChildViewById(rootView, id);
      if (shopcartServiceBottom == null) {
        break missingId;
      }

      id = R.id.shopcart_service_line;
      View shopcartServiceLine = ViewBindings.findChildViewById(rootView, id);
      if (shopcartServiceLine == null) {
        break missingId;
      }

      id = R.id.shopcart_service_product_iv;
      ImageView shopcartServiceProductIv = ViewBindings.findChildViewById(rootView, id);
      if (shopcartServiceProductIv == null) {
        break missingId;
      }

      id = R.id.shopcart_service_product_no;
      TextView shopcartServiceProductNo = ViewBindings.findChildViewById(rootView, id);
      if (shopcartServiceProductNo == null) {
        break missingId;
      }

      id = R.id.shopcart_service_product_price;
      TextView shopcartServiceProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopcartServiceProductPrice == null) {
        break missingId;
      }

      id = R.id.shopcart_service_title;
      RelativeLayout shopcartServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopcartServiceTitle == null) {
        break missingId;
      }

      // The same root object fills both rootView and dialogContainer.
      return new DialogShopcartServiceLayoutBinding((RelativeLayout) rootView, dialogContainer,
          dialogServiceCloseIv, dialogServiceCloseIvLayout, dialogShopcartServiceBottomTv,
          dialogShopcartServiceSubmit, loadingBar, shopcartDailogLoading, shopcartDialogEmptylayout,
          shopcartDialogServiceRv, shopcartServiceBottom, shopcartServiceLine, shopcartServiceProductIv,
          shopcartServiceProductNo, shopcartServiceProductPrice, shopcartServiceTitle);
    }
    // Reached only through a break; the resource name makes the message readable. bind and both
    // inflate overloads can throw this NullPointerException when the layout lacks a required ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
