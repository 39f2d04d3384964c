/*
 * Submits a refund application for an order through MallOrderService.applyChargeBack and reports
 * the returned MallItemsResult to a listener. buildRequestParams stores the reason, order code and
 * category; shopId cannot be set and stays 1. executRequest keeps the listener and calls
 * executeNet, and asyncLoadData sends the stored values with sdkHeaderParams. The callbacks save
 * the outcome in inherited fields before forwarding it.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.search.MallItemsResult;
import com.lenovo.club.mall.service.MallOrderService;

/**
 * 申请退款接口
 * 
 */
public class OrderRefundService extends NetManager<MallItemsResult> {

	private MallOrderService service;

	public OrderRefundService() {
		super();
		service = new MallOrderService();		
	}
	
	private String revokeReason;
	private String orderCode;
	private String revokeCategory;
	/**
	 * Fixed at 1 and sent as the string "1"; no method in this class changes it.
	 */
	private int shopId = 1;

	@Override
	public MallItemsResult asyncLoadData(ClubError requestResult) {
		try {
				// The argument order is reason, order code, shop id, category. This differs from
				// buildRequestParams, which takes reason, order code and category, so editing
				// either side needs care. Any caught exception becomes a ClubError and null is
				// returned.
				return service.applyChargeBack(sdkHeaderParams, revokeReason, orderCode, String.valueOf(shopId), revokeCategory);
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
		// Result and tag are kept on the instance, then the listener is notified.
		this.result=result;
		this.requestTag=requestTag;
		(resultListner).onSuccess(result, requestTag);
	}

	/**
	 * 处理异常
	 */
	@Override
	public void onLoadFailed(ClubError requestResult) {
		this.requestErrorResult=requestResult;
		(resultListner).onFailure(requestResult);
	}

	/**
	 * Returns this for chaining into executRequest. The three values remain null until this is
	 * called.
	 */
	public OrderRefundService buildRequestParams(String revokeReason, String orderCode, String revokeCategory) {
		this.revokeReason = revokeReason ;
		this.orderCode = orderCode ;
		this.revokeCategory = revokeCategory ;
		return this;
	}

	@Override
	public void executRequest(ActionCallbackListner<MallItemsResult> resultListtenr) {
		this.resultListner=resultListtenr;
		executeNet();
	}
}
