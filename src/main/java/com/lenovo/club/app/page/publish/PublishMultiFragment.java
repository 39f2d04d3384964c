/*
 * Shows a full-screen publish menu whose buttons open post, photo-post, feedback, sign-in and
 * shake-lottery flows, plus a panel with the local weather and today's date. After the view is
 * created it asks for fine-location permission and starts a location request. The first non-null
 * fix passes its longitude and latitude to the weather presenter, whose callback fills or hides
 * the panel. Two flags carry a still-pending location request across pause and resume. Clicks
 * other than feedback and close need a logged-in user; otherwise a login broadcast is sent
 * instead.
 */
package com.lenovo.club.app.page.publish;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.baidu.location.BDLocation;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.camera.CameraGalleryForumContract;
import com.lenovo.club.app.core.camera.impl.CameraGalleryForumPresenterImpl;
import com.lenovo.club.app.core.lenovosay.LenovoSayWeatherContract;
import com.lenovo.club.app.core.lenovosay.impl.LenovoSayWeatherImpl;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.signin.UserSignin;
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil;
import com.lenovo.club.app.page.network.bean.Location;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CheckMobileHelper;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.lenovosay.Weather;
import com.lenovo.club.lenovosay.WeatherInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own weather view; the forum presenter's view is an anonymous class created in
 * initView.
 */
public class PublishMultiFragment extends BaseFragment implements LenovoSayWeatherContract.View {

    private LinearLayout dayInfoLayout;

    private LinearLayout cityLayout;

    private TextView cityTv;

    private TextView temperatureTv;

    private TextView weatherTv;

    private TextView windTv;

    private TextView timeTv;

    /**
     * Set only by the forum presenter's callback and passed on to AddPostActivity by getBundle; it
     * stays null until the photo flow's lookup returns.
     */
    private Forum mForum;

    private CameraGalleryForumContract.Presenter mForumPresenter;

    private LenovoSayWeatherContract.Presenter lenovoSayWeatherPresenter;

    /**
     * True from the start of a location request until the first non-null fix arrives; onPause
     * copies it into mRestartLocation.
     */
    private boolean mLocationPending;

    /**
     * Set only in onPause and cleared in onResume before initLocation runs, so one pause leads to
     * at most one restart.
     */
    private boolean mRestartLocation;

    /**
     * Callback handed to PermissionUtils both when requesting and when forwarding the result; only
     * the fine-location request code starts location, and other codes are ignored.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case PermissionUtils.CODE_ACCESS_FINE_LOCATION:
                    initLocation();
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_publish_multi, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Location is requested only after initView has bound the views and presenters, because
        // the fix leads to a weather request whose callback writes into those views.
        getLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location is stopped on pause and is restarted on resume if no fix has arrived yet. It
        // is first started from onViewCreated, after the permission is granted.
        mRestartLocation = mLocationPending;
        stopLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops later presenter callbacks from reaching this fragment; the null checks
        // cover a destroy that happens before initView ran.
        if (mForumPresenter != null) {
            mForumPresenter.detachView();
        }
        if (lenovoSayWeatherPresenter != null) {
            lenovoSayWeatherPresenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRestartLocation) {
            // Cleared before restarting, so the next pause decides afresh from mLocationPending.
            mRestartLocation = false;
            initLocation();
        }
    }

    /**
     * Hides the host's title bar through a cast, so the fragment must be hosted in a
     * SimpleBackActivity or the cast throws.
     */
    @Override
    public void initView(View view) {
        ((SimpleBackActivity)getActivity()).getTitleBar().setVisibility(View.GONE);
        view.findViewById(R.id.publish_multi_article).setOnClickListener(this);
        view.findViewById(R.id.publish_multi_gallery).setOnClickListener(this);
        view.findViewById(R.id.publish_multi_suggestion).setOnClickListener(this);
        view.findViewById(R.id.publish_multi_signin).setOnClickListener(this);
        view.findViewById(R.id.publish_multi_shark).setOnClickListener(this);
        view.findViewById(R.id.publish_multi_close).setOnClickListener(this);


        dayInfoLayout = view.findViewById(R.id.publish_multi_dayinfo);
        cityLayout = view.findViewById(R.id.publish_multi_city_layout);
        cityTv = view.findViewById(R.id.publish_multi_city);
        temperatureTv = view.findViewById(R.id.publish_multi_temperature);
        weatherTv = view.findViewById(R.id.publish_multi_weather);
        windTv = view.findViewById(R.id.publish_multi_wind);
        timeTv = view.findViewById(R.id.publish_multi_time);

        // A new forum presenter is made on each call; its view reacts to a result by opening the
        // post editor with that forum and then finishing the host activity, and it turns errors
        // into a short toast.
        mForumPresenter = new CameraGalleryForumPresenterImpl();
        mForumPresenter.attachView(new CameraGalleryForumContract.View() {
            @Override
            public void showCameraGalleryForum(Forum forum) {
                mForum = forum;
                startAddPostActivity();
                getActivity().finish();
            }

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showError(ClubError error, int id) {
                AppContext.showToastShort(error.getErrorMessage());
            }
        });

        // Guarded so repeated calls keep a single weather presenter, with this fragment as its
        // view.
        if (lenovoSayWeatherPresenter == null){
            lenovoSayWeatherPresenter = new LenovoSayWeatherImpl();
            lenovoSayWeatherPresenter.attachView(this);
        }
        
    }

    private void getLocation() {
        // In browse mode the exit view is shown and no permission is requested, so no location or
        // weather is fetched and the panel keeps its layout state.
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(getActivity());
            return;
        }
        PermissionUtils.requestPermission(this, PermissionUtils.CODE_ACCESS_FINE_LOCATION, mPermissionGrant);
    }

    private void initLocation() {
        // Returns before mLocationPending is set when location services are off, so a later pause
        // will not schedule a restart.
        if (!serviceValid()) {
            return ;
        }
        mLocationPending = true;
        // The listener ignores null results; the first non-null fix clears the pending flag, asks
        // for weather and stops the updates, so weather is fetched once per request.
        AMapLocationUtil.getInstance().initLocation(getContext(), true, new AMapLocationUtil.AMapLocationChangedListener() {
            //获取到已经转化过的高德地图定位信息AMapLocation
            @Override
            public void onAMapLocationChanged(BDLocation location) {
                if (location != null){
                    mLocationPending = false;
                    setDayInfo(location);
                    AMapLocationUtil.getInstance().stopLocation();
                }
            }
        });

    }

    private boolean serviceValid(){

        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null){
            // Location counts as available when either the gps or the network provider is on. If
            // both are off, a dialog that back and outside touches cannot dismiss offers the
            // system location settings, and false is returned. A null LocationManager is treated
            // as available.
            if (!locationManager.isProviderEnabled("gps") && !locationManager.isProviderEnabled("network")) {
                AlertDialog.Builder builder = DialogHelp.getDialog(getContext());
                builder.setTitle(R.string.open_phone_service).setMessage(R.string.open_location_service)
                        .setPositiveButton(R.string.permission_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent tmpIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                                tmpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(tmpIntent);
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                            }
                        }).setNegativeButton(R.string.permission_cancel, null);
                AlertDialog ad = builder.create();
                ad.setCanceledOnTouchOutside(false);
                ad.setCancelable(false);
                ad.show();

                return false;
            }
        }

        return true;

    }

    private void stopLocation(){
        AMapLocationUtil.getInstance().stopLocation();
    }

    /*
	 *设置日期天气
	 */
    private void setDayInfo(BDLocation aMapLocation) {
        // With a fix, weather is requested for its coordinates; without one the panel is hidden.
        if (aMapLocation != null){
            getWeatherInfo(aMapLocation.getLongitude(),aMapLocation.getLatitude());
        }else {
            hideDayInfoView();
        }
    }

    private void getWeatherInfo(double lng,double lat) {
        if (lenovoSayWeatherPresenter != null){
            // Coordinates are sent in longitude, latitude order as decimal strings from
            // String.valueOf, so 116.4 becomes "116.4".
            lenovoSayWeatherPresenter.getWeatherInfo(String.valueOf(lng),String.valueOf(lat));
        }
    }

    private void hideDayInfoView(){
        // INVISIBLE keeps the panel's space in the layout, so the buttons do not shift when
        // weather is missing.
        dayInfoLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Feedback and close work without login; every other button is handled only for a
        // logged-in user, and all other cases fall to the login broadcast below.
        if(LoginUtils.isLogined(getActivity())|| view.getId() == R.id.publish_multi_suggestion ||
                view.getId() == R.id.publish_multi_close
            ) {
            switch (view.getId()) {
                case R.id.publish_multi_gallery:
                    ClubMonitor.getMonitorInstance().eventAction("openPublishGallery", EventType.Click, true);
                    // The photo flow needs the mobile check to pass and then asks the presenter
                    // for the forum; the activity is finished later in showCameraGalleryForum, not
                    // here.
                    new CheckMobileHelper(getActivity()).checkMobile(new CheckMobileHelper.Callback(){
                        @Override
                        public void onVerifyResult(boolean isPass) {
                            if (isPass){
                                acquireCamereForumInfo();//验证成功后去获取发帖
                                onReleasePoint(PropertyID.VALUE_PAGE_NAME.发布页.name(), PropertyID.VALUE_CONTENT_TYPE.随手拍.name());
                            }
                        }
                    });
                    break;
                case R.id.publish_multi_article:
                    ClubMonitor.getMonitorInstance().eventAction("openPublishArticle", EventType.Click, true);
                    // Unlike the photo flow, the post editor opens with no forum extra and the
                    // host activity finishes straight away.
                    new CheckMobileHelper(getActivity()).checkMobile(new CheckMobileHelper.Callback(){
                        @Override
                        public void onVerifyResult(boolean isPass) {
                            if(isPass){
                                Intent replyPost = new Intent(getActivity(), AddPostActivity.class);
                                startActivity(replyPost);
                                onReleasePoint(PropertyID.VALUE_PAGE_NAME.发布页.name(), PropertyID.VALUE_CONTENT_TYPE.帖子.name());
                                getActivity().finish();
                            }
                        }
                    });
                    break;
                case R.id.publish_multi_suggestion:
                    ClubMonitor.getMonitorInstance().eventAction("openPublishFeedback", EventType.Click, true);
                    UIHelper.showSimpleBack(getContext(), SimpleBackPage.FEEDBACK);
                    getActivity().finish();
                    break;
                case R.id.publish_multi_signin:
                    ClubMonitor.getMonitorInstance().eventAction("openPublishSignin", EventType.Click, true);
                    // Sign-in leaves the menu open, as the photo flow does until its forum
                    // arrives.
                    doSigninAction(view);
                    break;
                case R.id.publish_multi_shark:
                    ClubMonitor.getMonitorInstance().eventAction("openPublishMyLottery", EventType.Click, true);
                    UIHelper.showShakeLottory(getContext());
                    onSharkPoint();
                    getActivity().finish();
                    break;
                case R.id.publish_multi_close:
                    getActivity().finish();
                    break;

            }
        }else{
            // When not logged in, a local broadcast with the app's login action asks for login and
            // records this page as the source; the menu stays open.
            Intent login = new Intent("com.lenovo.club.action.LOGIN");
            login.setPackage("com.lenovo.club.app");
            login.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            login.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.发布页.name());
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(login);
        }
        // Click tracking runs for every click, whether or not the user is logged in.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * 摇一摇入口点击
     */
    private static void onSharkPoint(){
        // Records the shake-lottery entry event with the forum plus button as its click position.
        HashMap<String,Object> map = new HashMap<>();
        map.put("click_position", PropertyID.VALUE_CLICK_POSITION.论坛小加号.name());
        ShenCeHelper.track("LTShakeJoin", map);
    }
    /**
     * 发布点击
     */
    private static void onReleasePoint(String pagename, String content_type){
        // Records a content-send click with the page name and content type given by the caller.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page_name", pagename);
        map.put("content_type", content_type);
        ShenCeHelper.track("SQContentSendClick", map);
    }


    private void doSigninAction(View v){
        UserSignin userSignin = new UserSignin(getActivity());
        userSignin.doSignin(v);
    }

    private void acquireCamereForumInfo() {
        mForumPresenter.getCameraGalleryForum();
    }

    private void startAddPostActivity() {
        Intent startPublish = new Intent(getActivity(), AddPostActivity.class);
        // The forum travels inside a nested Bundle under BUNDLE_KEY_ARGS, keyed there by
        // AddPostActivity.PARAMS_KEY_FORUM.
        startPublish.putExtra("BUNDLE_KEY_ARGS", getBundle());
        startActivity(startPublish);
    }

    /**
     * Builds a new Bundle on each call with the current mForum, which is null if this runs before
     * the forum has arrived.
     */
    protected Bundle getBundle() {
        Bundle args = new Bundle();
        args.putSerializable(AddPostActivity.PARAMS_KEY_FORUM, mForum);
        return args;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to PermissionUtils with the same mPermissionGrant
        // callback that was used for the request.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    /**
     * Copies an AMap fix into the app's own Location bean field by field: source type,
     * coordinates, accuracy, address parts, region codes, AOI name, GPS status and time.
     */
    private Location mapLocationToL(AMapLocation amapLocation){
        Location location = new Location();
        location.setLocationType(amapLocation.getLocationType());//获取当前定位结果来源，如网络定位结果，详见定位类型表
        location.setLatitude(amapLocation.getLatitude());//获取纬度
        location.setLongitude(amapLocation.getLongitude());//获取经度
        location.setAccuracy(amapLocation.getAccuracy());//获取精度信息
        location.setAddress(amapLocation.getAddress());//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
        location.setCountry(amapLocation.getCountry());//国家信息
        location.setProvince(amapLocation.getProvince());//省信息
        location.setCity(amapLocation.getCity());//城市信息
        location.setDistrict(amapLocation.getDistrict());//城区信息
        location.setStreet(amapLocation.getStreet());//街道信息
        location.setStreetNum(amapLocation.getStreetNum());//街道门牌号信息
        location.setCityCode(amapLocation.getCityCode());//城市编码
        location.setAdCode(amapLocation.getAdCode());//地区编码
        location.setAoiName(amapLocation.getAoiName());//获取当前定位点的AOI信息
        location.setGpsAccuracyStatus(amapLocation.getGpsAccuracyStatus());//获取GPS的当前状态
        location.setTime(amapLocation.getTime());

        return location;
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWeaherInfo(Weather weather) {
        // A null weather hides the panel instead of leaving earlier or default text in place.
        if (weather != null){
            showDayInfoView(weather);
        }else {
            hideDayInfoView();
        }
    }

    @Override
    public void showError(ClubError error, int id) {
        // Any weather error only hides the panel; the error itself is not shown to the user.
        hideDayInfoView();
    }

    private void showDayInfoView(Weather weather){
        // The panel is made visible first and hidden again if the lives list is null or empty or
        // its first entry is null; only the first entry is ever shown.
        dayInfoLayout.setVisibility(View.VISIBLE);
        List<WeatherInfo> weatherInfos = weather.getLives();
        if (weatherInfos != null && weatherInfos.size() != 0){
            WeatherInfo weatherInfo = weatherInfos.get(0);
            if (weatherInfo == null){
                hideDayInfoView();
                return;
            }
            String city = weatherInfo.getCity();
            String temperature = weatherInfo.getTemperature();
            String weatherStr = weatherInfo.getWeather();
            String winddirection = weatherInfo.getWinddirection();
            String windpower = weatherInfo.getWindpower();
            // Each field is set to GONE when empty, so the remaining fields close up around it.
            if (TextUtils.isEmpty(city)){
                cityLayout.setVisibility(View.GONE);
            }else {
                cityLayout.setVisibility(View.VISIBLE);
                cityTv.setText(city);
            }

            if (TextUtils.isEmpty(temperature)){
                temperatureTv.setVisibility(View.GONE);
            }else {
                temperatureTv.setVisibility(View.VISIBLE);
                temperatureTv.setText(getContext().getResources().getString(R.string.lenovosay_weather_temperature, temperature));
            }

            if (TextUtils.isEmpty(weatherStr)){
                weatherTv.setVisibility(View.GONE);
            }else {
                weatherTv.setVisibility(View.VISIBLE);
                weatherTv.setText(weatherStr);
            }

            if (TextUtils.isEmpty(winddirection)){
                windTv.setVisibility(View.GONE);
            }else {
                windTv.setVisibility(View.VISIBLE);
                // Wind power is optional. For a power of "4-5", getWindPower gives "4", which is
                // formatted into the power text; if there are no digits the power text stays empty
                // and only the direction is shown.
                String windpowerStr = "";
                if (!TextUtils.isEmpty(windpower)){
                    String power = getWindPower(windpower);
                    if (!TextUtils.isEmpty(power)){
                        windpowerStr = getContext().getResources().getString(R.string.lenovosay_weather_windpower, power);
                    }
                }
                windTv.setText(getContext().getResources().getString(R.string.lenovosay_weather_winddirection, winddirection,windpowerStr));
            }

            // The date is filled only when weather data is shown, and it uses the current time
            // rather than any time from the weather.
            timeTv.setText(DateUtils.getNowStrWithWeek("yyyy.MM.dd"));

        }else {
            hideDayInfoView();
        }
    }

    /**
     * Returns the first run of digits in the text, or null when there is none; for example "≤3"
     * gives "3" and "4-5" gives "4".
     */
    private String getWindPower(String content) {
        String patternString = "\\d+";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return matcher.group(0);
        }else{
            return null;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On a configuration change the fragment is swapped for a fresh instance in the same
        // container, which rebuilds the views and requests location again; commitAllowingStateLoss
        // lets the swap go through even after state has been saved.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new PublishMultiFragment(), "FLAG_TAG");
        transaction.commitAllowingStateLoss();
    }
}
