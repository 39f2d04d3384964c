/*
 * Reads, increments or decrements the user's shake count through ShakeService, choosing the call
 * from requestTag. The tag is set by the two-argument constructor or by the two-argument
 * executRequest before executeNet runs. The UserShake from a successful call is stored in result,
 * where getUserShake can read it, and then passed to the listener. Service error 21543 gets its
 * own fixed message, and other failures keep the service message or fall back to code "3333".
 */
package com.lenovo.club.app.service.shake;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.shake.UserShake;
import com.lenovo.club.shake.service.ShakeService;

public class AsyncShakeTimes extends
		NetManager<UserShake> {

	private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
	public  static final int METHOD_TYPE_NUM = 0; 
	public  static final int METHOD_TYPE_ADD = 1;
	public  static final int METHOD_TYPEDELETE = 2; 
	private ShakeService mShakeService;
	/**
	 * The amount passed to incrUserShakeTimes. It stays 1 because nothing shown changes it.
	 */
	private int times = 1;
	
	public AsyncShakeTimes(int type) {
		super();
		this.type = type;
        mShakeService = new ShakeService();
	}
	public AsyncShakeTimes(int type, int state) {
		super();
		this.type = type;
		this.requestTag = state;
        mShakeService = new ShakeService();
	}


	@Override
	public UserShake asyncLoadData(ClubError error) {
		try {
			UserShake response = null;
			// A tag other than 0, 1 or 2 matches no case, so null is returned with no error
			// recorded. For example, a tag of 1 calls incrUserShakeTimes with times = 1.
			switch (this.requestTag) {
			case METHOD_TYPE_NUM:
				response = mShakeService.getUserShakeTimes(sdkHeaderParams);
				break;
			case METHOD_TYPE_ADD:
				response = mShakeService.incrUserShakeTimes(sdkHeaderParams, times);
				break;
			case METHOD_TYPEDELETE:
				response = mShakeService.decrUserShakeTimes(sdkHeaderParams);
				break;
			}
			return response;
		} catch (MatrixException e) {
			e.printStackTrace();
			// The code is compared as a number. For 21543 the server text is replaced with a fixed
			// message saying the daily limit for adding shakes has been reached.
			if (21543 == e.getFactor().getErrorCode()) {
				processException(error, e.getFactor().getErrorCode() + "",
						"今天能添加的摇一摇次数到达上限!");
			}else{
				processException(error, e.getFactor().getErrorCode() + "",
						e.getFactor().getErrorMsgCn());
			}
		} catch (Exception e2) {
			processException(error, LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
			e2.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(UserShake data, int reqCode) {

		this.result = data;
		// Because the switch in asyncLoadData reads requestTag, the reqCode stored here decides
		// the operation of the next executRequest call that does not pass a state.
		this.requestTag = reqCode;
		this.resultListner.onSuccess(result, requestTag);

	}

	@Override
	public void onLoadFailed(ClubError error) {
		this.requestErrorResult = error;
		this.resultListner.onFailure(requestErrorResult);

	}

	@Override
	public void executRequest(ActionCallbackListner<UserShake> listener) {

		this.resultListner = listener;
		executeNet();
	}
	
	/**
	 * Sets the operation tag before the request, so one instance can read the count with 0 and
	 * later add with 1 or subtract with 2.
	 */
	public void executRequest(ActionCallbackListner<UserShake> listener,int state) {

		this.resultListner = listener;
		this.requestTag = state;
		executeNet();
	}


	/**
	 * Returns the last stored result. This is null before any success.
	 */
	public UserShake getUserShake() {
		return result;
	}

	@Override
	public int getRequestTag() {
		return requestTag;
	}


}
