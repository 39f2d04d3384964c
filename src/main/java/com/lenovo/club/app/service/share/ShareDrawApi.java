/*
 * Calls ShareContentService.shareDraw with the inherited sdkHeaderParams and a draw id, and
 * delivers the returned ShareSwitch or an error to a listener. The expected use is
 * buildRequestParams, then executRequest, which saves the listener and calls the inherited
 * executeNet. Each onLoad callback records its data or error in inherited fields before it
 * forwards to the listener.
 */
package com.lenovo.club.app.service.share;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.share.ShareSwitch;
import com.lenovo.club.share.service.ShareContentService;

public class ShareDrawApi extends NetManager<ShareSwitch> {
    private ShareContentService mShareContentService;
    private String drawZeroId;

    public ShareDrawApi(){
        this.mShareContentService=new ShareContentService();
    }


    @Override
    public ShareSwitch asyncLoadData(ClubError errorMsg) {
        try {
            return this.mShareContentService.shareDraw(sdkHeaderParams, this.drawZeroId);
         } catch (MatrixException e){
            e.printStackTrace();
            // The factor's numeric code is concatenated into a string, so 500 is passed as "500",
            // and its Chinese message is passed with it.
            this.processException(errorMsg, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Other exceptions leave the code empty and use a fixed message, and the method
            // returns null after either catch.
            this.processException(errorMsg,"", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(ShareSwitch data, int loadedTag) {
            this.result = data;
            this.requestTag = loadedTag;
            this.resultListner.onSuccess(data, loadedTag);
    }

    @Override
    public void onLoadFailed(ClubError errorMsg) {
        this.requestErrorResult = errorMsg;
        this.resultListner.onFailure(errorMsg);
    }

    public ShareDrawApi buildRequestParams(String drawZeroId) {
        // If this is not called, drawZeroId stays null and null is sent.
        this.drawZeroId=drawZeroId;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<ShareSwitch> resultListner) {
        // The onLoad callbacks use this listener without checking it, so it is stored before
        // executeNet.
        this.resultListner=resultListner;
        executeNet();
    }
}
