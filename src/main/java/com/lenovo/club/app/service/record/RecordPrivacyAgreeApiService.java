/*
 * Sends the user's privacy-agreement record for a given type to the record service and reports the
 * outcome to a callback. A caller sets the type with buildParams and then calls executRequest,
 * which stores the listener and starts the inherited network run. asyncLoadData makes the blocking
 * service call and turns any failure into the shared error object. onLoadSuccess and onLoadFailed
 * cache the outcome on the instance and forward it to the listener.
 */
package com.lenovo.club.app.service.record;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.record.RecordValue;
import com.lenovo.club.record.service.RecordService;

public class RecordPrivacyAgreeApiService extends NetManager<RecordValue> {

    private RecordService rs = new RecordService();

    /**
     * Stays null until buildParams is called, and is sent to recordPrivacyAgree as held.
     */
    private String type;

    @Override
    public RecordValue asyncLoadData(ClubError requestErrorResult) {
        try {
            return rs.recordPrivacyAgree(sdkHeaderParams, type);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The SDK's numeric error code becomes a string by concatenation with "", and its
            // Chinese message becomes the display text.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception gets an empty code and a fixed fallback message.
            processException(requestErrorResult, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
            e.printStackTrace();
        }
        // Reached only after an exception, by which point requestErrorResult has been filled in.
        return null;
    }

    @Override
    public void onLoadSuccess(RecordValue result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // resultListner is assigned only in executRequest, so that call must come first.
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<RecordValue> resultListner) {
        this.resultListner = resultListner;
        this.executeNet();
    }

    /**
     * Returns this so calls chain, as in new
     * RecordPrivacyAgreeApiService().buildParams(type).executRequest(listener).
     */
    public RecordPrivacyAgreeApiService buildParams(String type) {
        this.type = type;
        return this;
    }
}
