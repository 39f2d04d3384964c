/*
 * Shows a nearby service store card on a home or service page, built from a HomeModule
 * configuration and later filled with the first store of a location-based lookup. A dialog-show
 * callback registered in initView starts getLocate, which checks fine location permission, limits
 * re-asking to once per day while it is denied, and requests it. On grant, the callback checks
 * location services once, takes a single location fix, falls back to a default location if needed,
 * converts it to BD-09 and fetches the store list by city. The result swaps the no-permission
 * panel for the store panel, and clicks open a map screen, route or phone dialogs, or the
 * configured more link, each reporting analytics. The location, latest response and permission
 * state are shared fields read by these steps, and the host must forward
 * onRequestPermissionsResult.
 */
package com.lenovo.club.app.page.home.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.baidu.location.BDLocation;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.general.ServiceStoreListContract;
import com.lenovo.club.app.core.general.impl.ServiceStoreListActionImpl;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil;
import com.lenovo.club.app.page.network.NetWorkMapActivity;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CoordinateTransformUtil;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.DialogShowHelper;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.dialog.MapDialog;
import com.lenovo.club.app.widget.dialog.PhoneDialog;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.network.NetWork;
import com.lenovo.club.network.NetWorkValue;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ServiceStoreModule extends AbsHomeModule<HomeModule> implements View.OnClickListener {
    /**
     * Preference key for a boolean that, once true, stops serviceValid from checking location
     * providers again.
     */
    private static final String SERVICE_LOCATE_KEY = "service_locate_key";
    /**
     * Preference key holding the start-of-day timestamp of the last permission request made while
     * permission was not granted.
     */
    private static final String SERVICE_POWER_DIALOG = "service_power_dialog";
    /**
     * Taken from the parent in createView, so every method that reads it relies on createView
     * having run first; it is also cast to Activity for permission requests.
     */
    private Context context;
    /**
     * Page configuration passed to initView; null hides the whole module.
     */
    private HomeModule homeModule;
    /**
     * Latest store list response, kept even when empty, so firstStore reflects exactly what the
     * last request returned.
     */
    private HomeModule cityHomeModule;
    private RelativeLayout mRlHavePower;//附近网点
    private RelativeLayout mRlNoPower;//未开启权限模块
    private RelativeLayout mRlStoreTitle;
    private ImageView mImgStoreBanner;//附近网点背景图片
    private ImageView mImgPhone;//电话
    private ImageView mImgAddress;//地图定位
    private TextView mTvStoreMore;//附近网点更多
    private TextView mTvStoreTitle;//附近网点标题
    private TextView mTvToOpenPower;//开启权限
    private TextView mTvStoreName;//网点名字
    private TextView mTvStoreAddress;//网点地址
    private TextView mTvStoreDistance;//网点距离
    private TextView mTvStoreTime;//营业时间
    /**
     * Last location fix, or the default location chosen by loadData; used for the list request,
     * route origins and the city in detail analytics.
     */
    private BDLocation amapLocation;
    //权限申请回调
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            Logger.debug(TAG, "requestCode==" + requestCode);
            switch (requestCode) {
                case PermissionUtils.CODE_ACCESS_FINE_LOCATION:
                    serviceValid();
                    // The callback stops location after its first result, so each grant yields
                    // exactly one fix and one list request.
                    AMapLocationUtil.getInstance().initLocation(context, true, location -> {
                        amapLocation = location;
                        loadData();
                        AMapLocationUtil.getInstance().stopLocation();
                    });
                    break;
                default:
                    break;
            }
        }
    };

    public ServiceStoreModule(ViewGroup viewGroup, HomeModule homeModule) {
        super(viewGroup, homeModule);
    }

    @Override
    View createView(ViewGroup viewGroup) {
        context = viewGroup.getContext();
        return LayoutInflater.from(context).inflate(R.layout.service_page_store_view, viewGroup, false);
    }

    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View view) {
        final ViewGroup.LayoutParams oldLp = view.getLayoutParams();
        LinearLayout.LayoutParams lp;
        if (null == oldLp || !(oldLp instanceof LinearLayout.LayoutParams)) {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
        } else {
            lp = (LinearLayout.LayoutParams) oldLp;
        }
        lp.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
        return lp;
    }

    @Override
    void initView(HomeModule homeModule) {
        this.homeModule = homeModule;
        mRlHavePower = getModuleView().findViewById(R.id.rl_have_power);
        mRlNoPower = getModuleView().findViewById(R.id.rl_no_power);
        mTvStoreTitle = getModuleView().findViewById(R.id.tv_store_title);
        mTvStoreMore = getModuleView().findViewById(R.id.tv_store_more);
        mTvToOpenPower = getModuleView().findViewById(R.id.tv_to_open_power);
        mRlStoreTitle = getModuleView().findViewById(R.id.rl_store_title);
        mImgStoreBanner = getModuleView().findViewById(R.id.img_store_banner);
        mTvStoreName = getModuleView().findViewById(R.id.tv_store_name);
        mTvStoreAddress = getModuleView().findViewById(R.id.tv_store_address);
        mTvStoreDistance = getModuleView().findViewById(R.id.tv_store_distance);
        mTvStoreTime = getModuleView().findViewById(R.id.tv_store_time);
        mImgPhone = getModuleView().findViewById(R.id.img_phone);
        mImgAddress = getModuleView().findViewById(R.id.img_address);
        mTvStoreMore.setOnClickListener(this);
        mImgStoreBanner.setOnClickListener(this);
        mTvStoreName.setOnClickListener(this);
        mTvStoreAddress.setOnClickListener(this);
        mImgAddress.setOnClickListener(this);
        mImgPhone.setOnClickListener(this);
        mTvToOpenPower.setOnClickListener(this);
        mRlHavePower.setOnClickListener(this);
        // With no configuration the module is hidden and the method returns before the title setup
        // and the dialog callback, so no location flow ever starts.
        if (null == homeModule) {
            getModuleView().setVisibility(View.GONE);
            return;
        } else {
            ImageLoaderUtils.displayLocalImage(homeModule.getBgImg(), mImgStoreBanner, R.drawable.service_store_banner_bg);
            //初始化未开启权限模块
            mRlNoPower.setVisibility(View.VISIBLE);
            mRlHavePower.setVisibility(View.GONE);
        }
        // The title row is hidden only when both the title and the more text are empty.
        if (StringUtils.isEmpty(homeModule.getTitle()) && StringUtils.isEmpty(homeModule.getMoreTitle())) {
            mRlStoreTitle.setVisibility(View.GONE);
        } else {
            mRlStoreTitle.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(homeModule.getTitle())) {
            mTvStoreTitle.setText(homeModule.getTitle());
        }
        if (!StringUtils.isEmpty(homeModule.getMoreUrl())) {
            // setCompoundDrawables draws nothing unless bounds are set, so the arrow gets an
            // explicit space_5 by space_9 size; it appears only when a more link exists.
            Drawable rightDrawable = context.getResources().getDrawable(R.drawable.club_ic_small_arrow_right);
            rightDrawable.setBounds(0, 0,
                    context.getResources().getDimensionPixelOffset(R.dimen.space_5),
                    context.getResources().getDimensionPixelOffset(R.dimen.space_9));
            mTvStoreMore.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            mTvStoreMore.setCompoundDrawables(null, null, null, null);
        }
        if (!StringUtils.isEmpty(homeModule.getMoreTitle())) {
            mTvStoreMore.setVisibility(View.VISIBLE);
            mTvStoreMore.setText(homeModule.getMoreTitle());
        } else {
            mTvStoreMore.setVisibility(View.GONE);
        }
        // The location flow starts from this show callback rather than directly here.
        DialogShowHelper.getInstance().addCallback(new DialogShowHelper.Callback() {
            @Override
            public void onShow() {
                getLocate();
            }
        });
    }

    /**
     * Result of the last permission check in getLocate; onClick opens store detail only when it
     * equals PERMISSION_GRANTED.
     */
    private int checkSelfPermission;

    /**
     * Decides whether to request fine location permission, skipping the request if it was already
     * made today while the permission was missing.
     */
    private void getLocate() {
        //低版本系统视为已授权
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            checkSelfPermission = PackageManager.PERMISSION_GRANTED;
        } else {
            // A RuntimeException from the check shows a toast and abandons the request entirely.
            try {
                checkSelfPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            } catch (RuntimeException exception) {
                AppContext.showToast("请开启这个权限");
                return;
            }
        }
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            // Example: a stored value equal to today's start gives start + one day > start, so it
            // returns; a value equal to yesterday's start gives exactly today's start, which is
            // not greater, so it proceeds and stores today's start. A missing value reads as 0 and
            // always proceeds.
            long power = SharePrefUtil.getLong(context, SERVICE_POWER_DIALOG, 0L);
            if (power + 24 * 60 * 60 * 1000 > DateUtils.getStartTimeNowDay()) {
                Logger.debug(TAG, "权限禁止之后，不在调用");
                return;
            } else {
                SharePrefUtil.saveLong(context, SERVICE_POWER_DIALOG, DateUtils.getStartTimeNowDay());
            }
        }
        // Reached both when permission is granted and when today's request is allowed; false asks
        // the helper not to re-request after a denial.
        requestPermission(PermissionUtils.CODE_ACCESS_FINE_LOCATION, mPermissionGrant, false);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops any location request still running when the page pauses, so no fix arrives while
        // paused.
        AMapLocationUtil.getInstance().stopLocation();
    }

    /**
     * Warns once, ever, when both GPS and network location providers are off, offering to open
     * system location settings.
     */
    private void serviceValid() {
        if (SharePrefUtil.getBoolean(context, SERVICE_LOCATE_KEY, false)) {
            return;
        }
        // The flag is saved before the providers are checked, so even when services are on this
        // check never runs again.
        SharePrefUtil.saveBoolean(context, SERVICE_LOCATE_KEY, true);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            boolean GpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean netWorkOn = locationManager.isProviderEnabled((LocationManager.NETWORK_PROVIDER));
            if (!GpsOn && !netWorkOn) {
                AlertDialog.Builder builder = DialogHelp.getDialog(context);
                builder.setTitle(R.string.open_phone_service)
                        .setMessage(R.string.open_location_service)
                        .setPositiveButton(R.string.permission_yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // NEW_TASK lets the settings screen start from whatever context
                                // this module holds.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                SensorsDataAutoTrackHelper.trackDialog(dialog,whichButton);
                            }
                        })
                        .setNegativeButton(R.string.permission_cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        SensorsDataAutoTrackHelper.trackDialog(dialog,whichButton);
                                    }
                                });
                AlertDialog dialog = builder.create();
                // The dialog can be closed only through its two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    /**
     * Replaces the stored grant callback, so onRequestPermissionsResult later delivers results to
     * whichever callback was passed last.
     */
    public void requestPermission(int requestCode, PermissionUtils.PermissionGrant permissionGrant, boolean requestAgainIfDenied) {
        mPermissionGrant = permissionGrant;
        // In browse mode the exit view is shown instead and no permission is requested.
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView((Activity) context);
            return;
        }
        PermissionUtils.requestPermission((Activity) context, requestCode, permissionGrant, requestAgainIfDenied);
    }

    /**
     * Requests stores for the current fix, switching to the utility's default location when there
     * is no fix or it lacks a city or city code.
     */
    private void loadData() {
        if (null == amapLocation || TextUtils.isEmpty(amapLocation.getCity()) || TextUtils.isEmpty(amapLocation.getCityCode())
                || TextUtils.isEmpty(amapLocation.getCity())) {
            amapLocation = AMapLocationUtil.getInstance().getDefaultLocation();
        }
        requestPostList(String.valueOf(amapLocation.getLongitude()), String.valueOf(amapLocation.getLatitude()), amapLocation.getCityCode(), amapLocation.getCity());
    }

    /**
     * Converts the GCJ-02 position to BD-09 and asks the list action for stores, passing the
     * converted longitude and latitude in the same order they were given.
     */
    private void requestPostList(String longitude, String latitude, String adcode, String city) {
        double[] bdCoordinate = CoordinateTransformUtil.gcj02tobd09(Double.parseDouble(longitude), Double.parseDouble(latitude));
        ServiceStoreListContract.getListByCityView getAreaInfoView = new ServiceStoreListContract.getListByCityView() {
            @Override
            public void showResult(HomeModule data) {
                // Results and errors are ignored when the context is gone.
                if (null == context) {
                    return;
                }
                requestArticleListSuccess(data);
            }

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showLoadFailMsg(ClubError e, int i) {
                if (null == context) {
                    return;
                }
                AppContext.showToast(e.getErrorMessage());
            }
        };
        ServiceStoreListActionImpl getInfoAction = new ServiceStoreListActionImpl(getAreaInfoView);
        getInfoAction.getListByCity(String.valueOf(bdCoordinate[0]), String.valueOf(bdCoordinate[1]), adcode, city);
    }


    /**
     * Stores the response and, if it contains at least one store, shows the store panel filled
     * from the first store.
     */
    private void requestArticleListSuccess(HomeModule data) {
        cityHomeModule = data;
        // An empty or missing list leaves the panel as it was, yet cityHomeModule is still
        // replaced, so later clicks find no store.
        if (null == data || null == data.getCityList() || data.getCityList().size() <= 0) {
            return;
        }
        NetWork netWork = data.getCityList().get(0);
        //初始化开启模块
        mRlNoPower.setVisibility(View.GONE);
        mRlHavePower.setVisibility(View.VISIBLE);
        //背景图片
        if (!StringUtils.isEmpty(netWork.getBgImg())) {
            ImageLoaderUtils.displayLocalImage(netWork.getBgImg(), mImgStoreBanner, R.drawable.service_store_banner_bg);
        } else {
            ImageLoaderUtils.displayLocalImage(homeModule.getBgImg(), mImgStoreBanner, R.drawable.service_store_banner_bg);
        }
        // Each text is set only when the store value is non-empty, so an empty field keeps
        // whatever the view showed before.
        if (!StringUtils.isEmpty(netWork.getStationname())) {
            mTvStoreName.setText(netWork.getStationname());
        }
        if (!StringUtils.isEmpty(netWork.getAddress())) {
            mTvStoreAddress.setText(netWork.getAddress());
        }
        if (!StringUtils.isEmpty(netWork.getServicetime())) {
            mTvStoreTime.setText("营业时间：" + netWork.getServicetime());
        }
        if (!StringUtils.isEmpty(netWork.getDistance())) {
            // Example: a distance of "2.5" is shown as "距2.5km".
            mTvStoreDistance.setText("距" + netWork.getDistance() + "km");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //查看网点
            case R.id.img_store_banner:
            case R.id.rl_have_power:
                // The banner and the store panel open the map screen only when the last permission
                // check passed; with no store the click is only tracked.
                if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
                    NetWork detailStore = firstStore();
                    if (null == detailStore) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The map screen gets the whole store list with position 0 selected, matching
                    // the store shown on the card.
                    bundle.putInt("NERTWORK_POSITION_KEY", 0);
                    NetWorkValue netWorkValue = new NetWorkValue();
                    netWorkValue.setList(cityHomeModule.getCityList());
                    bundle.putSerializable("NERTWORK_VALUE_KEY", netWorkValue);
                    startNetWorkMap(bundle);
                    doServiceStoreDetail(detailStore);
                    onPoint(PropertyID.VALUE_STORE_NAME.详情.name(), "服务网点");
                }
                break;
            //地图
            case R.id.img_address:
                NetWork mapStore = firstStore();
                if (null == mapStore) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // No route dialog is shown without a location fix, since the origin comes from it.
                Bundle pathBundle = getPathBundle(mapStore);
                if (null == pathBundle) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                MapDialog mapDialog = new MapDialog(context, pathBundle);
                mapDialog.setCanceledOnTouchOutside(true);
                mapDialog.show();
                doServiceStoreMap(mapStore);
                onPoint(PropertyID.VALUE_STORE_NAME.地图.name(), "");
                break;
            //打电话
            case R.id.img_phone:
                NetWork phoneStore = firstStore();
                if (null == phoneStore) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The store phone string is split into one or more numbers for the phone dialog.
                PhoneDialog phoneDialog = new PhoneDialog(context, getPhoneBundle(phoneStore.getPhone()));
                phoneDialog.setCanceledOnTouchOutside(true);
                phoneDialog.show();
                doServiceStorePhone(phoneStore);
                onPoint(PropertyID.VALUE_STORE_NAME.电话.name(), "");
                break;
            //更多网点
            case R.id.tv_store_more:
                // Both this link and the find-store button open the configured more URL and differ
                // only in their analytics labels; nothing happens without a URL.
                if (null != homeModule) {
                    if (!StringUtils.isEmpty(homeModule.getMoreUrl())) {
                        ButtonHelper.doJump(context, v, homeModule.getMoreUrl(), PropertyID.VALUE_PAGE_NAME.服务页.name(), ExData.AreaID.附近网点组件);
                        doServiceStoreMore(homeModule.getMoreUrl());
                        onPoint(PropertyID.VALUE_STORE_NAME.更多门店.name(), homeModule.getMoreUrl());
                    }
                }
                break;
            //寻找附近门店
            case R.id.tv_to_open_power:
                if (null != homeModule) {
                    if (!StringUtils.isEmpty(homeModule.getMoreUrl())) {
                        ButtonHelper.doJump(context, v, homeModule.getMoreUrl(), PropertyID.VALUE_PAGE_NAME.服务页.name(), ExData.AreaID.附近网点组件);
                        doServiceStoreButton(homeModule.getMoreUrl());
                        onPoint(PropertyID.VALUE_STORE_NAME.寻找附近的联想门店.name(), homeModule.getMoreUrl());
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Opens the network map screen with the given bundle and pushes a click event for the nearby
     * store area.
     */
    private void startNetWorkMap(Bundle bundle) {
        Intent intent = new Intent(context, NetWorkMapActivity.class);
        intent.putExtra("NERTWORK_KEY", bundle);
        context.startActivity(intent);
        EventInfo eventInfo = EventCompat.creatMainPageEventInfo("服务网点页", ExData.AreaID.附近网点组件);
        new ClickEvent(eventInfo).pushEvent();
    }

    /**
     * The first store of the latest response, which the panel shows and the clicks act on; null
     * when there is no response, no list, an empty list or a null first entry.
     */
    private NetWork firstStore() {
        // Null when there is no response, no list or an empty list; otherwise the first entry,
        // which may itself be null.
        if (null == cityHomeModule || null == cityHomeModule.getCityList() || cityHomeModule.getCityList().size() == 0) {
            return null;
        }
        return cityHomeModule.getCityList().get(0);
    }

    /**
     * Wraps the parsed phone numbers as a string array for the phone dialog.
     */
    private Bundle getPhoneBundle(String phone) {
        Bundle bundle = new Bundle();
        String[] data = getPhones(phone);
        bundle.putStringArray("DATA_KEY", data);
        return bundle;
    }

    /**
     * Splits on commas when present; otherwise splits on slashes and expands short suffixes.
     * Example: "010-1234567/8" splits into "010-1234567" and "8"; the one-character part becomes
     * the first number minus its last character plus "8", giving "010-1234568".
     */
    private String[] getPhones(String phone) {
        if (phone.contains(",")) {
            return phone.split(",");
        } else {
            String[] strings = phone.split("/");
            for (int i = 0; i < strings.length; i++) {
                // Parts of length zero or one are expanded this way; longer parts stay as written.
                if (strings[i].length() <= 1 && strings[0].length() > 0) {
                    strings[i] = strings[0].substring(0, strings[0].length() - 1) + strings[i];
                }
            }
            return strings;
        }
    }


    /**
     * Builds route data from the current fix to the store; returns null when there is no fix.
     */
    private Bundle getPathBundle(NetWork netWork) {
        if (amapLocation == null) {
            return null;
        }
        String fromLat = String.valueOf(amapLocation.getLatitude());
        String fromLon = String.valueOf(amapLocation.getLongitude());
        String fromName = amapLocation.getAddrStr();
        Bundle bundle = new Bundle();
        bundle.putString("DATA_FROM_LAT_KEY", fromLat);
        bundle.putString("DATA_FROM_LON_KEY", fromLon);
        bundle.putString("DATA_TO_LAT_KEY", netWork.getLat());
        bundle.putString("DATA_TO_LON_KEY", netWork.getLng());
        bundle.putString("DATA_FROM_NAME_KEY", fromName);
        bundle.putString("DATA_TO_NAME_KEY", netWork.getAddress());
        // Declares GCJ02 for the route, and the origin is the unconverted fix, unlike the BD-09
        // values sent to the list request.
        bundle.putString("DATA_COORDINATE_TYPE_KEY", "GCJ02");
        return bundle;
    }

    /**
     * 按钮点击
     */
    private void doServiceStoreButton(String url) {
        // Reports the find-store button with a label "服务网点_寻找附近门店_" plus the module data title;
        // like the other report methods it reads homeModule without a null check, which holds
        // because initView hides the module when it is null.
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(url).fullMallData(MallMode.transformData(homeModule, -1, 0, 0, "", "", 0, "", "",
                "服务网点" + "_" + "寻找附近门店" + "_" + homeModule.getDataTitle(), null)).create();
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(homeModule.getFloor()), String.valueOf(-1), String.valueOf(getTabPosition()), null != getTabConfig() ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
    }

    /**
     * 更多点击
     */
    private void doServiceStoreMore(String url) {
        // Same report as the button, with "更多" in the label.
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(url).fullMallData(MallMode.transformData(homeModule, -1, 0, 0, "", "", 0, "", "",
                "服务网点" + "_" + "更多" + "_" + homeModule.getDataTitle(), null)).create();
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(homeModule.getFloor()), String.valueOf(-1), String.valueOf(getTabPosition()), null != getTabConfig() ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
    }

    /**
     * 电话
     */
    private void doServiceStorePhone(NetWork network) {
        // Carries the store name and address as the mall item, with the label built from "电话", the
        // store city code, distance and module data title.
        MallMode.Mall msg = new MallMode.Mall();
        msg.setTitle(network.getStationname());
        msg.setFlag(network.getAddress());
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder("").fullMallData(MallMode.transformData(homeModule, -1, 0, 0, "", "", 0, "", "",
                "电话" + "_" + network.getCityCode() + "_" + network.getDistance() + "_" + homeModule.getDataTitle(), msg)).create();
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(homeModule.getFloor()), String.valueOf(-1), String.valueOf(getTabPosition()), null != getTabConfig() ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);

    }

    /**
     * 地图
     */
    private void doServiceStoreMap(NetWork network) {
        // Same as the phone report, labelled "地图".
        MallMode.Mall msg = new MallMode.Mall();
        msg.setTitle(network.getStationname());
        msg.setFlag(network.getAddress());
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder("").fullMallData(MallMode.transformData(homeModule, -1, 0, 0, "", "", 0, "", "",
                "地图" + "_" + network.getCityCode() + "_" + network.getDistance() + "_" + homeModule.getDataTitle(), msg)).create();
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(homeModule.getFloor()), String.valueOf(-1), String.valueOf(getTabPosition()), null != getTabConfig() ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
    }

    /**
     * 详情
     */
    private void doServiceStoreDetail(NetWork network) {
        MallMode.Mall msg = new MallMode.Mall();
        msg.setTitle(network.getStationname());
        msg.setFlag(network.getAddress());
        // Falls back to "北京市" when there is no fix or it has no city, so the label always contains
        // a city.
        String city = "北京市";
        if (null != amapLocation && !StringUtils.isEmpty(amapLocation.getCity())) {
            city = amapLocation.getCity();
        }
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder("").fullMallData(MallMode.transformData(homeModule, -1, 0, 0, "", "", 0, "", "",
                "服务网点详情" + "_" + city + "_" + network.getDistance() + "_" + homeModule.getDataTitle(), msg)).create();
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(homeModule.getFloor()), String.valueOf(-1), String.valueOf(getTabPosition()), null != getTabConfig() ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
    }

    /**
     * 神策埋点
     */
    private void onPoint(String elementDescribe, String elementIntroduction) {
        if (getType() != MultiInfoHelper.TYPE.HOME_MODULE) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("assembly_type", String.valueOf(homeModule.getType()));
        properties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.附近网点组件.name());
        properties.put("assembly_position", homeModule.getFloor());
        properties.put("assembly_title", homeModule.getTitle());
        properties.put("assembly_subtitle", homeModule.getSubTitle());
        // Store title and subtitle are added only when a store exists, so events from the
        // no-permission state omit them.
        NetWork netWork = firstStore();
        if (null != netWork) {
            properties.put("element_title", netWork.getStationname());
            properties.put("element_subtitle", netWork.getAddress());
        }
        properties.put("element_describe", elementDescribe);
        // The caller's second argument, a URL or a label, is stored as the page URL.
        properties.put("page_url", elementIntroduction);
        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        properties.put("tab_position", String.valueOf(getTabPosition()));
        properties.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");
        ShenCeHelper.track("NearbyStores", properties);
    }

    /**
     * Must be forwarded from the host Activity so the permission helper can call the stored grant
     * callback; ignored unless the context is an Activity.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (null != context && context instanceof Activity) {
            PermissionUtils.requestPermissionsResult((Activity) context, requestCode, permissions, grantResults, mPermissionGrant);
        }
    }
}
