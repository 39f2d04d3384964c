/*
 * Loads one page of mall orders as an OrderList, filtered by type, search text, status, date and
 * after-sales flag. buildRequestParams stores all eight values on the instance, and executRequest
 * keeps the listener and calls executeNet. asyncLoadData passes the stored values to
 * MallOrderService.getOrderList. Results and errors are saved on the inherited fields and passed
 * to the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.OrderList;
import com.lenovo.club.mall.service.MallOrderService;

public class MallOrderListService extends NetManager<OrderList> {

	private MallOrderService ms = new MallOrderService();
	private String orderType;
	private String searchText;
	private String orderStatus;
	/**
	 * Int fields default to zero, so pageSize and pageNum are sent as 0 if buildRequestParams has
	 * not run.
	 */
	private int pageSize;
	private String source;
	private int pageNum;
	private String orderDate;
	private String canAfterService;


	@Override
	public OrderList asyncLoadData(ClubError requestErrorResult) {
		try {
			// The arguments are positional and several share the String type, so reordering them
			// here or in buildRequestParams swaps values without a compile error.
			return ms.getOrderList(sdkHeaderParams,orderType, searchText, orderStatus, pageSize, source, pageNum,orderDate, canAfterService);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestErrorResult, e.getFactor().getErrorCode()
					+ "", e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestErrorResult, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		// Null is returned on both failure paths, after the error has been written to
		// requestErrorResult.
		return null;
	}

	@Override
	public void onLoadSuccess(OrderList result, int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result, requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}

	public boolean needProcessMsg2Log() {
		return false;
	}


	@Override
	public void executRequest(ActionCallbackListner<OrderList> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}


	public MallOrderListService buildRequestParams(String orderType, String searchText,
			String orderStatus, int pageSize, String source, int pageNum,
			String orderDate, String canAfterService) {
		this.orderType = orderType;
		this.searchText = searchText;
		this.orderStatus = orderStatus;
		this.pageSize = pageSize;
		this.source = source;
		this.pageNum = pageNum;
		this.orderDate = orderDate;
		this.canAfterService = canAfterService;
		return this;
	}
}
