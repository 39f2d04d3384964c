/*
 * Requests HomeAll data for a tab through HomeService.getHomeAll, using appid, versionCode and
 * type. buildParams fills those fields and returns this for chaining into executRequest, which
 * stores the listener and calls executeNet. asyncLoadData sends the fields, and onLoadSuccess or
 * onLoadFailed relays the outcome to the stored listener.
 */
package com.lenovo.club.app.service.home;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.home.HomeAll;
import com.lenovo.club.home.service.HomeService;

public class HomeAllTabApiService extends NetManager<HomeAll> {
	private HomeService hs;
	private int appid;
	private int versionCode;
	private int type;

	public HomeAllTabApiService() {
		hs = new HomeService();
	}

	@Override
	public HomeAll asyncLoadData(ClubError error) {
		try {

			// Any field that buildParams did not set is sent as 0.
			return hs.getHomeAll(sdkHeaderParams, appid, versionCode, type);
		} catch (MatrixException e) {
			e.printStackTrace();
			// The server error code is converted to a String by concatenating it with "".
			processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			// Failures other than MatrixException report an empty code with a generic message.
			processException(error, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public void onLoadSuccess(HomeAll result, int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result, requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}

	@Override
	public void executRequest(ActionCallbackListner<HomeAll> resultListner) {
		// Assigned first because both callbacks dereference it.
		this.resultListner = resultListner;
		executeNet();
	}

	public HomeAllTabApiService buildParams(int appid, int versionCode, int type) {
		this.appid = appid;
		this.versionCode = versionCode;
		this.type = type;
		return this;
	}
}
