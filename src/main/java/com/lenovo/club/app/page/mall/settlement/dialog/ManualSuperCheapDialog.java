/*
 * Bottom-sheet dialog fragment that shows one rules text, fetched through the settlement notice
 * presenter and rendered as HTML. onViewCreated caches the views and wires the close icon.
 * onActivityCreated sizes and places the window, sets a fixed title and asks the presenter for
 * notices, which come back through retrieveNotice or the loading and error callbacks. The
 * presenter is created once, attached to this fragment, then detached and cleared in onDestroy;
 * the remaining overrides feed lifecycle events to analytics and performance tracking.
 */
package com.lenovo.club.app.page.mall.settlement.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.settlement.NoticeContent;
import com.lenovo.club.mall.beans.settlement.NoticesWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ManualSuperCheapDialog extends DialogFragment implements MallSettlementNoticeNewContract.View, View.OnClickListener {

    private RelativeLayout mLoadingRl;
    private TextView mTitleTv;
    private ImageView mIvSuperCheapClose;
    private TextView mContentTv;
    private RelativeLayout mContentRl;
    private MallSettlementNoticeNewPresenterImpl mNoticePresentImpl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_manual_super_cheap, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleTv = (TextView) view.findViewById(R.id.tv_manual_title);
        mIvSuperCheapClose = (ImageView) view.findViewById(R.id.iv_super_cheap_close);
        mContentTv = (TextView) view.findViewById(R.id.tv_manual_content);
        mLoadingRl = (RelativeLayout) view.findViewById(R.id.rl_manual_loading);
        mContentRl = (RelativeLayout) view.findViewById(R.id.rl_manual_content);
        // The close icon is the only view wired to this listener, and it is the one onClick
        // handles.
        mIvSuperCheapClose.setOnClickListener(this);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window setup needs getDialog(), so it runs here rather than in onViewCreated.
        setCancelable(true);
        setDialogParams(getDialog().getWindow());
        mTitleTv.setText(R.string.settlement_super_cheap_rule);
        if (mNoticePresentImpl == null) {
            mNoticePresentImpl = new MallSettlementNoticeNewPresenterImpl();
            mNoticePresentImpl.attachView(this);
        }
        mNoticePresentImpl.getSettlementNotice();
    }

    private void setDialogParams(@Nullable Window window) {
        if (window != null) {
            // Space left free above the sheet; the window height is the screen height minus this
            // offset.
            int titleHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.space_133);
            View content = window.getDecorView().findViewById(android.R.id.content);
            window.setBackgroundDrawable(getContext().getResources().getDrawable(android.R.color.transparent));
            // Bottom gravity anchors the window to the lower edge, and the animation style is set
            // on the same window.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wlp = window.getAttributes();
            window.setWindowAnimations(R.style.dialog_animation);
            // Example: on a 2400-pixel screen with a 300-pixel offset, the sheet is 2100 pixels
            // tall and full width.
            wlp.height = (int) (TDevice.getScreenHeight(getContext()) - titleHeight);
            wlp.width = (int) TDevice.getScreenWidth(getContext());
            window.setAttributes(wlp);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNoticePresentImpl != null) {
            mNoticePresentImpl.detachView();
            // Cleared after detaching, so a later onActivityCreated on this instance builds and
            // attaches a fresh presenter.
            mNoticePresentImpl = null;
        }
    }

    @Override
    public void retrieveNotice(NoticesWrapper noticesWrapper) {
        NoticeContent noticeContent = noticesWrapper.getNoticeContent();
        // Only the getGreatValuePurchaseDesc field is shown; when content is null the text view
        // keeps its earlier text.
        if (noticeContent != null) {
            String greatValuePurchaseDesc = noticeContent.getGreatValuePurchaseDesc();
            mContentTv.setText(Html.fromHtml(greatValuePurchaseDesc));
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
        // Errors appear as a toast on this fragment's view; hiding the loading overlay is left to
        // hideWaitDailog.
        AppContext.showToast(getView(), clubError.getErrorMessage());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_super_cheap_close:
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts a performance node that onResume ends with the same two ids, so together they
        // span creation to resume.
        com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager.INSTANCE.recordNodeStart(
                1002,
                -997,
                200,
                "com/lenovo/club/app/page/mall/settlement/dialog/ManualSuperCheapDialog",
                "onCreate",
                "(Landroid/os/Bundle;)V",
                this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
        com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager.INSTANCE.recordNodeEnd(1002, -997, "com/lenovo/club/app/page/mall/settlement/dialog/ManualSuperCheapDialog", "onResume", "()V", this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
