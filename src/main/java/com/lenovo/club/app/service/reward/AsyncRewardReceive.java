/*
 * Claims one lottery prize through ShakeService and reports the UserLotteryUse result to a
 * listener. useLottery is the entry point: it takes the prize id from the given UserLottery, keeps
 * the lottery itself, and starts the network run. executRequest only stores the listener and sends
 * nothing. Once the request completes, getUserLotteryUse returns the response and getUserLottery
 * returns the prize it was for.
 */
package com.lenovo.club.app.service.reward;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.shake.UserLottery;
import com.lenovo.club.shake.UserLotteryUse;
import com.lenovo.club.shake.service.ShakeService;

public class AsyncRewardReceive extends NetManager<UserLotteryUse> {

	private static final String  LENOVO_NETWORK_ERROR_CODE  = "3333";
	//要领取的抽奖ID
	private long userLotteryId;
	private ShakeService mShakeService;
	private UserLottery mUserLottery;//要领取的抽奖

	public AsyncRewardReceive(int type,int requestTag){
		this.type=type;
		this.requestTag = requestTag;
		mShakeService =  new ShakeService();
	}
	
	public AsyncRewardReceive(int type){
		this.type=type;
		mShakeService =  new ShakeService();
	}
	
	@Override
	public UserLotteryUse asyncLoadData(ClubError error) {
			try {
				// Only the id captured in useLottery is sent. The stored UserLottery object is not
				// part of the request.
				return mShakeService.useLottery(sdkHeaderParams,userLotteryId);
			} catch (MatrixException e) {
				e.printStackTrace();
				processException(error, e.getFactor().getErrorCode() + "",e.getFactor().getErrorMsgCn());		
			} catch (Exception e) {
				// Failures other than MatrixException are reported under the fixed code "3333"
				// with a network-error message.
				processException(error, LENOVO_NETWORK_ERROR_CODE,"网络异常，请稍后再试...");		
				e.printStackTrace();
			}
			return null;
	}

	@Override
	public void onLoadSuccess(UserLotteryUse result,int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result,requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}

	@Override
	public void executRequest(ActionCallbackListner<UserLotteryUse> resultListner) {
		this.resultListner = resultListner;
	}
	/**
	 * 领取抽奖礼品
	 */
	public void useLottery( ActionCallbackListner<UserLotteryUse> resultListner,UserLottery mUserLottery ){
		this.resultListner = resultListner;
		// The lottery must be non-null, because getId is called on it before anything else is
		// stored. A null argument throws before the request starts.
		userLotteryId = mUserLottery.getId();
		this.mUserLottery = mUserLottery;
		executeNet();
	}
	
	public UserLotteryUse getUserLotteryUse(){
		return result;
	}
	
	/** 请求任务的 ID */
	@Override
	public int getRequestTag(){
		return requestTag;
	}

	public UserLottery getUserLottery() {
		return mUserLottery;
	}
}
