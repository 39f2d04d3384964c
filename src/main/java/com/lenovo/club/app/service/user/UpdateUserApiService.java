/*
 * Sends edited profile data held in a UserInfo to UserService.update and returns the updated User
 * to a listener. buildUpdateUserInfoParam stores the UserInfo, and executRequest stores the
 * listener and calls executeNet. asyncLoadData then unpacks ten getters into the update call.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.User;
import com.lenovo.club.user.service.UserService;

public class UpdateUserApiService extends NetManager<User> {
	private UserService userService;
	private UserInfo userInfo;

	public UpdateUserApiService(){
		userService = new UserService();
	}

	@Override
	public User asyncLoadData(ClubError requestErrorResult) {
		User userVO = null;
		try {
			// userInfo must be set first: if it is null, the first getter throws a
			// NullPointerException, and the generic catch reports it as code 33333. The getter
			// order must match the parameter order of update.
			userVO = userService.update(sdkHeaderParams, userInfo.getNickname(), userInfo.getGender(), userInfo.getAddress(),
					userInfo.getDescription(), userInfo.getBirthday(), userInfo.getSetting(), userInfo.getDeliveryAddress(),
					userInfo.getDeliveryName(),userInfo.getExtInfo(), userInfo.getAvatar());
		} catch (MatrixException matrixException) {
			matrixException.printStackTrace();
			processException(requestErrorResult, matrixException.getFactor().getErrorCode() + "",
					matrixException.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestErrorResult, "33333", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
			e.printStackTrace();
		}
		// Null after any exception, since both catch blocks only report the error.
		return userVO;
	}

	@Override
	public void onLoadSuccess(User result, int requestTag) {
		// The outcome is kept on the instance before the listener is told, so it is still readable
		// after the callback.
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
	 * Stores the reference rather than a copy, so changes made to the UserInfo before
	 * asyncLoadData runs are the ones sent.
	 */
	public UpdateUserApiService buildUpdateUserInfoParam(UserInfo userInfo) {
		this.userInfo = userInfo;
		return this;
	}

	@Override
	public void executRequest(ActionCallbackListner<User> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}
}
