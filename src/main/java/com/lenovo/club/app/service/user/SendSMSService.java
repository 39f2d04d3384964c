/*
 * Sends an SMS through AccountService.sendSMS using five string parameters and gives the SMSResult
 * to a callback listener. The class is marked deprecated in favour of SendSmsApiService.
 * buildParams stores the parameters, and executRequest then stores the listener and starts
 * executeNet. Server errors pass their code and Chinese message to processException, other
 * exceptions a fixed code and message, and null is returned.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.SMSResult;
import com.lenovo.club.user.service.AccountService;

/**
 * @Description : (废弃的方法 建议使用 SendSmsApiService)
 */
@Deprecated
public class SendSMSService extends NetManager<SMSResult> {
    private AccountService service;

    public SendSMSService() {
        service = new AccountService();
    }

    private String lang;
    private String type;
    private String areacode;
    private String devicevendor;
    private String account;


    @Override
    public SMSResult asyncLoadData(ClubError requestErrorResult) {
        SMSResult smsResult = null;
        try {
            // Argument order matches the field order set in buildParams.
            smsResult = service.sendSMS(sdkHeaderParams, lang, type, areacode, devicevendor, account);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The error code is converted to a String by appending an empty string.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "33333", "网络异常，请稍后再试...");

            e.printStackTrace();
        }

        return smsResult;
    }

    @Override
    public void onLoadSuccess(SMSResult result, int requestTag) {
        // Only forwards to the listener; result and requestTag are not stored here.
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        // Forwards the error to the listener without storing it in requestErrorResult.
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<SMSResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();

    }


    /**
     * Stores all five values, null included, and returns this for chaining.
     */
    public SendSMSService buildParams(
            String lang,    //国家编码
            String type,    //短信类型
            String areacode,    //国家区号
            String devicevendor,    //设备生产商
            String account    //手机号码
    ) {
        this.lang = lang;
        this.type = type;
        this.areacode = areacode;
        this.devicevendor = devicevendor;
        this.account = account;
        return this;
    }

}
