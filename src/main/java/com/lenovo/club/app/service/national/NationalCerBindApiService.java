/*
 * Sends a bind request carrying an identity certificate, a captcha and a phone through
 * NationalCerService.bindNC, and reports the LoginNC result or a ClubError to the listener.
 * buildParams stores the three values and returns this, so it can be chained into executRequest.
 * executRequest keeps the callback used by onLoadSuccess and onLoadFailed and then calls the
 * inherited executeNet.
 */
package com.lenovo.club.app.service.national;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.national.LoginNC;
import com.lenovo.club.national.service.NationalCerService;

/**
 * 绑定接口
 */
public class NationalCerBindApiService extends NetManager<LoginNC> {

    private NationalCerService nationalCerService = new NationalCerService();

    private String identCertificate;
    private String captcha;
    private String phone;

    /**
     * Failures are handled as in the auth service. A MatrixException code becomes a string, other
     * exceptions get "33333", and the method returns null once requestError is filled.
     */
    @Override
    public LoginNC asyncLoadData(ClubError requestError) {
        try {
            return nationalCerService.bindNC(sdkHeaderParams, identCertificate, captcha, phone);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestError, e.getFactor().getErrorCode() + "",
                    e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(LoginNC data, int reqCode) {
        this.result = data;
        this.requestTag = reqCode;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestError) {
        this.requestErrorResult = requestError;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * The callback is stored before executeNet so that the result methods have a listener to
     * report to. The parameters are not checked here.
     */
    @Override
    public void executRequest(ActionCallbackListner<LoginNC> callback) {
        this.resultListner = callback;
        executeNet();
    }

    /**
     * 绑定请求参数
     */
    public NationalCerBindApiService buildParams(String identCertificate, String captcha, String phone){
        this.identCertificate = identCertificate;
        this.captcha = captcha;
        this.phone = phone;
        return NationalCerBindApiService.this;
    }
}
