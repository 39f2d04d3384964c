/*
 * Builds a tracking event record that joins app and device fields, held in static fields, with
 * user fields read at construction and an EventData payload. The static fields are filled once,
 * when the class initializes; the device fields are set only when TDevice.isALLMode() is true and
 * stay null otherwise. Instances come only from createEventInfo, which packs the action, object
 * name, belong value and extra data into EventData before calling the private constructor. Each
 * instance copies the static values as they stand at that moment.
 */
package com.lenovo.club.app.pageinfo.chuda;

import android.os.Build;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.config.CheckDevice;
import com.lenovo.club.app.util.CheckDeviceHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UniqueKeyUtils;

public class EventInfo {
    /**
     * These initializers run once at class load, so version, channel and unique key reflect the
     * values available at that time.
     */
    private static String static_appId = "1";
    private static String static_appVersion = TDevice.getVersionName();
    private static String static_versionCode = String.valueOf(TDevice.getVersionCode());
    private static String static_channel = TDevice.getChannelName();
    private static String static_imei = UniqueKeyUtils.getUniqueKey();
    private static String static_p ;
    private static String static_deviceModel ;
    private static String static_deviceManufacturer ;
    private static String static_systemVersion ;

    static{
        // static_p, static_deviceModel, static_deviceManufacturer and static_systemVersion are
        // assigned only inside this branch, so outside that mode every instance carries null for
        // them.
        if (TDevice.isALLMode()){
            CheckDeviceHelper.checkStatus(new CheckDeviceHelper.CheckCallback() {
                @Override
                public void onSuccess(Integer status) {
                    // The callback ignores its status argument and stores the string form of
                    // CheckDevice.checkStatus() instead.
                    static_p = String.valueOf(CheckDevice.checkStatus());
                }

                @Override
                public void onError(Exception e) {
                    // On error the literal "3" is stored in place of a checked status.
                    static_p = "3";
                }
            });
            static_deviceModel = Build.MODEL;
            static_deviceManufacturer = Build.MANUFACTURER;
            static_systemVersion = Build.VERSION.RELEASE;
        }
    }

    private String appId = static_appId;
    private String appVersion = static_appVersion;
    private String versionCode = static_versionCode;
    private String channel = static_channel;
    private String imei ;
    private String p ;
    private String deviceModel ;
    private String deviceManufacturer ;
    private String systemVersion ;
    private String lenovoId ;
    private String groupCode ;
    private String memberType ;
    private String rankVip ;
    private String vipType ;

    private EventData data ;

    private EventInfo(EventData data){
        // If the key was empty at class load, it is fetched again here and cached in the static
        // field, so later instances reuse it instead of fetching again.
        if(StringUtils.isEmpty(static_imei)){
            static_imei = UniqueKeyUtils.getUniqueKey() ;
        }
        this.imei = static_imei;
        // Takes whatever static_p holds when the constructor runs, which is null if no callback
        // has assigned it yet.
        this.p=static_p;
        this.deviceModel= static_deviceModel ;
        this.deviceManufacturer= static_deviceManufacturer;
        this.systemVersion=static_systemVersion;
        // User fields are read fresh for each event, so a login, logout or membership change shows
        // up in the next event created. Missing stored values default to "".
        lenovoId = AppContext.getInstance().getLoginUid() ;
        groupCode = AppContext.get("KEY_LENOVO_ITEM_ID_V2","");
        memberType = AppContext.get("KEY_LENOVO_MEMBER_TYPE","");
        rankVip = AppContext.get("KEY_LENOVO_RANK_VIP","");
        vipType = AppContext.get("KEY_LENOVO_VIP_TYPE","");
        this.data = data;
    }

    /**
     * The only way to create an instance: the EventData is built and given exData before the
     * EventInfo wraps it.
     */
    public static EventInfo createEventInfo(String dataAction,String objName,String belong,ExData exData){
        EventData eventData = new EventData(dataAction,objName,belong);
        eventData.setInfo(exData);
        return new EventInfo(eventData);
    }

    public EventData getData() {
        return data;
    }
}
