/*
 * Static wrappers over the Sensors Data analytics singleton. Each method that takes a map copies
 * it entry by entry into a JSONObject and forwards it to the matching SDK call. login reuses
 * profileSet to store the id as a profile property. The dynamic super-property callback reads
 * member fields from AppContext each time it is invoked, so the values it returns follow current
 * storage rather than the moment of registration.
 */
package com.lenovo.club.app.shence;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShenCeHelper {
    public static void install() {
        SensorsDataAPI.sharedInstance().trackAppInstall();
    }

    /**
     * 登录成功后关联登录 ID，并写入用户属性
     *
     * @param LenovoId loginId
     */
    public static void login(String LenovoId) {
        // The id is bound first, so the profileSet call below comes after the switch to this login
        // id.
        SensorsDataAPI.sharedInstance().login(LenovoId);

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("lenovoid", LenovoId);
        profileSet(properties);
    }

    public static void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }

    public static void track(String eventId) {
        SensorsDataAPI.sharedInstance().track(eventId);
    }

    public static void track(String eventId, Map<String, ?> properties) {
        // A null or empty map falls back to the plain track call, so track("x", null) behaves like
        // track("x").
        if (properties != null && properties.size() != 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry<String, ?> entry : properties.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
                SensorsDataAPI.sharedInstance().track(eventId, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            SensorsDataAPI.sharedInstance().track(eventId);
        }
    }

    /**
     * There is no null guard here as in track, so properties must be non-null.
     */
    public static void registerSuperProperties(HashMap<String, Object> properties) {
        try {
            JSONObject prop = new JSONObject();
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                prop.put(entry.getKey(), entry.getValue());
            }
            SensorsDataAPI.sharedInstance().registerSuperProperties(prop);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void registerDynamicSuperProperties() {
        //动态公共属性，可在内部添加其他属性等各种扩展属性，可以自定义封装，作用为动态属性，为全局
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(new SensorsDataDynamicSuperProperties() {
            @Override
            public JSONObject getDynamicSuperProperties() {
                try {
                    JSONObject o = new JSONObject();

                    String member_type = AppContext.get("KEY_LENOVO_MEMBER_TYPE","");
                    // Empty becomes the literal string "null", "0" and "1" become the enum
                    // constants' names, and any other value such as "2" passes through unchanged.
                    if (StringUtils.isEmpty(member_type)) {
                        member_type = "null";
                    } else if ("0".equals(member_type)) {
                        member_type=PropertyID.VALUE_SUPER_MEMBER_TYPE.C端会员.name();
                    } else if ("1".equals(member_type)) {
                        member_type=PropertyID.VALUE_SUPER_MEMBER_TYPE.B端会员.name();
                    }

                    String member_itemid = AppContext.get("KEY_LENOVO_ITEM_ID_V2","");
                    if (StringUtils.isEmpty(member_itemid)) {
                        member_itemid = "null";
                    }
                    o.put("itemid",member_itemid);
                    o.put("member_type",member_type);

                    // Unlike itemid and member_type, the level gets no "null" substitution, so a
                    // missing value is sent as the default given to get.
                    String member_level = AppContext.get("KEY_LENOVO_RANK_VIP_NAME","");
                    o.put("member_level", member_level);

                    return o;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any exception while building the object makes the callback return null instead
                // of partial properties.
                return null;
            }
        });
    }

    /**
     * Same map-to-JSONObject conversion as registerSuperProperties; a JSONException skips the
     * profile update entirely.
     */
    public static void profileSet(HashMap<String, Object> properties) {
        try {
            JSONObject prop = new JSONObject();
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                prop.put(entry.getKey(), entry.getValue());
            }
            SensorsDataAPI.sharedInstance().profileSet(prop);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
