/*
 * Binds the dialog_guo_bu_detail layout to typed, final fields for its header, a card of goods
 * details and prices, rule and tip texts, and a confirm button inside its own frame. Either
 * inflate overload builds the tree and hands it to bind; bind looks up seventeen children in a
 * fixed order and throws at the first missing one. A returned instance therefore has every field
 * set, and each field and getRoot refer to views in the same tree.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * The private constructor is reached only from bind, so callers cannot build a binding with
 * missing views.
 */
public final class DialogGuoBuDetailBinding implements ViewBinding {
  /**
   * Root of the tree; bind gets it by casting its argument, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clCardContainer;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FrameLayout flConfirm;

  @NonNull
  public final ImageView ivCardDetail;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvCardGoodsDesc;

  @NonNull
  public final TextView tvCardGoodsName;

  @NonNull
  public final TextView tvCardGoodsPriceCurrent;

  @NonNull
  public final TextView tvCardGoodsPriceLabel;

  @NonNull
  public final TextView tvCardGoodsPriceOrigin;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvReduceDetail;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so a view of any class with the v_card_divider ID satisfies the
   * lookup, unlike the typed fields above.
   */
  @NonNull
  public final View vCardDivider;

  private DialogGuoBuDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout clCardContainer, @NonNull ConstraintLayout clHeader,
      @NonNull FrameLayout flConfirm, @NonNull ImageView ivCardDetail,
      @NonNull ImageView ivDialogClose, @NonNull TextView tvCardGoodsDesc,
      @NonNull TextView tvCardGoodsName, @NonNull TextView tvCardGoodsPriceCurrent,
      @NonNull TextView tvCardGoodsPriceLabel, @NonNull TextView tvCardGoodsPriceOrigin,
      @NonNull TextView tvCardTitle, @NonNull TextView tvReduceDetail, @NonNull TextView tvRule,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull View vCardDivider) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clCardContainer = clCardContainer;
    this.clHeader = clHeader;
    this.flConfirm = flConfirm;
    this.ivCardDetail = ivCardDetail;
    this.ivDialogClose = ivDialogClose;
    this.tvCardGoodsDesc = tvCardGoodsDesc;
    this.tvCardGoodsName = tvCardGoodsName;
    this.tvCardGoodsPriceCurrent = tvCardGoodsPriceCurrent;
    this.tvCardGoodsPriceLabel = tvCardGoodsPriceLabel;
    this.tvCardGoodsPriceOrigin = tvCardGoodsPriceOrigin;
    this.tvCardTitle = tvCardTitle;
    this.tvReduceDetail = tvReduceDetail;
    this.tvRule = tvRule;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vCardDivider = vCardDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root is not attached anywhere until the caller adds it.
   */
  @NonNull
  public static DialogGuoBuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuoBuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; if attachToParent were passed to
    // the inflater, the parent would come back instead and bind would search it.
    View root = inflater.inflate(R.layout.dialog_guo_bu_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuoBuDetailBinding bind(@NonNull View rootView) {
    // id always holds the ID being searched for, so a failed lookup leaves it pointing at the
    // missing view when the block exits.
    int id;
    // The labeled block is left at the first null lookup; for example, if btn_confirm and
    // cl_card_container are found but cl_header is not, control jumps past the return with id
    // equal to R.id.cl_header.
    missingId: {
      id = R.id.btn_confirm;
      // Each local takes its type from the assignment, so a view found under this ID but of
      // another class fails with ClassCastException here, not with the missing-view message.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_card_container;
      ConstraintLayout clCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCardContainer == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.fl_confirm;
      FrameLayout flConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flConfirm == null) {
        break missingId;
      }

      id = R.id.iv_card_detail;
      ImageView ivCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivCardDetail == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_card_goods_desc;
      TextView tvCardGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_card_goods_name;
      TextView tvCardGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_card_goods_price_current;
      TextView tvCardGoodsPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCardGoodsPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_card_goods_price_label;
      TextView tvCardGoodsPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCardGoodsPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_card_goods_price_origin;
      TextView tvCardGoodsPriceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvCardGoodsPriceOrigin == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_reduce_detail;
      TextView tvReduceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReduceDetail == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_card_divider;
      // Because the local is typed as View, this lookup can fail only when the ID is absent.
      View vCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCardDivider == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the root cast happens last and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogGuoBuDetailBinding((ConstraintLayout) rootView, btnConfirm, clCardContainer,
          clHeader, flConfirm, ivCardDetail, ivDialogClose, tvCardGoodsDesc, tvCardGoodsName,
          tvCardGoodsPriceCurrent, tvCardGoodsPriceLabel, tvCardGoodsPriceOrigin, tvCardTitle,
          tvReduceDetail, tvRule, tvTips, tvTitle, vCardDivider);
    }
    // Converts the stored ID into its resource name so the NullPointerException message names the
    // first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
