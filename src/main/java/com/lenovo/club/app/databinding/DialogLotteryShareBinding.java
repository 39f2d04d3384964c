/*
 * Binds the lottery share dialog layout: poster and goods images, a code image, a close icon, save
 * and three share entries, and the containers around them. bind checks thirteen child ids in order
 * and throws at the first one not found. It then builds the object with the layout's own root
 * stored twice: once as the value of getRoot and once as the public rootView field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.CustomRoundAngleImageView;

public final class DialogLotteryShareBinding implements ViewBinding {
  /**
   * This holds the layout root and is what getRoot returns. The trailing underscore keeps it apart
   * from the public rootView field below.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgShareCount;

  /**
   * This is typed as CustomRoundAngleImageView, so the view with the img_share_goods id must be
   * that class or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final CustomRoundAngleImageView imgShareGoods;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout lySave;

  @NonNull
  public final LinearLayout lyShareSinaWeibo;

  @NonNull
  public final LinearLayout lyShareWeichat;

  @NonNull
  public final LinearLayout lyShareWeichatCircle;

  @NonNull
  public final CardView posterContainer;

  @NonNull
  public final RelativeLayout rlGoodsImg;

  @NonNull
  public final RelativeLayout rlPoster;

  @NonNull
  public final RelativeLayout rlShare;

  /**
   * bind fills this with the same root view as rootView_, so both fields refer to one
   * RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvGoodsTitle;

  private DialogLotteryShareBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView imgCode,
      @NonNull ImageView imgShareCount, @NonNull CustomRoundAngleImageView imgShareGoods,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBottom, @NonNull LinearLayout lySave,
      @NonNull LinearLayout lyShareSinaWeibo, @NonNull LinearLayout lyShareWeichat,
      @NonNull LinearLayout lyShareWeichatCircle, @NonNull CardView posterContainer,
      @NonNull RelativeLayout rlGoodsImg, @NonNull RelativeLayout rlPoster,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rootView,
      @NonNull TextView tvGoodsTitle) {
    this.rootView_ = rootView_;
    this.imgCode = imgCode;
    this.imgShareCount = imgShareCount;
    this.imgShareGoods = imgShareGoods;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.lySave = lySave;
    this.lyShareSinaWeibo = lyShareSinaWeibo;
    this.lyShareWeichat = lyShareWeichat;
    this.lyShareWeichatCircle = lyShareWeichatCircle;
    this.posterContainer = posterContainer;
    this.rlGoodsImg = rlGoodsImg;
    this.rlPoster = rlPoster;
    this.rlShare = rlShare;
    this.rootView = rootView;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  /**
   * This returns the private rootView_, which is the same object as the public rootView field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogLotteryShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lottery_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from img_code through rl_share and then tv_goods_title. If, say, ly_save is
    // absent, id stays at R.id.ly_save and no later id is checked.
    missingId: {
      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.img_share_count;
      ImageView imgShareCount = ViewBindings.findChildViewById(rootView, id);
      if (imgShareCount == null) {
        break missingId;
      }

      id = R.id.img_share_goods;
      CustomRoundAngleImageView imgShareGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgShareGoods == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ly_save;
      LinearLayout lySave = ViewBindings.findChildViewById(rootView, id);
      if (lySave == null) {
        break missingId;
      }

      id = R.id.ly_share_sina_weibo;
      LinearLayout lyShareSinaWeibo = ViewBindings.findChildViewById(rootView, id);
      if (lyShareSinaWeibo == null) {
        break missingId;
      }

      id = R.id.ly_share_weichat;
      LinearLayout lyShareWeichat = ViewBindings.findChildViewById(rootView, id);
      if (lyShareWeichat == null) {
        break missingId;
      }

      id = R.id.ly_share_weichat_circle;
      LinearLayout lyShareWeichatCircle = ViewBindings.findChildViewById(rootView, id);
      if (lyShareWeichatCircle == null) {
        break missingId;
      }

      id = R.id.poster_container;
      CardView posterContainer = ViewBindings.findChildViewById(rootView, id);
      if (posterContainer == null) {
        break missingId;
      }

      id = R.id.rl_goods_img;
      RelativeLayout rlGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsImg == null) {
        break missingId;
      }

      id = R.id.rl_poster;
      RelativeLayout rlPoster = ViewBindings.findChildViewById(rootView, id);
      if (rlPoster == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up as a child, because it is the layout root
      // itself. The cast happens before tv_goods_title is checked, so a non-RelativeLayout root
      // fails with ClassCastException even when that text view is missing.
      RelativeLayout rootView_2 = (RelativeLayout) rootView;

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      // The root is passed twice: first as rootView_, then as rootView_2 for the public rootView
      // field.
      return new DialogLotteryShareBinding((RelativeLayout) rootView, imgCode, imgShareCount,
          imgShareGoods, ivClose, llBottom, lySave, lyShareSinaWeibo, lyShareWeichat,
          lyShareWeichatCircle, posterContainer, rlGoodsImg, rlPoster, rlShare, rootView_2,
          tvGoodsTitle);
    }
    // This is reached only by a break. getResourceName turns the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
