/*
 * Binds the views of the module_goods_price layout to typed fields, so callers reach them without
 * their own findViewById calls. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required id under that root in a fixed order, then either returns a
 * binding holding all of them or throws, naming the first id it could not find. The root must be a
 * RelativeLayout; it is held both as the private rootView and as rlPriceContent. All fields are
 * final and set once by the private constructor, so a binding keeps pointing at the tree it was
 * built from.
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
import com.lenovo.club.app.widget.UniformDigitTextView;

public final class ModuleGoodsPriceBinding implements ViewBinding {
  /**
   * Same object as rlPriceContent; getRoot hands it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSecKillLogo;

  @NonNull
  public final LinearLayout llDeliveryPrice;

  @NonNull
  public final LinearLayout llDepositPrice;

  @NonNull
  public final RelativeLayout rlActivity;

  @NonNull
  public final RelativeLayout rlPriceContent;

  @NonNull
  public final TextView tvActivityCount;

  /**
   * Declared as UniformDigitTextView, so the view under tv_activity_secKill must be that class or
   * a subclass; findChildViewById returns a generic type, so a different class fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final UniformDigitTextView tvActivitySecKill;

  @NonNull
  public final TextView tvDepositDeduction;

  @NonNull
  public final TextView tvDepositPrice;

  @NonNull
  public final TextView tvDepositTitle;

  @NonNull
  public final TextView tvNoticeMe;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePrefix;

  @NonNull
  public final TextView tvPriceSuffix;

  @NonNull
  public final TextView tvPriceSuffixWrap;

  @NonNull
  public final TextView tvReducePriceNotice;

  @NonNull
  public final TextView tvSecKillStart;

  @NonNull
  public final TextView tvSellStart;

  /**
   * Private, so instances come only from bind; it stores the root plus one argument per field, in
   * field order, without checks, because bind has already rejected every null.
   */
  private ModuleGoodsPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSecKillLogo, @NonNull LinearLayout llDeliveryPrice,
      @NonNull LinearLayout llDepositPrice, @NonNull RelativeLayout rlActivity,
      @NonNull RelativeLayout rlPriceContent, @NonNull TextView tvActivityCount,
      @NonNull UniformDigitTextView tvActivitySecKill, @NonNull TextView tvDepositDeduction,
      @NonNull TextView tvDepositPrice, @NonNull TextView tvDepositTitle,
      @NonNull TextView tvNoticeMe, @NonNull TextView tvPrice, @NonNull TextView tvPricePrefix,
      @NonNull TextView tvPriceSuffix, @NonNull TextView tvPriceSuffixWrap,
      @NonNull TextView tvReducePriceNotice, @NonNull TextView tvSecKillStart,
      @NonNull TextView tvSellStart) {
    this.rootView = rootView;
    this.ivSecKillLogo = ivSecKillLogo;
    this.llDeliveryPrice = llDeliveryPrice;
    this.llDepositPrice = llDepositPrice;
    this.rlActivity = rlActivity;
    this.rlPriceContent = rlPriceContent;
    this.tvActivityCount = tvActivityCount;
    this.tvActivitySecKill = tvActivitySecKill;
    this.tvDepositDeduction = tvDepositDeduction;
    this.tvDepositPrice = tvDepositPrice;
    this.tvDepositTitle = tvDepositTitle;
    this.tvNoticeMe = tvNoticeMe;
    this.tvPrice = tvPrice;
    this.tvPricePrefix = tvPricePrefix;
    this.tvPriceSuffix = tvPriceSuffix;
    this.tvPriceSuffixWrap = tvPriceSuffixWrap;
    this.tvReducePriceNotice = tvReducePriceNotice;
    this.tvSecKillStart = tvSecKillStart;
    this.tvSellStart = tvSellStart;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the RelativeLayout without a cast;
   * this is the view to add to a container or set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes in the XML are not turned into
   * LayoutParams until some container adds it.
   */
  @NonNull
  public static ModuleGoodsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so it returns the layout root rather
   * than parent, and bind is given the right view. Passing parent still lets the inflater build
   * LayoutParams of the parent's type. When attachToParent is true, parent must be non-null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ModuleGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_goods_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated copy of this layout, such as a recycled item view. Each step
   * sets id before searching, so after a break id still holds the missing one, and the lookups
   * after it are never run.
   */
  @NonNull
  public static ModuleGoodsPriceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.iv_secKill_logo;
      ImageView ivSecKillLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSecKillLogo == null) {
        break missingId;
      }

      id = R.id.ll_delivery_price;
      LinearLayout llDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.ll_deposit_price;
      LinearLayout llDepositPrice = ViewBindings.findChildViewById(rootView, id);
      if (llDepositPrice == null) {
        break missingId;
      }

      id = R.id.rl_activity;
      RelativeLayout rlActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlActivity == null) {
        break missingId;
      }

      // No lookup here: rlPriceContent is the root itself. A root that is not a RelativeLayout
      // throws ClassCastException at this cast, but only once the four lookups above have passed.
      RelativeLayout rlPriceContent = (RelativeLayout) rootView;

      id = R.id.tv_activity_count;
      TextView tvActivityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCount == null) {
        break missingId;
      }

      id = R.id.tv_activity_secKill;
      UniformDigitTextView tvActivitySecKill = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySecKill == null) {
        break missingId;
      }

      id = R.id.tv_deposit_deduction;
      TextView tvDepositDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositDeduction == null) {
        break missingId;
      }

      id = R.id.tv_deposit_price;
      TextView tvDepositPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositPrice == null) {
        break missingId;
      }

      id = R.id.tv_deposit_title;
      TextView tvDepositTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice_me;
      TextView tvNoticeMe = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMe == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_prefix;
      TextView tvPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePrefix == null) {
        break missingId;
      }

      id = R.id.tv_price_suffix;
      TextView tvPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSuffix == null) {
        break missingId;
      }

      id = R.id.tv_price_suffix_wrap;
      TextView tvPriceSuffixWrap = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSuffixWrap == null) {
        break missingId;
      }

      id = R.id.tv_reduce_price_notice;
      TextView tvReducePriceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvReducePriceNotice == null) {
        break missingId;
      }

      id = R.id.tv_secKill_start;
      TextView tvSecKillStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSecKillStart == null) {
        break missingId;
      }

      id = R.id.tv_sell_start;
      TextView tvSellStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSellStart == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so getRoot() and rlPriceContent
      // return the same object.
      return new ModuleGoodsPriceBinding((RelativeLayout) rootView, ivSecKillLogo, llDeliveryPrice,
          llDepositPrice, rlActivity, rlPriceContent, tvActivityCount, tvActivitySecKill,
          tvDepositDeduction, tvDepositPrice, tvDepositTitle, tvNoticeMe, tvPrice, tvPricePrefix,
          tvPriceSuffix, tvPriceSuffixWrap, tvReducePriceNotice, tvSecKillStart, tvSellStart);
    }
    // Reached only through a break. getResourceName returns the full name in package:id/entry
    // form; for example, if tv_price was the first one missing, the message ends with
    // package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
