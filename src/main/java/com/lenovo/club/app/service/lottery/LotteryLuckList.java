/*
 * Loads a page of a lottery luck list from LotteryService and reports the LuckList or an error to
 * a listener. The paging inputs max_id, type and count live in fields. The four-argument
 * executRequest overwrites them before starting executeNet, while the one-argument form reuses
 * whatever values are stored.
 */
package com.lenovo.club.app.service.lottery;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.lottery.LuckList;
import com.lenovo.club.lottery.service.LotteryService;

public class LotteryLuckList extends NetManager<LuckList> {

	/**
	 * These defaults give list(headers, 0, actionType, 10) when only the one-argument
	 * executRequest is used.
	 */
	private long max_id = 0;
	/**
	 * This class's own type field is filled from actionType and is the value sent as the list
	 * type.
	 */
	private int type = 0;
	private long count = 10;

	private LotteryService ls;

	public LotteryLuckList(int actionType) {
		this.type = actionType;
		ls = new LotteryService();
	}

	public LotteryLuckList(int actionType, int requestCodeA) {
		this.type = actionType;
		requestTag = requestCodeA;
		ls = new LotteryService();
	}

	@Override
	public LuckList asyncLoadData(ClubError error) {
		try {
			return ls.list(sdkHeaderParams, max_id, type, count);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
			Logger.debug("Error", "ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());

		} catch (Exception e) {
			processException(error, "", "回复网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(LuckList result, int requestCodeA) {
		this.result = result;
		this.requestTag = requestCodeA;
		resultListner.onSuccess(this.result, requestCodeA);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}

	@Override
	public void executRequest(ActionCallbackListner<LuckList> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}

	public void executRequest(ActionCallbackListner<LuckList> resultListner,
			long max_id, int type, long count) {
		// All three values persist, so a later one-argument call repeats this page unless they are
		// changed again.
		this.max_id = max_id;
		this.type = type;
		this.count = count;
		executRequest(resultListner);
	}

}
