/*
 * Requests a lottery draw for a given draw id through ActivityService and hands the LotteryResult
 * to a callback listener. Callers chain buildParams(drawId) before executRequest, because
 * asyncLoadData reads drawId and the inherited sdkHeaderParams when executeNet runs.
 */
package com.lenovo.club.app.service.activity;

import com.lenovo.club.activity.LotteryResult;
import com.lenovo.club.activity.service.ActivityService;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;

public class ActivityApiService extends NetManager<LotteryResult> {
		
	private ActivityService activityService = new ActivityService();
	
	private String drawId;
	
	@Override
	public LotteryResult asyncLoadData(ClubError requestErrorResult) {
		try {
			return activityService.lotteryDraw(sdkHeaderParams, drawId);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestErrorResult, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestErrorResult, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public void onLoadSuccess(LotteryResult result,int requestTag) {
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
	public void executRequest(ActionCallbackListner<LotteryResult> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	} 
	
	public ActivityApiService buildParams(String drawId){
		this.drawId = drawId;
		return this;
	}

}
