/*
 * Fetches a C2CPartnerShareInfo by calling ShareContentService.getC2CPartnerShare with the
 * inherited sdkHeaderParams and a goods code, then reports the outcome to a caller's listener. A
 * caller chains buildRequestParams and then executRequest, which stores the listener and calls the
 * inherited executeNet. The two onLoad callbacks save the data or error in inherited fields before
 * notifying the listener.
 */
package com.lenovo.club.app.service.share;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.share.C2CPartnerShareInfo;
import com.lenovo.club.share.service.ShareContentService;

public class ShareC2CPartnerApi extends NetManager<C2CPartnerShareInfo> {
    private ShareContentService mShareContentService;
    private String goodsCode;

    public ShareC2CPartnerApi(){
        this.mShareContentService=new ShareContentService();
    }


    @Override
    public C2CPartnerShareInfo asyncLoadData(ClubError errorMsg) {
        try {
            return this.mShareContentService.getC2CPartnerShare(sdkHeaderParams, this.goodsCode);
         } catch (MatrixException e){
            e.printStackTrace();
            // The numeric error code becomes a string by concatenation, so a code of 1001 is
            // passed as "1001", together with the Chinese message from the exception's factor.
            this.processException(errorMsg, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception gets an empty code and a fixed message, and both catch paths
            // fall through to return null.
            this.processException(errorMsg,"", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(C2CPartnerShareInfo data, int loadedTag) {
            this.result = data;
            this.requestTag = loadedTag;
            this.resultListner.onSuccess(data, loadedTag);
    }

    @Override
    public void onLoadFailed(ClubError errorMsg) {
        this.requestErrorResult = errorMsg;
        this.resultListner.onFailure(errorMsg);
    }

    public ShareC2CPartnerApi buildRequestParams(String goodsCode) {
        // If this is never called, goodsCode stays null and null is sent to the service.
        this.goodsCode=goodsCode;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<C2CPartnerShareInfo> resultListner) {
        // The listener is stored before executeNet because onLoadSuccess and onLoadFailed call it
        // without a null check.
        this.resultListner=resultListner;
        executeNet();
    }
}
