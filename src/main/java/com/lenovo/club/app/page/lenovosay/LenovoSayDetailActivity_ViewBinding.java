/*
 * Binds the detail activity's views to its fields by resource id, and clears them again. Each
 * constructor call looks up every view in the given root with findRequiredViewAsType, which fails
 * when a view is missing or has another type. unbind sets all the same fields to null and can run
 * only once per binding.
 */
package com.lenovo.club.app.page.lenovosay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;

public class LenovoSayDetailActivity_ViewBinding implements Unbinder {

    private LenovoSayDetailActivity target;

    /**
     * Uses the window decor view as the root, so every id is searched for across the whole
     * activity layout.
     */
    public LenovoSayDetailActivity_ViewBinding(final LenovoSayDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the target's fields in one pass. The string argument names the field in the message
     * that is thrown if the lookup fails.
     */
    public LenovoSayDetailActivity_ViewBinding(LenovoSayDetailActivity target, final View source) {
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.lenovosay_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.lenovosay_tablayout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lenovosay_swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mSayOwnerNameTv = Utils.findRequiredViewAsType(source, R.id.tv_say_detail_user_name, "field 'mSayOwnerNameTv'", SuperTextView.class);
        target.mSayContentTv = Utils.findRequiredViewAsType(source, R.id.tv_say_detail_content, "field 'mSayContentTv'", TweetTextView.class);
        target.mUserFaceAv = Utils.findRequiredViewAsType(source, R.id.iv_user_face, "field 'mUserFaceAv'", AvatarView.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_titleBar, "field 'mTitleBar'", TitleBar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.mPraiseTv = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'mPraiseTv'", TextView.class);
        target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mCommentTv'", TextView.class);
        target.mFocusIv = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'mFocusIv'", ImageView.class);
        target.mManageMoreIv = Utils.findRequiredViewAsType(source, R.id.iv_manage_more, "field 'mManageMoreIv'", ImageView.class);
        target.mMultiImgLayout = Utils.findRequiredViewAsType(source, R.id.display_pic_layout, "field 'mMultiImgLayout'", MultiImgDisplayLayout.class);
        target.mCollapseLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mCollapseLayout'", CollapsingToolbarLayout.class);
        target.mPurchaseRl = Utils.findRequiredViewAsType(source, R.id.rl_purchase_right_now, "field 'mPurchaseRl'", RelativeLayout.class);
        target.mGoodsAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'mGoodsAmountTv'", TextView.class);
    }

    /**
     * Sets target to null before clearing the fields, so a second call reaches the
     * IllegalStateException instead of clearing the fields again.
     */
    @Override
    public void unbind() {
        LenovoSayDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;
        target.mSwipeRefreshLayout = null;
        target.mSayOwnerNameTv = null;
        target.mSayContentTv = null;
        target.mUserFaceAv = null;
        target.mErrorLayout = null;
        target.mTitleBar = null;
        target.appBarLayout = null;
        target.mPraiseTv = null;
        target.mCommentTv = null;
        target.mFocusIv = null;
        target.mManageMoreIv = null;
        target.mMultiImgLayout = null;
        target.mCollapseLayout = null;
        target.mPurchaseRl = null;
        target.mGoodsAmountTv = null;
    }
}
