/*
 * Loads the push notice list through PushNoticeService, keyed by four version numbers: old and new
 * global versions and old and new single versions. buildParams sets all four and returns the
 * object, so a caller can chain executRequest, which stores the listener and calls executeNet.
 * asyncLoadData performs the call and turns failures into a ClubError. onLoadSuccess and
 * onLoadFailed keep the outcome in inherited fields and forward it to the listener.
 */
package com.lenovo.club.app.service.notice;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.notice.PushNotices;
import com.lenovo.club.notice.service.PushNoticeService;

public class PushNoticeApiService extends NetManager<PushNotices>{

    private PushNoticeService ps = new PushNoticeService();

    @Override
    public PushNotices asyncLoadData(ClubError requestError) {
        PushNotices pushNotices = null;
        try {
            // The argument order matters: the global pair comes before the single pair, and the
            // old value comes before the new one in each pair.
            pushNotices = ps.getPushNoticeList(sdkHeaderParams,oldGlobalVersion, newGlobalVersion,oldSingleVersion, newSingleVersion);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The numeric error code becomes a string by concatenation (for example 404 becomes
            // "404"), and the Chinese message comes from the exception's factor.
            processException(requestError, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        // Returns null whenever an exception was caught.
        return pushNotices;
    }

    @Override
    public void onLoadSuccess(PushNotices result, int requestTag) {
        // Keeps the result and tag on the object before handing them to the listener.
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<PushNotices> listner) {
        this.resultListner = listner;
        executeNet();
    }

    /**
     * All four default to 0 if buildParams is never called before the request.
     */
    private int oldGlobalVersion;
    private int newGlobalVersion;
    private int oldSingleVersion;
    private int newSingleVersion;

    /**
     * Parameter order is old global, new global, old single, new single, which matches the order
     * later passed to getPushNoticeList.
     */
    public PushNoticeApiService buildParams(int oldGlobalVersion, int newGlobalVersion,int oldSingleVersion,int newSingleVersion){
        this.oldGlobalVersion = oldGlobalVersion;
        this.newGlobalVersion = newGlobalVersion;
        this.oldSingleVersion = oldSingleVersion;
        this.newSingleVersion = newSingleVersion;
        return this;
    }
}
