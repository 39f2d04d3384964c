/*
 * Loads the video centre content from MallInformationService and delivers it to a listener.
 * executRequest records the listener and calls executeNet. asyncLoadData calls videoCenter with
 * only the inherited sdkHeaderParams, and the two callbacks store the outcome in inherited fields
 * before forwarding it.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.news.VideoCenter;
import com.lenovo.club.mall.service.MallInformationService;

/**
 * 视频
 * 
 */
public class MallVideoApiService extends NetManager<VideoCenter> {

	/**
	 * Built in the constructor and shared by all requests made through this instance.
	 */
	private MallInformationService mMallInformationService;

	public MallVideoApiService() {
		super();
		mMallInformationService = new MallInformationService();
		
	}
	
	@Override
	public VideoCenter asyncLoadData(ClubError requestResult) {
		try {
				// Caught exceptions are reported through processException: a MatrixException gives
				// its error code converted to a string and its Chinese message, any other
				// Exception gives an empty code and a generic network message. The method then
				// returns null.
				return mMallInformationService.videoCenter(sdkHeaderParams);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestResult, e.getFactor().getErrorCode()+"",e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestResult, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 加载数据成功
	 */
	@Override
	public void onLoadSuccess(VideoCenter result, int requestTag) {
		this.result=result;
		this.requestTag=requestTag;
		resultListner.onSuccess(result, requestTag);
	}

	/**
	 * 处理异常
	 */
	@Override
	public void onLoadFailed(ClubError requestResult) {
		this.requestErrorResult=requestResult;
		resultListner.onFailure(requestResult); 
	}

	@Override
	public void executRequest(ActionCallbackListner<VideoCenter> resultListtenr) {
		// The listener must be stored before executeNet, since onLoadSuccess and onLoadFailed call
		// it.
		this.resultListner=resultListtenr;
		executeNet();
	}

	/**
	 * Sets nothing and only returns this, so callers can chain in the same style as the services
	 * that take parameters.
	 */
	public MallVideoApiService buildRequestParams() {
		return this;
	}
}
