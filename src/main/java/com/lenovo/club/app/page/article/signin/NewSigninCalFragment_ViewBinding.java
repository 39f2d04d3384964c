/*
 * Connects the sign-in calendar fragment to its layout: the constructor looks up each of the 32
 * views by resource id, checks it against the declared type and stores it in the matching fragment
 * field, and unbind clears those same fields. The binding has to be built once the fragment's view
 * exists and unbound once when that view goes away; a second unbind throws.
 */
package com.lenovo.club.app.page.article.signin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

import it.sephiroth.android.library.widget.HListView;

/**
 * Because it writes the fragment's fields directly from this package, each bound field in the
 * fragment must be at least package-visible and of a type that the class passed for it can be
 * assigned to.
 */
public class NewSigninCalFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment; null means the bindings have already been
     * cleared.
     */
    private NewSigninCalFragment target;

    /**
     * The view is the root of the fragment's layout, and every id below must be found under it
     * with the stated type; if a lookup fails, ButterKnife's required lookup throws with a message
     * naming the quoted field, and the fields assigned before it stay set.
     */
    public NewSigninCalFragment_ViewBinding(NewSigninCalFragment newSigninCalFragment, View view) {
        this.target = newSigninCalFragment;
        newSigninCalFragment.titleLayout = Utils.findRequiredViewAsType(view, R.id.rl_sign_head_bg, "field 'titleLayout'", RelativeLayout.class);
        newSigninCalFragment.mImgSignBack = Utils.findRequiredViewAsType(view, R.id.img_sign_back, "field 'mImgSignBack'", ImageView.class);
        newSigninCalFragment.mTvHeadRule = Utils.findRequiredViewAsType(view, R.id.tv_head_rule, "field 'mTvHeadRule'", TextView.class);
        // The scroll container is the view with id scrollView, separate from the calendar list and
        // the two recycler views bound further down.
        newSigninCalFragment.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // The calendar strip is an HListView from the it.sephiroth library, not one of the
        // RecyclerViews bound in this class.
        newSigninCalFragment.calListView = Utils.findRequiredViewAsType(view, R.id.sign_calendar, "field 'calListView'", HListView.class);
        newSigninCalFragment.mLinHead = Utils.findRequiredViewAsType(view, R.id.lin_head, "field 'mLinHead'", LinearLayout.class);
        newSigninCalFragment.mRlSignHead = Utils.findRequiredViewAsType(view, R.id.rl_sign_head, "field 'mRlSignHead'", RelativeLayout.class);
        newSigninCalFragment.mLinBody = Utils.findRequiredViewAsType(view, R.id.lin_body, "field 'mLinBody'", LinearLayout.class);
        newSigninCalFragment.mLinSignCal = Utils.findRequiredViewAsType(view, R.id.lin_sign_cal, "field 'mLinSignCal'", LinearLayout.class);
        newSigninCalFragment.mTvDoSign = Utils.findRequiredViewAsType(view, R.id.tv_do_Sign, "field 'mTvDoSign'", TextView.class);
        newSigninCalFragment.mImgDoSign = Utils.findRequiredViewAsType(view, R.id.img_do_sign, "field 'mImgDoSign'", ImageView.class);
        newSigninCalFragment.mTvSignedOpen = Utils.findRequiredViewAsType(view, R.id.tv_signed_open, "field 'mTvSignedOpen'", TextView.class);
        newSigninCalFragment.mTvSignSubtitle = Utils.findRequiredViewAsType(view, R.id.tv_sign_subtitle, "field 'mTvSignSubtitle'", TextView.class);
        newSigninCalFragment.mTvMonth = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        newSigninCalFragment.mCheckNotify = Utils.findRequiredViewAsType(view, R.id.check_notify, "field 'mCheckNotify'", CheckBox.class);
        newSigninCalFragment.mTvMoreTask = Utils.findRequiredViewAsType(view, R.id.tv_more_task, "field 'mTvMoreTask'", TextView.class);
        // Two RecyclerViews are bound: this one under recycle_task and a second under recyclerView
        // near the end. Only the ids tell them apart, so swapping the ids would give the fragment
        // the wrong list in each field.
        newSigninCalFragment.mRecycleTask = Utils.findRequiredViewAsType(view, R.id.recycle_task, "field 'mRecycleTask'", RecyclerView.class);
        newSigninCalFragment.mRlCardBanner = Utils.findRequiredViewAsType(view, R.id.rl_card_banner, "field 'mRlCardBanner'", RelativeLayout.class);
        newSigninCalFragment.mImgCard1 = Utils.findRequiredViewAsType(view, R.id.img_card_1, "field 'mImgCard1'", ImageView.class);
        newSigninCalFragment.mImgCard2 = Utils.findRequiredViewAsType(view, R.id.img_card_2, "field 'mImgCard2'", ImageView.class);
        newSigninCalFragment.mTvRewardNum = Utils.findRequiredViewAsType(view, R.id.tv_reward_num, "field 'mTvRewardNum'", TextView.class);
        newSigninCalFragment.mTvRewardUnit = Utils.findRequiredViewAsType(view, R.id.tv_reward_unit, "field 'mTvRewardUnit'", TextView.class);
        newSigninCalFragment.mTvRewardTitle = Utils.findRequiredViewAsType(view, R.id.tv_reward_title, "field 'mTvRewardTitle'", TextView.class);
        newSigninCalFragment.mTvRewardSubtitle = Utils.findRequiredViewAsType(view, R.id.tv_reward_subtitle, "field 'mTvRewardSubtitle'", TextView.class);
        newSigninCalFragment.mTvRewardSubtitle2 = Utils.findRequiredViewAsType(view, R.id.tv_reward_subtitle2, "field 'mTvRewardSubtitle2'", TextView.class);
        newSigninCalFragment.mTvRewardTips = Utils.findRequiredViewAsType(view, R.id.tv_reward_tips, "field 'mTvRewardTips'", TextView.class);
        newSigninCalFragment.mTvGoReceive = Utils.findRequiredViewAsType(view, R.id.tv_go_receive, "field 'mTvGoReceive'", TextView.class);
        newSigninCalFragment.mListHead = Utils.findRequiredViewAsType(view, R.id.list_head, "field 'mListHead'", RelativeLayout.class);
        newSigninCalFragment.mRlLoading = Utils.findRequiredViewAsType(view, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
        newSigninCalFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        newSigninCalFragment.mBannerView = Utils.findRequiredViewAsType(view, R.id.bannerview, "field 'mBannerView'", BannerView.class);
        // Bound last; if any earlier lookup throws, this field and the ones after the failing
        // lookup stay unset.
        newSigninCalFragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local first, so the null check and the clearing below all work
        // on one reference.
        NewSigninCalFragment newSigninCalFragment = this.target;
        if (newSigninCalFragment == null) {
            // Guards against a second unbind: target is nulled on the first call, so calling again
            // throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding no longer references the fragment even though
        // the fragment object itself lives on.
        this.target = null;
        // Each field set in the constructor is nulled here, in the same order, so the fragment
        // stops referencing the old view tree once its view is destroyed; any code that reads
        // these fields after unbind gets null.
        newSigninCalFragment.titleLayout = null;
        newSigninCalFragment.mImgSignBack = null;
        newSigninCalFragment.mTvHeadRule = null;
        newSigninCalFragment.nestedScrollView = null;
        newSigninCalFragment.calListView = null;
        newSigninCalFragment.mLinHead = null;
        newSigninCalFragment.mRlSignHead = null;
        newSigninCalFragment.mLinBody = null;
        newSigninCalFragment.mLinSignCal = null;
        newSigninCalFragment.mTvDoSign = null;
        newSigninCalFragment.mImgDoSign = null;
        newSigninCalFragment.mTvSignedOpen = null;
        newSigninCalFragment.mTvSignSubtitle = null;
        newSigninCalFragment.mTvMonth = null;
        newSigninCalFragment.mCheckNotify = null;
        newSigninCalFragment.mTvMoreTask = null;
        newSigninCalFragment.mRecycleTask = null;
        newSigninCalFragment.mRlCardBanner = null;
        newSigninCalFragment.mImgCard1 = null;
        newSigninCalFragment.mImgCard2 = null;
        newSigninCalFragment.mTvRewardNum = null;
        newSigninCalFragment.mTvRewardUnit = null;
        newSigninCalFragment.mTvRewardTitle = null;
        newSigninCalFragment.mTvRewardSubtitle = null;
        newSigninCalFragment.mTvRewardSubtitle2 = null;
        newSigninCalFragment.mTvRewardTips = null;
        newSigninCalFragment.mTvGoReceive = null;
        newSigninCalFragment.mListHead = null;
        newSigninCalFragment.mRlLoading = null;
        newSigninCalFragment.recyclerView = null;
        newSigninCalFragment.mBannerView = null;
        newSigninCalFragment.mSwipeRefreshLayout = null;
    }
}
