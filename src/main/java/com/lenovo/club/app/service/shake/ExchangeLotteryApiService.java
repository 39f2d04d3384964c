/*
 * Redeems a user's lottery prize through ShakeService, sending the prize record id and a mobile
 * number. buildRequestParams stores both values and returns this, and executRequest then stores
 * the listener and calls executeNet. asyncLoadData returns the UserLotteryUse, or records the
 * error through processException and returns null. onLoadSuccess and onLoadFailed save the outcome
 * in inherited fields before notifying the listener.
 */
package com.lenovo.club.app.service.shake;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.shake.UserLotteryUse;
import com.lenovo.club.shake.service.ShakeService;

/**
 * 兑奖
 */
public class ExchangeLotteryApiService extends NetManager<UserLotteryUse> {

	/**
	 * Stays 0, and mMobile stays null, until buildRequestParams is called, so that call must come
	 * before executRequest.
	 */
	private long mUserLotteryId;
	private String mMobile;

	private ShakeService mShakeService;

	public ExchangeLotteryApiService() {

		mShakeService = new ShakeService();

	}

	@Override
	public UserLotteryUse asyncLoadData(ClubError error) {
		try {
			UserLotteryUse response = mShakeService.exchangeLottery(
					sdkHeaderParams, mUserLotteryId, mMobile);

			return response;
		} catch (MatrixException e) {
			e.printStackTrace();

			processException(error, e.getFactor().getErrorCode() + "",
					e.getFactor().getErrorMsgCn());

		} catch (Exception e2) {
			// A failure that is not a MatrixException gets an empty error code. AsyncShakeResult
			// uses "3333" in this case.
			processException(error, "", "网络异常，请稍后再试...");
			e2.printStackTrace();
		}

		return null;
	}

	@Override
	public void onLoadSuccess(UserLotteryUse data, int state) {
		this.result = data;
		this.requestTag = state;
		this.resultListner.onSuccess(result, requestTag);
	}

	@Override
	public void onLoadFailed(ClubError error) {
		this.requestErrorResult = error;
		this.resultListner.onFailure(requestErrorResult);
	}

	public ExchangeLotteryApiService buildRequestParams(long userLotteryId,
			String mobile) {
		this.mUserLotteryId = userLotteryId;
		this.mMobile = mobile;
		return this;
	}

	@Override
	public void executRequest(ActionCallbackListner<UserLotteryUse> listener) {

		this.resultListner = listener;
		executeNet();
	}

	

}
