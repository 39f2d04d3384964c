/*
 * Fetches a limited VIP item list through MallService.mallVipItemsLimit and delivers the VipItems
 * to a listener. buildRequestParams stores max_id and count, and executRequest keeps the listener
 * and calls executeNet. asyncLoadData sends both stored values with sdkHeaderParams, and the
 * callbacks record the outcome in inherited fields before forwarding it.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.vip.VipItems;
import com.lenovo.club.mall.service.MallService;

/**
 * 商城的vip商品接口（限量）
 * 
 */
public class MallVipItemLimitApiService extends NetManager<VipItems> {

	private MallService mMallService;
	/**
	 * Primitive fields default to 0, so without buildRequestParams the request goes out with
	 * max_id 0 and count 0.
	 */
	private long max_id;
	private int count;

	public MallVipItemLimitApiService() {
		super();
		mMallService = new MallService();
	}
	
	@Override
	public VipItems asyncLoadData(ClubError requestResult) {
		try {
				// Any caught exception becomes a ClubError and the method returns null. For a
				// MatrixException, an error code of 404 is passed as "404" together with its
				// Chinese message; other exceptions pass an empty code and a generic network
				// message.
				return mMallService.mallVipItemsLimit(sdkHeaderParams,max_id,count);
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
	public void onLoadSuccess(VipItems result, int requestTag) {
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
	 * Returns this for chaining into executRequest. The values persist on the instance, so they
	 * must be rebuilt before each new request.
	 */
	public MallVipItemLimitApiService buildRequestParams(long max_id, int count) {
		this.max_id = max_id;
		this.count = count ;
		return this;
	}


	@Override
	public void executRequest(ActionCallbackListner<VipItems> resultListtenr) {
		this.resultListner=resultListtenr;
		executeNet();
	}

}
