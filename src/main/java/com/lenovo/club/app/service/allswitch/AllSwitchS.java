/*
 * Fetches the lottery switch state through SwitchService and reports it to a listener. The
 * constructors set the inherited type, and optionally requestTag, before executRequest stores the
 * listener and calls executeNet; on success the result and tag are kept on the instance, on
 * failure the ClubError is kept.
 */
package com.lenovo.club.app.service.allswitch;

import com.lenovo.club.allswitch.AllSwitch;
import com.lenovo.club.allswitch.service.SwitchService;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.MatrixException;

public class AllSwitchS extends NetManager<AllSwitch> {
	private SwitchService switchService;
	
	public AllSwitchS(int type,int requestTag){
		this.type = type;
		this.requestTag = requestTag;
		switchService = new SwitchService();
	}
	
	/**
	 * Leaves requestTag unset here, so callbacks carry whatever value the inherited field already
	 * holds.
	 */
	public AllSwitchS(int type){
		this.type = type;
        switchService = new SwitchService();
	}

	@Override
	public AllSwitch asyncLoadData(ClubError requestErrorResult) {
		try {
			return switchService.lotterySwitch(sdkHeaderParams);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestErrorResult,""+e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
			Logger.debug("Error", "ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestErrorResult, "", "回复网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public void onLoadSuccess(AllSwitch result,int requestTag) {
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
	public void executRequest(ActionCallbackListner<AllSwitch> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	} 
}
