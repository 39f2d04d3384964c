/*
 * Shows one tab of settlement coupons, either the usable or the unusable list chosen by the "flag"
 * argument, and lets the user change the selection or jump to a stored best-coupon selection. A
 * pick is sent out as a local "couponid_request" broadcast while a loading overlay is shown. The
 * answer comes back as "couponid_result", which the receiver applies only in the "available" tab
 * by refreshing the adapter and the best-coupon banner. Confirm sends "couponid_complete". The
 * receiver is registered at the end of initData and unregistered in onDestroyView, and initView
 * must run before initData because the receiver and the click handlers use the views it finds.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.mall.beans.settlement.CouponLists;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class CouponListFragment extends BaseFragment implements CouponListAdapter.CouponUsableListener {


    /**
     * Created only when the tab's list is non-empty and stays null otherwise, which the receiver
     * checks before refreshing rows.
     */
    private CouponListAdapter adapter;
    private CouponLists mCouponLists;
    /**
     * Holds "available" or "unAvailable"; checkEmpty, initData and the receiver compare against
     * these exact strings.
     */
    private String flag;
    private View mEmptyLayout;
    private View mLoadingLayout;
    private ListView mListView;
    private TextView mConfirmTv;
    private TextView mEmtpyListTipsTv;
    private RelativeLayout mBestCouponRl;
    private TextView mUseBestCouponTv;
    private TextView mBestCouponTipTv;
    private TextView mBestCouponDiscountTv;
    /**
     * Discount text for the best-coupon banner; it is first set from the arguments and then
     * replaced by each result broadcast, even one that carries an error.
     */
    private String couponDiscount;

    /**
     * Handles the answer to a couponUsable request. The overlay is hidden before the error check,
     * so it also clears when an error toast is shown; in that case the rows and the banner keep
     * their previous state.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (TextUtils.equals(intent.getAction(), "intent_action_settlement_couponid_result") &&
                    TextUtils.equals(flag, "available")) {
                mLoadingLayout.setVisibility(View.GONE);
                String couponIds = intent.getStringExtra("couponIds");
                String errorMsg = intent.getStringExtra("errorMsg");
                couponDiscount = intent.getStringExtra("couponDiscountStr");

                if (!TextUtils.isEmpty(errorMsg)) {
                    AppContext.showToast(getView(), errorMsg);
                    return;
                }
                // The adapter is null in the empty-list case, where there are no rows or banner
                // state to refresh.
                if (adapter != null) {

                    checkBestCoupon(couponIds);
                    adapter.updateData(couponIds);
                }
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_* attributes from the XML are not
        // applied against the container.
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.rv_coupon_list);
        mEmptyLayout = view.findViewById(R.id.layout_empty);
        mConfirmTv = (TextView) view.findViewById(R.id.tv_confirm);
        mLoadingLayout = view.findViewById(R.id.rl_loading);
        mEmtpyListTipsTv = (TextView) view.findViewById(R.id.tv_coupon_empty_tips);
        mBestCouponRl = (RelativeLayout) view.findViewById(R.id.rl_action_best_coupon);
        mUseBestCouponTv = (TextView) view.findViewById(R.id.tv_use_best_coupon);
        mBestCouponTipTv = (TextView) view.findViewById(R.id.tv_best_coupon_tip);
        mBestCouponDiscountTv = (TextView) view.findViewById(R.id.tv_best_coupon_discount);

        mUseBestCouponTv.setOnClickListener(this);
        // This listener only does click tracking, but having a click listener makes the overlay
        // consume touches, so rows beneath it cannot be tapped while a request is pending.
        mLoadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mConfirmTv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();

        // With no arguments no list or adapter is set up, but the receiver is still registered
        // below.
        if (arguments != null) {
            mCouponLists = (CouponLists) arguments.getSerializable("couponLists");
            flag = arguments.getString("flag");

            // The empty state hides the list and the confirm button and picks the tip text for
            // this tab.
            if (checkEmpty()) {
                mListView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                if (TextUtils.equals(flag, "available")) {
                    mEmtpyListTipsTv.setText(getString(R.string.settlement_avalible_coupon_empty_tips));
                } else {
                    mEmtpyListTipsTv.setText(getString(R.string.settlement_unavalible_coupon_empty_tips));
                }
                mConfirmTv.setVisibility(View.GONE);
            } else {
                // The current selection, comma-separated when several coupons are chosen (see
                // checkBestCoupon).
                String couponIds = arguments.getString("couponIds");
                adapter = new CouponListAdapter(getContext(), couponIds, flag, this);
                mListView.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
                mConfirmTv.setVisibility(View.VISIBLE);
                // The footer is added before setAdapter, which older ListView versions require for
                // footer views.
                addFooter();
                if (TextUtils.equals(flag, "available")) {
                    couponDiscount = arguments.getString("couponDiscount");
                    checkBestCoupon(couponIds);
                    mConfirmTv.setVisibility(View.VISIBLE);

                } else {
                    mConfirmTv.setVisibility(View.GONE);
                    mBestCouponRl.setVisibility(View.GONE);
                }
                mListView.setAdapter(adapter);

                // Any flag other than "available" feeds the unavailable list.
                adapter.setNewData(TextUtils.equals(flag, "available") ?
                        mCouponLists.getAvailableList() : mCouponLists.getUnAvailableList());

            }
        }

        IntentFilter filter = new IntentFilter("intent_action_settlement_couponid_result");
        LocalBroadcastManager.getInstance(AppContext.context()).registerReceiver(mReceiver, filter);

    }

    /**
     * Drives the banner from the best selection stored under "KEY_BEST_COUPON". With no stored
     * value the banner is hidden. If the current selection string equals the stored one exactly
     * and a discount is known, it shows the result text and hides the tip and the use-best button;
     * otherwise the tip and the button are shown. The comparison is on raw strings, so "11,12"
     * does not match "12,11". For couponIds "11,12", size is 2.
     */
    private void checkBestCoupon(String couponIds) {
        String couponId = AppContext.get("KEY_BEST_COUPON", "");

        //记得处理多选情况
        int size = couponIds.contains(",") ? couponIds.split(",").length : 1;

        mBestCouponRl.setVisibility(couponId.equals(couponIds) ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(couponId)) {
            mBestCouponRl.setVisibility(View.GONE);
        } else {
            mBestCouponRl.setVisibility(View.VISIBLE);

            if (couponId.equals(couponIds) && !TextUtils.isEmpty(couponDiscount)) {
                mBestCouponDiscountTv.setVisibility(View.VISIBLE);
                // The format string takes the coupon count and then the discount, and the result
                // is parsed as HTML so it can carry markup.
                String resultTip = String.format(getContext().getString(R.string.settlement_best_coupon_result),
                        size, couponDiscount);
                mBestCouponDiscountTv.setText(Html.fromHtml(resultTip));
                mBestCouponTipTv.setVisibility(View.GONE);
                mUseBestCouponTv.setVisibility(View.GONE);
            } else {
                mBestCouponDiscountTv.setVisibility(View.GONE);
                mBestCouponTipTv.setVisibility(View.VISIBLE);
                mUseBestCouponTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * && binds tighter than ||, so this is true only when the list for this tab is empty; an
     * unknown flag counts as not empty.
     */
    private boolean checkEmpty() {
        return TextUtils.equals(flag, "available")
                && mCouponLists.getAvailableList().isEmpty()
                || TextUtils.equals(flag, "unAvailable")
                && mCouponLists.getUnAvailableList().isEmpty();
    }


    /**
     * Adds a blank spacer footer whose height is the space_70 dimension, so the list ends with
     * that much empty space below the last coupon.
     */
    private void addFooter() {
        RelativeLayout layout = new RelativeLayout(getContext());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelOffset(R.dimen.space_70));
        layout.addView(new View(getContext()), params);
        mListView.addFooterView(layout);
    }

    /**
     * Handles the confirm and use-best-coupon buttons wired in initView. Use-best passes the
     * stored best ids to couponUsable, so it takes the same request and loading path as a manual
     * pick.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                Intent intent = new Intent("intent_action_settlement_couponid_complete");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                break;
            case R.id.tv_use_best_coupon:
                couponUsable(AppContext.get("KEY_BEST_COUPON", ""));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only while a context is still available.
        if (mReceiver != null && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }


    /**
     * Adapter callback for a selection change; couponId holds the whole selection string and is
     * sent as "couponIds". The overlay stays up until a result broadcast hides it, and only the
     * "available" tab's receiver does that.
     */
    @Override
    public void couponUsable(String couponId) {
        mLoadingLayout.setVisibility(View.VISIBLE);
        Intent intent = new Intent("intent_action_settlement_couponid_request");
        intent.putExtra("couponIds", couponId);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }
}
