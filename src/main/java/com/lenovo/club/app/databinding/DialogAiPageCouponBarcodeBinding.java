/*
 * Wraps the view tree of the dialog_ai_page_coupon_barcode layout and exposes fourteen child views
 * as typed fields: four ImageViews, one LinearLayout, one RecyclerView and eight TextViews. The
 * inflate methods inflate the layout and then call bind, which can also take a tree inflated
 * elsewhere. bind looks each child up by id in a fixed order and builds the object only after all
 * fourteen lookups succeed. So any instance callers receive has every public field set, and a
 * layout lacking any of these ids fails at binding time rather than later at first use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class DialogAiPageCouponBarcodeBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the root to ConstraintLayout, so a root of
   * any other class throws ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCouponBarcode;

  @NonNull
  public final ImageView ivStoreLoading;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final ImageView ivWarningIcon;

  @NonNull
  public final LinearLayout llStoreLoading;

  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final TextView tvCouponBarcode;

  @NonNull
  public final TextView tvCouponBarcodeDescTime;

  @NonNull
  public final TextView tvCouponBarcodeDescTitle;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponDetailDesc;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvWarningInfo;

  /**
   * Takes the root plus fourteen views in the same order as the field declarations. It is private
   * so that only bind, after its null checks, can call it.
   */
  private DialogAiPageCouponBarcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCouponBarcode, @NonNull ImageView ivStoreLoading, @NonNull ImageView ivTopClose, @NonNull ImageView ivWarningIcon, @NonNull LinearLayout llStoreLoading, @NonNull RecyclerView rvStoreList, @NonNull TextView tvCouponBarcode, @NonNull TextView tvCouponBarcodeDescTime, @NonNull TextView tvCouponBarcodeDescTitle, @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponDetailDesc, @NonNull TextView tvCouponTime, @NonNull TextView tvExpend, @NonNull TextView tvWarningInfo) {
    this.rootView = rootView;
    this.ivCouponBarcode = ivCouponBarcode;
    this.ivStoreLoading = ivStoreLoading;
    this.ivTopClose = ivTopClose;
    this.ivWarningIcon = ivWarningIcon;
    this.llStoreLoading = llStoreLoading;
    this.rvStoreList = rvStoreList;
    this.tvCouponBarcode = tvCouponBarcode;
    this.tvCouponBarcodeDescTime = tvCouponBarcodeDescTime;
    this.tvCouponBarcodeDescTitle = tvCouponBarcodeDescTitle;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponDetailDesc = tvCouponDetailDesc;
    this.tvCouponTime = tvCouponTime;
    this.tvExpend = tvExpend;
    this.tvWarningInfo = tvWarningInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageCouponBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root is left detached and its layout_
    // attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageCouponBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and parent only supplies layout params. When
    // attachToParent is true, the addView below attaches the root and throws NullPointerException
    // if parent is null. When it is false, the caller must add getRoot to a container itself.
    View root = inflater.inflate(R.layout.dialog_ai_page_coupon_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageCouponBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Every step first stores its id in id, then searches, then breaks out of this labeled block
    // on null. That ordering is what lets the code after the block report exactly which view was
    // missing. If two ids are absent, the earlier one in the sequence below is reported.
    missingId: {
      id = R.id.iv_coupon_barcode;
      ImageView ivCouponBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBarcode == null) {
        break missingId;
      }

      id = R.id.iv_store_loading;
      ImageView ivStoreLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLoading == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.iv_warning_icon;
      ImageView ivWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningIcon == null) {
        break missingId;
      }

      // The lookup keeps to the declared field type, so the view with this id has to be a
      // LinearLayout. A different view class fails with ClassCastException at this assignment, not
      // with the missing-id error.
      id = R.id.ll_store_loading;
      LinearLayout llStoreLoading = ViewBindings.findChildViewById(rootView, id);
      if (llStoreLoading == null) {
        break missingId;
      }

      id = R.id.rv_store_list;
      RecyclerView rvStoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreList == null) {
        break missingId;
      }

      id = R.id.tv_coupon_barcode;
      TextView tvCouponBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponBarcode == null) {
        break missingId;
      }

      id = R.id.tv_coupon_barcode_desc_time;
      TextView tvCouponBarcodeDescTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponBarcodeDescTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_barcode_desc_title;
      TextView tvCouponBarcodeDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponBarcodeDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_detail_desc;
      TextView tvCouponDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_expend;
      TextView tvExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvExpend == null) {
        break missingId;
      }

      // Last of the fourteen lookups. Reaching the constructor call means none of the checks above
      // took the break.
      id = R.id.tv_warning_info;
      TextView tvWarningInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningInfo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two of the same type,
      // such as two TextViews, would still compile but bind the wrong views to the fields.
      return new DialogAiPageCouponBarcodeBinding((ConstraintLayout) rootView, ivCouponBarcode, ivStoreLoading, ivTopClose, ivWarningIcon, llStoreLoading, rvStoreList, tvCouponBarcode, tvCouponBarcodeDescTime, tvCouponBarcodeDescTitle, tvCouponDesc, tvCouponDetailDesc, tvCouponTime, tvExpend, tvWarningInfo);
    }
    // For a missing tv_expend, id still holds R.id.tv_expend, and the message becomes the fixed
    // prefix followed by package:id/tv_expend. The local missingId does not clash with the block
    // label, because labels and variables use separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
