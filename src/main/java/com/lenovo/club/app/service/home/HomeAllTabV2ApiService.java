/*
 * Loads HomeAll data through one of two HomeService calls, chosen by pageType. Either buildParams
 * overload sets the request fields and returns this for chaining into executRequest, which stores
 * the listener and calls executeNet. asyncLoadData then picks the call, and the outcome reaches
 * the listener through onLoadSuccess or onLoadFailed.
 */
package com.lenovo.club.app.service.home;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.home.HomeAll;
import com.lenovo.club.home.service.HomeService;

public class HomeAllTabV2ApiService extends NetManager<HomeAll> {
	private HomeService hs;
	private int appid;
	private int versionCode;
	private int type;
	/**
	 * Selects the service call; it stays 0 unless the four-argument buildParams sets it.
	 */
	private int pageType;

	public HomeAllTabV2ApiService() {
		hs = new HomeService();
	}

	@Override
	public HomeAll asyncLoadData(ClubError error) {
		try {
			// pageType 1, 3 or 4 goes to getServiceAllV2 and passes pageType along; any other
			// value, such as 0 or 2, goes to getHomeAllV2, which takes no pageType.
			if(pageType == 1 || pageType == 3 || pageType == 4){
				return hs.getServiceAllV2(sdkHeaderParams, appid, versionCode, type,pageType);
			}else {
				return hs.getHomeAllV2(sdkHeaderParams, appid, versionCode, type);
			}
		} catch (MatrixException e) {
			e.printStackTrace();
			// The code becomes a String through "" concatenation, and the message comes from
			// getErrorMsgCn.
			processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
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
		this.resultListner = resultListner;
		executeNet();
	}

	/**
	 * Does not touch pageType, so on a reused instance the value from an earlier four-argument
	 * call still decides which service call is made.
	 */
	public HomeAllTabV2ApiService buildParams(int appid, int versionCode, int type) {
		this.appid = appid;
		this.versionCode = versionCode;
		this.type = type;
		return this;
	}
	public HomeAllTabV2ApiService buildParams(int appid, int versionCode, int type,int pageType) {
		this.appid = appid;
		this.versionCode = versionCode;
		this.type = type;
		this.pageType = pageType;
		return this;
	}

}
