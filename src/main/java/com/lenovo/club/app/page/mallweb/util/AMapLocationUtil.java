/*
 * Wraps the Baidu location SDK in a process-wide singleton that reports positions to one listener
 * and caches the last good fix. initLocation either answers from the cache or configures and
 * restarts a single LocationClient, with this object as its listener. onReceiveLocation filters
 * results by location type, stores good ones as JSON with a timestamp in AppContext and forwards
 * them, passing null on failure. getCacheLocation reads that pair back and treats it as fresh for
 * five minutes. stopLocation, also reached from the background and lock-screen observer callback,
 * stops the client and drops the listener.
 */
package com.lenovo.club.app.page.mallweb.util;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.safeenv.BackgroundScreenListener;

import java.util.Arrays;
import java.util.List;

/**
 * Serves both as the SDK's location callback and as an observer of background and lock-screen
 * changes.
 */
public class AMapLocationUtil extends BDAbstractLocationListener implements BackgroundScreenListener.Observer {

    private static volatile AMapLocationUtil instance;

    /**
     * Only one listener is held; a later initLocation call replaces the earlier caller's listener.
     */
    private AMapLocationChangedListener listener;

    private LocationClientOption mLocationOption;
    private LocationClient mLocationClient;

    //定位结果有效的错误码
    private final List<Integer> VALID_LOCATION_TYPE = Arrays.asList(
            601,
            602,
            160,
            61,  //GPS定位结果
            61,
            161, //网络定位结果
            66 //离线定位结果
    );

    /**
     * 300000 ms is five minutes, the maximum age of a cached fix that getCacheLocation still
     * returns.
     */
    private static final int TIME_DIF = 300000;  // 当前百度定位间隔阈值

    // tag
    private final String TAG = getClass().getSimpleName();

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the lock ensures only one is created.
     */
    public static AMapLocationUtil getInstance() {
        if (instance == null) {
            synchronized (AMapLocationUtil.class) {
                if (instance == null) {
                    instance = new AMapLocationUtil();
                }
            }
        }
        return instance;
    }

    public void removeListener(AMapLocationChangedListener listener) {
        this.listener = null;
    }


    /**
     * With once true, a cached fix younger than five minutes is delivered synchronously and no
     * request is made, but only if a listener was passed; with a null listener the SDK is started
     * anyway.
     */
    public void initLocation(Context context, boolean once, AMapLocationChangedListener listener) {
        this.listener = listener;
        Logger.debug(TAG, "initLocation--> once=" + once);
        if (once) {
            BDLocation bdLocation = getCacheLocation();
            if (bdLocation != null) {
                Logger.debug(TAG, "缓存有效，使用地址缓存-->" + bdLocation.getAddrStr());
                if (listener != null) {
                    listener.onAMapLocationChanged(bdLocation);
                    return;
                }
            }
        }
        try {
            // The client and its option object are built once and reused until stopLocation clears
            // mLocationClient, after which a new pair is created.
            if (mLocationClient == null) {
                SDKInitializer.setCoordType(CoordType.GCJ02); // 无论是gcj02还是bd09都需要转为gcj02之后才可正确展示
                mLocationClient = new LocationClient(context);
                mLocationOption = new LocationClientOption();
            }
            mLocationOption.setOnceLocation(once);//是否为单次定位，默认false
            if (!once) {
                // Continuous mode asks for a fix every 300000 ms, the same five minutes as the
                // cache lifetime.
                mLocationOption.setScanSpan(300000);//设置扫描时间间隔
            }
            mLocationOption.setIsNeedAddress(true);//是否需要地址信息 默认false
            mLocationOption.setIsNeedLocationDescribe(true);//是否需要地址描述信息 默认false
            mLocationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式 高精度(默认) 低功耗 仅设备
            mLocationOption.setCoorType("gcj02");
            mLocationClient.setLocOption(mLocationOption);
            mLocationClient.registerLocationListener(this);
            // Stopping before starting restarts a client that may already be running, so each call
            // begins a new request cycle with the options just set.
            mLocationClient.stop();
            mLocationClient.start();
            Logger.debug(TAG, "startLocation-->");
        } catch (Exception ex) {
            Logger.error(TAG, "initLocation, exception-->" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    public void stopLocation() {
        Logger.debug(TAG, "stopLocation-->");
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        this.mLocationClient = null;
        this.listener = null;
    }

    @Override
    public void onReceiveLocation(BDLocation amapLocation) {
        // A null result and an unlisted location type both reach the listener as null, so callers
        // must treat null as failure.
        if (amapLocation == null) {
            Logger.debug(TAG, "AMap 定位失败--->");
            if (listener != null) {
                listener.onAMapLocationChanged(null);
            }
            return;
        }
        int errorCode = amapLocation.getLocType();
        Logger.debug(TAG, "onReceiveLocation--> errorCode=" + errorCode + ", addrStr=" + amapLocation.getAddrStr());
        // 定位结果有效的错误码
        if (!(VALID_LOCATION_TYPE.contains(errorCode))) {
            //定位失败
            Logger.error(TAG, "AMap 定位失败，定位结果无效-->" + " errorCode=" + errorCode);
            if (listener != null) {
                listener.onAMapLocationChanged(null);
            }
            return;
        }
        // Only accepted results are cached; getCacheLocation needs both the JSON string and this
        // timestamp to treat the entry as valid.
        AppContext.set("BAIDU_MAP_LOCATION_OPTION", GsonTools.createGsonString(amapLocation));
        AppContext.set("BAIDU_MAP_LOCATION_OPTION_TIME", System.currentTimeMillis());
        if (listener != null) {
            listener.onAMapLocationChanged(amapLocation);
        }
    }

    /**
     * Fallback fix built without the SDK from fixed coordinates, a city name taken from a string
     * resource and a city code; it is not cached.
     */
    public BDLocation getDefaultLocation() {
        Logger.debug(TAG, "getDefaultLocation, beijing");
        BDLocation bdLocation = new BDLocation();
        Address.Builder addr = new Address.Builder();
        addr.city(AppContext.context().getResources().getString(R.string.tv_locationing_default));
        addr.cityCode("010");
        Address address = addr.build();
        bdLocation.setAddr(address);
        bdLocation.setLatitude(Double.parseDouble("39.992531"));
        bdLocation.setLongitude(Double.parseDouble("116.310836"));
        return bdLocation;
    }

    public BDLocation getCacheLocation() {
        String addrStr = AppContext.get("BAIDU_MAP_LOCATION_OPTION", "");
        long locTime = AppContext.get("BAIDU_MAP_LOCATION_OPTION_TIME", -1L);
        // Fresh means non-empty JSON, a real timestamp and an age of at most TIME_DIF. For
        // example, a fix saved 200000 ms ago is returned, while one saved 400000 ms ago falls
        // through and is cleared.
        if (!TextUtils.isEmpty(addrStr) && locTime != -1 && System.currentTimeMillis() - locTime <= TIME_DIF) {
            Logger.debug(TAG, "缓存有效，当前地址缓存时间=" + TimeToolUtil.getTime(locTime) + ", 当前地址缓存=" + addrStr);
            try {
                return GsonTools.changeGsonToBean(addrStr, BDLocation.class);
            } catch (Exception ex) {
                Logger.error(TAG, "getCacheLocation, exception-->" + ex.getMessage());
                AppContext.set("BAIDU_MAP_LOCATION_OPTION", "");
                AppContext.set("BAIDU_MAP_LOCATION_OPTION_TIME", -1L);
                return null;
            }
        }
        // Reaching this point with a non-empty string means the entry is stale or has no
        // timestamp, so both keys are reset to their empty markers.
        if (!TextUtils.isEmpty(addrStr)) {
            Logger.debug(TAG, "地址缓存过期,清理缓存...");
            // 清理缓存
            AppContext.set("BAIDU_MAP_LOCATION_OPTION", "");
            AppContext.set("BAIDU_MAP_LOCATION_OPTION_TIME", -1L);
        } else {
            Logger.debug(TAG, "没有地址缓存...");
        }
        return null;
    }


    @Override
    public void notifyDataSetChanged(boolean isForgeabgroung, boolean isLockScreen) {
        // Location stops unless both flags are true: (true, false) and (false, true) each stop it,
        // and only (true, true) leaves it running.
        if (!isForgeabgroung || !isLockScreen) {
            Logger.debug(TAG, "是否切换后台=" + isForgeabgroung + "  " + "是否锁屏=" + isLockScreen);
            stopLocation();
        }
    }

    /**
     * Receives a BDLocation on success and null for any failed or rejected result.
     */
    public interface AMapLocationChangedListener {
        void onAMapLocationChanged(BDLocation location);
    }

}
