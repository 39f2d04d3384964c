/*
 * Holds typed references to the views of the item_home_day_goods layout. These are a CardView root
 * with a title and a subheading TextView, a linDayGoodsMore container, and three parallel slots
 * numbered one, two and three. Each slot has its own ImageView, LinearLayout and four TextViews
 * named base, flag, price and title. Either inflate overload inflates the layout and hands it to
 * bind. bind casts the root, looks up the twenty-one child views in a fixed order and throws on
 * the first one that is absent. Once built, the instance only exposes final references, so each
 * slot is reached through its number-suffixed fields rather than by searching the tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * 首页好物
 */
public final class ItemHomeDayGoodsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, because bind assigns it by casting the root; this
   * field and getRoot are interchangeable.
   */
  @NonNull
  public final CardView homeDayGoodsCard;

  @NonNull
  public final TextView homeDayGoodsSubheading;

  @NonNull
  public final TextView homeDayGoodsTitle;

  @NonNull
  public final ImageView imgDayGoodsOne;

  @NonNull
  public final ImageView imgDayGoodsThree;

  @NonNull
  public final ImageView imgDayGoodsTwo;

  /**
   * A fourth LinearLayout, separate from the three numbered slot containers.
   */
  @NonNull
  public final LinearLayout linDayGoodsMore;

  @NonNull
  public final LinearLayout linDayGoodsOne;

  @NonNull
  public final LinearLayout linDayGoodsThree;

  @NonNull
  public final LinearLayout linDayGoodsTwo;

  /**
   * Slot one is made up of imgDayGoodsOne, linDayGoodsOne and the four TextViews ending in One;
   * slots two and three follow the same pattern with their own suffix.
   */
  @NonNull
  public final TextView tvDayGoodsBaseOne;

  @NonNull
  public final TextView tvDayGoodsBaseThree;

  @NonNull
  public final TextView tvDayGoodsBaseTwo;

  @NonNull
  public final TextView tvDayGoodsFlagOne;

  @NonNull
  public final TextView tvDayGoodsFlagThree;

  @NonNull
  public final TextView tvDayGoodsFlagTwo;

  @NonNull
  public final TextView tvDayGoodsPriceOne;

  @NonNull
  public final TextView tvDayGoodsPriceThree;

  @NonNull
  public final TextView tvDayGoodsPriceTwo;

  @NonNull
  public final TextView tvDayGoodsTitleOne;

  @NonNull
  public final TextView tvDayGoodsTitleThree;

  @NonNull
  public final TextView tvDayGoodsTitleTwo;

  /**
   * The twenty-three parameters are assigned by position from the call in bind, and many share a
   * type. Swapping two TextView arguments there would still compile but wire fields to the wrong
   * views, so the two orders must be edited together.
   */
  private ItemHomeDayGoodsBinding(@NonNull CardView rootView, @NonNull CardView homeDayGoodsCard,
      @NonNull TextView homeDayGoodsSubheading, @NonNull TextView homeDayGoodsTitle,
      @NonNull ImageView imgDayGoodsOne, @NonNull ImageView imgDayGoodsThree,
      @NonNull ImageView imgDayGoodsTwo, @NonNull LinearLayout linDayGoodsMore,
      @NonNull LinearLayout linDayGoodsOne, @NonNull LinearLayout linDayGoodsThree,
      @NonNull LinearLayout linDayGoodsTwo, @NonNull TextView tvDayGoodsBaseOne,
      @NonNull TextView tvDayGoodsBaseThree, @NonNull TextView tvDayGoodsBaseTwo,
      @NonNull TextView tvDayGoodsFlagOne, @NonNull TextView tvDayGoodsFlagThree,
      @NonNull TextView tvDayGoodsFlagTwo, @NonNull TextView tvDayGoodsPriceOne,
      @NonNull TextView tvDayGoodsPriceThree, @NonNull TextView tvDayGoodsPriceTwo,
      @NonNull TextView tvDayGoodsTitleOne, @NonNull TextView tvDayGoodsTitleThree,
      @NonNull TextView tvDayGoodsTitleTwo) {
    this.rootView = rootView;
    this.homeDayGoodsCard = homeDayGoodsCard;
    this.homeDayGoodsSubheading = homeDayGoodsSubheading;
    this.homeDayGoodsTitle = homeDayGoodsTitle;
    this.imgDayGoodsOne = imgDayGoodsOne;
    this.imgDayGoodsThree = imgDayGoodsThree;
    this.imgDayGoodsTwo = imgDayGoodsTwo;
    this.linDayGoodsMore = linDayGoodsMore;
    this.linDayGoodsOne = linDayGoodsOne;
    this.linDayGoodsThree = linDayGoodsThree;
    this.linDayGoodsTwo = linDayGoodsTwo;
    this.tvDayGoodsBaseOne = tvDayGoodsBaseOne;
    this.tvDayGoodsBaseThree = tvDayGoodsBaseThree;
    this.tvDayGoodsBaseTwo = tvDayGoodsBaseTwo;
    this.tvDayGoodsFlagOne = tvDayGoodsFlagOne;
    this.tvDayGoodsFlagThree = tvDayGoodsFlagThree;
    this.tvDayGoodsFlagTwo = tvDayGoodsFlagTwo;
    this.tvDayGoodsPriceOne = tvDayGoodsPriceOne;
    this.tvDayGoodsPriceThree = tvDayGoodsPriceThree;
    this.tvDayGoodsPriceTwo = tvDayGoodsPriceTwo;
    this.tvDayGoodsTitleOne = tvDayGoodsTitleOne;
    this.tvDayGoodsTitleThree = tvDayGoodsTitleThree;
    this.tvDayGoodsTitleTwo = tvDayGoodsTitleTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDayGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDayGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it takes layout params from parent. A true attachToParent
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_home_day_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDayGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup leaves the labelled block with id still holding that lookup's id.
    // The exception after the block therefore names exactly one missing view, even when several
    // are absent.
    missingId: {
      // The root is taken as the card without any lookup. This cast, and the one in the return,
      // throw ClassCastException if the layout root is not a CardView.
      CardView homeDayGoodsCard = (CardView) rootView;

      id = R.id.home_day_goods_subheading;
      TextView homeDayGoodsSubheading = ViewBindings.findChildViewById(rootView, id);
      if (homeDayGoodsSubheading == null) {
        break missingId;
      }

      id = R.id.home_day_goods_title;
      TextView homeDayGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeDayGoodsTitle == null) {
        break missingId;
      }

      // The lookups within each group run in the order one, three, two. If img_day_goods_one and
      // img_day_goods_two are both missing, the error names img_day_goods_one, because the lookup
      // for two is never reached.
      id = R.id.img_day_goods_one;
      ImageView imgDayGoodsOne = ViewBindings.findChildViewById(rootView, id);
      if (imgDayGoodsOne == null) {
        break missingId;
      }

      id = R.id.img_day_goods_three;
      ImageView imgDayGoodsThree = ViewBindings.findChildViewById(rootView, id);
      if (imgDayGoodsThree == null) {
        break missingId;
      }

      id = R.id.img_day_goods_two;
      ImageView imgDayGoodsTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgDayGoodsTwo == null) {
        break missingId;
      }

      // This is looked up before the numbered containers, so a failure here skips every later
      // lookup.
      id = R.id.lin_day_goods_more;
      LinearLayout linDayGoodsMore = ViewBindings.findChildViewById(rootView, id);
      if (linDayGoodsMore == null) {
        break missingId;
      }

      id = R.id.lin_day_goods_one;
      LinearLayout linDayGoodsOne = ViewBindings.findChildViewById(rootView, id);
      if (linDayGoodsOne == null) {
        break missingId;
      }

      id = R.id.lin_day_goods_three;
      LinearLayout linDayGoodsThree = ViewBindings.findChildViewById(rootView, id);
      if (linDayGoodsThree == null) {
        break missingId;
      }

      id = R.id.lin_day_goods_two;
      LinearLayout linDayGoodsTwo = ViewBindings.findChildViewById(rootView, id);
      if (linDayGoodsTwo == null) {
        break missingId;
      }

      // The twelve slot TextViews are looked up by kind (base, flag, price, title), each kind for
      // all three slots before the next kind.
      id = R.id.tv_day_goods_base_one;
      TextView tvDayGoodsBaseOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDayGoodsBaseOne == null) {
        break missingId;
      }

      id = R.id.tv_day_goods_base_three;
      TextView tvDayGoodsBaseThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDayGoodsBaseThree == null) {
        break missingId;
      }

      id = R.id.tv_day_goods_base_two;
      TextView tvDayGoodsBaseTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayGoodsBaseTwo == null) {
        break missingId;
      }

      id = R.id.tv_day_goods_flag_one;
      TextView tvDayGoodsFlagOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDayGoodsFlagOne == null) {
        break missingId;
      }

      id = R.id.tv_day_goods_flag_three;
      TextView tvDayGoodsFlagThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDayGoodsFlagThree == null) {
        break missingId;
      }

      id = R.id.tv_day_goods_flag_two;
      TextView tvDayGoodsFlagTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayGoodsFlagTwo == null) {
        break missingId;
      }

      id = R.id.tv_day_goods_price_one;
      TextView tvDayGoodsPriceOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDayGoodsPriceOne == null) {
        break missingId;
      }

      id = R.id.tv_day_goods_price_three;
      TextView tvDayGoodsPriceThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDayGoodsPriceThree == null) {
        break missingId;
      }

      id = R.id.tv_day_goods_price_two;
      TextView tvDayGoodsPriceTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayGoodsPriceTwo == null) {
        break missingId;
      }

      id = R.id.tv_day_goods_title_one;
      TextView tvDayGoodsTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDayGoodsTitleOne == null) {
        break missingId;
      }

      id = R.id.tv_day_goods_title_three;
      TextView tvDayGoodsTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDayGoodsTitleThree == null) {
        break missingId;
      }

      id = R.id.tv_day_goods_title_two;
      TextView tvDayGoodsTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayGoodsTitleTwo == null) {
        break missingId;
      }

      // This is reached only when all twenty-one lookups returned non-null views, which keeps the
      // @NonNull promise on every field.
      return new ItemHomeDayGoodsBinding((CardView) rootView, homeDayGoodsCard,
          homeDayGoodsSubheading, homeDayGoodsTitle, imgDayGoodsOne, imgDayGoodsThree,
          imgDayGoodsTwo, linDayGoodsMore, linDayGoodsOne, linDayGoodsThree, linDayGoodsTwo,
          tvDayGoodsBaseOne, tvDayGoodsBaseThree, tvDayGoodsBaseTwo, tvDayGoodsFlagOne,
          tvDayGoodsFlagThree, tvDayGoodsFlagTwo, tvDayGoodsPriceOne, tvDayGoodsPriceThree,
          tvDayGoodsPriceTwo, tvDayGoodsTitleOne, tvDayGoodsTitleThree, tvDayGoodsTitleTwo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
