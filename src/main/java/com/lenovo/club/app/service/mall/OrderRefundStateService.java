/*
 * Asks MallOrderService.chargeBackState whether an order is in the refund process and delivers the
 * OrderRefundState to a listener. buildRequestParams stores the order code, and executRequest
 * keeps the listener and calls executeNet. asyncLoadData sends the code with a fixed shop id and
 * the inherited sdkHeaderParams. The callbacks record the outcome in inherited fields before
 * forwarding it.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.OrderRefundState;
import com.lenovo.club.mall.service.MallOrderService;

/**
 * 申请退款-是否在退款中
 * 
 */
public class OrderRefundStateService extends NetManager<OrderRefundState> {

	private MallOrderService service;
	private String orderCode;
	/**
	 * Always 1 here, converted to "1" when sent; there is no setter.
	 */
	private int shopId = 1;
	
	public OrderRefundStateService() {
		super();
		service = new MallOrderService();		
	}
	
	@Override
	public OrderRefundState asyncLoadData(ClubError requestResult) {
		try {
				// If the call throws, processException receives either the MatrixException's code
				// as text and its Chinese message or, for any other Exception, an empty code and a
				// generic network message, and null is returned.
				return service.chargeBackState(sdkHeaderParams, orderCode, String.valueOf(shopId));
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
	public void onLoadSuccess(OrderRefundState result, int requestTag) {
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
	 * Chainable; without this call the request is sent with a null order code.
	 */
	public OrderRefundStateService buildRequestParams(String orderCode) {
		this.orderCode = orderCode ;
		return this;
	}

	@Override
	public void executRequest(ActionCallbackListner<OrderRefundState> resultListtenr) {
		this.resultListner=resultListtenr;
		executeNet();
	}
}
