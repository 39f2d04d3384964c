/*
 * Fetches the home top navigation through HomeService with the shared SDK header params, appId and
 * versionCode. executRequest keeps the callback and starts executeNet. asyncLoadData makes the
 * call, and on failure fills the ClubError and returns null. onLoadSuccess and onLoadFailed store
 * the outcome in the inherited fields and pass it on.
 */
package com.lenovo.club.app.service.home;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.home.CommonTopNav;
import com.lenovo.club.home.service.HomeService;

/**
 * Loads the home top navigation for appId and versionCode. buildRequestParams should run before
 * executRequest, as both fields default to 0.
 */
public class HomeCommonTopService extends NetManager<CommonTopNav> {
	private int versionCode;
	private int appId;
	private final HomeService service;

	public HomeCommonTopService() {
		service = new HomeService();
	}

	@Override
	public CommonTopNav asyncLoadData(ClubError error) {
		try {
			return service.getCommonTop(sdkHeaderParams, appId, versionCode);
		} catch (MatrixException e) {
			e.printStackTrace();
			// A MatrixException carries the server's code and Chinese message; the code becomes
			// text by appending an empty string.
			processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			// Any other failure gets an empty code and a generic network message.
			processException(error, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public void onLoadSuccess(CommonTopNav result, int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result, requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}

	public HomeCommonTopService buildRequestParams(int appId,int versionCode){
		this.appId = appId;
		this.versionCode = versionCode;
		return this;
	}
	
	@Override
	public void executRequest(ActionCallbackListner<CommonTopNav> resultListner) {
		// Must be set before executeNet, since both load callbacks call resultListner.
		this.resultListner = resultListner;
		executeNet();
	}
}
