/*
 * Queries the checkout switch through SwitchService and passes the result to a callback listener.
 * executRequest stores the listener and starts executeNet; asyncLoadData needs only
 * sdkHeaderParams, and the success and failure handlers keep the last result or ClubError on the
 * instance before notifying the listener.
 */
package com.lenovo.club.app.service.allswitch;

import com.lenovo.club.allswitch.CheckOutSwitch;
import com.lenovo.club.allswitch.service.SwitchService;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;

public class CheckOutSwitchApiService extends NetManager<CheckOutSwitch> {
	private SwitchService switchService = new SwitchService();
	@Override
	public CheckOutSwitch asyncLoadData(ClubError requestErrorResult) {
		try {
			return switchService.checkoutSwitch(sdkHeaderParams);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestErrorResult,""+e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestErrorResult, "33333", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public void onLoadSuccess(CheckOutSwitch result,int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result, requestTag);
	}
	
	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}
	
	@Override
	public void executRequest(ActionCallbackListner<CheckOutSwitch> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}
}
