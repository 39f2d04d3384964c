/*
 * Connects a PaymentCompleteFragment to its inflated layout: the constructor looks up 30 child
 * views of source by resource id and stores each one in a field of the fragment, and unbind
 * reverses this by nulling the same fields. The binding is built once, after the fragment's view
 * exists, and unbind may be called only once afterwards. Between these calls the fragment can use
 * its view fields without null checks, because every lookup is required.
 */
package com.lenovo.club.app.page.mall.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.list.NewRecommendView;
import com.lenovo.club.app.page.mall.settlement.MyScrollView;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

/**
 * Holds the fragment from construction until unbind, so the binding is also the fragment's handle
 * for releasing its views.
 */
public class PaymentCompleteFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private PaymentCompleteFragment target;

  /**
   * source must be the root of the fragment's layout. Each lookup is required, so a missing id, or
   * a view of the wrong class, throws here with the quoted field name in the message instead of
   * leaving a null field.
   */
  public PaymentCompleteFragment_ViewBinding(PaymentCompleteFragment target, View source) {
    this.target = target;

    target.mPaymentTitleLayout = Utils.findRequiredViewAsType(source, R.id.payment_complete_title_layout, "field 'mPaymentTitleLayout'", RelativeLayout.class);
    target.mPaymentOrderLayout = Utils.findRequiredViewAsType(source, R.id.payment_complete_order_layout, "field 'mPaymentOrderLayout'", RelativeLayout.class);
    target.mPaymentOrderInfoLayout = Utils.findRequiredViewAsType(source, R.id.payment_complete_order_info_layout, "field 'mPaymentOrderInfoLayout'", LinearLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.payment_complete_scroll_layout, "field 'myScrollView'", MyScrollView.class);
    target.mRecommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'mRecommendRv'", NewRecommendView.class);
    target.mPaymentTitleBg = Utils.findRequiredViewAsType(source, R.id.payment_complete_title_bg_view, "field 'mPaymentTitleBg'", ImageView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.order_total_amount, "field 'mTotalAmount'", TextView.class);
    target.mGoShopTv = Utils.findRequiredViewAsType(source, R.id.payment_complete_go_shop, "field 'mGoShopTv'", TextView.class);
    target.mGoOrderTv = Utils.findRequiredViewAsType(source, R.id.payment_complete_go_order, "field 'mGoOrderTv'", TextView.class);
    // findRequiredView does no cast, so mGoWXTv, mTitle, mTitleClose, mLotteryViewLayout,
    // mLotteryPrizeLayout, mSmallPrizeImgLayout and mRuleTv are assigned as plain View.
    target.mGoWXTv = Utils.findRequiredView(source, R.id.payment_complete_go_wx, "field 'mGoWXTv'");
    target.mTitle = Utils.findRequiredView(source, R.id.payment_complete_title_tv, "field 'mTitle'");
    target.mTitleClose = Utils.findRequiredView(source, R.id.payment_complete_title_close, "field 'mTitleClose'");
    target.mRlOrderNotice = Utils.findRequiredViewAsType(source, R.id.rl_order_notice, "field 'mRlOrderNotice'", RelativeLayout.class);
    target.mImgOrderNoticeClose = Utils.findRequiredViewAsType(source, R.id.img_order_notice_close, "field 'mImgOrderNoticeClose'", ImageView.class);
    target.mTvOrderNoticeBut = Utils.findRequiredViewAsType(source, R.id.tv_order_notice_but, "field 'mTvOrderNoticeBut'", TextView.class);
    target.mLotteryViewLayout = Utils.findRequiredView(source, R.id.lottery_view_layout, "field 'mLotteryViewLayout'");
    // The layout must declare the custom PaymentLotteryView class for lottery_view, or the typed
    // lookup fails.
    target.mLotteryView = Utils.findRequiredViewAsType(source, R.id.lottery_view, "field 'mLotteryView'", PaymentLotteryView.class);
    target.mOneKeyLotteryView = Utils.findRequiredViewAsType(source, R.id.lottery_onekey_view, "field 'mOneKeyLotteryView'", ImageView.class);
    target.mLotteryPrizeLayout = Utils.findRequiredView(source, R.id.lottery_view_prize, "field 'mLotteryPrizeLayout'");
    target.mBigPrizeImg = Utils.findRequiredViewAsType(source, R.id.lottery_view_prize_big_img, "field 'mBigPrizeImg'", ImageView.class);
    target.mSmallPrizeImg = Utils.findRequiredViewAsType(source, R.id.lottery_view_prize_small_img, "field 'mSmallPrizeImg'", ImageView.class);
    target.mSmallPrizeImgLayout = Utils.findRequiredView(source, R.id.lottery_view_prize_small_img_layout, "field 'mSmallPrizeImgLayout'");
    target.mTpCouponTv = Utils.findRequiredViewAsType(source, R.id.lottery_view_prize_tpcoupon, "field 'mTpCouponTv'", TextView.class);
    target.mPrizeNameTv = Utils.findRequiredViewAsType(source, R.id.lottery_view_prize_title, "field 'mPrizeNameTv'", TextView.class);
    target.mPrizeCenterTv = Utils.findRequiredViewAsType(source, R.id.lottery_view_prize_guide, "field 'mPrizeCenterTv'", TextView.class);
    target.mPrizeUseTv = Utils.findRequiredViewAsType(source, R.id.lottery_view_prize_button, "field 'mPrizeUseTv'", TextView.class);
    target.mRuleTv = Utils.findRequiredView(source, R.id.lottery_rule, "field 'mRuleTv'");
    target.mLotteryTitle = Utils.findRequiredViewAsType(source, R.id.lottery_view_title, "field 'mLotteryTitle'", TextView.class);
    target.mAwardListLl = Utils.findRequiredViewAsType(source, R.id.award_list_container, "field 'mAwardListLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before the field is cleared, so the nulling below still has a
    // reference to the fragment.
    PaymentCompleteFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 30 fields in the same order as the constructor, so the fragment no longer
    // holds its destroyed views.
    target.mPaymentTitleLayout = null;
    target.mPaymentOrderLayout = null;
    target.mPaymentOrderInfoLayout = null;
    target.myScrollView = null;
    target.mRecommendRv = null;
    target.mPaymentTitleBg = null;
    target.mBannerView = null;
    target.mTotalAmount = null;
    target.mGoShopTv = null;
    target.mGoOrderTv = null;
    target.mGoWXTv = null;
    target.mTitle = null;
    target.mTitleClose = null;
    target.mRlOrderNotice = null;
    target.mImgOrderNoticeClose = null;
    target.mTvOrderNoticeBut = null;
    target.mLotteryViewLayout = null;
    target.mLotteryView = null;
    target.mOneKeyLotteryView = null;
    target.mLotteryPrizeLayout = null;
    target.mBigPrizeImg = null;
    target.mSmallPrizeImg = null;
    target.mSmallPrizeImgLayout = null;
    target.mTpCouponTv = null;
    target.mPrizeNameTv = null;
    target.mPrizeCenterTv = null;
    target.mPrizeUseTv = null;
    target.mRuleTv = null;
    target.mLotteryTitle = null;
    target.mAwardListLl = null;
  }
}
