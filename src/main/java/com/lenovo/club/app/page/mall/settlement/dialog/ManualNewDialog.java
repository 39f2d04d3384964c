/*
 * Dialog fragment that shows a titled text notice with a confirm button, with the content chosen
 * by a flag passed in its arguments. For the lottery flag the text arrives in the arguments and is
 * shown at once. For the invoice, coupon and recharge flags, a title string is picked and a notice
 * presenter fetches the settlement notices, answering through retrieveNotice, showWaitDailog,
 * hideWaitDailog or showError. mFlag is read in onActivityCreated and decides both the title and
 * which description retrieveNotice renders as HTML. The presenter is attached when first needed
 * and detached in onDestroy; the other overrides report lifecycle events to analytics and
 * performance tracking.
 */
package com.lenovo.club.app.page.mall.settlement.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.MallSettlementNoticeNewContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementNoticeNewPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.mall.beans.settlement.NoticeContent;
import com.lenovo.club.mall.beans.settlement.NoticesWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ManualNewDialog extends DialogFragment implements MallSettlementNoticeNewContract.View, View.OnClickListener {

    private RelativeLayout mLoadingRl;
    /**
     * Flag whose text comes from the arguments rather than from the notice request.
     */
    public static final String LOTTERY = "lottery";
    private TextView mConfirmTv;
    private TextView mTitleTv;
    private String mFlag;
    private String content;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window styling is applied later, in onActivityCreated.
        return inflater.inflate(R.layout.dialog_manual, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are cached here for onActivityCreated and the presenter callbacks, so those must
        // run after this method.
        mTitleTv = (TextView) view.findViewById(R.id.tv_manual_title);
        mConfirmTv = (TextView) view.findViewById(R.id.tv_manual_confirm);
        mContentTv = (TextView) view.findViewById(R.id.tv_manual_content);
        mLoadingRl = (RelativeLayout) view.findViewById(R.id.rl_manual_loading);
        mContentRl = (RelativeLayout) view.findViewById(R.id.rl_manual_content);
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    private TextView mContentTv;
    private RelativeLayout mContentRl;

    /**
     * Stores only the flag; for the lottery flag use the two-argument form, since without content
     * the text view would show no text.
     */
    public static ManualNewDialog newInstance(String flag) {
        ManualNewDialog manualDialog = new ManualNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        manualDialog.setArguments(bundle);
        return manualDialog;
    }

    public static ManualNewDialog newInstance(String flag, String content) {
        ManualNewDialog manualDialog = new ManualNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        bundle.putString("content", content);
        manualDialog.setArguments(bundle);
        return manualDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        if (window != null) {
            // Transparent window background, so only the layout's own shape shows.
            window.setBackgroundDrawable(getContext().getResources().getDrawable(android.R.color.transparent));
        }

        Bundle arguments = getArguments();
        // With no arguments nothing is bound: no title, no click listener and no request.
        if (arguments != null) {
            mFlag = arguments.getString("flag");
            // content是抽奖规则的内容
            content = arguments.getString("content");
            setCancelable(true);
            mConfirmTv.setOnClickListener(this);
            // TextUtils.equals accepts null, but any other flag goes on to getTitleResID, whose
            // switch needs a non-null string.
            if (TextUtils.equals(mFlag, LOTTERY)) {
                mTitleTv.setText("抽奖规则");
                mContentTv.setText(content);
                // The loading overlay is hidden here directly, because no request is made for
                // lottery text.
                mLoadingRl.setVisibility(View.GONE);
            } else {
                int titleResID = getTitleResID(mFlag);
                mTitleTv.setText(titleResID);
                // Created once and attached, so the presenter's results come back through this
                // fragment's View methods.
                if (mNoticePresentImpl == null) {
                    mNoticePresentImpl = new MallSettlementNoticeNewPresenterImpl();
                    mNoticePresentImpl.attachView(this);
                }
                mNoticePresentImpl.getSettlementNotice();

            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the attachView made in onActivityCreated.
        if (mNoticePresentImpl != null) {
            mNoticePresentImpl.detachView();
        }
    }


    private MallSettlementNoticeNewPresenterImpl mNoticePresentImpl;

    @Override
    public void retrieveNotice(NoticesWrapper noticesWrapper) {
        NoticeContent noticeContent = noticesWrapper.getNoticeContent();
        // When the wrapper has no notice content, nothing is set and the text view keeps its
        // earlier text.
        if (noticeContent != null) {
            Spanned span = getContent(mFlag, noticeContent);
            mContentTv.setText(span);
        }
    }

    @Override
    public void showWaitDailog() {
        mLoadingRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWaitDailog() {
        mLoadingRl.setVisibility(View.GONE);

    }

    @Override
    public void showError(ClubError clubError, int errorType) {
        // Errors appear as a toast on this fragment's view; the loading overlay is left to
        // hideWaitDailog.
        AppContext.showToast(getView(), clubError.getErrorMessage());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the confirm button is given this listener, so the one handled click dismisses.
            case R.id.tv_manual_confirm:
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static final String INVOICE = "invoice";
    public static final String COUPON = "coupon";
    public static final String RECHARGE = "recharge";

    /**
     * Maps the flag to a title string resource; any other flag gives -1.
     */
    private int getTitleResID(String flag) {
        switch (flag) {
            case INVOICE:
                return R.string.settlement_invoice_need_know;
            case COUPON:
                return R.string.settlement_coupon_introduction;
            case RECHARGE:
                return R.string.settlement_recharge_introduction;
        }
        return -1;
    }

    /**
     * Uses the same flag mapping as getTitleResID to pick the matching HTML description; an
     * unknown flag gives an empty Spanned.
     */
    private Spanned getContent(String flag, NoticeContent noticeContent) {
        switch (flag) {
            case INVOICE:
                return Html.fromHtml(noticeContent.getInvoiceDesc());
            case COUPON:
                return Html.fromHtml(noticeContent.getCouponDesc());
            case RECHARGE:
                return Html.fromHtml(noticeContent.getRechargeDesc());
        }
        return Html.fromHtml("");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts a performance node for this fragment; onResume ends it with the same two ids, so
        // together they span creation to resume.
        com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager.INSTANCE.recordNodeStart(
                1002,
                -997,
                200,
                "com/lenovo/club/app/page/mall/settlement/dialog/ManualNewDialog",
                "onCreate",
                "(Landroid/os/Bundle;)V",
                this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tracking calls here and below pass each lifecycle change to the analytics helper
        // after the framework handles it.
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentResume(this);
        com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager.INSTANCE.recordNodeEnd(1002, -997, "com/lenovo/club/app/page/mall/settlement/dialog/ManualNewDialog", "onResume", "()V", this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
