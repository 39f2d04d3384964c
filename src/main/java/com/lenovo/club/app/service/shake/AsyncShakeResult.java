/*
 * Requests one shake-lottery draw through ShakeService and gives the ShakeResult to the listener
 * passed to executRequest. The constructors set the inherited type, and optionally requestTag, and
 * create the service. No other parameters are needed, because shakeLottery receives only the
 * header parameters. On failure the error is recorded through processException and null is
 * returned.
 */
package com.lenovo.club.app.service.shake;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.shake.ShakeResult;
import com.lenovo.club.shake.service.ShakeService;

/**
 * @description: 摇摇乐-摇一摇抽奖
 */
public class AsyncShakeResult extends NetManager<ShakeResult> {

	/**
	 * Used as the error code when a failure is not a MatrixException, so a listener can tell it
	 * apart from service error codes.
	 */
	private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
	private ShakeService mShakeService;

	
	public AsyncShakeResult(int type,int requestTag) {
		super();
		this.type = type;
		this.requestTag = requestTag;
		mShakeService = new ShakeService();
	}

	/**
	 * requestTag keeps its inherited value here. onLoadSuccess later replaces it with the reqCode
	 * it receives.
	 */
	public AsyncShakeResult(int type) {
		super();
		this.type = type;
		mShakeService = new ShakeService();
	}

	@Override
	public ShakeResult asyncLoadData(ClubError error) {

		try {
			ShakeResult response = null;

			response = mShakeService.shakeLottery(sdkHeaderParams);
			return response;
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(error, e.getFactor().getErrorCode() + "",
					e.getFactor().getErrorMsgCn());

		} catch (Exception e2) {
			processException(error, LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
			e2.printStackTrace();
		}

		return null;
	}

	@Override
	public void onLoadSuccess(ShakeResult data, int reqCode) {

		this.result = data;
		// The stored tag is overwritten by reqCode, and that value is what the listener receives.
		this.requestTag = reqCode;
		this.resultListner.onSuccess(result, requestTag);

	}

	@Override
	public void onLoadFailed(ClubError error) {
		this.requestErrorResult = error;
		this.resultListner.onFailure(requestErrorResult);

	}

	@Override
	public void executRequest(
			ActionCallbackListner<ShakeResult> listener) {

		this.resultListner = listener;
		executeNet();
	}

	

}
