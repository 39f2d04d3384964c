/*
 * Connects the views of an inflated screen to the fields of a ShareInviteActivityDetails. The
 * constructor looks up each resource id inside source and stores the view, cast to its field's
 * type, on the target. unbind drops the held target and sets every one of those fields back to
 * null. The calls must come in order: construct once, then unbind at most once.
 */
package com.lenovo.club.app.page.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class ShareInviteActivityDetails_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have been cleared.
   */
  private ShareInviteActivityDetails target;

  /**
   * Each required lookup throws if its id is not found under source, and the field description
   * string names the field in that error. A single missing view therefore stops the whole binding.
   */
  public ShareInviteActivityDetails_ViewBinding(ShareInviteActivityDetails target, View source) {
    this.target = target;

    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mImgRedPackageAmount = Utils.findRequiredViewAsType(source, R.id.img_red_package_amount, "field 'mImgRedPackageAmount'", ImageView.class);
    target.mRlGroupCard = Utils.findRequiredViewAsType(source, R.id.rl_group_card, "field 'mRlGroupCard'", RelativeLayout.class);
    target.mTvGroupTips = Utils.findRequiredViewAsType(source, R.id.tv_group_tips, "field 'mTvGroupTips'", TextView.class);
    target.mRecycleGroup = Utils.findRequiredViewAsType(source, R.id.recycle_group, "field 'mRecycleGroup'", RecyclerView.class);
    target.mRlSpellIng = Utils.findRequiredViewAsType(source, R.id.rl_spell_ing, "field 'mRlSpellIng'", RelativeLayout.class);
    target.mTvGroupShareBtn = Utils.findRequiredViewAsType(source, R.id.tv_group_share_btn, "field 'mTvGroupShareBtn'", TextView.class);
    target.mTvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'mTvLeaveTime'", TextView.class);
    target.mTvEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'mTvEndTitle'", TextView.class);
    target.mTvEndContent = Utils.findRequiredViewAsType(source, R.id.tv_end_content, "field 'mTvEndContent'", TextView.class);
    target.mTvGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_group_time, "field 'mTvGroupTime'", TextView.class);
    target.mRlSpellSuccess = Utils.findRequiredViewAsType(source, R.id.rl_spell_success, "field 'mRlSpellSuccess'", RelativeLayout.class);
    target.mTvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_success_title, "field 'mTvSuccessTitle'", TextView.class);
    target.mTvSuccessContent = Utils.findRequiredViewAsType(source, R.id.tv_success_content, "field 'mTvSuccessContent'", TextView.class);
    // The resource id is spelled tv_sucess_btn, and it must match the layout's id exactly as
    // written for the lookup to succeed.
    target.mTvSuccessBtn = Utils.findRequiredViewAsType(source, R.id.tv_sucess_btn, "field 'mTvSuccessBtn'", TextView.class);
    target.mTvGoBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_go_back_activity, "field 'mTvGoBackActivity'", TextView.class);
    target.mRlSpellEnd = Utils.findRequiredViewAsType(source, R.id.rl_spell_end, "field 'mRlSpellEnd'", RelativeLayout.class);
    target.mImgRedPackageBg = Utils.findRequiredViewAsType(source, R.id.img_red_package_bg, "field 'mImgRedPackageBg'", ImageView.class);
    target.mImgAdPic = Utils.findRequiredViewAsType(source, R.id.img_ad_pic, "field 'mImgAdPic'", ImageView.class);
    target.mTvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'mTvRecommendTitle'", TextView.class);
    target.mRecycleRecommend = Utils.findRequiredViewAsType(source, R.id.recycle_recommend, "field 'mRecycleRecommend'", RecyclerView.class);
    // Uses the untyped lookup, so the view is stored as a plain View with no cast to a narrower
    // type.
    target.mImgGroupMore = Utils.findRequiredView(source, R.id.img_group_more, "field 'mImgGroupMore'");
    target.mTvGroupUser = Utils.findRequiredViewAsType(source, R.id.tv_group_user, "field 'mTvGroupUser'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local first, so the fields can still be cleared after this.target
    // is set to null.
    ShareInviteActivityDetails target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the target's references to the view tree, so after unbind any of
    // these fields reads as null.
    target.mImgBg = null;
    target.mTvRule = null;
    target.mImgRedPackageAmount = null;
    target.mRlGroupCard = null;
    target.mTvGroupTips = null;
    target.mRecycleGroup = null;
    target.mRlSpellIng = null;
    target.mTvGroupShareBtn = null;
    target.mTvLeaveTime = null;
    target.mTvEndTitle = null;
    target.mTvEndContent = null;
    target.mTvGroupTime = null;
    target.mRlSpellSuccess = null;
    target.mTvSuccessTitle = null;
    target.mTvSuccessContent = null;
    target.mTvSuccessBtn = null;
    target.mTvGoBackActivity = null;
    target.mRlSpellEnd = null;
    target.mImgRedPackageBg = null;
    target.mImgAdPic = null;
    target.mTvRecommendTitle = null;
    target.mRecycleRecommend = null;
    target.mImgGroupMore = null;
    target.mTvGroupUser = null;
    // This is the last of the fields that the constructor set, so the same set of fields is
    // cleared.
    target.mSwipeRefreshLayout = null;
  }
}
