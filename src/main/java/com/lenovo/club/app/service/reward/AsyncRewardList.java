/*
 * Fetches the user's lottery prize list from ShakeService, one page at a time. getUserLotterys
 * with arguments is the entry point: it stores the listener, status and time, then starts the
 * network run. executRequest on its own only stores the listener. The fetched list is kept in
 * result and can be read back with the no-argument getUserLotterys.
 */
package com.lenovo.club.app.service.reward;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.shake.UserLotterys;
import com.lenovo.club.shake.service.ShakeService;

public class AsyncRewardList extends NetManager<UserLotterys> {
	
	private static final String  LENOVO_NETWORK_ERROR_CODE  = "3333";
	//抽奖礼物状态
	private int status =0;
	private long time;
	/**
	 * Page size sent with every list request. It is 20 unless a subclass changes it.
	 */
	protected int pageSize=20;
	private ShakeService mShakeService;

	public AsyncRewardList(int type){
		this.type=type;
		mShakeService =  new ShakeService();
	}
	
	public AsyncRewardList(int type,int requestTag){
		this.type=type;
		this.requestTag = requestTag;
		mShakeService =  new ShakeService();
	}
	

	
	@Override
	public UserLotterys asyncLoadData(ClubError error) {
		try {
			// status and time are whatever getUserLotterys stored last. Both are 0 if it was never
			// called.
			return mShakeService.lotteryList(sdkHeaderParams,status,time,pageSize);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(error, e.getFactor().getErrorCode() + "",e.getFactor().getErrorMsgCn());	
		} catch (Exception e) {
			// A MatrixException carries its own code. Any other failure is reported under the
			// fixed code "3333".
			processException(error, LENOVO_NETWORK_ERROR_CODE,"网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(UserLotterys result,int requestTag) {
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
	public void executRequest(ActionCallbackListner<UserLotterys> resultListner) {
		this.resultListner = resultListner;
	}

	/**
	 *获取用户的礼品列表，状态 1 按 2 查询
	 */
	public void getUserLotterys( ActionCallbackListner<UserLotterys> resultListner,int status,long time ){
		this.resultListner = resultListner;
		// A requested status of 1 is sent as 2. For example, 1 becomes 2, while 0 stays 0 and 3
		// stays 3.
		if(status == 1){
			this.status = 2;
		}else{
			this.status = status;
		}
		this.time = time;
		executeNet();
	}
	
	public UserLotterys getUserLotterys(){
		return result;
	}
	
	/** 请求任务的 ID */
	@Override
	public int getRequestTag(){
		return requestTag;
	}

}
