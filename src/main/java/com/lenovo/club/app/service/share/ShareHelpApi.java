/*
 * Calls ShareContentService.shareLotteryHelp with the inherited sdkHeaderParams plus a share id
 * and a share user, and returns a ShareSwitch to a listener. buildRequestParams sets both values
 * and returns this, and executRequest then saves the listener and calls the inherited executeNet.
 * On success the data and tag go into inherited fields. On failure the error does. The listener is
 * notified after either one.
 */
package com.lenovo.club.app.service.share;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.share.ShareSwitch;
import com.lenovo.club.share.service.ShareContentService;

public class ShareHelpApi extends NetManager<ShareSwitch> {
    private ShareContentService mShareContentService;
    private String shared;
    private String shareUser;

    public ShareHelpApi(){
        this.mShareContentService=new ShareContentService();
    }


    @Override
    public ShareSwitch asyncLoadData(ClubError errorMsg) {
        try {
            return this.mShareContentService.shareLotteryHelp(sdkHeaderParams, this.shared, this.shareUser);
         } catch (MatrixException e){
            e.printStackTrace();
            // The error code becomes text by concatenation, so 1 becomes "1", and it is passed
            // with the Chinese message.
            this.processException(errorMsg, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception gets an empty code and a fixed message, and null is returned.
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

    public ShareHelpApi buildRequestParams(String shared, String shareUser) {
        // Both values must be set before executRequest, and any that is left unset is sent as
        // null.
        this.shared=shared;
        this.shareUser=shareUser;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<ShareSwitch> resultListner) {
        // This is assigned ahead of executeNet because both callbacks call it directly.
        this.resultListner=resultListner;
        executeNet();
    }
}
