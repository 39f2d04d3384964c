/*
 * Buffers page views, page durations and user events in one shared Infos object, saves it to app
 * preferences through AppContext, and hands it to an upload action. Each record method first
 * checks its input against whitelists or lookup tables that the private constructor loads once. It
 * then appends a CellInfo or CellPageInfo to the buffer and, if asked, pushes at once. A push
 * saves the buffer as base64, passes that string to MonitorUpActionImpl and empties the buffer.
 * The upload reports back through the MonitorLogUpView callbacks, which either wipe the stored
 * copy or merge the batch back in.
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
import com.lenovo.club.app.pageinfo.modle.CellPageInfo;
import com.lenovo.club.app.pageinfo.modle.Infos;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UniqueKeyUtils;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * 页面监控实现类
 */

public class ClubMonitor implements Monitor ,MonitorLogUpView{
    /**
     * Values for the isUpImmediat flag; the shorter overloads pass REALTIME_NO, so their records
     * wait for a later push.
     */
    public static final boolean REALTIME_YES = true;
    public static final boolean REALTIME_NO = false;
    /**
     * Preference keys for the saved buffer; of the two, only the base64 key is read back into
     * memory, by mergeInfosAll(true).
     */
    private static final String CLUB_TRACK_USER_OPTION_DATA_KEY_base64 = "CLUB_TRACK_USER_OPTION_DATA_KEY_BASE64_ClubMonitor";
    private static final String CLUB_TRACK_USER_OPTION_DATA_KEY_json = "CLUB_TRACK_USER_OPTION_DATA_KEY_JSON_ClubMonitor";
    /**
     * volatile so that the double-checked locking in getMonitorInstance never hands out a monitor
     * whose constructor has not finished.
     */
    private static volatile ClubMonitor monitor;
    /**
     * Created on the first push, with this object as its result callback.
     */
    private MonitorUpAction mUpAction;
    /**
     * Pending records plus the basic device and user fields set before each save; emptied after a
     * push, or when serialising runs out of memory.
     */
    private Infos mInfos = new Infos();
    // The batch last handed to the upload, merged back into the buffer if that upload fails.
    private String mPushedLogs;
    /**
     * 页面信息集合
     */
    private TreeSet trackPageInfosSet = new TreeSet();
    /**
     * Event whitelist from R.array.event_info_arrays; the page whitelist above is filled from
     * page_info_arrays.
     */
    private TreeSet trackEventInfosSet = new TreeSet();
    /**
     * 页面信息转换集合
     */
    private HashMap<String, String> pageInfoMap;
    /**
     * A whitelisted name with an entry in its table is stored as the mapped value, otherwise as
     * itself. A table is an empty map, not null, when its asset cannot be read.
     */
    private HashMap<String, String> eventInfoMap;
    /**
     * Maps a page class name to a label for pageTimeAction; unmatched classes get an empty label.
     */
    private HashMap<String, String> pageNameInfoMap;

    /**
     * Runs once, from getMonitorInstance, and needs the application context and resources. The
     * closing merge brings records saved by an earlier run back into the buffer and stores the
     * combined result again.
     */
    private ClubMonitor() {
        String[] pageInfoString = BaseApplication.context().getResources().getStringArray(R.array.page_info_arrays);
        int length = pageInfoString.length;
        for (int i = 0; i < length; i++) {
            String pageInfo = pageInfoString[i];
            trackPageInfosSet.add(pageInfo);
        }
        String[] eventInfoString = BaseApplication.context().getResources().getStringArray(R.array.event_info_arrays);
        int lengthCount = eventInfoString.length;
        for (int i = 0; i < lengthCount; i++) {
            String eventInfo = eventInfoString[i];
            trackEventInfosSet.add(eventInfo);
        }

        pageInfoMap = PropertiesUtils.getPageInfosMapping(BaseApplication.context(), "pageinfo.properties");
        eventInfoMap = PropertiesUtils.getPageInfosMapping(BaseApplication.context(), "eventinfo.properties");
        pageNameInfoMap = PropertiesUtils.getPageInfosMapping(BaseApplication.context(), "pagenameinfo.properties");
        //合并本地已保存的数据，并重新保存
        mergeInfosAll(true);
    }

    /**
     * The unlocked first test keeps later calls lock-free; the second test, under the lock, stops
     * two threads that both saw null from building two monitors.
     */
    public static Monitor getMonitorInstance() {
        if (monitor == null) {
            synchronized (ClubMonitor.class) {
                if (monitor == null) {
                    monitor = new ClubMonitor();
                }
            }
        }
        return monitor;
    }

    @Override
    public void eventAction(String eventInfo, EventType eventType) {
        eventAction(eventInfo, eventType, ClubMonitor.REALTIME_NO);
    }

    /**
     * 事件监控
     *
     * @param eventInfo    内容信息
     * @param eventType    事件类型
     * @param isUpImmediat 是否立即上传
     */
    @Override
    public synchronized void eventAction(String eventInfo, EventType eventType, boolean isUpImmediat) {
        // Empty names and null types are dropped silently, before any logging.
        if (TextUtils.isEmpty(eventInfo) || eventType == null) return;
        Logger.debug("TRACK_event", eventInfo);
        // The whitelist check uses the raw name, before renaming. A name k listed in
        // event_info_arrays with a line k=v in eventinfo.properties is stored as v; an unlisted
        // name is dropped even if it has a mapping.
        if (!trackEventInfosSet.contains(eventInfo))
            return;
        else {
            if (eventInfoMap.get(eventInfo) != null) {
                eventInfo = eventInfoMap.get(eventInfo);
            }
        }

        //事件 保存
        mInfos.addEventActionCell(new CellInfo(eventInfo, eventType.getMessage(), ActionType.UserAction.getCode()));
        // The push comes after the add, so the new record is part of the uploaded batch.
        if (isUpImmediat) {
            pushMonitorData();
        }
        testMonitor(eventInfo, eventType.getMessage(), ActionType.UserAction.getCode());
    }


    @Override
    public void eventAction(String eventInfo, EventType eventType, String extraInfo) {
        eventAction(eventInfo, eventType, extraInfo, ClubMonitor.REALTIME_NO);
    }

    /**
     * 事件监控
     *
     * @param eventInfo    内容信息
     * @param eventType    事件类型
     * @param extraInfo    附加信息
     * @param isUpImmediat 是否立即上传
     */
    @Override
    public void eventAction(String eventInfo, EventType eventType, String extraInfo, boolean isUpImmediat) {
        // Records from this path get an empty page string.
        eventAction(eventInfo, eventType, extraInfo, "", isUpImmediat);
    }

    @Override
    public void eventAction(String eventInfo, EventType eventType, String extraInfo, String page) {
        eventAction(eventInfo, eventType, extraInfo, page, ClubMonitor.REALTIME_NO);
    }

    @Override
    public synchronized void eventAction(String eventInfo, EventType eventType, String extraInfo, String page, boolean isUpImmediat) {
        if (TextUtils.isEmpty(eventInfo) || eventType == null) return;
        Logger.debug("TRACK_event", eventInfo);
        if (!trackEventInfosSet.contains(eventInfo))
            return;
        else {
            if (eventInfoMap.get(eventInfo) != null) {
                eventInfo = eventInfoMap.get(eventInfo);
            }
        }
        //事件 保存
        mInfos.addEventActionCell(new CellInfo(eventInfo, eventType.getMessage(), ActionType.UserAction.getCode(), extraInfo, page));
        if (isUpImmediat) {
            pushMonitorData();
        }
        testMonitor(eventInfo, eventType.getMessage(), ActionType.UserAction.getCode(), extraInfo, page);
    }

    @Override
    public synchronized void eventSkipWhiteListAction(String eventInfo, EventType eventType, String extraInfo, boolean isUpImmediat) {
        if (TextUtils.isEmpty(eventInfo) || eventType == null) return;
        Logger.debug("TRACK_event", eventInfo);
        // No whitelist check here, so any non-empty name is recorded. The rename table still
        // applies, and the page is always empty.
        if (eventInfoMap.get(eventInfo) != null) {
            eventInfo = eventInfoMap.get(eventInfo);
        }
        //事件 保存
        mInfos.addEventActionCell(new CellInfo(eventInfo, eventType.getMessage(), ActionType.UserAction.getCode(), extraInfo, ""));
        if (isUpImmediat) {
            pushMonitorData();
        }
        testMonitor(eventInfo, eventType.getMessage(), ActionType.UserAction.getCode(), extraInfo, "");
    }

    @Override
    public void eventAction(String eventInfo, EventType eventType, MultiInfoHelper.MultiInfo extraInfo) {
        eventAction(eventInfo, eventType, extraInfo, ClubMonitor.REALTIME_NO);
    }

    @Override
    public synchronized void eventAction(String eventInfo, EventType eventType, MultiInfoHelper.MultiInfo extraInfo, boolean isUpImmediat) {
        if (TextUtils.isEmpty(eventInfo) || eventType == null) return;
        Logger.debug("TRACK_event", eventInfo);
        if (!trackEventInfosSet.contains(eventInfo))
            return;
        else {
            if (eventInfoMap.get(eventInfo) != null) {
                eventInfo = eventInfoMap.get(eventInfo);
            }
        }
        //事件 保存
        mInfos.addEventActionCell(new CellInfo(eventInfo, eventType.getMessage(), ActionType.UserAction.getCode(), extraInfo));
        if (isUpImmediat) {
            pushMonitorData();
        }
        testMonitor(eventInfo, eventType.getMessage(), ActionType.UserAction.getCode(), extraInfo);
    }

    @Override
    public void pageAction(String pageName, EventType eventType) {
        pageAction(pageName, eventType, ClubMonitor.REALTIME_NO);
    }

    /**
     * 页面事件监控
     *
     * @param pageName     页面名称
     * @param eventType    事件类型
     * @param isUpImmediat 是否立即上传
     */
    @Override
    public synchronized void pageAction(String pageName, EventType eventType, boolean isUpImmediat) {
        if (TextUtils.isEmpty(pageName) || eventType == null) return;
        // End events are discarded for pages before logging. pageAction(name, EventType.End)
        // records nothing, while Begin or Pause go on to the whitelist.
        if (eventType.getCode() == EventType.End.getCode()) return;
        Logger.debug("TRACK_page", pageName);
        if (!trackPageInfosSet.contains(pageName))
            return;
        else {
            if (pageInfoMap.get(pageName) != null) {
                pageName = pageInfoMap.get(pageName);
            }
        }
        //页面 保存
        mInfos.addPageActionCell(new CellInfo(pageName, eventType.getMessage(), ActionType.SysAction.getCode()));
        if (isUpImmediat) {
            pushMonitorData();
        }
        testMonitor(pageName, eventType.getMessage(), ActionType.SysAction.getCode());
    }

    @Override
    public void pageTimeAction(String pageClassName, long time, EventType eventType) {
        pageTimeAction(pageClassName, time, eventType, ClubMonitor.REALTIME_NO);
    }

    @Override
    public synchronized void pageTimeAction(String pageClassName, long time, EventType eventType, boolean isImmediatedPush) {
        // No whitelist here: any non-empty class name is recorded. The time is stored as given;
        // PageTimeHelper passes the page's start timestamp.
        if (TextUtils.isEmpty(pageClassName) || eventType == null) return;
        Logger.debug("TRACK_time", pageClassName);
        String pageInfo = (pageNameInfoMap.get(pageClassName) == null ? "" : pageNameInfoMap.get(pageClassName));
        mInfos.addPageTimeCell(new CellPageInfo(pageClassName, pageInfo, time, eventType.getMessage(), ActionType.UserAction.getCode()));
        if (isImmediatedPush)
            pushMonitorData();
        testTimeMonitor(pageClassName, pageInfo, time, eventType.getMessage(), ActionType.UserAction.getCode());
    }


    /**
     * 将采集的数据保存
     */
    @Override
    public void saveLog() {
        //json方式存储
        saveOptionData2Json();
        //base64 方式存储
        saveOptiponAsBase64();
    }

    /**
     * 将最新的操作 存储到本地，json 方式
     */
    private synchronized String saveOptionData2Json() {
        // Nothing is written when the buffer is empty, so an earlier stored copy stays as it was.
        if (mInfos.isEmpty()) return null;
        //填充基础信息
        buidBsicInfo();
        Gson gson = new Gson();
        String jsonData;
        try {
            // The basic fields were refreshed just before this, so each save carries the current
            // id, version and AB-test state.
            jsonData = gson.toJson(mInfos);
            Logger.debug("TRACK_Save_Json", jsonData);
            AppContext.set(CLUB_TRACK_USER_OPTION_DATA_KEY_json, jsonData);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // On OutOfMemoryError the buffer and both stored copies are dropped, losing those
            // records, and null is returned.
            mInfos.clear();
            clearSaveData();
            jsonData = null;
        }
        return jsonData;
    }

    /**
     * 将最新的操作 存储到本地，base64 方式
     */
    private synchronized String saveOptiponAsBase64() {
        // Returns the stored base64 string that pushMonitorData uploads; null when the buffer is
        // empty or on OutOfMemoryError.
        if (mInfos.isEmpty()) return null;
        String base64;
        //填充基础信息
        buidBsicInfo();
        try {
            Gson gson = new Gson();
            String jsonInfo = gson.toJson(mInfos);
            Logger.debug("TRACK_Save_Base64", jsonInfo);
            // getBytes uses the platform default charset, which matches the new String call in
            // base64ToObject. Both sides use Base64.DEFAULT.
            base64 = Base64.encodeToString(jsonInfo.getBytes(), Base64.DEFAULT);
            AppContext.set(CLUB_TRACK_USER_OPTION_DATA_KEY_base64, base64);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            mInfos.clear();
            clearSaveData();
            base64 = null;
        }
        return base64;
    }

    /**
     * 取出已经存储的数据 json方式
     */
    private String getOptionData2Json() {
        return AppContext.get(CLUB_TRACK_USER_OPTION_DATA_KEY_json, "");
    }

    /**
     * 取出已经存储的数据 base64方式
     */
    private String getOptionData4Base64() {
        // Returns an empty string when nothing is stored, which base64ToObject turns into null.
        return AppContext.get(CLUB_TRACK_USER_OPTION_DATA_KEY_base64, "");
    }

    private void clearSaveData() {
        // Keys are set to empty rather than removed; readers treat empty as nothing stored.
        AppContext.set(CLUB_TRACK_USER_OPTION_DATA_KEY_base64, "");
        AppContext.set(CLUB_TRACK_USER_OPTION_DATA_KEY_json, "");
    }

    /**
     * 上传日志
     */
    @Override
    public synchronized void pushMonitorData() {
        // Outside TDevice.isALLMode nothing is saved or uploaded, and records stay in the buffer
        // until a later push.
        if (!TDevice.isALLMode()) return;
        // Stores the current buffer as base64 before handing it off. showUpLogsError merges the
        // batch back after the buffer is cleared below, and showUpLoadLogsStatus wipes the copy.
        String logs = mergeInfosAll(false);
        Logger.debug("TRACK_event_push", logs);
        // mergeInfosAll returns null when the buffer is empty, so an empty buffer never reaches
        // the upload.
        if (TextUtils.isEmpty(logs)) {
            //不进行上传
            Logger.debug("TRACK_event_push", "上传点击量日志为空，不进行上传...");
            return;
        }
        if (mUpAction == null)
            mUpAction = new MonitorUpActionImpl(this);
        // Set before logsAdd, so showUpLogsError can find the batch whenever the upload reports
        // back.
        mPushedLogs = logs;
        mUpAction.logsAdd(logs);
        // Cleared only after the hand-off. The saved base64 copy keeps the batch until
        // showUpLoadLogsStatus wipes it, so a restart before the result brings it back through the
        // constructor merge.
        mInfos.clear();
    }

    /**
     * @param isNeedMergeSave 是否需要合并本地已经保存的数据
     * @return 保存后的base64数据
     */
    private synchronized String mergeInfosAll(boolean isNeedMergeSave) {
        // With true, records stored earlier are merged into the buffer first. Either way, the
        // current buffer is then saved and its base64 returned.
        if (isNeedMergeSave) {
            //取出已经保存的数据
            Infos saveInfos = base64ToObject(getOptionData4Base64());
            mergeInfos(saveInfos);
        }
        //更新需要保存的数据
        return saveOptiponAsBase64();

    }


    /**
     * Returns null for an empty string or for any decode or parse failure; mergeInfos then ignores
     * it.
     */
    private Infos base64ToObject(String base64) {
        Infos infos = null;
        try {
            if (!TextUtils.isEmpty(base64)) {
                byte[] data = Base64.decode(base64, Base64.DEFAULT);
                String jsonInfo = new String(data);
                Logger.debug("TRACK_base64ToJson", jsonInfo);
                Gson gson = new Gson();
                return gson.fromJson(jsonInfo, Infos.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return infos;
    }

    private void buidBsicInfo() {
        // The id and current_uid both come from the KEY_LENOVO_ID preference, empty when absent.
        // AB_TEST_STATUS defaults to -1, and appid is fixed at 1.
        mInfos.setImei(UniqueKeyUtils.getUniqueKey());
        mInfos.setLenovoId(AppContext.get("KEY_LENOVO_ID", ""));
        mInfos.setAppVersion(TDevice.getVersionName());
        String userId = AppContext.get("KEY_LENOVO_ID", "");
        mInfos.setABTest(AppContext.getInstance().get("AB_TEST_STATUS", -1));
        mInfos.setAppid(1);
        mInfos.setCurrent_uid(userId);
    }

    private void mergeInfos(Infos infos) {
        // A null Infos, from an empty store or a failed decode, leaves the buffer unchanged.
        if (infos != null) {
            this.mInfos.mergeInfos(infos);
        }
    }

    /**
     * Called by the upload action. The stored copies are cleared whatever isSuccess says, while
     * the in-memory buffer keeps any records added since the push.
     */
    @Override
    public void showUpLoadLogsStatus(boolean isSuccess) {
        //清除本地保存的日志
        clearSaveData();
    }

    /**
     * Restores the batch pushMonitorData handed off into memory and saves the merged result, so the
     * failed batch goes out again on the next push, also when saveLog has stored newer records
     * over its saved copy meanwhile.
     */
    @Override
    public synchronized void showUpLogsError(String err) {
        //合并本地、已经内存中的数据
        mergeInfos(base64ToObject(mPushedLogs));
        // false skips reading the stored base64, which may still hold this same batch from
        // pushMonitorData; the merged buffer is saved over it instead.
        mergeInfosAll(false);
    }

    private void testMonitor(String eventInfo, String eventType, int actionType) {
    }

    private void testMonitor(String eventInfo, String eventType, int actionType, String extraInfo, String pageName) {
    }

    private void testMonitor(String eventInfo, String eventType, int actionType, MultiInfoHelper.MultiInfo extraInfo) {
    }

    private void testTimeMonitor(String pageName, String pageInfo, long timeStart, String eventType, int actionType) {
    }
}
