/*
 * Requests a HomeFeedV2 from ShareContentService.GetFeed using the inherited sdkHeaderParams, a
 * code, a scenario and fixed paging values, and reports the outcome to a listener.
 * buildRequestParams sets code and scenario and returns this, and executRequest then stores the
 * listener and calls the inherited executeNet. The callbacks save the data or error in inherited
 * fields before notifying the listener.
 */
package com.lenovo.club.app.service.share;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.home.HomeFeedV2;
import com.lenovo.club.share.service.ShareContentService;

public class ShareInviteFeedApi extends NetManager<HomeFeedV2> {
    private ShareContentService mShareContentService;
    private String code;
    private String scenario;
    /**
     * page and pageSize are not changed anywhere in this class, so each request asks for page 0
     * with 8 items.
     */
    private int page = 0;
    private int pageSize = 8;

    public ShareInviteFeedApi(){
        this.mShareContentService=new ShareContentService();
    }


    @Override
    public HomeFeedV2 asyncLoadData(ClubError errorMsg) {
        try {
            return this.mShareContentService.GetFeed(sdkHeaderParams, this.code, this.page, this.pageSize, this.scenario);
         } catch (MatrixException e){
            e.printStackTrace();
            // A code of 7 is passed as "7" after concatenation, together with the Chinese message.
            this.processException(errorMsg, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Other exceptions give an empty code and a fixed message, and null is returned.
            this.processException(errorMsg,"", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(HomeFeedV2 data, int loadedTag) {
            this.result = data;
            this.requestTag = loadedTag;
            this.resultListner.onSuccess(data, loadedTag);
    }

    @Override
    public void onLoadFailed(ClubError errorMsg) {
        this.requestErrorResult = errorMsg;
        this.resultListner.onFailure(errorMsg);
    }

    public ShareInviteFeedApi buildRequestParams(String code, String scenario) {
        this.code=code;
        // Only code and scenario can be set here, and paging keeps its defaults.
        this.scenario=scenario;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<HomeFeedV2> resultListner) {
        // It is needed before executeNet because both callbacks call it directly.
        this.resultListner=resultListner;
        executeNet();
    }
}
