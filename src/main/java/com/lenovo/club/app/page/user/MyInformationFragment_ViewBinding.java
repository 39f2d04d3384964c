/*
 * Looks up each view the fragment needs in an inflated layout root, stores it in the matching
 * field of MyInformationFragment, and clears those fields again on unbind. The constructor does
 * all lookups at once, so the layout passed as source must contain every id listed or construction
 * fails. The binding holds the fragment in target between the two calls. unbind may run only once,
 * and after it every field it filled is null, so fragment code that touches these views must run
 * between binding and unbind.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.RoundImageView;

/**
 * Ties one fragment instance to the single view hierarchy passed as source; every field it fills
 * points into that hierarchy.
 */
public class MyInformationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and then treats null as its
   * already-cleared marker.
   */
  private MyInformationFragment target;

  /**
   * Fills the target's fields in order from source. Each Utils.findRequiredViewAsType call
   * searches source by id and fails with an exception naming the field if the id is absent or the
   * view is not of the given class. One missing or retyped view in the layout therefore aborts the
   * whole binding, and fields assigned before it stay set.
   */
  public MyInformationFragment_ViewBinding(MyInformationFragment target, View source) {
    this.target = target;

    // Field and id names differ here and in several later lines: the toolbar field reads
    // personal_user_title, loading reads shopcart_loading, and swipeRefreshLayout reads
    // personal_container. When renaming a layout id, search by the R.id value, not the field name.
    target.personalToolBar = Utils.findRequiredViewAsType(source, R.id.personal_user_title, "field 'personalToolBar'", Toolbar.class);
    target.personalCollapsingtoolbarlayout = Utils.findRequiredViewAsType(source, R.id.personal_collapsingtoolbarlayout, "field 'personalCollapsingtoolbarlayout'", CollapsingToolbarLayout.class);
    target.personalUserContainer = Utils.findRequiredViewAsType(source, R.id.personal_user_container, "field 'personalUserContainer'", RelativeLayout.class);
    target.personalToolBarBg = Utils.findRequiredViewAsType(source, R.id.personal_user_title_bg, "field 'personalToolBarBg'", ImageView.class);
    // RoundImageView is the app's own widget class, so a layout that puts a plain ImageView at
    // this id fails the type check here.
    target.personalToolbarPhotoImg = Utils.findRequiredViewAsType(source, R.id.personal_toolbar_photo_img, "field 'personalToolbarPhotoImg'", RoundImageView.class);
    target.tvPersonalToolbarName = Utils.findRequiredViewAsType(source, R.id.tv_personal_toolbar_name, "field 'tvPersonalToolbarName'", TextView.class);
    target.personalToolbarScanImg = Utils.findRequiredViewAsType(source, R.id.personal_toolbar_scan_img, "field 'personalToolbarScanImg'", ImageView.class);
    target.imgSign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'imgSign'", ImageView.class);
    target.personalAppbarLayout = Utils.findRequiredViewAsType(source, R.id.personal_appbarlayout, "field 'personalAppbarLayout'", AppBarLayout.class);
    target.personalUserLayout = Utils.findRequiredViewAsType(source, R.id.personal_user_layout, "field 'personalUserLayout'", LinearLayout.class);
    target.personalUserPhoto = Utils.findRequiredViewAsType(source, R.id.personal_user_photo, "field 'personalUserPhoto'", RoundImageView.class);
    target.personalUserName = Utils.findRequiredViewAsType(source, R.id.personal_user_name, "field 'personalUserName'", TextView.class);
    target.personalLedouCountTv = Utils.findRequiredViewAsType(source, R.id.personal_ledou_count, "field 'personalLedouCountTv'", TextView.class);
    target.tvPersonalLedouCountTv = Utils.findRequiredViewAsType(source, R.id.tv_personal_ledou_count, "field 'tvPersonalLedouCountTv'", TextView.class);
    target.personalVoucherBalanceCountTv = Utils.findRequiredViewAsType(source, R.id.personal_voucher_balance_count, "field 'personalVoucherBalanceCountTv'", TextView.class);
    target.tvPersonalVoucherBalanceCountTv = Utils.findRequiredViewAsType(source, R.id.tv_personal_voucher_balance_count, "field 'tvPersonalVoucherBalanceCountTv'", TextView.class);
    target.personalCouponCountTv = Utils.findRequiredViewAsType(source, R.id.personal_coupon_count, "field 'personalCouponCountTv'", TextView.class);
    target.tvPersonalCouponCountTv = Utils.findRequiredViewAsType(source, R.id.tv_personal_coupon_count, "field 'tvPersonalCouponCountTv'", TextView.class);
    // The gift cash coupon count and its title read tv_gift_coupon_count and
    // tv_gift_coupon_count_title. The red pocket pair below pairs tv_redpocket_count with a title
    // id that carries the gift prefix.
    target.personalGiftCashCouponCountTv = Utils.findRequiredViewAsType(source, R.id.tv_gift_coupon_count, "field 'personalGiftCashCouponCountTv'", TextView.class);
    target.tvPersonalGiftCashCouponCountTv = Utils.findRequiredViewAsType(source, R.id.tv_gift_coupon_count_title, "field 'tvPersonalGiftCashCouponCountTv'", TextView.class);
    target.tvRedPocketCount = Utils.findRequiredViewAsType(source, R.id.tv_redpocket_count, "field 'tvRedPocketCount'", TextView.class);
    target.tvRedPocketTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_redpocket_count_title, "field 'tvRedPocketTitle'", TextView.class);
    target.linAssets = Utils.findRequiredViewAsType(source, R.id.lin_assets, "field 'linAssets'", LinearLayout.class);
    target.personalLedouLayout = Utils.findRequiredViewAsType(source, R.id.personal_ledou_layout, "field 'personalLedouLayout'", LinearLayout.class);
    target.personalVoucherBalanceLayout = Utils.findRequiredViewAsType(source, R.id.personal_voucher_balance_layout, "field 'personalVoucherBalanceLayout'", LinearLayout.class);
    target.personalCouponLayout = Utils.findRequiredViewAsType(source, R.id.personal_coupon_layout, "field 'personalCouponLayout'", LinearLayout.class);
    target.personalGiftLayout = Utils.findRequiredViewAsType(source, R.id.ll_personal_gift_coupon, "field 'personalGiftLayout'", LinearLayout.class);
    target.personalRedPocketLayout = Utils.findRequiredViewAsType(source, R.id.ll_personal_redpocket_amount, "field 'personalRedPocketLayout'", LinearLayout.class);
    target.userTitleRl = Utils.findRequiredViewAsType(source, R.id.personal_user_title_rl, "field 'userTitleRl'", RelativeLayout.class);
    target.personalUserInfo = Utils.findRequiredViewAsType(source, R.id.personal_user_info, "field 'personalUserInfo'", LinearLayout.class);
    target.personalUserInfoBg = Utils.findRequiredViewAsType(source, R.id.personal_user_info_bg, "field 'personalUserInfoBg'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.shopcart_loading, "field 'loading'", RelativeLayout.class);
    // The view at personal_container must be an androidx SwipeRefreshLayout, or this lookup fails.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.personal_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mBottomSwitchLayout = Utils.findRequiredViewAsType(source, R.id.personal_bottom_switch_layout, "field 'mBottomSwitchLayout'", LinearLayout.class);
    target.mSwitchCloseImg = Utils.findRequiredViewAsType(source, R.id.personal_bottom_switch_close, "field 'mSwitchCloseImg'", ImageView.class);
    target.mSwitchBtn = Utils.findRequiredViewAsType(source, R.id.personal_bottom_switch, "field 'mSwitchBtn'", TextView.class);
    target.mLinCard = Utils.findRequiredViewAsType(source, R.id.lin_card, "field 'mLinCard'", LinearLayout.class);
    target.mImgMemberType = Utils.findRequiredViewAsType(source, R.id.img_member_type, "field 'mImgMemberType'", ImageView.class);
    target.mImgMemberGrade = Utils.findRequiredViewAsType(source, R.id.img_member_grade, "field 'mImgMemberGrade'", ImageView.class);
    target.mLlCoin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'mLlCoin'", LinearLayout.class);
    // These five fields use findRequiredView, which only checks that the id exists and returns the
    // view as a plain View, so any widget type is accepted for them.
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.view_three = Utils.findRequiredView(source, R.id.view_three, "field 'view_three'");
    target.view_four = Utils.findRequiredView(source, R.id.view_four, "field 'view_four'");
    target.mImgPersonalToolbarSetting = Utils.findRequiredViewAsType(source, R.id.img_personal_toolbar_setting, "field 'mImgPersonalToolbarSetting'", ImageView.class);
    // Last lookup. A new bound field needs a lookup here and a matching null assignment in unbind,
    // or the fragment keeps that view reference after unbinding.
    target.mAiRecommendRv = Utils.findRequiredViewAsType(source, R.id.rv_personal_ai_recommend, "field 'mAiRecommendRv'", RecyclerView.class);
  }

  /**
   * Releases the views found in the constructor, so the fragment stops referencing that hierarchy
   * through these fields.
   */
  @Override
  public void unbind() {
    MyInformationFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind hits the check above.
    this.target = null;

    // Each field set in the constructor is nulled here, one per lookup; after this, fragment code
    // must not use these fields without a null check.
    target.personalToolBar = null;
    target.personalCollapsingtoolbarlayout = null;
    target.personalUserContainer = null;
    target.personalToolBarBg = null;
    target.personalToolbarPhotoImg = null;
    target.tvPersonalToolbarName = null;
    target.personalToolbarScanImg = null;
    target.imgSign = null;
    target.personalAppbarLayout = null;
    target.personalUserLayout = null;
    target.personalUserPhoto = null;
    target.personalUserName = null;
    target.personalLedouCountTv = null;
    target.tvPersonalLedouCountTv = null;
    target.personalVoucherBalanceCountTv = null;
    target.tvPersonalVoucherBalanceCountTv = null;
    target.personalCouponCountTv = null;
    target.tvPersonalCouponCountTv = null;
    target.personalGiftCashCouponCountTv = null;
    target.tvPersonalGiftCashCouponCountTv = null;
    target.tvRedPocketCount = null;
    target.tvRedPocketTitle = null;
    target.linAssets = null;
    target.personalLedouLayout = null;
    target.personalVoucherBalanceLayout = null;
    target.personalCouponLayout = null;
    target.personalGiftLayout = null;
    target.personalRedPocketLayout = null;
    target.userTitleRl = null;
    target.personalUserInfo = null;
    target.personalUserInfoBg = null;
    target.loading = null;
    target.swipeRefreshLayout = null;
    target.mBottomSwitchLayout = null;
    target.mSwitchCloseImg = null;
    target.mSwitchBtn = null;
    target.mLinCard = null;
    target.mImgMemberType = null;
    target.mImgMemberGrade = null;
    target.mLlCoin = null;
    target.view_bg = null;
    target.view_one = null;
    target.view_two = null;
    target.view_three = null;
    target.view_four = null;
    target.mImgPersonalToolbarSetting = null;
    target.mAiRecommendRv = null;
  }
}
