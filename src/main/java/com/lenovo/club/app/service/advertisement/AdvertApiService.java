/*
 * Checks for an advertisement through AdvertService and forwards the outcome to a callback
 * listener. buildRequestParams sets the inherited type and requestTag and must run before
 * executRequest, which stores the listener and starts executeNet; asyncLoadData itself reads only
 * sdkHeaderParams.
 */
package com.lenovo.club.app.service.advertisement;

import com.lenovo.club.advertisement.Advertisement;
import com.lenovo.club.advertisement.service.AdvertService;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;

public class AdvertApiService extends NetManager<Advertisement> {
    private final AdvertService advertService = new AdvertService();

    @Override
	public Advertisement asyncLoadData(ClubError requestErrorResult) {
		try {
			return advertService.checkAd(sdkHeaderParams);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestErrorResult,""+e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestErrorResult, "", "获取广告网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public void onLoadSuccess(Advertisement result,int requestTag) {
		resultListner.onSuccess(result, requestTag);
	}
	
	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		resultListner.onFailure(requestErrorResult);
	}
	
	public AdvertApiService buildRequestParams(int advertType,int requestTag){
		this.type = advertType;
		this.requestTag = requestTag;
		return this;
	} 
	
	@Override
	public void executRequest(ActionCallbackListner<Advertisement> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}
}
