/*
 * Sends page and click events to the server. eventAction and pageTimeAction drop a null event, or
 * stop when Switch.smartUploadLog is off, and otherwise call pushMonitorData. That method
 * serializes the EventInfo with Gson, URL-encodes it as UTF-8 and passes the string to a
 * SmartLogsPresenterImpl that it creates lazily. The one shared instance owns that presenter and
 * registers itself as the presenter's view; its view callbacks are empty, so upload results and
 * errors are not acted on here.
 */
package com.lenovo.club.app.pageinfo.chuda;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lenovo.club.app.core.upload.SmartLogsContract;
import com.lenovo.club.app.core.upload.impl.SmartLogsPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.TDevice;

import java.net.URLEncoder;

/**
 * 事件监控者。用于监控页面的点击事件
 */
public class EventMonitor implements SmartLogsContract.View {
    /**
     * volatile so that the double-checked locking in getMonitorInstance never hands another thread
     * a reference before construction is visible.
     */
    private volatile static EventMonitor monitor;
    public static final boolean REALTIME_NO = false;
    public static final boolean REALTIME_YES = true;

    /**
     * Created on the first upload that passes every check and reused afterwards; it is touched
     * only inside the synchronized pushMonitorData.
     */
    private SmartLogsContract.Presenter mPresenter;

    private EventMonitor() {

    }

    public static EventMonitor getMonitorInstance() {
        if (monitor == null) {
            synchronized (EventMonitor.class) {
                if (monitor == null) {
                    monitor = new EventMonitor();
                }
            }
        }
        return monitor;
    }

    /**
     * 针对页面时长上传数据的
     */
    public synchronized void pageTimeAction(EventInfo info) {
        if (info == null || !Switch.smartUploadLog)
            return;
        pushMonitorData(info);
        testMonitor(info);
    }

    /**
     * 正常事件处理
     */
    public void eventAction(EventInfo info) {
        // This method is not synchronized itself, but serialization and presenter set-up still run
        // under the instance lock inside pushMonitorData.
        if (info == null || !Switch.smartUploadLog)
            return;
        pushMonitorData(info);
        testMonitor(info);
    }

    /**
     * 上传事件数据到服务器
     */
    public synchronized void pushMonitorData(EventInfo info) {
        // A second gate after Switch.smartUploadLog: when TDevice.isALLMode() is false, nothing is
        // serialized or sent.
        if (!TDevice.isALLMode()) {
            return;
        }

        String dataJson = new Gson().toJson(info);
        Logger.debug("TRACK_json", dataJson);

        try {
            String data = URLEncoder.encode(dataJson, "UTF-8");
            Logger.debug("TRACK_URLEncoder", data);
            if (TextUtils.isEmpty(data)) {
                Logger.debug("TRACK_event_push", "上传点击量日志为空，不进行上传...");
                return;
            }

            if (mPresenter == null) {
                mPresenter = new SmartLogsPresenterImpl();
                mPresenter.attachView(this);
            }
            mPresenter.uploadLog(data);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void testMonitor(EventInfo info) {

    }


    @Override
    public void showWaitDailog() {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int tagError) {

    }
}
