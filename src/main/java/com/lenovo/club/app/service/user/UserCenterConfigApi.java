/*
 * Fetches a UserConfig from UserService.personalConfig3 using a VIP type number and a rank string,
 * and passes it to a listener. buildRequestParams sets both values before executRequest stores the
 * listener and calls executeNet. The callbacks keep the outcome in the inherited fields before
 * forwarding it.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.UserConfig;
import com.lenovo.club.user.service.UserService;

/**
 * 获取个人中心配置接口
 *
 */
public class UserCenterConfigApi extends NetManager<UserConfig> {
	private UserService service;

	/**
	 * Stays 0, and rankVip stays null, if buildRequestParams is never called; both are sent as
	 * they are.
	 */
	private int userVipType;
	private String rankVip;


	public UserCenterConfigApi() {
		service = new UserService();
	}

	@Override
	public UserConfig asyncLoadData(ClubError requestErrorResult) {
		// Null unless personalConfig3 returns normally; failures are reported through
		// processException.
		UserConfig config = null;
		try {
			config = service.personalConfig3(sdkHeaderParams, this.userVipType, this.rankVip);
		} catch (MatrixException matrixException) {
			matrixException.printStackTrace();
			processException(requestErrorResult, matrixException.getFactor().getErrorCode() + "",
					matrixException.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			// Other exceptions get an empty error code here with a fixed message.
			processException(requestErrorResult, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
			e.printStackTrace();
		}
		return config;
	}

	@Override
	public void onLoadSuccess(UserConfig result, int requestTag) {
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
	 * Values are not checked; returning this lets the call chain into executRequest.
	 */
	public UserCenterConfigApi buildRequestParams(int userVipType,String rankVip){
		this.userVipType = userVipType;
		this.rankVip = rankVip;
		return this;
	}

	@Override
	public void executRequest(ActionCallbackListner<UserConfig> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}
}
