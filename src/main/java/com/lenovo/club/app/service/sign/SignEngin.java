/*
 * Signs in a user through SigninService.newAdd, using the user id and the device IMEI. The
 * constructors can set the inherited type and requestTag. buildReuqestParams then stores the IMEI
 * and the parsed user id. executRequest starts executeNet only when both values are present;
 * otherwise it reports an error straight to the listener. Success and failure reach that listener
 * through the overridden callbacks.
 */
package com.lenovo.club.app.service.sign;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.general.signin.Signin;
import com.lenovo.club.general.signin.service.SigninService;

public class SignEngin extends NetManager<Signin> {

    private SigninService ss;
    /**
     * 0 means unset; executRequest refuses to run while the id is 0.
     */
    private long uid;
    private String imei;

    public SignEngin(int type, int requestTag) {
        this.type = type;
        this.requestTag = requestTag;
        ss = new SigninService();
    }

    public SignEngin(int type) {
        this.type = type;
        ss = new SigninService();
    }


    /**
     * Leaves type and requestTag at whatever values the base class gives them.
     */
    public SignEngin() {
        ss = new SigninService();
    }

    @Override
    public Signin asyncLoadData(ClubError requestErrorResult) {
        // This local shadows the inherited result field; the value becomes that field only in
        // onLoadSuccess.
        Signin result = null;
        try {
            result = ss.newAdd(sdkHeaderParams, uid,0,imei);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "签到网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onLoadSuccess(Signin data, int requestTag) {
        this.result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }


    public SignEngin buildReuqestParams(String imei,String uid) {
        this.imei = imei;
        // Long.parseLong throws NumberFormatException for null or non-numeric text, so uid must be
        // a decimal string; for example, "12345" gives 12345.
        this.uid = Long.parseLong(uid);
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<Signin> listner) {
        resultListner = listner;
        // For example, a uid of "0" or an empty IMEI skips the request and sends code -1 to the
        // listener.
        if (uid != 0 && !TextUtils.isEmpty(imei)) {
            executeNet();
            return;
        }
        resultListner.onFailure(ClubError.buildClubError("-1", "参数没有初始化..."));
    }

    private void signin(ActionCallbackListner<Signin> listner, String imei,String uid) {
        resultListner = listner;
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        this.uid = Long.parseLong(uid);
        this.imei = imei;
        executeNet();
    }
}
