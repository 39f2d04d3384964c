/*
 * Shows a list of service points both as numbered map markers and as a vertical cycling pager, and
 * keeps the two in step. The intent bundle supplies a NetWorkValue and a starting index. One
 * second after initData, the markers are added, the start item is highlighted and centred, and
 * location permission is requested. Pager page changes and marker taps both go through ImageFat,
 * which moves the pressed marker style using the shared position and tempMarker fields. The
 * location fix stored in amapLocation feeds the route dialog, and the phone action splits the
 * number string into dialog entries.
 */
package com.lenovo.club.app.page.network;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.gigamole.infinitecycleviewpager.VerticalInfiniteCycleViewPager;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil;
import com.lenovo.club.app.page.network.adaper.VerticalPagerAdapter;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.dialog.MapDialog;
import com.lenovo.club.app.widget.dialog.PhoneDialog;
import com.lenovo.club.network.NetWork;
import com.lenovo.club.network.NetWorkValue;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NetWorkMapActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener, VerticalPagerAdapter.OnNetworkClick {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.map)
    MapView mapView;

    @BindView(R.id.ll_zoom)
    LinearLayout ll_zoom;
    @BindView(R.id.iv_zoom_in)
    ImageView iv_zoom_in;
    @BindView(R.id.iv_zoom_out)
    ImageView iv_zoom_out;

    @BindView(R.id.list_vertical)
    VerticalInfiniteCycleViewPager list_vertical;
    @BindView(R.id.ll_container)
    LinearLayout ll_list_vertical;

    private BaiduMap aMap;

    /**
     * Index into listMarkers of the marker currently drawn in pressed style; ImageFat reads the
     * old value before replacing it.
     */
    private int position;
    public static final String NERTWORK_VALUE_KEY = "NERTWORK_VALUE_KEY";
    public static final String NERTWORK_POSITION_KEY = "NERTWORK_POSITION_KEY";
    public static final String NERTWORK_KEY = "NERTWORK_KEY";
    /**
     * Starting index read from the intent; it is used for the first highlight, pager item and
     * camera target.
     */
    private int firstPosition;

    private NetWorkValue mNetWorkValue;
    private VerticalPagerAdapter mNetworkGalleryAdapter;
    /**
     * Set by the first onPath call made without location permission, so that later calls go to the
     * route dialog.
     */
    private boolean isHavePower;

    /**
     * Latest fix from initLocation; it stays null until a location arrives, and getPathBundle
     * refuses to build a route without it.
     */
    private BDLocation amapLocation;
    /**
     * Stroke and fill colours of the accuracy circle drawn around the user's position by
     * setupLocationStyle.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The map view gets the saved state here, before initData calls getMap on it.
        mapView.onCreate(this, savedInstanceState);
    }

    @Override
    public void initView() {
        setActionBarTitle(titleBar, getResources().getString(R.string.actionbar_title_service_network));
        iv_zoom_in.setOnClickListener(this);
        iv_zoom_out.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The null check makes the listener and location-style setup run only once per map
        // instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle mBundle = intent.getBundleExtra(NERTWORK_KEY);
            if (mBundle != null) {
                mNetWorkValue = (NetWorkValue) mBundle.getSerializable(NERTWORK_VALUE_KEY);
                firstPosition = mBundle.getInt(NERTWORK_POSITION_KEY);
            } else {
                // Without the bundle there is no NetWorkValue, so the activity closes and returns
                // before the adapter would read a null value.
                finish();
                return;
            }
        }
        mNetworkGalleryAdapter = new VerticalPagerAdapter(this);
        mNetworkGalleryAdapter.setData(mNetWorkValue.getList());
        initVerticalView(list_vertical,mNetworkGalleryAdapter);
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                if(NetWorkMapActivity.this == null || isFinishing() || isDestroyed()){
                    return;
                }
                addPoiToMap(mNetWorkValue.getList());
                // Only a nonzero index inside the marker range moves the pager; for example,
                // firstPosition 2 with five markers selects item 2.
                if(firstPosition != 0 && list_vertical != null && listMarkers != null &&
                        firstPosition < listMarkers.size()){
                    list_vertical.setCurrentItem(firstPosition);
                }
                if (firstPosition < listMarkers.size()) {
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(listMarkers.get(firstPosition).getPosition()).zoom(12f).build());
                    changeCamera(mMapStatusUpdate);
                }
                // In browse mode an exit view is shown instead, so no permission request is made
                // and location is never started.
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(NetWorkMapActivity.this);
                } else {
                    PermissionUtils.requestPermission(NetWorkMapActivity.this, PermissionUtils.CODE_ACCESS_FINE_LOCATION, mPermissionGrant);
                }
            }
        }, 1000);
    }

    private void initVerticalView(final VerticalInfiniteCycleViewPager cycleViewPager,
                                  VerticalPagerAdapter adapter) {
        cycleViewPager.setAdapter(adapter);
        cycleViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if(NetWorkMapActivity.this == null || isFinishing()){
                    return;
                }
                // The cycling pager's page index is not the adapter index; getRealItem maps it
                // back, and the bound check keeps it inside listMarkers.
                int realPos = cycleViewPager.getRealItem();
                if(realPos < listMarkers.size()) {
                    Marker maker = listMarkers.get(realPos);
                    if(maker != null) {
                        ImageFat(maker, realPos);
                        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(maker.getPosition()).zoom(12f).build());
                        changeCamera(mMapStatusUpdate);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Registers this activity for marker taps, hides the built-in zoom controls in favour of the
     * two image buttons, and turns on the my-location layer.
     */
    private void setUpMap() {
        aMap.setOnMarkerClickListener(this);
        mapView.showZoomControls(false);
        //设置地图是否允许通过手势来缩放
        aMap.getUiSettings().setZoomGesturesEnabled(true);
        aMap.setMyLocationEnabled(true);
        setupLocationStyle();
    }

    private void setupLocationStyle() {
        // Normal mode without following, with direction shown, the gps_point icon and the two
        // accuracy-circle colours.
        MyLocationConfiguration config = new
                MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true ,
                BitmapDescriptorFactory.fromResource(R.drawable.gps_point), STROKE_COLOR,
                FILL_COLOR);
        aMap.setMyLocationConfiguration(config);
    }

    /**
     * Entry i is the marker for list item i and shows the label i + 1; onMarkerClick and the pager
     * both rely on this index match.
     */
    private List<Marker> listMarkers = new ArrayList<>();
    private Marker tempMarker;
    private void addPoiToMap(List<NetWork> list) {
        position = firstPosition;
        listMarkers.clear();
        for (int i = 0; i < list.size(); i++) {
            LatLng latLng = null;
            try {
                latLng = new LatLng(Double.parseDouble(list.get(i).getLat()), Double.parseDouble(list.get(i).getLng()));
            }catch (Exception e){
                e.printStackTrace();
                latLng = new LatLng(0.0d, 0.0d);
            }
            MarkerOptions markerOption = new MarkerOptions().position(latLng);
            markerOption = markerOption.icon(ImageNormal(i + 1));
            Marker marker = (Marker) aMap.addOverlay(markerOption);
            listMarkers.add(marker);
        }
        // Highlights the starting marker; for example, firstPosition 2 redraws the third marker,
        // labelled "3", in pressed style.
        if (position < listMarkers.size()) {
            tempMarker = listMarkers.get(position);
            if (tempMarker != null) {
                tempMarker.setIcon(ImagePress(position + 1));
            }
        }
    }

    /**
     * Inflates poi_view, writes the 1-based number pos on the normal background in black, and
     * turns the view into a marker bitmap.
     */
    private BitmapDescriptor ImageNormal(int pos) {
        View bitmap = getLayoutInflater().inflate(R.layout.poi_view, null);
        TextView tv_poi_img = bitmap.findViewById(R.id.tv_poi_mark_img);
        tv_poi_img.setText("" + pos);
        tv_poi_img.setBackgroundResource(R.drawable.iv_bg_marker);
        tv_poi_img.setTextColor(getResources().getColor(R.color.black));
        return BitmapDescriptorFactory.fromView(bitmap);
    }

    /**
     * Same layout as ImageNormal, but with the selected background and red text, for the
     * highlighted marker.
     */
    private BitmapDescriptor ImagePress(int pos) {
        View bitmap = getLayoutInflater().inflate(R.layout.poi_view, null);
        TextView tv_poi_img = bitmap.findViewById(R.id.tv_poi_mark_img);
        tv_poi_img.setText("" + pos);
        tv_poi_img.setBackgroundResource(R.drawable.iv_bg_marker_selected);
        tv_poi_img.setTextColor(getResources().getColor(R.color.bg_red_e2));
        return BitmapDescriptorFactory.fromView(bitmap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // indexOf gives -1 for a marker not in the list, which is ignored; the method returns
        // false in both cases.
        int currentPosition = listMarkers.indexOf(marker);
        if (currentPosition == -1) {
            return false;
        }
        ImageFat(marker, currentPosition);
        // After ImageFat, position equals the tapped index, so the pager scrolls to the matching
        // card.
        list_vertical.setCurrentItem(position);
        return false;
    }

    /**
     * Tapping the same index only repaints it as pressed; otherwise the old marker is reset. For
     * example, with position 0 and pos 3, marker "1" goes back to normal, position becomes 3, and
     * marker "4" turns pressed.
     */
    private void ImageFat(Marker marker, int pos) {
        if (marker == null) {
            return;
        }
        if (position == pos) {
            marker.setIcon(ImagePress(pos + 1));
            this.tempMarker = marker;
        } else {
            if (tempMarker != null) {
                tempMarker.setIcon(ImageNormal(position + 1));
            }
            position = pos;
            tempMarker = marker;
            tempMarker.setIcon(ImagePress(position + 1));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_zoom_in:
                changeCamera(MapStatusUpdateFactory.zoomIn());
                break;
            case R.id.iv_zoom_out:
                changeCamera(MapStatusUpdateFactory.zoomOut());
                break;
        }
        // The click is reported to the analytics helper after the zoom is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void changeCamera(MapStatusUpdate update) {
        aMap.animateMapStatus(update);
    }

    @Override
    public void onPath(NetWork network, int position) {
        int permission;
        try {
            // A RuntimeException from the permission check ends the action silently, with no
            // dialog.
            permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        } catch (RuntimeException e) {
            return;
        }
        // On the first call without permission, the map's location setup runs again instead of the
        // dialog, and the flag is set. Later calls reach the dialog branch whether or not
        // permission was given.
        if (permission != PackageManager.PERMISSION_GRANTED && !isHavePower) {
            isHavePower = true;
            setUpMap();
        } else {
            Bundle bundle_option = getPathBundle(network);
            if (bundle_option == null) {
                return;
            }
            MapDialog mapDialog = new MapDialog(this, bundle_option);
            mapDialog.setCanceledOnTouchOutside(true);
            mapDialog.show();
        }
    }

    private Bundle getPathBundle(NetWork network) {
        // Without a location fix the user gets a toast and null comes back, which makes onPath
        // stop.
        if(amapLocation != null) {
            String fromLAT = String.valueOf(amapLocation.getLatitude());
            String fromLNG = String.valueOf(amapLocation.getLongitude());
            String fromStr = amapLocation.getAddress().address;

            String toLAT = network.getLat();
            String toLNG = network.getLng();
            String toStr = network.getAddress();

            Bundle bundle = new Bundle();
            bundle.putString("DATA_FROM_LAT_KEY", fromLAT);
            bundle.putString("DATA_FROM_LON_KEY", fromLNG);
            bundle.putString("DATA_TO_LAT_KEY", toLAT);
            bundle.putString("DATA_TO_LON_KEY", toLNG);
            bundle.putString("DATA_FROM_NAME_KEY", fromStr);
            bundle.putString("DATA_TO_NAME_KEY", toStr);
            // Labels both coordinate pairs as GCJ02 for the map dialog.
            bundle.putString("DATA_COORDINATE_TYPE_KEY", "GCJ02");
            return bundle;
        }
        AppContext.showToast(getResources().getString(R.string.text_location_error));
        return null;
    }

    @Override
    public void onPhone(NetWork network, int position) {
        PhoneDialog phoneDialog = new PhoneDialog(this, getPhoneBundle(network.getPhone()));
        phoneDialog.setCanceledOnTouchOutside(true);
        phoneDialog.show();
    }

    private Bundle getPhoneBundle(String phone) {
        Bundle bundle = new Bundle();
        String[] array = getPhones(phone);
        bundle.putStringArray("DATA_KEY", array);
        return bundle;
    }

    /**
     * A comma list is split as is; otherwise entries split on "/" that are one character long
     * replace the last character of the first number, so "12345/6" gives "12345" and "12346".
     */
    private String[] getPhones(String phone) {
        if (phone.contains(",")) {
            return phone.split(",");
        }
        String[] array = phone.split("/");
        for (int i = 0; i < array.length; i++) {
            // Entries longer than one character, and an empty first number, are left as they are.
            if (array[i].length() > 1 || array[0].isEmpty()) {
                continue;
            }
            // A one-character entry replaces the last character of the first number
            String temp = array[0].substring(0, array[0].length() - 1);
            array[i] = temp + array[i];
        }
        return array;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Location tracking is switched off and the shared locator is stopped before the activity
        // itself is torn down.
        mapView.onDestroy();
        aMap.setMyLocationEnabled(false);
        AMapLocationUtil.getInstance().stopLocation();
        super.onDestroy();
    }

    private void initLocation() {
        // Takes a single fix: the listener stores it, moves the blue dot, then stops location
        // whether or not the result was null.
        AMapLocationUtil.getInstance().initLocation(this, true, new AMapLocationUtil.AMapLocationChangedListener() {
            @Override
            public void onAMapLocationChanged(BDLocation page) {
               if(page != null){
                   amapLocation = page;

                   MyLocationData myLocationData = new MyLocationData.Builder()
                           .accuracy(page.getRadius())
                           .direction(page.getDirection())
                           .latitude(page.getLatitude())
                           .longitude(page.getLongitude())
                           .build();
                   aMap.setMyLocationData(myLocationData);
               }
                AMapLocationUtil.getInstance().stopLocation();
            }
        });
    }

    /**
     * Only the fine-location request code starts location; any other granted code is ignored.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case PermissionUtils.CODE_ACCESS_FINE_LOCATION:
                    Log.e(TAG, "onPermissionGranted: -------");
                    initLocation();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG, "onPermissionGranted: ------==========");
        // Passes the system result to PermissionUtils, which calls mPermissionGrant when the grant
        // succeeds.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only after initData has built the adapter. It resets both container heights and
        // re-attaches the adapter so the pager lays out again.
        if(mNetworkGalleryAdapter != null){
            ll_list_vertical.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.space_280);;
            list_vertical.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.space_195);
            list_vertical.setAdapter(mNetworkGalleryAdapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_map;
    }
}
