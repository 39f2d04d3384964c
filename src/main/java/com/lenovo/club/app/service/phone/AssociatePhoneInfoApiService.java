/*
 * Fetches the phone information linked to the account through PhoneService, using only the
 * inherited header parameters. executRequest stores the listener and calls executeNet.
 * asyncLoadData performs the call and records errors in the supplied ClubError, and the two
 * callbacks store the outcome and relay it to the listener.
 */
package com.lenovo.club.app.service.phone;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.phone.PhoneInfo;
import com.lenovo.club.phone.service.PhoneService;

public class AssociatePhoneInfoApiService extends NetManager<PhoneInfo>{
    private PhoneService ps = new PhoneService();

    @Override
    public PhoneInfo asyncLoadData(ClubError requestError) {
        // Null is returned whenever one of the catch branches runs.
        PhoneInfo phoneInfo = null;
        try {
            phoneInfo = ps.associatePhoneInfo(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The numeric code from the exception becomes a string by concatenation (301 becomes
            // "301") and is paired with its Chinese message.
            processException(requestError, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Non-service failures get an empty code and a fixed Chinese network-error message.
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return phoneInfo;
    }

    @Override
    public void onLoadSuccess(PhoneInfo result, int requestTag) {
        // Kept in inherited fields before the listener is notified.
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
    public void executRequest(ActionCallbackListner<PhoneInfo> listner) {
        // Set before the request starts so the callbacks can report to it.
        this.resultListner = listner;
        executeNet();
    }
}
