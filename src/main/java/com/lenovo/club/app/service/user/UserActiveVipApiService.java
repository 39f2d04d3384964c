/*
 * Sends a nickname to UserNickNameService.activeUser and passes the Boolean answer to a listener.
 * buildRequestParams sets the nickname, and executRequest stores the listener and calls
 * executeNet. The callbacks keep the outcome in the inherited fields before forwarding it.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.service.UserNickNameService;

/**
 * 激活会员
 *
 */
public class UserActiveVipApiService extends NetManager<Boolean> {
	private UserNickNameService mNickNameService;
	private String nickname;

	public UserActiveVipApiService(){
		mNickNameService = new UserNickNameService();
	}

	@Override
	public Boolean asyncLoadData(ClubError requestErrorResult) {
		// A boxed Boolean lets a failed call return null, which stays distinct from a false answer
		// returned by the service.
		Boolean isActive = null;
		try {
			 isActive = mNickNameService.activeUser(sdkHeaderParams, nickname);
		} catch (MatrixException matrixException) {
			matrixException.printStackTrace();
			processException(requestErrorResult, matrixException.getFactor().getErrorCode() + "",
					matrixException.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			// Unlike most sibling services, the generic catch passes an empty error code here
			// rather than 33333.
			processException(requestErrorResult, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
			e.printStackTrace();
		}
		return isActive;
	}

	@Override
	public void onLoadSuccess(Boolean result, int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(this.result, this.requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(this.requestErrorResult);
	}

	/**
	 * The nickname is stored unchecked; call this before executRequest so asyncLoadData sees it.
	 */
	public UserActiveVipApiService buildRequestParams(String nickname){
		this.nickname = nickname;
		return this;
	}


	@Override
	public void executRequest(ActionCallbackListner<Boolean> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}
}
