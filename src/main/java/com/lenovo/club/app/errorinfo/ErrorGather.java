/*
 * Keeps error strings in a process-wide singleton list. saveLog appends them to the text stored
 * under one AppContext key, and pushGatherData reads that stored text back. Both methods lock the
 * instance, so a save and a push never interleave.
 */
package com.lenovo.club.app.errorinfo;

import android.text.TextUtils;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 错误信息采集：退出时保存到本地，启动时取出上报
 */
public class ErrorGather {

    private static final String CLUB_ERROR_GATHER_DATA_KEY = "CLUB_ERROR_GATHER_DATA_KEY_ErrorGather";
    private static volatile ErrorGather gather;
    /**
     * Pending entries. saveLog empties this list after writing, so each entry is stored once.
     */
    private final List<String> mErrors = new ArrayList<>();

    private ErrorGather() {
    }

    public static ErrorGather getGatherInstance() {
        if (gather == null) {
            synchronized (ErrorGather.class) {
                if (gather == null) {
                    gather = new ErrorGather();
                }
            }
        }
        return gather;
    }

    /**
     * 将采集的数据追加保存到本地
     */
    public synchronized void saveLog() {
        if (mErrors.isEmpty()) return;
        String saved = AppContext.get(CLUB_ERROR_GATHER_DATA_KEY, "");
        StringBuilder sb = new StringBuilder(saved == null ? "" : saved);
        for (String error : mErrors) {
            // Entries are separated by newlines: with stored "a" and pending [b, c], the saved
            // text becomes "a\nb\nc". With nothing stored, no leading newline appears.
            if (sb.length() > 0) sb.append('\n');
            sb.append(error);
        }
        AppContext.set(CLUB_ERROR_GATHER_DATA_KEY, sb.toString());
        mErrors.clear();
    }

    /**
     * 上传本地保存的数据，为空时不上传
     */
    public synchronized void pushGatherData() {
        String logs = AppContext.get(CLUB_ERROR_GATHER_DATA_KEY, "");
        if (TextUtils.isEmpty(logs)) {
            Logger.debug("ERROR_gather_push", "错误日志为空，不进行上传...");
            return;
        }
        Logger.debug("ERROR_gather_push", logs);
    }
}
