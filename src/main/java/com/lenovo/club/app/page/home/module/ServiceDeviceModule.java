/*
 * Builds the "my devices" card. It first shows either a device list or a "no device" area, chosen
 * by a preference flag cached from the last query, and shows a red dot from a second flag. If the
 * user is logged in, it queries devices through MemberShipDevicePresenterImpl. The query callback
 * replaces that first guess: a non-empty result fills a horizontal RecyclerView and stores the
 * flag as true, an empty result stores false, and an error shows the empty area. The "add" and
 * "more" taps either broadcast a login request or open the user device page, then always report a
 * multi-collect event and, for the HOME_MODULE type only, a tracking event. onDestroy detaches the
 * presenter.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.general.MemberShipDeviceContract;
import com.lenovo.club.app.core.general.impl.MemberShipDevicePresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.page.home.adapter.ServiceDeviceAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.general.MemberShipDevice;
import com.lenovo.club.general.MemberShipDeviceResult;
import com.lenovo.club.home.HomeModule;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的设备组件
 */
public class ServiceDeviceModule extends AbsHomeModule<HomeModule> implements View.OnClickListener {

    private LinearLayout mLinServiceModule;
    private ImageView mImgRedNew;
    private TextView mTvAddDevice;

    private TextView mTvDeviceTitle;
    private TextView mTvMoreTitle;

    private RelativeLayout mRlDeviceTitle;
    private TextView mTvNoHaveDevice;

    private RecyclerView mServiceRecycle;

    private RelativeLayout mRlNoDevice;

    /**
     * Set in createView, so createView must run before getLayoutParams or initView.
     */
    private Context context;
    private HomeModule homeModule;

    /**
     * Created once in the first initView and detached in onDestroy. Its callbacks capture the
     * module passed to that first initView.
     */
    private MemberShipDevicePresenterImpl presenter;

    public ServiceDeviceModule(ViewGroup parentView, HomeModule model) {
        super(parentView, model);

    }

    @Override
    View createView(ViewGroup parentView) {
        this.context = parentView.getContext();
        return LayoutInflater.from(parentView.getContext()).inflate(R.layout.service_page_device_view, parentView, false);
    }

    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        LinearLayout.LayoutParams layoutParams;
        // Same rule as the other home modules: existing LinearLayout params are reused, otherwise
        // new MATCH_PARENT by WRAP_CONTENT params are made. Both paths get a space_8 top margin.
        if (params != null && params instanceof LinearLayout.LayoutParams) {
            layoutParams = (LinearLayout.LayoutParams) params;
            layoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
        }
        return layoutParams;
    }


    @Override
    void initView(HomeModule module) {

        // module must not be null: its getters are called below with no guard.
        this.homeModule = module;

        mLinServiceModule = getModuleView().findViewById(R.id.service_module_container);

        mTvDeviceTitle = getModuleView().findViewById(R.id.tv_device_title);
        mTvMoreTitle = getModuleView().findViewById(R.id.tv_more_title);
        mRlDeviceTitle = getModuleView().findViewById(R.id.rl_device_title);
        mRlNoDevice = getModuleView().findViewById(R.id.rl_no_device);
        mServiceRecycle = getModuleView().findViewById(R.id.service_devices);
        mTvAddDevice = getModuleView().findViewById(R.id.tv_add_device);
        mTvNoHaveDevice = getModuleView().findViewById(R.id.tv_no_have_device);
        mImgRedNew = getModuleView().findViewById(R.id.iv_red_new);

        // The state last stored by the query callback decides what shows before the new result
        // arrives. On first run the default false shows the empty area.
        boolean isHave = SharePrefUtil.getBoolean(AppContext.context(), "service_device_is_have", false);

        if (isHave) {
            mRlNoDevice.setVisibility(View.GONE);
            mServiceRecycle.setVisibility(View.VISIBLE);
        } else {
            mRlNoDevice.setVisibility(View.VISIBLE);
            mServiceRecycle.setVisibility(View.GONE);
        }

        // An empty title or more-title keeps the layout's own text.
        if (!StringUtils.isEmpty(module.getTitle())) {
            mTvDeviceTitle.setText(module.getTitle());
        }

        if (!StringUtils.isEmpty(module.getMoreTitle())) {
            mTvMoreTitle.setText(module.getMoreTitle());
        }

        // Explicit bounds are required because setCompoundDrawables does not apply intrinsic size:
        // space_5 wide by space_9 tall.
        Drawable drawable = context.getResources().getDrawable(R.drawable.club_ic_small_arrow_right);
        drawable.setBounds(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.space_5),
                context.getResources().getDimensionPixelOffset(R.dimen.space_9));
        mTvMoreTitle.setCompoundDrawables(null, null, drawable, null);

        // The red dot stays hidden unless this preference was stored as true.
        boolean isShowDevicePoint = SharePrefUtil.getBoolean(AppContext.context(), "service_device_point", false);

        showDeviceRedPoint(isShowDevicePoint);

        if (presenter == null) {
            presenter = new MemberShipDevicePresenterImpl();

            presenter.attachViewWithContext(new MemberShipDeviceContract.View() {
                @Override
                public void showWaitDailog() {

                }

                @Override
                public void hideWaitDailog() {

                }

                @Override
                public void bindMemberShipDeviceSuccess(MemberShipDeviceResult result, int deviceType) {

                }

                @Override
                public void queryMemberShipDeviceSuccess(MemberShipDeviceResult result) {
                    // A null result leaves both the views and the stored flag unchanged.
                    if (result != null) {
                        // Only a non-empty result stores the flag as true. An empty result
                        // switches to the empty state here and stores the flag as false.
                        if (result.getData() != null && result.getData().size() > 0) {
                            SharePrefUtil.saveBoolean(AppContext.context(), "service_device_is_have", true);
                            mRlNoDevice.setVisibility(View.GONE);
                            mServiceRecycle.setVisibility(View.VISIBLE);

                            // The cast requires getData to return an ArrayList; any other List
                            // type throws ClassCastException here.
                            ArrayList<MemberShipDevice> datas = (ArrayList<MemberShipDevice>) result.getData();

                            // A new adapter and a horizontal layout manager are created on every
                            // non-empty result. Nested scrolling is off so the list does not take
                            // scroll events from the enclosing page.
                            ServiceDeviceAdapter serviceDeviceAdapter = new ServiceDeviceAdapter(module, getTabPosition(), getTabConfig(), getType());
                            mServiceRecycle.setAdapter(serviceDeviceAdapter);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context,
                                    LinearLayoutManager.HORIZONTAL, false);
                            mServiceRecycle.setLayoutManager(layoutManager);
                            mServiceRecycle.setNestedScrollingEnabled(false);
                            serviceDeviceAdapter.setData(datas);

                        } else {
                            SharePrefUtil.saveBoolean(AppContext.context(), "service_device_is_have", false);
                            mRlNoDevice.setVisibility(View.VISIBLE);
                            mServiceRecycle.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void delMemberShipDeviceSuccess(MemberShipDeviceResult result) {

                }

                // An error shows the empty area but leaves the stored flag as it was, so the next
                // initView starts from the last good state.
                @Override
                public void showError(ClubError error, int errorCode) {
                    mRlNoDevice.setVisibility(View.VISIBLE);
                    mServiceRecycle.setVisibility(View.GONE);
                }
            }, context);
        }

        // Only logged-in users trigger a query, passing the stored token with a default of "".
        // Logged-out users see the empty area and keep the stored flag.
        if (LoginUtils.isLogined(context)) {
            String leToken = AppContext.get("KEY_LENOVO_ID", "");
            presenter.queryMemberShipDevice(1, 1, 5, -1, true, leToken);
        } else {
            mRlNoDevice.setVisibility(View.VISIBLE);
            mServiceRecycle.setVisibility(View.GONE);
        }

        // Both views share this class as their listener; onClick tells them apart by view id.
        mTvMoreTitle.setOnClickListener(this);
        mTvAddDevice.setOnClickListener(this);
    }

    //设备红点
    public void showDeviceRedPoint(boolean isShow) {
        // Requires initView to have run first, since mImgRedNew is looked up there.
        mImgRedNew.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only after initView, so it is null if the module was destroyed
        // before then.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_device://添加设备
                // A logged-out user gets a local login broadcast limited to this package, carrying
                // page type and source page extras. A logged-in user gets the USER_DEVICE page
                // with KEY_MSG_PAGE 0 and KEY_PAGE_OPEN_DIALOG true, plus a click event.
                if (!LoginUtils.isLogined(context)) {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.我的.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_MSG_PAGE", 0);
                    bundle.putBoolean("KEY_PAGE_OPEN_DIALOG", true);
                    UIHelper.showSimpleBack(context, SimpleBackPage.USER_DEVICE, bundle);
                    pushEvent("我的设备页");
                }
                // Reporting runs regardless of login state, so a logged-out tap is still counted.
                // The add case sends an empty URL to onPoint.
                doAddDevice();

                onPoint(PropertyID.VALUE_DEVICE_DES_NAME.添加设备.name(), "");
                break;

            case R.id.tv_more_title: // 更多
                // Same login split as "add", but the device page opens without a bundle.
                if (!LoginUtils.isLogined(context)) {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.我的.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                } else {
                    UIHelper.showSimpleBack(context, SimpleBackPage.USER_DEVICE);
                    pushEvent("我的设备页");
                }
                doMoreTitle();
                // The module's more URL is passed to onPoint, so page_url and page_type describe
                // where "more" points.
                onPoint(PropertyID.VALUE_DEVICE_DES_NAME.全部设备.name(), homeModule.getMoreUrl());
                break;
        }
        // Runs for every click, including ids matched by neither case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void pushEvent(String pageName) {
        // Every event from this card uses the device-component area id.
        EventInfo eventInfo = EventCompat.creatMainPageEventInfo(pageName, ExData.AreaID.设备组件);
        ClickEvent clickEvent = new ClickEvent(eventInfo);
        clickEvent.pushEvent();
    }

    private void doAddDevice() {
        // Uses the long transformData overload with fixed defaults and the label "设备_添加", not the
        // module's own more data.
        MallMode mallMode = MallMode.transformData(homeModule,
                -1,
                0,
                0,
                "",
                "",
                0,
                "",
                "",
                "设备_添加",
                null);

        // The extra carries an empty URL, and the description is a SERVICE-type MultiDesc rather
        // than a button description built from a URL.
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder("")
                .fullMallData(mallMode)
                .create();

        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(
                getType(),
                String.valueOf(homeModule.getFloor()),
                String.valueOf(-1),
                String.valueOf(getTabPosition()),
                getTabConfig() != null ? getTabConfig().getFlags() : "",
                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE, extra));

        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);

    }

    private void doMoreTitle() {
        MallMode mallMode = MallMode.transformData(homeModule, -1);

        // The builder receives the more title while btnDesc receives the more URL, so the event
        // holds both values.
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(homeModule.getMoreTitle())
                .fullMallData(mallMode)
                .create();
        MultiInfoHelper.MultiInfo multiInfo1 = MultiInfoHelper.combineInfo(
                getType(),
                String.valueOf(homeModule.getFloor()),
                String.valueOf(-1),
                String.valueOf(getTabPosition()),
                getTabConfig() != null ? getTabConfig().getFlags() : "",
                MultiInfoHelper.btnDesc(homeModule.getMoreUrl(), extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo1, true);
    }

    private void onPoint(String point, String url) {
        // Tracking is sent only when this module sits in the HOME_MODULE type; other types return
        // before any map is built.
        if (getType() != MultiInfoHelper.TYPE.HOME_MODULE) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("assembly_type", String.valueOf(homeModule.getType()));
        map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.设备组件.name());
        map.put("assembly_position", homeModule.getFloor());
        map.put("assembly_title", homeModule.getTitle());
        map.put("assembly_subtitle", homeModule.getSubTitle());
        map.put("element_describe", point);
        // The URL's scheme selects an operate. Article and act schemes mark page_type as a native
        // page, an HTTP scheme marks it H5, and any other operate leaves page_type out of the map.
        // For the add case the URL is "", so page_url is whatever crop("") returns.
        AbsOperate absOperate = ButtonHelper.Scheme.ofUri(url);
        map.put("page_url", absOperate.crop(url));
        if (absOperate instanceof ArticleOperate) {
            map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        } else if (absOperate instanceof ActOperate) {
            map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        } else if (absOperate instanceof HttpOperate) {
            map.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
        }
        map.put("tab_position", String.valueOf(getTabPosition()));
        // Tab flags become "" when there is no tab config, as in the multi-collect events.
        map.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");

        // Every device-card element is sent under the one event name "MyDevices" and told apart by
        // element_describe.
        ShenCeHelper.track("MyDevices", map);
    }
}
