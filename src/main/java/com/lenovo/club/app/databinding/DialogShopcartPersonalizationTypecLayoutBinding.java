/*
 * Gives typed access to the views of the dialog_shopcart_personalization_typec_layout resource.
 * These are the dialog parts (close control and container, submit text, loading bar and loading
 * container, empty layout, divider, product image, number and price), plus an EditText, image,
 * price text and title container. Both inflate paths hand their root to bind, which checks
 * fourteen child ids in a fixed order before calling the private constructor. dialogContainer is
 * the root view itself rather than a looked-up child, so it and getRoot return the same object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogShopcartPersonalizationTypecLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the cast root in bind, never from an id lookup.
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

  /**
   * The only EditText in this binding; this class holds the reference but sets no text, listener
   * or input type on it.
   */
  @NonNull
  public final EditText shopcartPersonalCEt;

  @NonNull
  public final ImageView shopcartPersonalCImg;

  @NonNull
  public final TextView shopcartPersonalCPrice;

  @NonNull
  public final RelativeLayout shopcartPersonalCTitle;

  @NonNull
  public final View shopcartPersonalLine;

  @NonNull
  public final ImageView shopcartPersonalProductIv;

  @NonNull
  public final TextView shopcartPersonalProductNo;

  @NonNull
  public final TextView shopcartPersonalProductPrice;

  /**
   * Private, so the only caller is bind, which passes the root twice: once as rootView and once as
   * dialogContainer.
   */
  private DialogShopcartPersonalizationTypecLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContainer, @NonNull ImageView dialogShopcartCloseIv,
      @NonNull RelativeLayout dialogShopcartCloseIvLayout,
      @NonNull TextView dialogShopcartPersonalSubmit, @NonNull LoadingBar loadingBar,
      @NonNull RelativeLayout shopcartDailogLoading,
      @NonNull EmptyLayout shopcartDialogEmptylayout, @NonNull EditText shopcartPersonalCEt,
      @NonNull ImageView shopcartPersonalCImg, @NonNull TextView shopcartPersonalCPrice,
      @NonNull RelativeLayout shopcartPersonalCTitle, @NonNull View shopcartPersonalLine,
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
    this.shopcartPersonalCEt = shopcartPersonalCEt;
    this.shopcartPersonalCImg = shopcartPersonalCImg;
    this.shopcartPersonalCPrice = shopcartPersonalCPrice;
    this.shopcartPersonalCTitle = shopcartPersonalCTitle;
    this.shopcartPersonalLine = shopcartPersonalLine;
    this.shopcartPersonalProductIv = shopcartPersonalProductIv;
    this.shopcartPersonalProductNo = shopcartPersonalProductNo;
    this.shopcartPersonalProductPrice = shopcartPersonalProductPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root inflated or passed to bind, identical to dialogContainer.
    return rootView;
  }

  @NonNull
  public static DialogShopcartPersonalizationTypecLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopcartPersonalizationTypecLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching is done separately below. That path needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_shopcart_personalization_typec_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopcartPersonalizationTypecLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast up front, so a root of any other type throws ClassCastException before the first id
      // is checked.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      id = R.id.dialog_shopcart_close_iv;
      // The generic lookup result is cast on assignment, so a view with this id but a different
      // class throws ClassCastException rather than breaking out.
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

      // Order decides what is reported. For example, if this EditText and the
      // shopcart_personal_c_title view were both absent, the message would name
      // shopcart_personal_c_et, because it is checked first.
      id = R.id.shopcart_personal_c_et;
      EditText shopcartPersonalCEt = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalCEt == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_c_img;
      ImageView shopcartPersonalCImg = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalCImg == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_c_price;
      TextView shopcartPersonalCPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalCPrice == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_c_title;
      RelativeLayout shopcartPersonalCTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalCTitle == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_line;
      // Typed as plain View, so whatever view carries this id passes.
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

      // Reached only after all fourteen lookups returned non-null views.
      return new DialogShopcartPersonalizationTypecLayoutBinding((RelativeLayout) rootView,
          dialogContainer, dialogShopcartCloseIv, dialogShopcartCloseIvLayout,
          dialogShopcartPersonalSubmit, loadingBar, shopcartDailogLoading, shopcartDialogEmptylayout,
          shopcartPersonalCEt, shopcartPersonalCImg, shopcartPersonalCPrice, shopcartPersonalCTitle,
          shopcartPersonalLine, shopcartPersonalProductIv, shopcartPersonalProductNo,
          shopcartPersonalProductPrice);
    }
    // Only reached through a break, so id is the first absent view; its resource name makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
