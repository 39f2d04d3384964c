/*
 * Calls ShareContentService.getInviteActivity with the inherited sdkHeaderParams and one activity
 * value, and passes the resulting InviteActivity or an error to a listener. A caller runs
 * buildRequestParams, then executRequest, which stores the listener and calls the inherited
 * executeNet. The onLoad callbacks save their outcome in inherited fields and then notify the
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

public class ShareInviteApi extends NetManager<InviteActivity> {
    private ShareContentService mShareContentService;
    private String activity;

    public ShareInviteApi(){
        this.mShareContentService=new ShareContentService();
    }


    @Override
    public InviteActivity asyncLoadData(ClubError errorMsg) {
        try {
            return this.mShareContentService.getInviteActivity(sdkHeaderParams, this.activity);
         } catch (MatrixException e){
            e.printStackTrace();
            // The numeric code is concatenated with "", so 302 is passed as "302", and it goes
            // with the Chinese message.
            this.processException(errorMsg, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Other failures carry an empty code and a fixed message, and both catch paths end in
            // return null.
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

    public ShareInviteApi buildRequestParams(String activity) {
        // The value stays null if it is not set before the request.
        this.activity=activity;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<InviteActivity> resultListner) {
        // It is stored first because onLoadSuccess and onLoadFailed call it with no null check.
        this.resultListner=resultListner;
        executeNet();
    }
}
