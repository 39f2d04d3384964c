/*
 * Exchanges an ssoToken for an SsoCookie through CommonService.getCookie and hands it to a
 * callback listener. buildRequestParams stores the token and must be called before executRequest,
 * which stores the listener and starts executeNet. A MatrixException sends the server's code and
 * Chinese message to processException. Any other exception sends an empty code with a
 * network-error message. Null is returned on either failure.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.common.SsoCookie;
import com.lenovo.club.common.service.CommonService;
import com.lenovo.club.commons.MatrixException;

public class SsoCookieApiService extends
        NetManager<SsoCookie> {
    /**
     * Stays null unless buildRequestParams is called, and is passed to getCookie as held.
     */
    private String ssoToken;
    private CommonService mCommonService;

    public SsoCookieApiService() {
        mCommonService = new CommonService();
    }


    @Override
    public SsoCookie asyncLoadData(ClubError requestErrorResult) {
        SsoCookie ssoCookie = null;
        try {
            ssoCookie = mCommonService.getCookie(sdkHeaderParams, ssoToken);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Passes an empty string as the code here, unlike most sibling services, which pass a
            // fixed code.
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return ssoCookie;
    }

    @Override
    public void onLoadSuccess(SsoCookie result, int requestTag) {
        // Stores the cookie and tag in the inherited fields before notifying the listener.
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    public SsoCookieApiService buildRequestParams(String ssoToken) {
        this.ssoToken = ssoToken;
        // Returns this so executRequest can follow in the same expression.
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<SsoCookie> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
