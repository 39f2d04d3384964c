/*
 * Fetches VIP mall items as a MallItemsResult through MallService.mallVipItems and hands them to a
 * listener. buildRequestParams stores max_id and count, and executRequest keeps the listener and
 * calls executeNet. asyncLoadData sends the stored pair with sdkHeaderParams. The two callbacks
 * keep the outcome in inherited fields and forward it. This differs from the limited variant only
 * in the service method and the result type.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.search.MallItemsResult;
import com.lenovo.club.mall.service.MallService;

/**
 * 商城的vip商品接口
 * 
 */
public class MallVipItemsApiService extends NetManager<MallItemsResult> {

	/**
	 * Created in the constructor, so every request from this instance goes through the same
	 * MallService.
	 */
	private MallService mMallService;
	private long max_id;
	/**
	 * Defaults to 0 like max_id until buildRequestParams assigns it.
	 */
	private int count;

	public MallVipItemsApiService() {
		super();
		mMallService = new MallService();
		
	}
	
	@Override
	public MallItemsResult asyncLoadData(ClubError requestResult) {
		try {
				// On any caught exception processException fills the ClubError and null is
				// returned. A MatrixException's code is concatenated with "" to make a string;
				// other exceptions get an empty code and a generic network message.
				return mMallService.mallVipItems(sdkHeaderParams,max_id,count);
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
	public void onLoadSuccess(MallItemsResult result, int requestTag) {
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
	
	/**
	 * Chainable; returns this after storing both values used by the next asyncLoadData.
	 */
	public MallVipItemsApiService buildRequestParams(long max_id, int count) {
		this.max_id = max_id;
		this.count = count ;
		return this;
	}


	@Override
	public void executRequest(ActionCallbackListner<MallItemsResult> resultListtenr) {
		this.resultListner=resultListtenr;
		executeNet();
	}

}
