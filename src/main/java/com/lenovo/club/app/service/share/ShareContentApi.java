/*
 * Posts share details to ShareContentService.shareContent with five request values and the
 * inherited sdkHeaderParams, and returns a ShareContent to the caller's listener.
 * buildRequestParams fills all five fields at once and returns this, so executRequest can follow
 * in the same chain. executRequest records the listener and calls the inherited executeNet. The
 * onLoad callbacks copy the result, tag or error into inherited fields and then notify that
 * listener.
 */
package com.lenovo.club.app.service.share;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.share.ShareContent;
import com.lenovo.club.share.service.ShareContentService;

public class ShareContentApi extends NetManager<ShareContent> {
    private String shared;
    private int channel;
    private String shareType;
    private String activityId;
    private String groupId;
    private ShareContentService mShareContentService;

    public ShareContentApi(){
        this.mShareContentService=new ShareContentService();
    }


    @Override
    public ShareContent asyncLoadData(ClubError errorMsg) {
        try {
            // The values are passed in the same order they are set in buildRequestParams: shared,
            // channel, shareType, activityId, groupId.
            return this.mShareContentService.shareContent(sdkHeaderParams, this.shared, this.channel, this.shareType, this.activityId,
                                                          this.groupId);
         } catch (MatrixException e){
            e.printStackTrace();
            // The code is turned into text by adding "", so 2003 is passed as "2003".
            this.processException(errorMsg, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Non-Matrix failures get an empty code and a fixed message, and null is returned on
            // either failure path.
            this.processException(errorMsg,"", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(ShareContent data, int loadedTag) {
            this.result = data;
            this.requestTag = loadedTag;
            this.resultListner.onSuccess(data, loadedTag);
    }

    @Override
    public void onLoadFailed(ClubError errorMsg) {
        this.requestErrorResult = errorMsg;
        this.resultListner.onFailure(errorMsg);
    }

    public ShareContentApi buildRequestParams(String shared, int channel, String shareType, String activityId, String groupId) {
        this.shared=shared;
        // Here channel is an int, and it stays 0 if this method is never called.
        this.channel=channel;
        this.shareType=shareType;
        this.activityId=activityId;
        this.groupId=groupId;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<ShareContent> resultListner) {
        // This is set first because onLoadSuccess and onLoadFailed call it directly.
        this.resultListner=resultListner;
        executeNet();
    }
}
