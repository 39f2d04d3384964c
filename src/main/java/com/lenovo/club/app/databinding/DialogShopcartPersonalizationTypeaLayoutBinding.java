/*
 * Gives typed access to every view of the dialog_shopcart_personalization_typea_layout resource:
 * close control and its container, submit text, loading bar and loading container, empty layout,
 * title area, three RecyclerViews, a divider, and product image, number and price. Both inflate
 * methods inflate that resource and hand the root to bind. bind resolves fourteen children by id
 * in a fixed order and only then calls the private constructor. The root itself is also exposed as
 * dialogContainer, so two fields reference one RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogShopcartPersonalizationTypeaLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than looked up by id, so bind can never
   * report it missing.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final ImageView dialogShopcartCloseIv;

  @NonNull
  public final RelativeLayout dialogShopcartCloseIvLayout;

  @NonNull
  public final TextView dialogShopcartPersonalSubmit;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RelativeLayout shopcartDailogLoading;

  @NonNull
  public final EmptyLayout shopcartDialogEmptylayout;

  @NonNull
  public final RelativeLayout shopcartPersonalATitle;

  /**
   * All three RecyclerViews are bound as plain RecyclerView; this class sets no adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView shopcartPersonalColumnHorizontal;

  @NonNull
  public final RecyclerView shopcartPersonalColumnVertical;

  @NonNull
  public final RecyclerView shopcartPersonalContent;

  @NonNull
  public final View shopcartPersonalLine;

  @NonNull
  public final ImageView shopcartPersonalProductIv;

  @NonNull
  public final TextView shopcartPersonalProductNo;

  @NonNull
  public final TextView shopcartPersonalProductPrice;

  /**
   * Takes rootView and dialogContainer as separate parameters, although bind passes the same view
   * for both. Every other argument has already been null-checked in bind.
   */
  private DialogShopcartPersonalizationTypeaLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContainer, @NonNull ImageView dialogShopcartCloseIv,
      @NonNull RelativeLayout dialogShopcartCloseIvLayout,
      @NonNull TextView dialogShopcartPersonalSubmit, @NonNull LoadingBar loadingBar,
      @NonNull RelativeLayout shopcartDailogLoading,
      @NonNull EmptyLayout shopcartDialogEmptylayout,
      @NonNull RelativeLayout shopcartPersonalATitle,
      @NonNull RecyclerView shopcartPersonalColumnHorizontal,
      @NonNull RecyclerView shopcartPersonalColumnVertical,
      @NonNull RecyclerView shopcartPersonalContent, @NonNull View shopcartPersonalLine,
      @NonNull ImageView shopcartPersonalProductIv, @NonNull TextView shopcartPersonalProductNo,
      @NonNull TextView shopcartPersonalProductPrice) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogShopcartCloseIv = dialogShopcartCloseIv;
    this.dialogShopcartCloseIvLayout = dialogShopcartCloseIvLayout;
    this.dialogShopcartPersonalSubmit = dialogShopcartPersonalSubmit;
    this.loadingBar = loadingBar;
    this.shopcartDailogLoading = shopcartDailogLoading;
    this.shopcartDialogEmptylayout = shopcartDialogEmptylayout;
    this.shopcartPersonalATitle = shopcartPersonalATitle;
    this.shopcartPersonalColumnHorizontal = shopcartPersonalColumnHorizontal;
    this.shopcartPersonalColumnVertical = shopcartPersonalColumnVertical;
    this.shopcartPersonalContent = shopcartPersonalContent;
    this.shopcartPersonalLine = shopcartPersonalLine;
    this.shopcartPersonalProductIv = shopcartPersonalProductIv;
    this.shopcartPersonalProductNo = shopcartPersonalProductNo;
    this.shopcartPersonalProductPrice = shopcartPersonalProductPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that dialogContainer holds.
    return rootView;
  }

  @NonNull
  public static DialogShopcartPersonalizationTypeaLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopcartPersonalizationTypeaLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attachToRoot stays false and attaching
    // happens below. A true attachToParent with a null parent ends in NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.dialog_shopcart_personalization_typea_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopcartPersonalizationTypeaLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      // Lookups run in the order below, and the first null one breaks out. For example, if both
      // the loadingBar and shopcart_personal_line views were absent, the message would name
      // loadingBar, because it is checked earlier.
      id = R.id.dialog_shopcart_close_iv;
      // findChildViewById is generic and the assignment casts its result, so a view with this id
      // but a different class throws ClassCastException here.
      ImageView dialogShopcartCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopcartCloseIv == null) {
        break missingId;
      }

      id = R.id.dialog_shopcart_close_iv_layout;
      RelativeLayout dialogShopcartCloseIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopcartCloseIvLayout == null) {
        break missingId;
      }

      id = R.id.dialog_shopcart_personal_submit;
      TextView dialogShopcartPersonalSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopcartPersonalSubmit == null) {
        break missingId;
      }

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

      id = R.id.shopcart_personal_a_title;
      RelativeLayout shopcartPersonalATitle = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalATitle == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_column_horizontal;
      RecyclerView shopcartPersonalColumnHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalColumnHorizontal == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_column_vertical;
      RecyclerView shopcartPersonalColumnVertical = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalColumnVertical == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_content;
      RecyclerView shopcartPersonalContent = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalContent == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_line;
      // Declared as plain View, so any view class carrying this id is accepted.
      View shopcartPersonalLine = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalLine == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_product_iv;
      ImageView shopcartPersonalProductIv = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalProductIv == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_product_no;
      TextView shopcartPersonalProductNo = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalProductNo == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_product_price;
      TextView shopcartPersonalProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalProductPrice == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast again to fill the
      // rootView parameter.
      return new DialogShopcartPersonalizationTypeaLayoutBinding((RelativeLayout) rootView,
          dialogContainer, dialogShopcartCloseIv, dialogShopcartCloseIvLayout,
          dialogShopcartPersonalSubmit, loadingBar, shopcartDailogLoading, shopcartDialogEmptylayout,
          shopcartPersonalATitle, shopcartPersonalColumnHorizontal, shopcartPersonalColumnVertical,
          shopcartPersonalContent, shopcartPersonalLine, shopcartPersonalProductIv,
          shopcartPersonalProductNo, shopcartPersonalProductPrice);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the resource's full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
