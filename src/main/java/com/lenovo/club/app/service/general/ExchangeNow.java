/*
 * Uses a ticket through YanBaoService.useYanBao for a user and returns a YanBaoTicket.
 * buildRequestParams sets the ticket id, the ticket type and the parsed uid. executRequest stores
 * the callback and starts executeNet, after which asyncLoadData issues the call with those fields.
 * Results and errors reach the caller through the stored listener.
 */
package com.lenovo.club.app.service.general;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.general.YanBaoTicket;
import com.lenovo.club.general.service.YanBaoService;

public class ExchangeNow extends NetManager<YanBaoTicket> {
	private YanBaoService service;
	private String id;
	private long uid;
	/**
	 * The ticketType codes 1, 2 and 3, which are passed as-is to useYanBao.
	 */
	public static final int TICKET_TYPE_THREE = 1;
	public static final int TICKET_TYPE_SIX = 2;
	public static final int TICKET_TYPE_TWELVE = 3;
	private int ticketType;

	public ExchangeNow(int requestType, int requestTag) {
		this.type = requestType;
		this.requestTag = requestTag;
		service = new YanBaoService();
	}

	public ExchangeNow(int requestType) {
		this.type = requestType;
		service = new YanBaoService();
	}
	
	@Override
	public YanBaoTicket asyncLoadData(ClubError requestErrorResult) {
		try {
			// The last two arguments are fixed at 0 and 120000 on every call; only uid, id and
			// ticketType vary.
			return service.useYanBao(sdkHeaderParams, uid, id, ticketType, 0, 120000);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestErrorResult, e.getFactor().getErrorCode()
					+ "", e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestErrorResult, "", "执行延保获取网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(YanBaoTicket data, int requestTag) {
		result = data;
		this.requestTag = requestTag;
		resultListner.onSuccess(result, requestTag);
	}

	@Override
	public void onLoadFailed(ClubError errorResult) {
		requestErrorResult = errorResult;
		resultListner.onFailure(requestErrorResult);
	}

	/**
	 * id and ticketType are stored before the uid check. An empty uidStr therefore returns null
	 * but leaves those two fields changed and the previous uid in place.
	 */
	public ExchangeNow buildRequestParams(String ticketId, int ticketType ,String uidStr) {
		this.id = ticketId;
		this.ticketType = ticketType;
		if (TextUtils.isEmpty(uidStr)) {
			return null;
		}

		this.uid = Long.parseLong(uidStr);
		return this;
	}

	@Override
	public void executRequest(ActionCallbackListner<YanBaoTicket> callback) {
		resultListner = callback;
		executeNet();
	}
	
	/**
	 * On an empty uidStr it returns after updating the callback, id and ticketType, without
	 * starting a request.
	 */
	private void exchangeNow(ActionCallbackListner<YanBaoTicket> callback,
			String ticketId, int ticketType, String uidStr) {
		resultListner = callback;
		this.id = ticketId;
		this.ticketType = ticketType;
		if (TextUtils.isEmpty(uidStr)) {
			return;
		}

		this.uid = Long.parseLong(uidStr);
		executeNet();
	}
	
}
