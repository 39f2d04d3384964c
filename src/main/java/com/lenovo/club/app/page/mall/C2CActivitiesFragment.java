/*
 * Shows a pull-to-refresh list of shareable activities and opens a share dialog for the one the
 * user taps. A presenter is created once and attached to this fragment. It is asked for the list,
 * then calls back into showActivitiesData or showError, and both of those stop the refresh spinner
 * and set the empty-state layout. The inherited mState acts as a busy flag so only one
 * pull-to-refresh request runs at a time. A share strips the activity URL's query string, adds a
 * scheme if none is present, waits for a share-switch check before showing the dialog, and records
 * an analytics event.
 */
package com.lenovo.club.app.page.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.R2;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.c2c.C2CActivitiesContract;
import com.lenovo.club.app.core.c2c.impl.C2CActivitiesImpl;
import com.lenovo.club.app.page.mall.adapter.C2CActivitiesAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.goods.model.ShareBean;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CheckShareSwitchHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.dialog.ShareWapDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.ctc.ShareActivities;
import com.lenovo.club.ctc.ShareActivity;
import com.lenovo.club.share.ContentSwitch;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

public class C2CActivitiesFragment extends BaseFragment implements C2CActivitiesContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R2.id.c2c_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.c2c_rcv)
    RecyclerView mRv;
    @BindView(R2.id.c2c_emptylayout)
    EmptyLayout emptyLayout;
    private Unbinder unbinder;
    private ShareActivity shareActivity;

    private C2CActivitiesContract.Presenter presenter;
    private C2CActivitiesAdapter adapter;
    /**
     * Holds the most recently built share dialog so that onPause can forward the pause to it; each
     * new share replaces it.
     */
    private ShareWapDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // Binding has to happen before initView, which dereferences mRv, emptyLayout and
        // swipeRefreshLayout straight away.
        unbinder = ButterKnife.bind(this, root);
        initView(root);
        initData();
        return root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_c2c_activities;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null)
            dialog.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, so presenter callbacks that arrive later return
        // early through the emptyLayout null checks.
        if (null != unbinder)
            unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached here rather than in onDestroyView, so it outlives view
        // recreation; initView builds a new one only when this field is still null.
        if (null != presenter)
            presenter.detachView();
    }

    @Override
    public void initView(View root) {
        if (null == this.presenter) {
            this.presenter = new C2CActivitiesImpl();
            this.presenter.attachView(this);
        }
        adapter = new C2CActivitiesAdapter(getContext());
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(adapter);
        adapter.setOnClickToShare(new C2CActivitiesAdapter.onClickToShare() {
            @Override
            public void toShare(ShareActivity model) {
                shareActivities(model);
            }
        });

        // Tapping the empty or error layout runs a full reload that shows the loading state again.
        emptyLayout.setOnLayoutClickListener(v -> {
            initData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    }

    private void shareActivities(ShareActivity model) {
        shareActivity = model;
        // The model is stored before the null check, so a null tap also clears the stored
        // activity; in that case only a debug log is written and nothing is tracked or shown.
        if (null == model) {
            Logger.debug(TAG, "分享的活动信息有误。。。。");
            return;
        }
        ClubMonitor.getMonitorInstance().eventAction("doC2CActivitiesShare", EventType.COLLECTION, true);


        shareDefalut(model);
    }

    @Override
    public void initData() {
        requsetData(true);
    }

    /**
     * isLoading=true shows the full-page loading layout; pull-to-refresh passes false because the
     * swipe spinner already shows progress.
     */
    private void requsetData(boolean isLoading) {
        // With no presenter, no request is made and the layout is left as it is.
        if (null == presenter)
            return;

        presenter.queryActivitiesData("3", 10);
        if (isLoading)
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    private void showActivities(List<ShareActivity> list) {
        // A null or empty list leaves the adapter's current rows in place and switches to the
        // clickable no-data layout.
        if (null != list && list.size() > 0) {
            adapter.setData(list);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    public void showActivitiesData(ShareActivities model) {
        // Runs before the view check so the spinner stops and mState returns to 0 even when the
        // view has already been torn down.
        executeOnLoadFinish();
        if (emptyLayout == null) {
            return;
        }
        // The layout is hidden first; the branches below may then switch it back to the no-data
        // state.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (null != model) {
            showActivities(model.getShareList());
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    public void showError(ClubError error, int from) {
        // Resetting mState here means a failed request does not block later pulls.
        executeOnLoadFinish();
        if (emptyLayout == null) {
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToast(getView(), error.getErrorMessage());
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onRefresh() {
        // mState 1 means a request is in flight; repeated pulls are ignored until
        // executeOnLoadFinish sets it back to 0.
        if (mState == 1) {
            return;
        }
        // 设置顶部正在刷新
        setSwipeRefreshLoadingState();
        mState = 1;
        requsetData(false);
    }

    /**
     * 设置顶部正在加载的状态
     */
    protected void setSwipeRefreshLoadingState() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }


    /**
     * 加载完成
     */
    protected void executeOnLoadFinish() {
        setSwipeRefreshLoadedState();
        mState = 0;
    }

    /**
     * 设置顶部加载完毕的状态
     */
    protected void setSwipeRefreshLoadedState() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Turns an activity into a ShareBean and shows the share dialog; a null model, or a null URL
     * (which is logged), ends the method without building anything.
     */
    private void shareDefalut(ShareActivity mode) {
        if (mode == null) {
            return;
        }

        String shareUrl = mode.getActivitieurl();
        if (shareUrl == null) {
            Logger.debug(TAG, "分享的活动信息有误。。。。");
            return;
        }

        // Drops everything from the first '?' onward, for example "//host/p?id=5" becomes
        // "//host/p".
        if (!TextUtils.isEmpty(shareUrl) && shareUrl.contains("?")) {
            int start = shareUrl.indexOf("?");
            shareUrl = shareUrl.substring(0, start);
        }

        String shareDescript = mode.getActivitiedescptions();
        String shareTitle = mode.getActivitiename();
        // The share text is the description, or the activity name when the description is empty.
        String text = StringUtils.isEmpty(shareDescript) ? shareTitle : shareDescript;
        String img = mode.getActivitiepicurl();
        if ((!shareUrl.startsWith("http"))&&(!shareUrl.contains("http"))){
            shareUrl =  "https:"+shareUrl;
        }
        dialog = new ShareWapDialog(getActivity());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        final ShareBean shareBean = new ShareBean();
        shareBean.setTitle(shareTitle);
        shareBean.setMiaoshu(text);
        shareBean.setPicpath(img);
        shareBean.setUrl(shareUrl);
        shareBean.setSupportCommand(true);
        shareBean.setGetSiteSpreadSharing(true);
        shareBean.setShareType("7");
        shareBean.setShareSource("10006");

        final String finalUrl = shareUrl;
        // The dialog is shown only from this callback, once the switch check returns; its poster
        // flag decides whether poster sharing is offered.
        new CheckShareSwitchHelper().checkoutSwitch(new CheckShareSwitchHelper.Callback() {
            @Override
            public void onCheckoutSwitch(ContentSwitch contentSwitch) {
                shareBean.setSupportPlaybill(contentSwitch.isPostter());
                dialog.setShareInfo(shareBean, false);
                dialog.show();
            }
        }, finalUrl, "7");

        // The analytics event is sent straight away, without waiting for the switch callback;
        // share_id holds the normalized URL, not the original one.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        properties.put("page_name", PropertyID.VALUE_PAGE_NAME.C2C_合伙人.name());
        properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.C2C活动.name());
        properties.put("share_detail", shareTitle);
        properties.put("share_id", shareUrl);
        ShenCeHelper.track("ShareClick", properties);
    }
}
