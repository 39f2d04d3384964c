/*
 * Shows a dialog along the bottom edge that lists map choices from a string resource. When one is
 * tapped, it builds a route URI to the destination given in the bundle and starts an activity for
 * it. The private constructor reads every bundle value into fields in initView, then wires the
 * list and cancel listeners. onItemClick hands the chosen Map row to doMap, which checks the
 * destination and dispatches on the row's tag to one of four launchers. Each launcher converts the
 * destination through convertCoordinate into the coordinate system it targets, adds the origin as
 * a fixed label or as the raw bundle fields, and fires an ACTION_VIEW intent.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.CoordinateTransformUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.MyListView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 打开location地图app的弹出框
 *
 */

public class MapDialog extends CommonDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Bundle keys read once by initView; coordinates travel as strings and are parsed only when a
     * launcher converts the destination.
     */
    public static final String DATA_FROM_LON_KEY = "DATA_FROM_LON_KEY";
    public static final String DATA_FROM_LAT_KEY = "DATA_FROM_LAT_KEY";
    public static final String DATA_FROM_NAME_KEY = "DATA_FROM_NAME_KEY";
    public static final String DATA_TO_LON_KEY = "DATA_TO_LON_KEY";
    public static final String DATA_TO_LAT_KEY = "DATA_TO_LAT_KEY";
    public static final String DATA_TO_NAME_KEY = "DATA_TO_NAME_KEY";
    public static final String DATA_USE_MY_POSITION = "DATA_USE_MY_POSITION";
    public static final String DATA_COORDINATE_TYPE_KEY = "DATA_COORDINATE_TYPE_KEY";

    /**
     * Accepted values for DATA_COORDINATE_TYPE_KEY and for the target argument of
     * convertCoordinate; they are compared with equals, so spelling and case must match exactly.
     */
    public static final String TYPE_GCJ02 = "GCJ02";     // 国测局坐标
    public static final String TYPE_BD09 = "BD09";       // 百度经纬度坐标
    public static final String TYPE_WGS84 = "WGS84";     // 国际标准

    private Context context;
    private View contentView;
    private ContentAdapter mAdapter;
    /**
     * Rows shown in the list, filled once in initView from the maps string array and handed to the
     * adapter.
     */
    private ArrayList<Map> data = new ArrayList<>();
    private String from_lat;
    private String from_lon;
    private String fromName;
    private String to_lat;
    private String to_lon;
    private String toName;
    /**
     * Overwritten in initView. Launchers only ever ask for GCJ02 or BD09, so a source value
     * outside the three TYPE_ constants makes convertCoordinate return null and every launcher
     * stop without opening anything.
     */
    private String mCoordinateType = TYPE_GCJ02; // 来源坐标系，默认高德国测局坐标
    private Bundle bundle;
    private MyListView mListView;
    private TextView mCancel;
    /**
     * When true, every launcher ignores from_lat, from_lon and fromName and sends a fixed origin
     * label instead.
     */
    private boolean mUseMyPosition = false; // 默认false，不使用我的位置作为出发地址

    /**
     * initView must run before setListener because it finds the list and cancel views the
     * listeners attach to. The bundle must be non-null, since initView calls getString on it
     * directly.
     */
    private MapDialog(Context context, int themeRes, Bundle bundle) {
        super(context, themeRes);
        this.context = context;
        this.bundle = bundle;
        initView();
        setListener();
    }

    public MapDialog(Context context, Bundle bundle) {
        this(context, R.style.dialog_phone, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bottom gravity plus the full screen width set in setDialogParams makes the dialog span
        // the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        setDialogParams();
    }

    private void setDialogParams() {
        // Width is the full screen width from TDevice, truncated from float to int; height is left
        // as the theme and layout set it.
        float width = TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) width;
        getWindow().setAttributes(params);
    }

    private void initView() {
        contentView = getLayoutInflater().inflate(R.layout.dialog_phone, null);
        mListView = contentView.findViewById(R.id.mlv_phone);
        mCancel = contentView.findViewById(R.id.tv_cancel);

        mAdapter = new ContentAdapter();
        // A missing string key yields null here. The origin values are replaced by empty text when
        // URLs are built, and a missing or empty destination is stopped in doMap.
        from_lat = bundle.getString(DATA_FROM_LAT_KEY);
        from_lon = bundle.getString(DATA_FROM_LON_KEY);
        to_lat = bundle.getString(DATA_TO_LAT_KEY);
        to_lon = bundle.getString(DATA_TO_LON_KEY);
        fromName = bundle.getString(DATA_FROM_NAME_KEY);
        toName = bundle.getString(DATA_TO_NAME_KEY);
        mUseMyPosition = bundle.getBoolean(DATA_USE_MY_POSITION, false);
        // Falls back to GCJ02 when the key is absent.
        mCoordinateType = bundle.getString(DATA_COORDINATE_TYPE_KEY, TYPE_GCJ02);


        // Each array entry must read name,tag. For example, an entry "Web,web" becomes a row
        // labelled Web whose tag web is matched in doMap. An entry with no comma makes split[1]
        // throw ArrayIndexOutOfBoundsException while the dialog is being built, and text after a
        // second comma is ignored.
        String[] maps = getContext().getResources().getStringArray(R.array.maps);
        for (String map : maps) {
            String[] split = map.split(",");
            Map m = new Map();
            m.setName(split[0]);
            m.setTag(split[1]);
            data.add(m);
        }

        mAdapter.setData(data);
        mListView.setAdapter(mAdapter);
        setContent(contentView, 0);


        ((FrameLayout) contentView.findViewById(R.id.dialog_view_container)).addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });
    }

    private void setListener() {
        mListView.setOnItemClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row is read back from the list's adapter by position and cast to Map, which relies
        // on the ContentAdapter set in initView. Analytics tracking runs after doMap, even when
        // doMap only showed a toast.
        Adapter adapter = adapterView.getAdapter();
        Map item = (Map) adapter.getItem(i);
        doMap(item);
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }

    private void doMap(Map item) {
        // The destination check comes before any install check: an empty longitude or latitude
        // shows a toast and leaves the dialog open, whichever row was tapped.
        if (StringUtils.isEmpty(to_lon) || StringUtils.isEmpty(to_lat)) {
            AppContext.showToast(getWindow().getDecorView(), R.string.tv_map_position_null);
            return;
        }
        String tag = item.getTag();
        // Tags come from the second part of each maps entry; a tag matching no case does nothing
        // and the dialog stays open.
        switch (tag) {
            case "gaode":
                gaodeMap();
                break;
            case "tengxun":
                tengxunMap();
                break;
            case "baidu":
                baiduMap();
                break;
            case "web":
                webMap();
                break;
        }
    }

    /**
     * 跳转高德地图
     */
    private void gaodeMap() {
        // The install check runs before dismiss, so a missing app shows a toast and keeps the
        // dialog open for another choice.
        if (!TDevice.isPackageExist("com.autonavi.minimap")) {
            AppContext.showToast(getWindow().getDecorView(), R.string.tv_map_path);
            return;
        }
        // 高德坐标系
        dismiss();
        StringBuilder url = new StringBuilder();
        // The target system is GCJ02. The result is {lon, lat}, so index 1 goes into dlat and
        // index 0 into dlon. A null result ends the method after the dialog has already been
        // dismissed.
        double[] gaoDeCoordinate = convertCoordinate(TYPE_GCJ02);
        if (gaoDeCoordinate == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Pinning the intent to the checked package keeps the route URI from resolving to any
        // other app.
        intent.setPackage("com.autonavi.minimap");
        // With mUseMyPosition, only the destination is sent and sname is a fixed label. Otherwise
        // slat, slon and sname come from the bundle as given, without conversion, and are empty
        // when absent.
        if (mUseMyPosition) {
            url = url.append("androidamap://route?sourceApplication=")
                    .append(getContext().getResources().getString(R.string.app_name))
                    .append("&sname=我的位置")
                    .append("&dlat=")
                    .append(gaoDeCoordinate[1])
                    .append("&dlon=")
                    .append(gaoDeCoordinate[0])
                    .append("&dname=")
                    .append(TextUtils.isEmpty(toName) ? "" : toName)
                    .append("&dev=0&t=1");
        } else {
            url = url.append("androidamap://route?sourceApplication=")
                    .append(getContext().getResources().getString(R.string.app_name))
                    .append("&slat=")
                    .append(TextUtils.isEmpty(from_lat) ? "" : from_lat)
                    .append("&slon=")
                    .append(TextUtils.isEmpty(from_lon) ? "" : from_lon)
                    .append("&sname=")
                    .append(TextUtils.isEmpty(fromName) ? "" : fromName)
                    .append("&dlat=")
                    .append(gaoDeCoordinate[1])
                    .append("&dlon=")
                    .append(gaoDeCoordinate[0])
                    .append("&dname=")
                    .append(TextUtils.isEmpty(toName) ? "" : toName)
                    .append("&dev=0&t=1");
        }

        // The URI is plain string concatenation, parsed as it stands and started from the dialog's
        // context.
        intent.setData(Uri.parse(url.toString()));
        getContext().startActivity(intent);
    }

    /**
     * Converts the destination (to_lon, to_lat) from mCoordinateType into the requested system.
     * Equal systems just parse the strings: source GCJ02, to_lon "116.4", to_lat "39.9" and target
     * GCJ02 give {116.4, 39.9}. Otherwise one of six CoordinateTransformUtil calls is chosen by
     * target first, then source. Callers read index 0 as longitude and index 1 as latitude in
     * every case. Any exception, such as NumberFormatException from a non-numeric string, becomes
     * null.
     */
    private double[] convertCoordinate(String type) {
        try {
            if (mCoordinateType.equals(type)) { // 如果转换的坐标系一致，直接return；
                return new double[]{Double.parseDouble(to_lon), Double.parseDouble(to_lat)};
            }
            if (type.equals(TYPE_GCJ02)) {
                if (mCoordinateType.equals(TYPE_WGS84)) {
                    return CoordinateTransformUtil.wgs84togcj02(Double.parseDouble(to_lon), Double.parseDouble(to_lat));
                } else if (mCoordinateType.equals(TYPE_BD09)) {
                    return CoordinateTransformUtil.bd09togcj02(Double.parseDouble(to_lon), Double.parseDouble(to_lat));
                }
            } else if (type.equals(TYPE_WGS84)) {
                if (mCoordinateType.equals(TYPE_GCJ02)) {
                    return CoordinateTransformUtil.gcj02towgs84(Double.parseDouble(to_lon), Double.parseDouble(to_lat));
                } else if (mCoordinateType.equals(TYPE_BD09)) {
                    return CoordinateTransformUtil.bd09towgs84(Double.parseDouble(to_lon), Double.parseDouble(to_lat));
                }
            } else if (type.equals(TYPE_BD09)) {
                if (mCoordinateType.equals(TYPE_GCJ02)) {
                    return CoordinateTransformUtil.gcj02tobd09(Double.parseDouble(to_lon), Double.parseDouble(to_lat));
                } else if (mCoordinateType.equals(TYPE_WGS84)) {
                    return CoordinateTransformUtil.wgs84tobd09(Double.parseDouble(to_lon), Double.parseDouble(to_lat));
                }
            }
        } catch (Exception e) {
            return null;
        }
        // Reached when no branch matches, for example when the source is not one of the three
        // TYPE_ constants.
        return null;
    }

    /**
     * 跳转百度地图
     */
    private void baiduMap() {
        // As in gaodeMap, the package check precedes dismiss, so the dialog stays open when the
        // app is missing.
        if (!TDevice.isPackageExist("com.baidu.BaiduMap")) {
            AppContext.showToast(getWindow().getDecorView(), R.string.tv_map_path);
            return;
        }
        dismiss();
        // 百度坐标系
        StringBuilder url = new StringBuilder();
        // The target system is BD09; each latlng pair is written latitude first (index 1), then
        // longitude (index 0).
        double[] baiDuCoordinate = convertCoordinate(TYPE_BD09);
        if (baiDuCoordinate == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // No setPackage here, so any activity registered for the baidumap scheme may handle the
        // intent.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // With mUseMyPosition, the origin is a fixed label. Otherwise it is the origin name plus
        // the raw from_lat,from_lon, each empty when absent. The mode, sy, index and target values
        // are the same on every call.
        if (mUseMyPosition) {
            url = url.append("baidumap://map/direction?origin=我的位置&destination=name:")
                    .append(TextUtils.isEmpty(toName) ? "" : toName)
                    .append("|latlng:")
                    .append(baiDuCoordinate[1])
                    .append(",")
                    .append(baiDuCoordinate[0])
                    .append("&mode=transit")
                    .append("&sy=3")
                    .append("&index=0")
                    .append("&target=1");
        } else {
            url = url.append("baidumap://map/direction?origin=name:")
                    .append(TextUtils.isEmpty(fromName) ? "" : fromName)
                    .append("|latlng:")
                    .append(TextUtils.isEmpty(from_lat) ? "" : from_lat)
                    .append(",")
                    .append(TextUtils.isEmpty(from_lon) ? "" : from_lon)
                    .append("&destination=name:")
                    .append(TextUtils.isEmpty(toName) ? "" : toName)
                    .append("|latlng:")
                    .append(baiDuCoordinate[1])
                    .append(",")
                    .append(baiDuCoordinate[0])
                    .append("&mode=transit")
                    .append("&sy=3")
                    .append("&index=0")
                    .append("&target=1");
        }

        intent.setData(Uri.parse(url.toString()));
        getContext().startActivity(intent);
    }

    /**
     * 跳转腾讯地图
     */
    private void tengxunMap() {
        if (!TDevice.isPackageExist("com.tencent.map")) {
            AppContext.showToast(getWindow().getDecorView(), R.string.tv_map_path);
            return;
        }
        dismiss();
        StringBuilder url = new StringBuilder();
        // 腾讯坐标系
        double[] tengXunCoordinate = convertCoordinate(TYPE_GCJ02);
        // The target is GCJ02 again, so a GCJ02 source passes through unchanged; tocoord is
        // written lat,lon from indices 1 and 0.
        if (tengXunCoordinate == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // fromcoord is sent only when mUseMyPosition is false; the app name from resources is
        // appended as referer in both branches.
        if (mUseMyPosition) {
            url = url.append("qqmap://map/routeplan?type=bus")
                    .append("&from=我的位置")
                    .append("&to=")
                    .append(toName)
                    .append("&tocoord=")
                    .append(tengXunCoordinate[1])
                    .append(",")
                    .append(tengXunCoordinate[0])
                    .append("&coord_type=2")
                    .append("&policy=0")
                    .append("&referer=")
                    .append(getContext().getResources().getString(R.string.app_name));
        } else {
            url = url.append("qqmap://map/routeplan?type=bus")
                    .append("&from=")
                    .append(TextUtils.isEmpty(fromName) ? "" : fromName)
                    .append("&fromcoord=")
                    .append(TextUtils.isEmpty(from_lat) ? "" : from_lat)
                    .append(",")
                    .append(TextUtils.isEmpty(from_lon) ? "" : from_lon)
                    .append("&to=")
                    .append(toName)
                    .append("&tocoord=")
                    .append(tengXunCoordinate[1])
                    .append(",")
                    .append(tengXunCoordinate[0])
                    .append("&coord_type=2")
                    .append("&policy=0")
                    .append("&referer=")
                    .append(getContext().getResources().getString(R.string.app_name));
        }
        intent.setData(Uri.parse(url.toString()));
        getContext().startActivity(intent);
    }

    /**
     * 跳转网页地图
     */
    private void webMap() {
        // No install check here: the https URL goes to whatever handles web links. dismiss runs
        // first, unconditionally, before the conversion.
        dismiss();
        StringBuilder url = new StringBuilder();
        // 高德web坐标系
        double[] gaoDeWebCoordinate = convertCoordinate(TYPE_GCJ02);
        // The target is GCJ02. Each point is written as lat,lon followed by its name in
        // parentheses.
        if (gaoDeWebCoordinate == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // With mUseMyPosition, from is a fixed label. Otherwise it is the raw origin coordinates
        // from the bundle plus fromName.
        if (mUseMyPosition) {
            url = url.append("https://m.amap.com/?from=")
                    .append("我的位置")
                    .append("&to=")
                    .append(gaoDeWebCoordinate[1])
                    .append(",")
                    .append(gaoDeWebCoordinate[0])
                    .append("(")
                    .append(toName)
                    .append(")")
                    .append("&type=1")
                    .append("&opt=1");
        } else {
            url = url.append("https://m.amap.com/?from=")
                    .append(TextUtils.isEmpty(from_lat) ? "" : from_lat)
                    .append(",")
                    .append(TextUtils.isEmpty(from_lon) ? "" : from_lon)
                    .append("(")
                    .append(TextUtils.isEmpty(fromName) ? "" : fromName)
                    .append(")")
                    .append("&to=")
                    .append(gaoDeWebCoordinate[1])
                    .append(",")
                    .append(gaoDeWebCoordinate[0])
                    .append("(")
                    .append(toName)
                    .append(")")
                    .append("&type=1")
                    .append("&opt=1");
        }
        intent.setData(Uri.parse(url.toString()));
        getContext().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view has this listener; tracking runs for every click that reaches here.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Looks the id up in the inflated layout. An id absent from it makes findViewById return null,
     * and the call then throws NullPointerException.
     */
    public void setVisibility(int id, int visibility) {
        contentView.findViewById(id).setVisibility(visibility);
    }

    /**
     * Row model: name is the visible label and tag selects the launcher in doMap; both come from
     * one maps array entry. Inside MapDialog, the simple name Map refers to this class, not
     * java.util.Map.
     */
    class Map implements Serializable {
        private String name;
        private String tag;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }


    /**
     * List adapter over the Map rows; each row shows only the name.
     */
    class ContentAdapter extends BaseListAdapter<Map> {
        @Override
        protected View getRealView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled view is reused only if it carries a holder tag. Otherwise a new row is
            // inflated, bound and tagged, so later reuse skips ButterKnife binding.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_network_phone, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder); // 设置tag
            }
            // 获取item数据
            doSwitch(parent.getContext(), holder, position);
            return convertView;
        }

        /**
         * Reads the row at position from the adapter's mDatas and writes its name; the tag is
         * never shown.
         */
        private void doSwitch(Context context, ViewHolder holder, int position) {
            Map content = this.mDatas.get(position);
            holder.tv_content.setText(content.getName());
        }

        /**
         * tv_content is filled by ButterKnife.bind through the generated binding class, from the
         * view with id tv_phone.
         */
        class ViewHolder {
            @BindView(R.id.tv_phone)
            TextView tv_content;

            public ViewHolder(View view) {
                super();
                ButterKnife.bind(this, view);
            }
        }
    }
}
