/*
 * Loads the second version of the sign-in calendar through SigninService.signin_cal_V2 and yields
 * a SigninCalV2. The calls must come in order. First buidRequestParams sets start_day, end_day and
 * requestTag. Next executRequest stores the listener and rejects a range that is empty or has no
 * width. Only then does executeNet run the request, whose outcome reaches the listener through
 * onLoadSuccess or onLoadFailed.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.signin.SigninCalV2;
import com.lenovo.club.general.signin.service.SigninService;

public class SiginCalV2Engin extends NetManager<SigninCalV2> {
    private Long start_day;
    private Long end_day;
    private SigninService ss = new SigninService();

    @Override
    public SigninCalV2 asyncLoadData(ClubError requestErrorResult) {
        // Stays null unless signin_cal_V2 returns normally.
        SigninCalV2 sc = null;
        try {
            sc = ss.signin_cal_V2(sdkHeaderParams, start_day, end_day);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The MatrixException supplies the code and the Chinese message, which go to
            // processException together with requestErrorResult; the same pair is then logged.
            processException(requestErrorResult, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "获取签到日历错误，未知错误...");
            e.printStackTrace();
        }
        return sc;
    }

    @Override
    public void onLoadSuccess(SigninCalV2 data, int requestTag) {
        this.result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * The tag set here is overwritten by the one onLoadSuccess receives.
     */
    public SiginCalV2Engin buidRequestParams(Long start_day, Long end_day, int requestTag) {
        this.start_day = start_day;
        this.end_day = end_day;
        this.requestTag = requestTag;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<SigninCalV2> listner) {
        resultListner = listner;
        // Fails fast with code -1 when both bounds are null or equal by value; the listener is
        // called directly and no request is made. For example, start 20 and end 20 stop here,
        // while start 10 and end 20 go on to executeNet.
        if (start_day == null ? end_day == null : start_day.equals(end_day)) {
            resultListner.onFailure(ClubError.buildClubError("-1", "参数没有初始化，start_day==end_day"));
            return;
        }
        executeNet();
    }
}
