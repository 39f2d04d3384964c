/*
 * Holds typed references to the views of the dialog_sharecode_lottery_layout resource so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind looks up nine required children by id and builds the
 * binding only when every one is found. If a child is missing, bind stops at once and throws a
 * NullPointerException that names the resource. Because the only constructor is private and is
 * called from bind alone, an instance never holds a null view.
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
import com.lenovo.club.app.widget.RoundImageView;

public final class DialogSharecodeLotteryLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it receives to LinearLayout, so a layout
   * whose root is any other type fails with a ClassCastException after the child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogShareCodeCloseImg;

  @NonNull
  public final ImageView imgShareGoods;

  /**
   * A project widget rather than a framework view. The generic lookup in bind is checked against
   * this declared type on assignment, so a view with this id of another class throws a
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final RoundImageView imgUserPhoto;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView tvGoHelp;

  @NonNull
  public final TextView tvGoodsBasePrice;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvPriceLeft;

  @NonNull
  public final TextView tvPriceTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private DialogSharecodeLotteryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogShareCodeCloseImg, @NonNull ImageView imgShareGoods,
      @NonNull RoundImageView imgUserPhoto, @NonNull RelativeLayout rlPrice,
      @NonNull TextView tvGoHelp, @NonNull TextView tvGoodsBasePrice,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvPriceLeft,
      @NonNull TextView tvPriceTitle) {
    this.rootView = rootView;
    this.dialogShareCodeCloseImg = dialogShareCodeCloseImg;
    this.imgShareGoods = imgShareGoods;
    this.imgUserPhoto = imgUserPhoto;
    this.rlPrice = rlPrice;
    this.tvGoHelp = tvGoHelp;
    this.tvGoodsBasePrice = tvGoodsBasePrice;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvPriceLeft = tvPriceLeft;
    this.tvPriceTitle = tvPriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater cannot resolve the layout_* attributes of the layout's root
   * element against a parent, and nothing is attached.
   */
  @NonNull
  public static DialogSharecodeLotteryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharecodeLotteryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, while attaching is
    // left to the explicit addView below. This way the value handed to bind is always the layout's
    // own root, never the parent. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sharecode_lottery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharecodeLotteryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the code after it, with id still set to the
    // resource that was not found. Lookups run in a fixed order, so when several views are
    // missing, only the first one in this sequence is reported.
    missingId: {
      id = R.id.dialog_share_code_close_img;
      ImageView dialogShareCodeCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCodeCloseImg == null) {
        break missingId;
      }

      id = R.id.img_share_goods;
      ImageView imgShareGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgShareGoods == null) {
        break missingId;
      }

      id = R.id.img_user_photo;
      RoundImageView imgUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPhoto == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.tv_go_help;
      TextView tvGoHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHelp == null) {
        break missingId;
      }

      id = R.id.tv_goods_base_price;
      TextView tvGoodsBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_left;
      TextView tvPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new DialogSharecodeLotteryLayoutBinding((LinearLayout) rootView,
          dialogShareCodeCloseImg, imgShareGoods, imgUserPhoto, rlPrice, tvGoHelp, tvGoodsBasePrice,
          tvGoodsPrice, tvPriceLeft, tvPriceTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry name. For example, an
    // absent tv_go_help gives a message ending in ":id/tv_go_help".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
