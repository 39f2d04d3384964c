/*
 * Fetches the device sort list through YanBaoService using the inherited SDK header parameters.
 * executRequest stores the caller's listener and hands off to NetManager's executeNet. The success
 * and failure callbacks record the outcome on inherited fields before forwarding it to that
 * listener.
 */
package com.lenovo.club.app.service.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.SiotSortTypeData;
import com.lenovo.club.general.service.YanBaoService;

/**
 * 设备列表
 */
public class SiotSortDeviceService extends NetManager<SiotSortTypeData> {

    private YanBaoService service = new YanBaoService();
    @Override
    public SiotSortTypeData asyncLoadData(ClubError error) {
        try{
            return service.siotSortList(sdkHeaderParams);
        }catch (MatrixException e){
            // A MatrixException keeps the server's numeric code, turned into a string by
            // concatenation (code 1001 becomes "1001"), along with its Chinese message; any other
            // exception gets an empty code and a fixed network-error text.
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "  +e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        }catch (Exception e)
        {
            processException(error, "", "网络异常，请稍后再试...");
        }
        // Reached only after one of the catch blocks, so a null here comes after processException
        // has been given error.
        return null;
    }

    @Override
    public void onLoadSuccess(SiotSortTypeData result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // resultListner must already have been set by executRequest, because this line
        // dereferences it.
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<SiotSortTypeData> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }


}
