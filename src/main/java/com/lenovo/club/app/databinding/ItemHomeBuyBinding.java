/*
 * Holds references to every id-tagged view of the item_home_buy layout, resolved once so callers
 * reach each view directly. The flow is inflate, which builds the view tree, then bind. bind looks
 * up thirty child ids under the root, takes the root itself as linBuyLayout, and hands all views
 * to the private constructor. It either returns an instance whose thirty-one view fields are all
 * non-null or throws, naming the first absent id. No state is kept beyond these view references.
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
import com.lenovo.club.app.util.CapsuleIamgeView;

public final class ItemHomeBuyBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object as linBuyLayout, so getRoot and that field
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardGoods;

  /**
   * imgHomeBuyTwo, Three and Four are typed CapsuleIamgeView, while imgHomeBuyOne, Love and More
   * are plain ImageView. bind's generic lookups cast at assignment, so changing a view's class in
   * the layout without changing its field type fails with ClassCastException in bind.
   */
  @NonNull
  public final CapsuleIamgeView imgHomeBuyFour;

  @NonNull
  public final ImageView imgHomeBuyLove;

  @NonNull
  public final ImageView imgHomeBuyMore;

  @NonNull
  public final ImageView imgHomeBuyOne;

  @NonNull
  public final CapsuleIamgeView imgHomeBuyThree;

  @NonNull
  public final CapsuleIamgeView imgHomeBuyTwo;

  @NonNull
  public final LinearLayout linBuyGoodsFour;

  @NonNull
  public final LinearLayout linBuyGoodsThree;

  @NonNull
  public final LinearLayout linBuyGoodsTwo;

  /**
   * Not found by id: bind assigns the cast root itself here instead of searching for it.
   */
  @NonNull
  public final LinearLayout linBuyLayout;

  @NonNull
  public final LinearLayout linHomeBuyGoods;

  @NonNull
  public final LinearLayout linHomeBuyMore;

  /**
   * Each text view below is resolved by its own id. Removing or renaming any one of them in the
   * layout makes bind throw for the whole item, rather than leaving that field null.
   */
  @NonNull
  public final TextView tvBuyGoodsFourPrice;

  @NonNull
  public final TextView tvBuyGoodsFourTitle;

  @NonNull
  public final TextView tvBuyGoodsOneContent;

  @NonNull
  public final TextView tvBuyGoodsOnePrice;

  @NonNull
  public final TextView tvBuyGoodsOneTitle;

  @NonNull
  public final TextView tvBuyGoodsThreePrice;

  @NonNull
  public final TextView tvBuyGoodsThreeTitle;

  @NonNull
  public final TextView tvBuyGoodsTwoPrice;

  @NonNull
  public final TextView tvBuyGoodsTwoTitle;

  @NonNull
  public final TextView tvGoodsFourBigprice;

  @NonNull
  public final TextView tvGoodsOneBigprice;

  @NonNull
  public final TextView tvGoodsThreeBigprice;

  @NonNull
  public final TextView tvGoodsTwoBigprice;

  @NonNull
  public final TextView tvHomeBuyLovenum;

  @NonNull
  public final TextView tvHomeBuyMore;

  @NonNull
  public final TextView tvHomeBuySubtitle;

  @NonNull
  public final TextView tvHomeBuyText;

  @NonNull
  public final TextView tvHomeBuyTitle;

  /**
   * Private, so only bind can build an instance, and only after every argument has been checked as
   * non-null. Fields are assigned in the same alphabetical order as the parameters, and nothing
   * else happens here.
   */
  private ItemHomeBuyBinding(@NonNull LinearLayout rootView, @NonNull CardView cardGoods,
      @NonNull CapsuleIamgeView imgHomeBuyFour, @NonNull ImageView imgHomeBuyLove,
      @NonNull ImageView imgHomeBuyMore, @NonNull ImageView imgHomeBuyOne,
      @NonNull CapsuleIamgeView imgHomeBuyThree, @NonNull CapsuleIamgeView imgHomeBuyTwo,
      @NonNull LinearLayout linBuyGoodsFour, @NonNull LinearLayout linBuyGoodsThree,
      @NonNull LinearLayout linBuyGoodsTwo, @NonNull LinearLayout linBuyLayout,
      @NonNull LinearLayout linHomeBuyGoods, @NonNull LinearLayout linHomeBuyMore,
      @NonNull TextView tvBuyGoodsFourPrice, @NonNull TextView tvBuyGoodsFourTitle,
      @NonNull TextView tvBuyGoodsOneContent, @NonNull TextView tvBuyGoodsOnePrice,
      @NonNull TextView tvBuyGoodsOneTitle, @NonNull TextView tvBuyGoodsThreePrice,
      @NonNull TextView tvBuyGoodsThreeTitle, @NonNull TextView tvBuyGoodsTwoPrice,
      @NonNull TextView tvBuyGoodsTwoTitle, @NonNull TextView tvGoodsFourBigprice,
      @NonNull TextView tvGoodsOneBigprice, @NonNull TextView tvGoodsThreeBigprice,
      @NonNull TextView tvGoodsTwoBigprice, @NonNull TextView tvHomeBuyLovenum,
      @NonNull TextView tvHomeBuyMore, @NonNull TextView tvHomeBuySubtitle,
      @NonNull TextView tvHomeBuyText, @NonNull TextView tvHomeBuyTitle) {
    this.rootView = rootView;
    this.cardGoods = cardGoods;
    this.imgHomeBuyFour = imgHomeBuyFour;
    this.imgHomeBuyLove = imgHomeBuyLove;
    this.imgHomeBuyMore = imgHomeBuyMore;
    this.imgHomeBuyOne = imgHomeBuyOne;
    this.imgHomeBuyThree = imgHomeBuyThree;
    this.imgHomeBuyTwo = imgHomeBuyTwo;
    this.linBuyGoodsFour = linBuyGoodsFour;
    this.linBuyGoodsThree = linBuyGoodsThree;
    this.linBuyGoodsTwo = linBuyGoodsTwo;
    this.linBuyLayout = linBuyLayout;
    this.linHomeBuyGoods = linHomeBuyGoods;
    this.linHomeBuyMore = linHomeBuyMore;
    this.tvBuyGoodsFourPrice = tvBuyGoodsFourPrice;
    this.tvBuyGoodsFourTitle = tvBuyGoodsFourTitle;
    this.tvBuyGoodsOneContent = tvBuyGoodsOneContent;
    this.tvBuyGoodsOnePrice = tvBuyGoodsOnePrice;
    this.tvBuyGoodsOneTitle = tvBuyGoodsOneTitle;
    this.tvBuyGoodsThreePrice = tvBuyGoodsThreePrice;
    this.tvBuyGoodsThreeTitle = tvBuyGoodsThreeTitle;
    this.tvBuyGoodsTwoPrice = tvBuyGoodsTwoPrice;
    this.tvBuyGoodsTwoTitle = tvBuyGoodsTwoTitle;
    this.tvGoodsFourBigprice = tvGoodsFourBigprice;
    this.tvGoodsOneBigprice = tvGoodsOneBigprice;
    this.tvGoodsThreeBigprice = tvGoodsThreeBigprice;
    this.tvGoodsTwoBigprice = tvGoodsTwoBigprice;
    this.tvHomeBuyLovenum = tvHomeBuyLovenum;
    this.tvHomeBuyMore = tvHomeBuyMore;
    this.tvHomeBuySubtitle = tvHomeBuySubtitle;
    this.tvHomeBuyText = tvHomeBuyText;
    this.tvHomeBuyTitle = tvHomeBuyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored at construction; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static ItemHomeBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns this layout's own root rather than the
    // parent. Attaching happens separately, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBuyBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the id whose view was absent.
    // The block's only normal exit is the return, so reaching the lines after the block always
    // means a lookup failed.
    int id;
    missingId: {
      id = R.id.card_goods;
      // Lookups run in alphabetical order of id name, starting with card_goods. If card_goods and
      // tv_home_buy_title were both missing, only card_goods would be reported, because the first
      // break ends the search.
      CardView cardGoods = ViewBindings.findChildViewById(rootView, id);
      if (cardGoods == null) {
        break missingId;
      }

      id = R.id.img_home_buy_four;
      // The result is cast to CapsuleIamgeView at this assignment. A view with this id but another
      // class throws ClassCastException instead of reaching the missing-view message.
      CapsuleIamgeView imgHomeBuyFour = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeBuyFour == null) {
        break missingId;
      }

      id = R.id.img_home_buy_love;
      ImageView imgHomeBuyLove = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeBuyLove == null) {
        break missingId;
      }

      id = R.id.img_home_buy_more;
      ImageView imgHomeBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeBuyMore == null) {
        break missingId;
      }

      id = R.id.img_home_buy_one;
      ImageView imgHomeBuyOne = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeBuyOne == null) {
        break missingId;
      }

      id = R.id.img_home_buy_three;
      CapsuleIamgeView imgHomeBuyThree = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeBuyThree == null) {
        break missingId;
      }

      id = R.id.img_home_buy_two;
      CapsuleIamgeView imgHomeBuyTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeBuyTwo == null) {
        break missingId;
      }

      id = R.id.lin_buy_goods_four;
      LinearLayout linBuyGoodsFour = ViewBindings.findChildViewById(rootView, id);
      if (linBuyGoodsFour == null) {
        break missingId;
      }

      id = R.id.lin_buy_goods_three;
      LinearLayout linBuyGoodsThree = ViewBindings.findChildViewById(rootView, id);
      if (linBuyGoodsThree == null) {
        break missingId;
      }

      id = R.id.lin_buy_goods_two;
      LinearLayout linBuyGoodsTwo = ViewBindings.findChildViewById(rootView, id);
      if (linBuyGoodsTwo == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a LinearLayout fails here
      // with ClassCastException before any later ids are checked.
      LinearLayout linBuyLayout = (LinearLayout) rootView;

      id = R.id.lin_home_buy_goods;
      LinearLayout linHomeBuyGoods = ViewBindings.findChildViewById(rootView, id);
      if (linHomeBuyGoods == null) {
        break missingId;
      }

      // Example: with only lin_home_buy_more absent, the eleven lookups before it succeed. The
      // break leaves id set to R.id.lin_home_buy_more, and that name goes into the exception.
      id = R.id.lin_home_buy_more;
      LinearLayout linHomeBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (linHomeBuyMore == null) {
        break missingId;
      }

      id = R.id.tv_buy_goods_four_price;
      TextView tvBuyGoodsFourPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyGoodsFourPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_goods_four_title;
      TextView tvBuyGoodsFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyGoodsFourTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_goods_one_content;
      TextView tvBuyGoodsOneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyGoodsOneContent == null) {
        break missingId;
      }

      id = R.id.tv_buy_goods_one_price;
      TextView tvBuyGoodsOnePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyGoodsOnePrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_goods_one_title;
      TextView tvBuyGoodsOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyGoodsOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_goods_three_price;
      TextView tvBuyGoodsThreePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyGoodsThreePrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_goods_three_title;
      TextView tvBuyGoodsThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyGoodsThreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_goods_two_price;
      TextView tvBuyGoodsTwoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyGoodsTwoPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_goods_two_title;
      TextView tvBuyGoodsTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyGoodsTwoTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_four_bigprice;
      TextView tvGoodsFourBigprice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsFourBigprice == null) {
        break missingId;
      }

      id = R.id.tv_goods_one_bigprice;
      TextView tvGoodsOneBigprice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOneBigprice == null) {
        break missingId;
      }

      id = R.id.tv_goods_three_bigprice;
      TextView tvGoodsThreeBigprice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsThreeBigprice == null) {
        break missingId;
      }

      id = R.id.tv_goods_two_bigprice;
      TextView tvGoodsTwoBigprice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTwoBigprice == null) {
        break missingId;
      }

      id = R.id.tv_home_buy_lovenum;
      TextView tvHomeBuyLovenum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBuyLovenum == null) {
        break missingId;
      }

      id = R.id.tv_home_buy_more;
      TextView tvHomeBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBuyMore == null) {
        break missingId;
      }

      id = R.id.tv_home_buy_subtitle;
      TextView tvHomeBuySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBuySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_home_buy_text;
      TextView tvHomeBuyText = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBuyText == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, all thirty searched views are non-null and the constructor
      // can be called.
      id = R.id.tv_home_buy_title;
      TextView tvHomeBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBuyTitle == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same object already held as
      // linBuyLayout.
      return new ItemHomeBuyBinding((LinearLayout) rootView, cardGoods, imgHomeBuyFour,
          imgHomeBuyLove, imgHomeBuyMore, imgHomeBuyOne, imgHomeBuyThree, imgHomeBuyTwo,
          linBuyGoodsFour, linBuyGoodsThree, linBuyGoodsTwo, linBuyLayout, linHomeBuyGoods,
          linHomeBuyMore, tvBuyGoodsFourPrice, tvBuyGoodsFourTitle, tvBuyGoodsOneContent,
          tvBuyGoodsOnePrice, tvBuyGoodsOneTitle, tvBuyGoodsThreePrice, tvBuyGoodsThreeTitle,
          tvBuyGoodsTwoPrice, tvBuyGoodsTwoTitle, tvGoodsFourBigprice, tvGoodsOneBigprice,
          tvGoodsThreeBigprice, tvGoodsTwoBigprice, tvHomeBuyLovenum, tvHomeBuyMore,
          tvHomeBuySubtitle, tvHomeBuyText, tvHomeBuyTitle);
    }
    // Resolves the failing id to its package:type/entry name, such as one ending in
    // id/tv_home_buy_text, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so binding a mismatched layout crashes immediately with the
    // absent view's name, rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
