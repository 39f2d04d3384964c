/*
 * Binds a personalization block that holds two groups of views, suffixed A and C, plus a
 * tvPersonalization text. Each group has a RelativeLayout, an image-name text, a number text and a
 * description; in group A the description is a TextView alongside an ImageView, in group C it is
 * an IconFontTextView. bind finds all ten children in a fixed order, or throws a
 * NullPointerException naming the first missing one. The checkout row bindings bind this class on
 * their layout_personalization child.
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
import com.lenovo.club.app.page.shopcart.view.IconFontTextView;

public final class ViewCheckoutGoodsPersonalizationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDescImgA;

  /**
   * All ten lookups search the whole root, so the A and C views are matched by id alone, not by
   * which RelativeLayout contains them.
   */
  @NonNull
  public final RelativeLayout rlPersonalizationA;

  @NonNull
  public final RelativeLayout rlPersonalizationC;

  @NonNull
  public final TextView tvDescA;

  /**
   * Typed IconFontTextView, so the view at tv_desc_C must be that class or a subclass; a plain
   * TextView there fails with ClassCastException at the lookup.
   */
  @NonNull
  public final IconFontTextView tvDescC;

  @NonNull
  public final TextView tvImgNameA;

  @NonNull
  public final TextView tvImgNameC;

  @NonNull
  public final TextView tvNumA;

  @NonNull
  public final TextView tvNumC;

  @NonNull
  public final TextView tvPersonalization;

  /**
   * Only bind constructs this, after every one of the ten lookups succeeded.
   */
  private ViewCheckoutGoodsPersonalizationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDescImgA, @NonNull RelativeLayout rlPersonalizationA,
      @NonNull RelativeLayout rlPersonalizationC, @NonNull TextView tvDescA,
      @NonNull IconFontTextView tvDescC, @NonNull TextView tvImgNameA, @NonNull TextView tvImgNameC,
      @NonNull TextView tvNumA, @NonNull TextView tvNumC, @NonNull TextView tvPersonalization) {
    this.rootView = rootView;
    this.ivDescImgA = ivDescImgA;
    this.rlPersonalizationA = rlPersonalizationA;
    this.rlPersonalizationC = rlPersonalizationC;
    this.tvDescA = tvDescA;
    this.tvDescC = tvDescC;
    this.tvImgNameA = tvImgNameA;
    this.tvImgNameC = tvImgNameC;
    this.tvNumA = tvNumA;
    this.tvNumC = tvNumC;
    this.tvPersonalization = tvPersonalization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutGoodsPersonalizationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent layout params, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutGoodsPersonalizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return this layout's own root for bind; attaching, if asked, is done by
    // addView below.
    View root = inflater.inflate(R.layout.view_checkout_goods_personalizations, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutGoodsPersonalizationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The order runs iv_desc_img_A, rl_personalization_A, rl_personalization_C, the desc,
      // image-name and number views, then tvPersonalization last; if tvNum_C and tvPersonalization
      // are both absent, the message names tvNum_C.
      id = R.id.iv_desc_img_A;
      ImageView ivDescImgA = ViewBindings.findChildViewById(rootView, id);
      if (ivDescImgA == null) {
        break missingId;
      }

      id = R.id.rl_personalization_A;
      RelativeLayout rlPersonalizationA = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalizationA == null) {
        break missingId;
      }

      id = R.id.rl_personalization_C;
      RelativeLayout rlPersonalizationC = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalizationC == null) {
        break missingId;
      }

      id = R.id.tv_desc_A;
      TextView tvDescA = ViewBindings.findChildViewById(rootView, id);
      if (tvDescA == null) {
        break missingId;
      }

      id = R.id.tv_desc_C;
      IconFontTextView tvDescC = ViewBindings.findChildViewById(rootView, id);
      if (tvDescC == null) {
        break missingId;
      }

      id = R.id.tv_img_name_A;
      TextView tvImgNameA = ViewBindings.findChildViewById(rootView, id);
      if (tvImgNameA == null) {
        break missingId;
      }

      id = R.id.tv_img_name_C;
      TextView tvImgNameC = ViewBindings.findChildViewById(rootView, id);
      if (tvImgNameC == null) {
        break missingId;
      }

      id = R.id.tvNum_A;
      TextView tvNumA = ViewBindings.findChildViewById(rootView, id);
      if (tvNumA == null) {
        break missingId;
      }

      id = R.id.tvNum_C;
      TextView tvNumC = ViewBindings.findChildViewById(rootView, id);
      if (tvNumC == null) {
        break missingId;
      }

      id = R.id.tvPersonalization;
      TextView tvPersonalization = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalization == null) {
        break missingId;
      }

      // The root cast happens after all ten lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child was found.
      return new ViewCheckoutGoodsPersonalizationsBinding((LinearLayout) rootView, ivDescImgA,
          rlPersonalizationA, rlPersonalizationC, tvDescA, tvDescC, tvImgNameA, tvImgNameC, tvNumA,
          tvNumC, tvPersonalization);
    }
    // id still holds the id of the lookup that returned null; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
