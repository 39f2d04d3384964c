/*
 * Removes a national-certificate binding through BindThirdService and reports the outcome to a
 * caller's ActionCallbackListner. executRequest stores the listener and calls executeNet from
 * NetManager. asyncLoadData makes the blocking SDK call and fills requestErrorResult on failure.
 * onLoadSuccess and onLoadFailed save the result or error in inherited fields and then notify the
 * listener, so executRequest has to run before either callback.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.ThirdUnBindNationalCer;
import com.lenovo.club.user.service.BindThirdService;

public class UnBindThirdNationalCerService extends NetManager<ThirdUnBindNationalCer> {

    private BindThirdService accountService = new BindThirdService();

    @Override
    public ThirdUnBindNationalCer asyncLoadData(ClubError requestErrorResult) {
        ThirdUnBindNationalCer result = null;
        try {
            // result stays null whenever either catch runs, so a null return always comes with a
            // filled-in requestErrorResult.
            result = accountService.unBindNationalCer(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // SDK errors keep the exception's numeric code, turned into a string, and its Chinese
            // message; any other exception gets the fixed code 33333.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception ex) {
            processException(requestErrorResult, "33333", "网络异常，请稍后再试...");
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public void onLoadSuccess(ThirdUnBindNationalCer result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<ThirdUnBindNationalCer> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
