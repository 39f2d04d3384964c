/*
 * Fetches a UserCenterTitleConfig from CommonService using only sdkHeaderParams, so there is no
 * build step. executRequest stores the listener and calls executeNet, asyncLoadData makes the
 * call, and the callbacks keep the outcome and forward it.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.common.UserCenterTitleConfig;
import com.lenovo.club.common.service.CommonService;
import com.lenovo.club.commons.MatrixException;

/**
 * 获取个人中心标题配置
 *
 */
public class UserCenterTitleConfigApi extends NetManager<UserCenterTitleConfig> {
	private CommonService service;

	public UserCenterTitleConfigApi() {
		service = new CommonService();
	}

	@Override
	public UserCenterTitleConfig asyncLoadData(ClubError requestErrorResult) {
		// Stays null if getUserCenterTitleConfig throws; the error details go to processException.
		UserCenterTitleConfig config = null;
		try {
			config = service.getUserCenterTitleConfig(sdkHeaderParams);
		} catch (MatrixException matrixException) {
			matrixException.printStackTrace();
			processException(requestErrorResult, matrixException.getFactor().getErrorCode() + "",
					matrixException.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			// Non-Matrix exceptions are reported with an empty error code and a fixed message.
			processException(requestErrorResult, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
			e.printStackTrace();
		}
		return config;
	}

	@Override
	public void onLoadSuccess(UserCenterTitleConfig result, int requestTag) {
		// The result is stored before notifying, so the instance still holds it after the listener
		// returns.
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(this.result, this.requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(this.requestErrorResult);
	}

	@Override
	public void executRequest(ActionCallbackListner<UserCenterTitleConfig> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}
}
