/*
 * Loads a user's detail through UserService.getUserDetailInfoV3 for a uid and a display type and
 * delivers the User to a listener. buildShowUserParams fills both values, then executRequest
 * stores the listener and calls executeNet. asyncLoadData makes the call, and the callbacks keep
 * the outcome and forward it.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.User;
import com.lenovo.club.user.service.UserService;

public class UserDetailInfoV3ApiService extends NetManager<User> {
	private UserService userService;
	private long uid;

	/* displayType 显示全部操作*/
	public static final int USER_SHOW_ALL_OPT = 0;
	/* displayType 显示核心操作*/
	public static final int USER_SHOW_CORE_OPT = 1;
	/* displayType 显示基本信息*/
	public static final int USER_SHOW_BASE_OPT = 2;

	/**
	 * Stored apart from requestTag, so setting it does not change the tag passed to the callbacks.
	 * It is cast to byte: 0 to 2 pass unchanged, and 300 would become 44.
	 */
	private int showType;


	public UserDetailInfoV3ApiService(){
		userService = new UserService();
	}

	@Override
	public User asyncLoadData(ClubError requestErrorResult) {
		User userVO = null;
		try {
			// Uses the V3 endpoint; the arguments match those of getUserDetailInfo in the sibling
			// service.
			userVO = userService.getUserDetailInfoV3(sdkHeaderParams, uid, (byte)this.showType);
		} catch (MatrixException matrixException) {
			matrixException.printStackTrace();
			processException(requestErrorResult, matrixException.getFactor().getErrorCode() + "",
					matrixException.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			// Non-Matrix exceptions are reported with the fixed code 33333 and a fixed message.
			processException(requestErrorResult, "33333", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
			e.printStackTrace();
		}
		return userVO;
	}

	@Override
	public void onLoadSuccess(User result, int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result, requestTag);

	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(this.requestErrorResult);
	}


	/**
	 * uid must not be null, because it is unboxed into the long field. Neither value is validated.
	 */
	public UserDetailInfoV3ApiService buildShowUserParams(Long uid, int displayType) {
		this.uid = uid;
		this.showType=displayType;
		return this;
	}


	@Override
	public void executRequest(ActionCallbackListner<User> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}
}
