/*
 * Calls ShareContentService.getInviteOpenGroup with the inherited sdkHeaderParams, an activity id
 * and a flag, and delivers the InviteActivity or an error to a listener. buildRequestParams sets
 * both values and returns this, and executRequest then saves the listener and calls the inherited
 * executeNet. The onLoad callbacks write the data, tag or error into inherited fields, then notify
 * the listener.
 */
package com.lenovo.club.app.service.share;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.share.InviteActivity;
import com.lenovo.club.share.service.ShareContentService;

public class ShareInviteOpenGroupApi extends NetManager<InviteActivity> {
    private String activityId;
    /**
     * This field is false by default and is sent that way unless it is set.
     */
    private boolean fromJoinGroup;
    private ShareContentService mShareContentService;

    public ShareInviteOpenGroupApi(){
        this.mShareContentService=new ShareContentService();
    }


    @Override
    public InviteActivity asyncLoadData(ClubError errorMsg) {
        try {
            return this.mShareContentService.getInviteOpenGroup(sdkHeaderParams, this.activityId, this.fromJoinGroup);
         } catch (MatrixException e){
            e.printStackTrace();
            // The code is concatenated with "", so 9 becomes "9", and it is passed with the
            // Chinese message from the factor.
            this.processException(errorMsg, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Non-Matrix exceptions get an empty code and a fixed message, and the method returns
            // null afterward.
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

    public ShareInviteOpenGroupApi buildRequestParams(String activityId, boolean fromJoinGroup) {
        // activityId stays null if this method is skipped before the request.
        this.activityId=activityId;
        this.fromJoinGroup=fromJoinGroup;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<InviteActivity> resultListner) {
        // It is stored before executeNet because onLoadSuccess and onLoadFailed call it directly.
        this.resultListner=resultListner;
        executeNet();
    }
}
