/*
 * Binds a RelativeLayout item to a CardView, a thumbnail, a rounded user photo and three text
 * views. The inflate overloads defer to bind, which checks six child ids in the order the fields
 * are declared. It builds the instance only when every id resolves. On the first absent id the
 * labeled block is left, and that id is reported by resource name in a NullPointerException; views
 * found earlier are discarded.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.RoundImageView;

public final class ItemTalentRecommendArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardGoods;

  @NonNull
  public final ImageView ivGoodThumb;

  /**
   * Typed as RoundImageView, so the layout must declare that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RoundImageView personalUserPhoto;

  @NonNull
  public final TextView tvAvatarName;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvReadNumber;

  private ItemTalentRecommendArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardGoods, @NonNull ImageView ivGoodThumb,
      @NonNull RoundImageView personalUserPhoto, @NonNull TextView tvAvatarName,
      @NonNull TextView tvGoodsName, @NonNull TextView tvReadNumber) {
    this.rootView = rootView;
    this.cardGoods = cardGoods;
    this.ivGoodThumb = ivGoodThumb;
    this.personalUserPhoto = personalUserPhoto;
    this.tvAvatarName = tvAvatarName;
    this.tvGoodsName = tvGoodsName;
    this.tvReadNumber = tvReadNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalentRecommendArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalentRecommendArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment is done separately, so the inflater
    // returns the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_talent_recommend_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalentRecommendArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_goods;
      CardView cardGoods = ViewBindings.findChildViewById(rootView, id);
      if (cardGoods == null) {
        break missingId;
      }

      id = R.id.iv_good_thumb;
      ImageView ivGoodThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodThumb == null) {
        break missingId;
      }

      id = R.id.personal_user_photo;
      // findChildViewById returns a generic type. A view of another class under this id fails here
      // with ClassCastException rather than with the missing-view message.
      RoundImageView personalUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (personalUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_avatar_name;
      TextView tvAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarName == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // Last of six checks. If only tv_read_number is absent, five lookups succeed and id ends as
      // R.id.tv_read_number.
      id = R.id.tv_read_number;
      TextView tvReadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNumber == null) {
        break missingId;
      }

      return new ItemTalentRecommendArticleBinding((RelativeLayout) rootView, cardGoods, ivGoodThumb,
          personalUserPhoto, tvAvatarName, tvGoodsName, tvReadNumber);
    }
    // The local variable reuses the label's name; Java keeps labels and variables in separate
    // namespaces, so both coexist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
