/*
 * Builds one collapsible installment payment group inside a cashier ScrollView. The header shows
 * the operator icon, an optional tip and an optional promotion message, and below it sits one
 * PayChannelView per installment option, created by PayChannelManager. Tapping the header toggles
 * the option list and scrolls the ScrollView to its bottom. A group marked selected starts
 * expanded and is scrolled into view after layout. isLastItem decides whether the divider is
 * hidden when the group is collapsed.
 */
package com.lenovo.club.app.page.mall.cashier;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.mall.beans.cashier.InstallmentInfo;
import com.lenovo.club.mall.beans.cashier.InstallmentPay;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class InstallmentPayLayout extends RelativeLayout {


    private Context mContext;
    private TextView mTipsTv;
    private ImageView mArrowIv;
    private InstallmentPay mInstallPayInfo;
    /**
     * Current expansion state; header taps toggle it and collapseOrExpand applies it.
     */
    private boolean mExpand;
    private LinearLayout mInstallmentPayContainer;
    private View mdivider;
    private ScrollView mRootView;
    private boolean mIsLastItem;
    private TextView mAdPromotionTv;

    public InstallmentPayLayout(Context context, InstallmentPay installmentPay, ScrollView rootView,
                                boolean isLastItem) {
        super(context);
        mContext = context;
        mInstallPayInfo = installmentPay;
        mRootView = rootView;
        mIsLastItem = isLastItem;
        init();
    }

    private void init() {
        View rootView = inflate(mContext, R.layout.view_installment_pay, this);
        mArrowIv = rootView.findViewById(R.id.iv_arrow);
        mInstallmentPayContainer = rootView.findViewById(R.id.ll_installment_pay_channels);
        ImageView installmentPayOperatorIv = rootView.findViewById(R.id.iv_installment_operator);
        mTipsTv = rootView.findViewById(R.id.tv_installment_tip);
        mdivider = rootView.findViewById(R.id.divider);
        mAdPromotionTv = rootView.findViewById(R.id.tv_ad_promotion);
        // Hidden until initItemView calls collapseOrExpand with the selected flag.
        mInstallmentPayContainer.setVisibility(GONE);
        ImageLoaderUtils.displayLocalImageAsBitmap(mInstallPayInfo.getIcon(),installmentPayOperatorIv,
                new ColorDrawable(Color.TRANSPARENT));
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpand = !mExpand;
                collapseOrExpand(mExpand);
                // Posted so the scroll runs after the list's new visibility has been laid out;
                // scrolling at once would use the old height.
                post(()->{  mRootView.fullScroll(View.FOCUS_DOWN);});
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        initItemView();
    }

    private void initItemView() {
        List<InstallmentInfo> infos = mInstallPayInfo.getInfos();
        PayChannelManager payChannelManager = PayChannelManager.getInstance();
        String tipFormat = mContext.getString(R.string.installment_tips);
        // A value of 0 hides the tip; any other value is formatted into the installment_tips
        // string.
        if (mInstallPayInfo.getShow() == 0) {
            mTipsTv.setVisibility(GONE);
        } else {
            mTipsTv.setVisibility(VISIBLE);
            mTipsTv.setText(String.format(tipFormat, mInstallPayInfo.getShow()));
        }

        if (TextUtils.isEmpty(mInstallPayInfo.getMessage())) {
            mAdPromotionTv.setVisibility(GONE);
        } else {
            mAdPromotionTv.setVisibility(VISIBLE);
            mAdPromotionTv.setText(mInstallPayInfo.getMessage());
        }


        for (int i = 0; i < infos.size(); i++) {
            InstallmentInfo info = infos.get(i);
            // Only the last option is flagged as last. For example, with three options, indices 0
            // and 1 pass false and index 2 passes true.
            PayChannelView channelView = payChannelManager.generateView(mContext,info, mInstallPayInfo.getCode(),i == infos.size()-1);
            mInstallmentPayContainer.addView(channelView);
        }
        mExpand = mInstallPayInfo.getSelected() == 1;
        collapseOrExpand(mExpand);

        if (mInstallPayInfo.getSelected() == 1) {
            // Posted because getTop values are valid only after layout. The target is the parent's
            // top plus this group's top within the parent, for example 300 + 120 = 420 px.
            post(new Runnable() {
                @Override
                public void run() {
                    ViewParent parent = getParent();
                    if (parent instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) parent;
                        int height = viewGroup.getTop();
                        mRootView.smoothScrollTo(0,height + getTop());
                    }
                }
            });
        }
    }


    /**
     * Expanding always shows the divider. Collapsing hides it only for the last group; other
     * groups leave it as it is.
     */
    private void collapseOrExpand(boolean expand) {
        if (expand) {
            mArrowIv.setImageResource(R.drawable.ic_collapse_up);
            mInstallmentPayContainer.setVisibility(VISIBLE);
            mdivider.setVisibility(VISIBLE);
        } else {
            mArrowIv.setImageResource(R.drawable.ic_expand_down);
            mInstallmentPayContainer.setVisibility(GONE);
            if(mIsLastItem){
                mdivider.setVisibility(GONE);
            }
        }
    }
}
