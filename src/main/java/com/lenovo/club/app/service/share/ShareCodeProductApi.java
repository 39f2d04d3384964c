/*
 * Fetches a ShareCodeProductInfo by calling CommonService.getInfoWithShareCode with the inherited
 * sdkHeaderParams and the commends string, and passes the result or error to a listener. The call
 * order is buildRequestParams, then executRequest, which saves the listener and calls the
 * inherited executeNet. Success stores the data and tag in inherited fields, and failure stores
 * the error, before each notifies the listener.
 */
package com.lenovo.club.app.service.share;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.common.ShareCodeProductInfo;
import com.lenovo.club.common.service.CommonService;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;

public class ShareCodeProductApi extends NetManager<ShareCodeProductInfo> {
    private CommonService mCommonService;
    private String commends;

    public ShareCodeProductApi(){
        this.mCommonService=new CommonService();
    }


    @Override
    public ShareCodeProductInfo asyncLoadData(ClubError errorMsg) {
        try {
            return this.mCommonService.getInfoWithShareCode(sdkHeaderParams, this.commends);
         } catch (MatrixException e){
            e.printStackTrace();
            // A MatrixException fills errorMsg with its code turned into text, so 404 becomes
            // "404", plus its Chinese message.
            this.processException(errorMsg, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Other exceptions get an empty code and a fixed message, and the method then returns
            // null.
            this.processException(errorMsg,"", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(ShareCodeProductInfo data, int loadedTag) {
            this.result = data;
            this.requestTag = loadedTag;
            this.resultListner.onSuccess(data, loadedTag);
    }

    @Override
    public void onLoadFailed(ClubError errorMsg) {
        this.requestErrorResult = errorMsg;
        this.resultListner.onFailure(errorMsg);
    }

    public ShareCodeProductApi buildRequestParams(String commends) {
        // This returns the same instance so executRequest can be chained onto it, and commends
        // stays null if it is never set.
        this.commends=commends;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<ShareCodeProductInfo> resultListner) {
        // This must be assigned before executeNet, since both onLoad callbacks dereference it.
        this.resultListner=resultListner;
        executeNet();
    }
}
