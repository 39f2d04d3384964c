/*
 * Fetches the sign-in ranking list through SigninService.ranking_list, passing it count.
 * buildParams stores count. executRequest stores the listener and calls executeNet. The overridden
 * callbacks pass the RankTops result or the error to that listener.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.signin.rank.RankTops;
import com.lenovo.club.general.signin.service.SigninService;

public class SignRankEngin extends NetManager<RankTops> {

    private SigninService mSigninService = new SigninService();
    /**
     * Passed as it is to ranking_list; it is 0 if buildParams was never called.
     */
    private int count;
    @Override
    public RankTops asyncLoadData(ClubError requestErrorResult) {

        // Left null when either catch runs, so a failure returns null.
        RankTops result = null;
        try {
            result = mSigninService.ranking_list(sdkHeaderParams,count);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The SDK error code and its Chinese message go to processException and are then
            // logged through SDKLogger.
            processException(requestErrorResult,""+e.getFactor().getErrorCode(),e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());

        } catch (Exception e) {
            // Any other exception gets an empty code and a fixed message.
            processException(requestErrorResult,"","获取签到日历错误，未知错误...");
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onLoadSuccess(RankTops data, int requestTag) {
        this.result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(result,requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    public SignRankEngin buildParams(int count) {
        this.count=count;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<RankTops> listner) {
        resultListner = listner;
        if(listner==null ){
            resultListner.onFailure(ClubError.buildClubError("-1","参数没有初始化，start_day==end_day"));
        }
        executeNet();
    }
}
