/*
 * Renders one add-on row under a shopping-cart product: an optional part, a gift, a service or a
 * personalization attached to a sku. bindData reads the sku from mData and hides the row when
 * there is none. Otherwise it dispatches on the second type to a bind method that fills the name,
 * thumbnail and a price-and-quantity line, then applies either the normal or the dimmed invalid
 * style. mPtSide is stored while binding a personalization and read later by the description
 * builder and the click handler. That handler opens a customization screen, a gift dialog or a
 * message dialog from the choose-again button.
 */
package com.lenovo.club.app.page.shopcart.items.thirditems;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.databinding.LayoutAdditionalViewBinding;
import com.lenovo.club.app.page.customize.PrivateAParams;
import com.lenovo.club.app.page.customize.PrivateCParams;
import com.lenovo.club.app.page.customize.pagea.PrivateAActivity;
import com.lenovo.club.app.page.customize.util.CustomizeKeZiFontUtil;
import com.lenovo.club.app.page.mallweb.bean.AiPicCache;
import com.lenovo.club.app.page.shopcart.dialog.ShopCartGiftDialog;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.lenovo.club.mall.beans.cart.Personalization;
import com.lenovo.club.mall.beans.cart.PriceInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class AdditionalItemView extends ThirdItem implements View.OnClickListener {
  private static final String MULTI_SYMBOL = "x";
  private static final String CNY_SYMBOL = "\u00A5"; // unicode
  private NewGoods mSku;
  private String mPtSide;
  private LayoutAdditionalViewBinding binding; // set by initView, which the super constructor runs (an initializer here would clear it after)

  public AdditionalItemView(Context context) {
    super(context);
  }

  public AdditionalItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AdditionalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public AdditionalItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }


  @Override
  protected void initView() {
    // Default to full width and wrapped height only when the parent has not already supplied
    // layout params.
    if(getLayoutParams() == null) {
      setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    // Binds to the cl_root view from the layout named by getLayoutId; the click listener is
    // registered once here, not on each bind.
    binding = LayoutAdditionalViewBinding.bind(findViewById(R.id.cl_root));

    binding.tvChooseAgain.setOnClickListener(this);
  }

  @Override
  protected void bindData() {
    mSku = mData.getSku();
    // Returning early keeps every bind method below free to use mSku without a null check.
    if(mSku == null) {
      setVisibility(GONE);
      Logger.error("sku should not be null!");
      return;
    }
    setVisibility(VISIBLE);
    // second types: 22 personalization, 23 gift, 24 optional, 25 service
    switch (mData.getSecondType()){
      case 24:
        bindOptional();
        break;
      case 23:
        bindGift();
        break;
      case 25:
        bindService();
        break;
      case 22:
        bindPersonalization();
        break;
    }
  }

  private void bindOptional() {
    Logger.debug(TAG, "选件：" + mData.getSkuIndex());
    Logger.debug(TAG, "此选件：" + mData.getSku().getId());
    binding.tvChooseAgain.setVisibility(GONE);
    binding.ivPicThumb.setVisibility(VISIBLE);

    // An optional part always shows its thumbnail and never the choose-again button.
    ImageLoaderUtils.displayLocalImageCenterCrop(StringUtils.getImgUrl(mSku.getImgUrl()),
            binding.ivPicThumb,
            R.drawable.color_img_default);
    binding.tvAdditionalName.setText(mSku.getName());
    String price = mSku.getPrice().getShowAmount();
    binding.tvAdditionalAmount.setText(priceAndAmount(
            StringUtils.getDisplayValue1(price),
            String.valueOf(mSku.getNum())));

    // The row is dimmed if either the part itself or its parent cart item is invalid.
    if(mSku.isInvalid() || mData.getItem().isInvalid()) {
      showInvalidStyle();
    } else {
      showValidStyle();
    }
  }

  private void bindService() {
    binding.tvChooseAgain.setVisibility(GONE);
    binding.ivPicThumb.setVisibility(GONE);

    final int thirdIndex = mData.getThirdIndex();
    // thirdIndex selects which of the sku's services this row shows; services get no thumbnail.
    final NewGoods service = mSku.getServices().get(thirdIndex);
    binding.tvAdditionalName.setText(service.getName());
    final PriceInfo priceInfo = service.getPrice();
    // A missing price becomes an empty string, and priceAndAmount then leaves out the currency
    // sign and shows only the quantity.
    String price = priceInfo != null ? priceInfo.getShowAmount() : "";
    binding.tvAdditionalAmount.setText(priceAndAmount(
            StringUtils.getDisplayValue1(price),
            String.valueOf(service.getNum())));
    if(service.isInvalid() || mData.getItem().isInvalid())
      showInvalidStyle();
    else showValidStyle();
  }

  private void bindPersonalization() {
    final int thirdIndex = mData.getThirdIndex();
    Personalization personalization = mSku.getPerList().get(thirdIndex);
    // mPtSide must be set before getPersonalizationDesc runs, because that method and onClick both
    // read the field.
    mPtSide = personalization.getPtside();
    binding.tvAdditionalName.setText(getPersonalizationDesc(personalization));
    if(StringUtils.isEmpty(personalization.getPturl())) {
      // INVISIBLE rather than GONE keeps the thumbnail's space, so rows without a picture stay
      // aligned.
      binding.ivPicThumb.setVisibility(INVISIBLE);
    } else {
      binding.ivPicThumb.setVisibility(VISIBLE);
      ImageLoaderUtils.displayLocalImageCenterCrop(StringUtils.getImgUrl(personalization.getPturl()),binding.ivPicThumb,
              R.drawable.color_img_default);
    }
    binding.tvAdditionalAmount.setText(priceAndAmount(StringUtils.getDisplayValue1(personalization.getPrice())
            , String.valueOf(personalization.getNum())));
    // An invalid parent item hides choose-again, but an invalid personalization on a valid item
    // keeps it visible so the user can choose again.
    if(mData.getItem().isInvalid()) {
      binding.tvChooseAgain.setVisibility(GONE);
      showInvalidStyle();
    } else {
      binding.tvChooseAgain.setVisibility(VISIBLE);
      if(personalization.isInvalid()) {
        showInvalidStyle();
      } else {
        showValidStyle();
      }
    }
  }

  private CharSequence getPersonalizationDesc(Personalization personalization) {
    Logger.debug(TAG, "getPersonalizationDesc, per=" + personalization);
    // Sides A and L show the side message and picture name; C and Z may use a custom typeface; all
    // other sides show the word, or the picture name when there is none.
    if(TextUtils.equals(mPtSide, "A") || TextUtils.equals(mPtSide, "L")) {
      return personalization.getPtsideMsg() + " " + personalization.getPicName();
    } else if(TextUtils.equals(mPtSide, "C") || TextUtils.equals(mPtSide, "Z")) {
      if (!StringUtils.isEmpty(personalization.getPtword())) {
        SpannableStringBuilder keZiSpan = new SpannableStringBuilder();
        // Without both a font name and a font file URL, the text starts with the side message and
        // uses no typeface; otherwise it starts with the font name and uses the typeface for the
        // font id.
        if (TextUtils.isEmpty(personalization.getFontName()) || TextUtils.isEmpty(personalization.getTtfUrl())) {
          keZiSpan.append(CustomizeKeZiFontUtil.INSTANCE.buildMixedTypefaceText(personalization.getPtsideMsg()
                  + " " + Html.fromHtml(personalization.getPtword().replace(" ", "&#160;")), null)
          );
        } else {
          keZiSpan.append(CustomizeKeZiFontUtil.INSTANCE.buildMixedTypefaceText(personalization.getFontName()
                          + " " + Html.fromHtml(personalization.getPtword().replace(" ", "&#160;")),
                  CustomizeKeZiFontUtil.INSTANCE.createTypefaceById(personalization.getFontId())));
        }
        return keZiSpan;
      } else {
        return personalization.getPtsideMsg();
      }
    } else {
      if (!StringUtils.isEmpty(personalization.getPtword())) {
        return personalization.getPtsideMsg() + " " + Html.fromHtml(personalization.getPtword().replace(" ","&#160;"));
      } else {
        return personalization.getPtsideMsg()+ " " +personalization.getPicName();
      }
    }
  }

  private void bindGift() {
    Logger.debug(TAG, "赠品：" + mData.getThirdIndex());
    binding.ivPicThumb.setVisibility(VISIBLE);

    final int thirdIndex = mData.getThirdIndex();
    final NewGoods gift = mSku.getGifts().get(thirdIndex);
    binding.tvAdditionalName.setText(gift.getName());
    ImageLoaderUtils.displayLocalImageCenterCrop(StringUtils.getImgUrl(gift.getImgUrl()),
            binding.ivPicThumb,
            R.drawable.color_img_default);

    // An invalid parent item or gift clears the quantity text and dims the row; choose-again shows
    // only for a valid item whose gift is optional.
    if(mData.getItem().isInvalid()){
      binding.tvChooseAgain.setVisibility(GONE);
      binding.tvAdditionalAmount.setText("");
      showInvalidStyle();
    } else {
      binding.tvChooseAgain.setVisibility(gift.isOptionGiftFlag() ? VISIBLE : GONE);
      if (gift.isInvalid()) {
        binding.tvAdditionalAmount.setText("");
        showInvalidStyle();
      } else {
        // showValidStyle hides tvInvalidTxt, so it must run before the stock check below, which
        // may show that view again.
        showValidStyle();
        binding.tvAdditionalAmount.setText(onlyAmount(String.valueOf(gift.getNum())));
        //赠品没有数量概念，只有sku存在数量概念
        int giftNum = mSku.getNum();
        // The sku quantity is compared against gift stock, e.g. stock 3 with sku quantity 5 shows
        // the remaining-gift notice formatted with 3.
        if (gift.getStock() < giftNum) {
          binding.tvInvalidTxt.setVisibility(VISIBLE);
          String giftLeft = String.format(getContext().getString(R.string.shopcart_gift_left_num), gift.getStock());
          binding.tvInvalidTxt.setText(giftLeft);
        }
      }
    }
  }

  /**
   * 已失效
   */
  private void showInvalidStyle() {
    binding.tvInvalidTxt.setVisibility(VISIBLE);
    // Gifts (type 23) get their own exhausted message; every other type shows the generic invalid
    // text.
    if(mData.getSecondType() == 23)
      binding.tvInvalidTxt.setText(getContext().getString(R.string.shopcart_have_gift_over));
    else
      binding.tvInvalidTxt.setText(getContext().getString(R.string.shopcart_have_invalid));
    binding.tvAdditionalName.setAlpha(0.4f);
    binding.tvAdditionalAmount.setAlpha(0.4f);
    // 153 of 255 is 60% image opacity, slightly less faded than the 0.4 alpha on the two texts.
    binding.ivPicThumb.setImageAlpha(153);
  }

  /**
   * 未失效
   */
  private void showValidStyle() {
    binding.tvInvalidTxt.setVisibility(GONE);
    binding.tvAdditionalName.setAlpha(1);
    binding.tvAdditionalAmount.setAlpha(1);
    binding.ivPicThumb.setImageAlpha(255);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_additional_view;
  }

  @Override
  public void onClick(View view) {
    int viewId = view.getId();
    if(viewId == R.id.tv_choose_again) {
      // Choose-again acts only for personalizations (22) and gifts (23); its visibility is set
      // only in those bind paths.
      if(mData.getSecondType() == 22) {
        if(TextUtils.equals(mPtSide, "A") || TextUtils.equals(mPtSide, "L")) {
          ClubMonitor.getMonitorInstance().eventAction(
                  mPtSide.equals("A") ? "shopCartChangePrivateA" :"collectShopCartChangePrivateLeft" ,
                  EventType.COLLECTION, mSku.getId(), true);
          PrivateAParams params = new PrivateAParams(1, null,null, mData.getItemId(),
                  mSku.getId(), mSku.getMaterialCode(),mSku.getImgUrl(),
                  mSku.getPerList(), 2, 0,
                  new AiPicCache(), mPtSide.equals("A"), false);
          Intent intent = new Intent(context, PrivateAActivity.class);
          intent.putExtra("private_a_params", params);
          context.startActivity(intent);
        } else if(TextUtils.equals(mPtSide, "C") || TextUtils.equals(mPtSide, "Z")) {
          ClubMonitor.getMonitorInstance().eventAction( "shopCartChangePrivateC",
                  EventType.COLLECTION, mSku.getId(), true);
          // The C/Z parameters travel as a Serializable in the Bundle to the simple-back page.
          PrivateCParams params = new PrivateCParams(PropertyID.VALUE_PAGE_NAME.购物车.name(),
                  mPtSide,
                  mSku,
                  mData.getItemId(),
                  null,
                  null,
                  null);
          Bundle args = new Bundle();
          args.putSerializable("KEY_PRIVATE_CUSTOM_C", params);
          UIHelper.showSimpleBack(context, SimpleBackPage.PRIVATE_CUSTOM_PHONE_HINGE,args);
        } else {
          // Any other side value shows a message dialog with the string_please_update_app text.
          DialogHelp.getMessageDialog(context, context.getString(R.string.string_please_update_app)).show();
        }
      } else if(mData.getSecondType() == 23) {
        // The gift dialog receives the whole sku and item id, not just the tapped gift.
        if(mData.getSku()!= null) {
          ShopCartGiftDialog giftDialog = new ShopCartGiftDialog(getContext());
          giftDialog.setData(mSku, mData.getItemId());
          giftDialog.show();
        }
      }
    }
    // Click tracking runs for every click, whatever branch was taken above.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Builds the price line, e.g. price "99" and amount "2" give "¥99  x 2" (length 8), with "x" at
   * index 5. Indexes 0 to 5 are bold, the "x" uses the space_8 size and " 2" uses space_11.
   */
  private SpannableString priceAndAmount(String price, String amount) {
    String str ;
    if(TextUtils.isEmpty(price)){
      str = MULTI_SYMBOL + " " + amount ;
    }else {
      str = CNY_SYMBOL + price + "  " + MULTI_SYMBOL + " " + amount;
    }

    SpannableString spannableString = new SpannableString(str);

    // With an empty price the string starts with "x", so start is 0 and the bold span is skipped.
    int start = str.indexOf(MULTI_SYMBOL);
    Logger.debug("symbol", "start:" + start);
    if (start > 0) {
      StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
      spannableString.setSpan(styleSpan, 0, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(
        getContext().getResources().getDimensionPixelSize(R.dimen.space_8), false);
    spannableString.setSpan(absoluteSizeSpan1, start, start+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(
            getContext().getResources().getDimensionPixelSize(R.dimen.space_11), false);
    spannableString.setSpan(absoluteSizeSpan2, start+1, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  /**
   * Same layout as priceAndAmount without a price: "x" at index 0 in the small size and the rest
   * in the larger size, e.g. "x 1".
   */
  private SpannableString onlyAmount(String amount) {
    String str = MULTI_SYMBOL + " " + amount;
    SpannableString spannableString = new SpannableString(str);
    AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(
            getContext().getResources().getDimensionPixelSize(R.dimen.space_8), false);
    spannableString.setSpan(absoluteSizeSpan1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(
            getContext().getResources().getDimensionPixelSize(R.dimen.space_11), false);
    spannableString.setSpan(absoluteSizeSpan2, 1, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannableString;
  }
}
