/*
 * Calls ShareContentService.getInviteHelpGroup with the inherited sdkHeaderParams and a group id,
 * and reports the returned InviteActivity or an error to a listener. A caller chains
 * buildRequestParams and executRequest, and executRequest stores the listener and calls the
 * inherited executeNet. Each callback records its outcome in inherited fields before notifying the
 * listener.
 */
package com.lenovo.club.app.service.share;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.share.InviteActivity;
import com.lenovo.club.share.service.ShareContentService;

public class ShareInviteHelpGroupApi extends NetManager<InviteActivity> {
    private String groupId;
    private ShareContentService mShareContentService;

    public ShareInviteHelpGroupApi(){
        this.mShareContentService=new ShareContentService();
    }


    @Override
    public InviteActivity asyncLoadData(ClubError errorMsg) {
        try {
            return this.mShareContentService.getInviteHelpGroup(sdkHeaderParams, this.groupId);
         } catch (MatrixException e){
            e.printStackTrace();
            // The numeric code becomes text, so 12 is passed as "12", and it goes alongside the
            // Chinese message.
            this.processException(errorMsg, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Other failures use an empty code and a fixed message, and null is returned on both
            // paths.
            this.processException(errorMsg,"", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(InviteActivity data, int loadedTag) {
            this.result = data;
            this.requestTag = loadedTag;
            this.resultListner.onSuccess(data, loadedTag);
    }

    @Override
    public void onLoadFailed(ClubError errorMsg) {
        this.requestErrorResult = errorMsg;
        this.resultListner.onFailure(errorMsg);
    }

    public ShareInviteHelpGroupApi buildRequestParams(String groupId) {
        // If this is not called, groupId is sent as null.
        this.groupId=groupId;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<InviteActivity> resultListner) {
        // This must be assigned before executeNet, because both callbacks call it without a null
        // check.
        this.resultListner=resultListner;
        executeNet();
    }
}
