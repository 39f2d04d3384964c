/*
 * Gives typed access to the views of the item_ai_order_detail_samlle_combine layout, so callers
 * use fields instead of repeated ID lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up the twelve required child IDs in a fixed order and only then
 * calls the private constructor. It casts the root to ConstraintLayout, and if any child ID cannot
 * be found it throws rather than return a partly filled binding. All fields are final, so an
 * instance stays tied to the one view tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class ItemAiOrderDetailSamlleCombineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTip;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView mainContent;

  @NonNull
  public final TextView secondContent;

  @NonNull
  public final TextView secondJump;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOrderItemTitle;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderRealPrice;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonPhone;

  /**
   * Private so instances come only from bind, after every argument has been found non-null.
   */
  private ItemAiOrderDetailSamlleCombineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstTip, @NonNull ImageView ivGoodsPic, @NonNull LinearLayout llContainer, @NonNull TextView mainContent, @NonNull TextView secondContent, @NonNull TextView secondJump, @NonNull TextView tvAddress, @NonNull TextView tvOrderItemTitle, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderRealPrice, @NonNull TextView tvPersonName, @NonNull TextView tvPersonPhone) {
    this.rootView = rootView;
    this.firstTip = firstTip;
    this.ivGoodsPic = ivGoodsPic;
    this.llContainer = llContainer;
    this.mainContent = mainContent;
    this.secondContent = secondContent;
    this.secondJump = secondJump;
    this.tvAddress = tvAddress;
    this.tvOrderItemTitle = tvOrderItemTitle;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderRealPrice = tvOrderRealPrice;
    this.tvPersonName = tvPersonName;
    this.tvPersonPhone = tvPersonPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiOrderDetailSamlleCombineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root element gets no layout parameters from a
    // container and nothing is attached; the caller adds getRoot where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiOrderDetailSamlleCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so LayoutInflater returns the item's own root rather than
    // the parent; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_ai_order_detail_samlle_combine, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiOrderDetailSamlleCombineBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the first ID that was not found.
    int id;
    // Each null result breaks out of this labelled block to the throw below; the return inside
    // runs only when all twelve views exist. Example: if tv_order_num is absent, first_tip through
    // tv_order_item_title are found and id stays at tv_order_num. The exception then names
    // tv_order_num even if later IDs are missing too.
    missingId: {
      id = R.id.first_tip;
      TextView firstTip = ViewBindings.findChildViewById(rootView, id);
      if (firstTip == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.main_content;
      TextView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.second_content;
      TextView secondContent = ViewBindings.findChildViewById(rootView, id);
      if (secondContent == null) {
        break missingId;
      }

      id = R.id.second_jump;
      TextView secondJump = ViewBindings.findChildViewById(rootView, id);
      if (secondJump == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_item_title;
      TextView tvOrderItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_real_price;
      TextView tvOrderRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_person_phone;
      TextView tvPersonPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonPhone == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ItemAiOrderDetailSamlleCombineBinding((ConstraintLayout) rootView, firstTip, ivGoodsPic, llContainer, mainContent, secondContent, secondJump, tvAddress, tvOrderItemTitle, tvOrderNum, tvOrderRealPrice, tvPersonName, tvPersonPhone);
    }
    // Converts the numeric ID into its package:type/entry resource name so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
