/*
 * Collects exposure events into one in-memory batch, keeps a saved copy of it in app storage, and
 * hands it to an uploader. Only event names listed in a string resource are accepted, and a
 * properties file can rename them before they become cells. The batch is saved as JSON and as
 * Base64 of the same JSON under two keys. The Base64 copy is what gets uploaded, and what is read
 * back into memory at startup and after a failed upload.
 */
package com.lenovo.club.app.pageinfo;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.core.upload.MonitorUpAction;
import com.lenovo.club.app.core.upload.impl.MonitorUpActionImpl;
import com.lenovo.club.app.core.upload.view.MonitorLogUpView;
import com.lenovo.club.app.pageinfo.modle.CellInfo;
import com.lenovo.club.app.pageinfo.modle.Infos;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UniqueKeyUtils;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * 曝光度跟踪统计类
 */
public class VisibleMonitor implements MonitorLogUpView {

    /**
     * Read without a lock in getMonitorInstance; volatile lets other threads see the instance only
     * once it is fully built.
     */
    private static volatile VisibleMonitor monitor = null;
    private Infos mVisibleInfos = new Infos();
    private static final String CLUB_VISIBLE_TRACK_USER_OPTION_DATA_KEY_base64 = "CLUB_VISIBLE_TRACK_USER_OPTION_DATA_KEY_base64";
    private static final String CLUB_VISIBLE_TRACK_USER_OPTION_DATA_KEY_json = "CLUB_VISIBLE_TRACK_USER_OPTION_DATA_KEY_json";
    private MonitorUpAction mUpAction;
    /**
     * Maps an accepted event name to the code name stored in its cell; names with no entry are
     * stored unchanged.
     */
    private HashMap<String, String> eventVisibleInfoMap;
    /**
     * Event names that visibleAction lets through; filled once in the constructor.
     */
    private TreeSet trackVisibleInfosSet;

    private VisibleMonitor() {
        trackVisibleInfosSet = new TreeSet();
        String[] strings = BaseApplication.context().getResources().getStringArray(R.array.visible_info_arrays);
        for (String event : strings) {
            trackVisibleInfosSet.add(event);
        }
        eventVisibleInfoMap = PropertiesUtils.getPageInfosMapping(BaseApplication.context(), "visibleinfo.properties");
        // Loads any Base64 batch saved by an earlier run into the new empty batch and saves it
        // again, so unsent events survive a restart.
        mergeVisibleInfosAll(true);
    }


    public static VisibleMonitor getMonitorInstance() {
        if (monitor == null) {
            synchronized (VisibleMonitor.class) {
                if (monitor == null) {
                    monitor = new VisibleMonitor();
                }
            }
        }
        return monitor;
    }


    public void visibleAction(String eventName, EventType mCode, MultiInfoHelper.MultiInfo mxMultiInfo) {
        if (TextUtils.isEmpty(eventName) || mCode == null) {
            return;
        }
        Logger.debug("TRACK_event", eventName);
        // Names missing from the resource list are logged and then dropped.
        if (!trackVisibleInfosSet.contains(eventName)) {
            return;
        }
        // Example: if visibleinfo.properties maps A to B, the cell gets B; with no mapping it gets
        // A.
        String codeName = eventVisibleInfoMap.get(eventName) != null ? eventVisibleInfoMap.get(eventName) : eventName;
        mVisibleInfos.addVisibleActionCell(new CellInfo(codeName, mCode.getMessage(), ActionType.UserAction.getCode(), mxMultiInfo, CellInfo.TYPE.VISIBLE));
    }


    /**
     * Both saves do nothing while the batch is empty, leaving earlier stored values as they were.
     */
    public void saveLog() {
        saveOptionVisibleData2Json();
        saveOptiponVisibleAsBase64();
    }

    //将Json数据保存到app下
    private synchronized String saveOptionVisibleData2Json() {
        String saveInfo = null;
        if (!mVisibleInfos.isEmpty()) {
            // Stamps the current device, user, version and A/B status onto the batch just before
            // it is serialised.
            buidBsicVisibleInfo();
            try {
                Gson gson = new Gson();
                String json = gson.toJson(mVisibleInfos);
                Logger.debug("TRACK_Save_Json", json);
                AppContext.set(CLUB_VISIBLE_TRACK_USER_OPTION_DATA_KEY_json, json);
                saveInfo = json;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                mVisibleInfos.clear();
                clearSaveData();
            }

        }
        return saveInfo;
    }

    //将base64数据保存到app下
    private synchronized String saveOptiponVisibleAsBase64() {
        String saveBase64 = null;
        if (!mVisibleInfos.isEmpty()) {
            buidBsicVisibleInfo();
            try {
                Gson gson = new Gson();
                String json = gson.toJson(mVisibleInfos);
                Logger.debug("TRACK_Save_Base64", json);
                String base64 = Base64.encodeToString(json.getBytes(), Base64.DEFAULT);
                AppContext.set(CLUB_VISIBLE_TRACK_USER_OPTION_DATA_KEY_base64, base64);
                saveBase64 = base64;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                mVisibleInfos.clear();
                clearSaveData();
            }

        }
        return saveBase64;
    }

    //获取List Action数据 成json格式
    private String getOptionData2Json() {
        return AppContext.get(CLUB_VISIBLE_TRACK_USER_OPTION_DATA_KEY_json, "");
    }

    //获取List Action数据 成Base64格式
    private String getOptionVisibleData4Base64() {
        return AppContext.get(CLUB_VISIBLE_TRACK_USER_OPTION_DATA_KEY_base64, "");
    }

    //清除保存的数据
    private void clearSaveData() {
        AppContext.set(CLUB_VISIBLE_TRACK_USER_OPTION_DATA_KEY_base64, "");
        AppContext.set(CLUB_VISIBLE_TRACK_USER_OPTION_DATA_KEY_json, "");
    }

    //将Base64类型的数据提交到服务器
    public synchronized void pushMonitorData() {
        //非全功能模式不上传数据
        if (!TDevice.isALLMode()) {
            return;
        }
        // False skips reloading stored data; this only re-saves the current batch as Base64 and
        // returns it, or null when the batch is empty.
        String saveOption = mergeVisibleInfosAll(false);
        Logger.debug("TRACK_event_push", saveOption);
        if (TextUtils.isEmpty(saveOption)) {
            Logger.debug("TRACK_event_push", "上传曝光度日志为空，不进行上传...");
            return;
        }
        if (mUpAction == null) {
            mUpAction = new MonitorUpActionImpl(this);
        }
        mUpAction.logsAdd(saveOption);
        // The batch is cleared once handed over; its stored Base64 copy remains until an uploader
        // callback clears it or loads it back.
        mVisibleInfos.clear();
    }

    /**
     * 提交base64数据上传前，先进行判断将app保存过的数据添加到mVisibleInfos
     *
     * @param shouldMerge 是否合并Base64 数据到这次提交的数据中
     */
    private synchronized String mergeVisibleInfosAll(boolean shouldMerge) {
        if (shouldMerge) {
            Infos old = base64ToObject(getOptionVisibleData4Base64());
            mergeInfos(old);
        }
        return saveOptiponVisibleAsBase64();
    }

    /**
     * Returns null for an empty string or for any exception while decoding or parsing, and
     * mergeInfos ignores null.
     */
    private Infos base64ToObject(String optionVisibleData4Base64) {
        try {
            if (!TextUtils.isEmpty(optionVisibleData4Base64)) {
                byte[] decode = Base64.decode(optionVisibleData4Base64, Base64.DEFAULT);
                String base64ToJson = new String(decode);
                Logger.debug("TRACK_base64ToJson", base64ToJson);
                return new Gson().fromJson(base64ToJson, Infos.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The same stored Lenovo id fills both lenovoId and current_uid; A/B status falls back to -1,
     * and appid is 1.
     */
    private void buidBsicVisibleInfo() {
        mVisibleInfos.setImei(UniqueKeyUtils.getUniqueKey());
        mVisibleInfos.setLenovoId(AppContext.get("KEY_LENOVO_ID", ""));
        mVisibleInfos.setAppVersion(TDevice.getVersionName());
        String lenovoId = AppContext.get("KEY_LENOVO_ID", "");
        AppContext.getInstance();
        mVisibleInfos.setABTest(AppContext.get("AB_TEST_STATUS", -1));
        mVisibleInfos.setAppid(1);
        mVisibleInfos.setCurrent_uid(lenovoId);

    }


    private void mergeInfos(Infos old) {
        if (old != null) {
            mVisibleInfos.mergeInfos(old);
        }
    }

    @Override
    public void showUpLoadLogsStatus(boolean status) {
        // Both stored copies are cleared whatever status is passed.
        clearSaveData();
    }

    @Override
    public void showUpLogsError(String errMsg) {
        // Loads the still-stored Base64 batch back into memory alongside events added since the
        // push, and saves the result so a later push resends it.
        mergeVisibleInfosAll(true);
    }
}
