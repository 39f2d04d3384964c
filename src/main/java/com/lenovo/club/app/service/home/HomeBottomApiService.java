/*
 * Fetches CommonBottoms from HomeService.getComonBottom for a given appId and versionCode.
 * buildRequestParams sets both and returns this. executRequest then stores the listener and calls
 * executeNet, asyncLoadData makes the call, and onLoadSuccess or onLoadFailed passes the result or
 * error to the listener.
 */
package com.lenovo.club.app.service.home;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.home.CommonBottoms;
import com.lenovo.club.home.service.HomeService;

public class HomeBottomApiService extends NetManager<CommonBottoms> {
	private int versionCode;
	private int appId;
	/**
	 * Final: created once per instance and reused for every request that instance makes.
	 */
	private final HomeService service;

	public HomeBottomApiService() {
		service = new HomeService();
	}

	@Override
	public CommonBottoms asyncLoadData(ClubError error) {
		try {
			// Both ints are sent as 0 when buildRequestParams was not called.
			return service.getComonBottom(sdkHeaderParams, appId, versionCode);
		} catch (MatrixException e) {
			e.printStackTrace();
			// The code is made a String by concatenating with "", and the message is taken from
			// getErrorMsgCn.
			processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(error, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}

		// Reached only after one of the catch blocks has filled in the error.
		return null;
	}

	@Override
	public void onLoadSuccess(CommonBottoms result, int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result, requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}

	public HomeBottomApiService buildRequestParams(int appId,int versionCode){
		this.appId = appId;
		this.versionCode = versionCode;
		return this;
	}
	
	@Override
	public void executRequest(ActionCallbackListner<CommonBottoms> resultListner) {
		// Set before executeNet because both callbacks call through it.
		this.resultListner = resultListner;
		executeNet();
	}
}
