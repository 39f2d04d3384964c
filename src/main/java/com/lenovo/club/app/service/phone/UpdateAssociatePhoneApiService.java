/*
 * Submits a new phone number and a captcha to PhoneService to change the phone linked to the
 * account, then reports the UpdatePhone result to a listener. buildParams must be called before
 * executRequest so the request carries the phone and captcha; executRequest stores the listener
 * and calls executeNet. asyncLoadData makes the call, and onLoadSuccess or onLoadFailed forward
 * its outcome.
 */
package com.lenovo.club.app.service.phone;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.phone.UpdatePhone;
import com.lenovo.club.phone.service.PhoneService;

public class UpdateAssociatePhoneApiService extends NetManager<UpdatePhone>{

    private PhoneService ps = new PhoneService();


    @Override
    public UpdatePhone asyncLoadData(ClubError requestError) {
        UpdatePhone updatePhone = null;
        try {
            // Phone comes before captcha here, matching the order of buildParams' parameters.
            updatePhone = ps.updateAssociatePhone(sdkHeaderParams,phone, captcha);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The error code is turned into a string by concatenation (for example 2001 becomes
            // "2001") and passed with the exception's Chinese message.
            processException(requestError, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other failure gets an empty code and a fixed Chinese network-error message.
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        // Null when an exception was caught.
        return updatePhone;
    }

    @Override
    public void onLoadSuccess(UpdatePhone result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<UpdatePhone> listner) {
        // The listener is stored before executeNet so the later callbacks have somewhere to
        // report.
        this.resultListner = listner;
        executeNet();
    }


    /**
     * Both fields are null until buildParams runs, and those null values would be passed to
     * updateAssociatePhone.
     */
    private String captcha;
    private String phone;
    /**
     * Returns this so the call can be chained into executRequest.
     */
    public UpdateAssociatePhoneApiService buildParams(String phone, String captcha){
        this.phone = phone;
        this.captcha = captcha;
        return this;
    }

}
