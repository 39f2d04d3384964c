/*
 * Loads the hot-key list from HotKeyService and turns it into plain strings. executRequest stores
 * the callback and calls executeNet, and asyncLoadData fetches the HotKeys. onLoadSuccess stores
 * them in result and notifies the listener, and getHotkeyList later reads that stored result.
 */
package com.lenovo.club.app.service.general;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.general.HotKey;
import com.lenovo.club.general.HotKeys;
import com.lenovo.club.general.service.HotKeyService;

import java.util.ArrayList;
import java.util.List;

public class ServiceHotkey extends NetManager<HotKeys> {

    private HotKeyService hotKeyService;

    public ServiceHotkey() {
        hotKeyService = new HotKeyService();
    }

    @Override
    public HotKeys asyncLoadData(ClubError requestErrorResult) {
        try {
            // Takes only the header parameters, so no build step is needed.
            return hotKeyService.list(sdkHeaderParams);
        } catch (MatrixException e) {

            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "",
                    e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(HotKeys data, int requestTag) {
        result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError errorResult) {
        requestErrorResult = errorResult;
    }

    @Override
    public void executRequest(ActionCallbackListner<HotKeys> callback) {
        this.resultListner = callback;
        executeNet();
    }

    /**
     * Reads result from the last successful load, so it is meant to be called after onLoadSuccess.
     * Entries whose text is null or empty are dropped; for example, texts "a", "" and null give
     * ["a"].
     */
    public List<String> getHotkeyList() {
        List<String> hotKeys = new ArrayList<>();
        for (HotKey key : result.getHotKeys()) {
            if (!TextUtils.isEmpty(key.getTxt())) {
                hotKeys.add(key.getTxt());
            }
        }
        return hotKeys;
    }
}
