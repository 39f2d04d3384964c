/*
 * Calls ShareContentService.getInviteGroup with the inherited sdkHeaderParams, a group id and a
 * flag, and passes the returned InviteActivity or an error to a listener. The call sequence is
 * buildRequestParams, then executRequest, which saves the listener and calls the inherited
 * executeNet. The onLoad callbacks store the result, tag or error in inherited fields, then
 * forward them.
 */
package com.lenovo.club.app.service.share;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.share.InviteActivity;
import com.lenovo.club.share.service.ShareContentService;

public class ShareInviteGroupApi extends NetManager<InviteActivity> {
    private String groupId;
    /**
     * This field defaults to false, so the flag is sent as false unless buildRequestParams sets
     * it.
     */
    private boolean fromJoinGroup;
    private ShareContentService mShareContentService;

    public ShareInviteGroupApi(){
        this.mShareContentService=new ShareContentService();
    }


    @Override
    public InviteActivity asyncLoadData(ClubError errorMsg) {
        try {
            return this.mShareContentService.getInviteGroup(sdkHeaderParams, this.groupId, this.fromJoinGroup);
         } catch (MatrixException e){
            e.printStackTrace();
            // The code is concatenated into a string, so 4001 becomes "4001", and it is passed
            // with the Chinese message.
            this.processException(errorMsg, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception gets an empty code and a fixed message, and the method returns
            // null.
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

    public ShareInviteGroupApi buildRequestParams(String groupId, boolean fromJoinGroup) {
        // Both values are set together, and groupId stays null if this is skipped.
        this.groupId=groupId;
        this.fromJoinGroup=fromJoinGroup;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<InviteActivity> resultListner) {
        // The listener is set before executeNet since the callbacks dereference it.
        this.resultListner=resultListner;
        executeNet();
    }
}
