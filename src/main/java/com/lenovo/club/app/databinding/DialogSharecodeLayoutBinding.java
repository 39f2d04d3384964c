/*
 * Inflates or wraps the R.layout.dialog_sharecode_layout tree and exposes nine views, one close
 * image, one product image, six TextViews and a price LinearLayout, as non-null final fields. Both
 * inflate overloads pass the new root to bind, which checks each ID in the order the fields are
 * declared. The first ID found absent is turned into its resource name and thrown as a
 * NullPointerException, so a returned binding never holds a null field. Instances are immutable,
 * since all fields are final and set only by the private constructor.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogSharecodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id constant as the invite dialog's close image; each binding searches only its
   * own tree, so the shared ID does not clash.
   */
  @NonNull
  public final ImageView dialogShareCodeCloseImg;

  @NonNull
  public final TextView dialogShareCodeDefineTv;

  @NonNull
  public final TextView dialogShareCodeProductDescribe;

  @NonNull
  public final ImageView dialogShareCodeProductImg;

  @NonNull
  public final TextView dialogShareCodeProductName;

  @NonNull
  public final TextView dialogShareCodeProductNowPrice;

  @NonNull
  public final TextView dialogShareCodeProductOldPrice;

  /**
   * findChildViewById searches the whole subtree, so the price TextViews are found whether or not
   * they sit inside this layout.
   */
  @NonNull
  public final LinearLayout dialogShareCodeProductPriceLayout;

  @NonNull
  public final TextView dialogShareCodeProductSelfSellTag;

  /**
   * Private so instances come only from bind, after every argument has passed its null check.
   */
  private DialogSharecodeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogShareCodeCloseImg, @NonNull TextView dialogShareCodeDefineTv,
      @NonNull TextView dialogShareCodeProductDescribe, @NonNull ImageView dialogShareCodeProductImg,
      @NonNull TextView dialogShareCodeProductName, @NonNull TextView dialogShareCodeProductNowPrice,
      @NonNull TextView dialogShareCodeProductOldPrice,
      @NonNull LinearLayout dialogShareCodeProductPriceLayout,
      @NonNull TextView dialogShareCodeProductSelfSellTag) {
    this.rootView = rootView;
    this.dialogShareCodeCloseImg = dialogShareCodeCloseImg;
    this.dialogShareCodeDefineTv = dialogShareCodeDefineTv;
    this.dialogShareCodeProductDescribe = dialogShareCodeProductDescribe;
    this.dialogShareCodeProductImg = dialogShareCodeProductImg;
    this.dialogShareCodeProductName = dialogShareCodeProductName;
    this.dialogShareCodeProductNowPrice = dialogShareCodeProductNowPrice;
    this.dialogShareCodeProductOldPrice = dialogShareCodeProductOldPrice;
    this.dialogShareCodeProductPriceLayout = dialogShareCodeProductPriceLayout;
    this.dialogShareCodeProductSelfSellTag = dialogShareCodeProductSelfSellTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no layout params until a
   * container adds the view.
   */
  @NonNull
  public static DialogSharecodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharecodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout root itself is returned; the parent, if any, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_sharecode_layout, parent, false);
    // Attaching happens by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharecodeLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Any null lookup breaks out of this block past the return, so only a full pass of all nine
    // checks builds the binding.
    missingId: {
      // Checks run top to bottom; if both the close image and the price layout are missing, only
      // the close image's ID is reported.
      id = R.id.dialog_share_code_close_img;
      ImageView dialogShareCodeCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCodeCloseImg == null) {
        break missingId;
      }

      id = R.id.dialog_share_code_define_tv;
      TextView dialogShareCodeDefineTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCodeDefineTv == null) {
        break missingId;
      }

      id = R.id.dialog_share_code_product_describe;
      TextView dialogShareCodeProductDescribe = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCodeProductDescribe == null) {
        break missingId;
      }

      id = R.id.dialog_share_code_product_img;
      ImageView dialogShareCodeProductImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCodeProductImg == null) {
        break missingId;
      }

      id = R.id.dialog_share_code_product_name;
      TextView dialogShareCodeProductName = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCodeProductName == null) {
        break missingId;
      }

      id = R.id.dialog_share_code_product_now_price;
      TextView dialogShareCodeProductNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCodeProductNowPrice == null) {
        break missingId;
      }

      id = R.id.dialog_share_code_product_old_price;
      TextView dialogShareCodeProductOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCodeProductOldPrice == null) {
        break missingId;
      }

      // A view with this ID that is not a LinearLayout fails the implicit cast with
      // ClassCastException, not the missing-ID error.
      id = R.id.dialog_share_code_product_price_layout;
      LinearLayout dialogShareCodeProductPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCodeProductPriceLayout == null) {
        break missingId;
      }

      id = R.id.dialog_share_code_product_self_sell_tag;
      TextView dialogShareCodeProductSelfSellTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCodeProductSelfSellTag == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws even though all nine views
      // were found.
      return new DialogSharecodeLayoutBinding((LinearLayout) rootView, dialogShareCodeCloseImg,
          dialogShareCodeDefineTv, dialogShareCodeProductDescribe, dialogShareCodeProductImg,
          dialogShareCodeProductName, dialogShareCodeProductNowPrice, dialogShareCodeProductOldPrice,
          dialogShareCodeProductPriceLayout, dialogShareCodeProductSelfSellTag);
    }
    // Reached only through a break; getResourceName gives the full resource name of the failing ID
    // so the message identifies the view, e.g. a tree lacking the self-sell tag fails here after
    // the other eight lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
