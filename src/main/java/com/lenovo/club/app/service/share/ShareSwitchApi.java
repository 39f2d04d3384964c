/*
 * Calls ShareContentService.shareSwitch with the inherited sdkHeaderParams and three string
 * values, and returns a ShareSwitch or an error to a listener. The order is buildRequestParams,
 * then executRequest, which stores the listener and calls the inherited executeNet. On success the
 * data and tag are saved in inherited fields, and on failure the error is saved. The listener is
 * notified after each.
 */
package com.lenovo.club.app.service.share;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.share.ShareSwitch;
import com.lenovo.club.share.service.ShareContentService;

public class ShareSwitchApi extends NetManager<ShareSwitch> {
    private ShareContentService mShareContentService;
    private String shared;
    /**
     * Here channel is a String rather than an int, so an unset channel is sent as null.
     */
    private String channel;
    private String shareType;

    public ShareSwitchApi(){
        this.mShareContentService=new ShareContentService();
    }


    @Override
    public ShareSwitch asyncLoadData(ClubError errorMsg) {
        try {
            return this.mShareContentService.shareSwitch(sdkHeaderParams, this.shared, this.channel, this.shareType);
         } catch (MatrixException e){
            e.printStackTrace();
            // The factor's code is concatenated into a string, so 100 becomes "100", and it is
            // passed with its Chinese message.
            this.processException(errorMsg, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Other exceptions leave the code empty and use a fixed message, and null is returned.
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

    public ShareSwitchApi buildRequestParams(String shared, String channel, String shareType) {
        // All three values are set in one call and returned on this for chaining.
        this.shared=shared;
        this.channel=channel;
        this.shareType=shareType;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<ShareSwitch> resultListner) {
        // This is needed first because both callbacks call the listener with no null check.
        this.resultListner=resultListner;
        executeNet();
    }
}
