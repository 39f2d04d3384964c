/*
 * Fetches the mall's classification data through MallService with only the inherited SDK header
 * and no request parameters. executRequest keeps the listener and calls the inherited executeNet.
 * asyncLoadData returns the service result, or records the error with processException and returns
 * null. The two load callbacks store the result or error and forward it to the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.Classifications;
import com.lenovo.club.mall.service.MallService;

public class MallClassificationApiService extends NetManager<Classifications> {

    private MallService mMallService;

    public MallClassificationApiService() {
        mMallService = new MallService();
    }

    @Override
    public Classifications asyncLoadData(ClubError requestErrorResult) {
        try {
            // The only input is sdkHeaderParams, so no builder needs to run before executRequest.
            return  mMallService.classification(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // Server errors keep their numeric code as a string together with the Chinese message.
            // Any other exception is reported with an empty code and a generic network message.
            processException(requestErrorResult, e.getFactor().getErrorCode()+"" ,e.getFactor().getErrorMsgCn());
        } catch(Exception e) {
            //未知异常
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return  null;
    }

    @Override
    public void onLoadSuccess(Classifications obj, int requestTag) {
        this.result = obj;
        this.requestTag = requestTag;
        // Throws a NullPointerException if executRequest was not used to set the listener first.
        this.resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<Classifications> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
