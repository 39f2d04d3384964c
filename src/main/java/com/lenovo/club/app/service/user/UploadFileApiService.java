/*
 * Uploads the file at a local path through UserService.uploadFile and hands the returned User to a
 * listener. buildUploadFileParams sets the path before executRequest, which stores the listener
 * and runs executeNet. asyncLoadData reads the path at the moment it runs.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.User;
import com.lenovo.club.user.service.UserService;

public class UploadFileApiService extends NetManager<User> {
	private UserService userService;
	private String avatarFilePath;

	public UploadFileApiService(){
		userService = new UserService();
	}

	@Override
	public User asyncLoadData(ClubError requestErrorResult) {
		// Stays null if uploadFile throws; the error goes to processException instead.
		User userVO = null;
		try {
			userVO = userService.uploadFile(sdkHeaderParams, avatarFilePath);
		} catch (MatrixException matrixException) {
			matrixException.printStackTrace();
			processException(requestErrorResult, matrixException.getFactor().getErrorCode() + "",
					matrixException.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			// Other exceptions are reported with the fixed code 33333 and a fixed message.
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
	 * The path is passed through unchanged; the shown code does not check whether the file exists,
	 * and a null path reaches uploadFile as null.
	 */
	public UploadFileApiService buildUploadFileParams(String avatarFilePath){
		this.avatarFilePath = avatarFilePath;
		return this;
	}


	@Override
	public void executRequest(ActionCallbackListner<User> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}
}
