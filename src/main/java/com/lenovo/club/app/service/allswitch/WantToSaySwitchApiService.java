/*
 * Loads the want-to-say switch through SwitchService and delivers it to a callback listener.
 * executRequest stores the listener then starts executeNet; the success handler keeps result and
 * requestTag, the failure handler keeps the ClubError, each before notifying the listener.
 */
package com.lenovo.club.app.service.allswitch;

import com.lenovo.club.allswitch.WantToSaySwitch;
import com.lenovo.club.allswitch.service.SwitchService;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;

public class WantToSaySwitchApiService extends NetManager<WantToSaySwitch> {
	private SwitchService service = new SwitchService();
	@Override
	public WantToSaySwitch  asyncLoadData(ClubError requestErrorResult) {
		try {
			return service.wantToSaySwitch(sdkHeaderParams);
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
	public void onLoadSuccess(WantToSaySwitch result,int requestTag) {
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
	public void executRequest(ActionCallbackListner<WantToSaySwitch> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}
}
