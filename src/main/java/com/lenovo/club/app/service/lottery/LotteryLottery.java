/*
 * Requests a lottery draw of a given lottery type from LotteryService and reports the PrizeResult
 * or an error to a listener. executRequest stores the listener and starts executeNet.
 * asyncLoadData performs the draw, turning any exception into a filled ClubError and a null
 * return. The onLoad methods save the outcome on inherited fields before calling the listener.
 */
package com.lenovo.club.app.service.lottery;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.lottery.PrizeResult;
import com.lenovo.club.lottery.service.LotteryService;

public class LotteryLottery extends NetManager<PrizeResult> {

	/**
	 * Stays 0 unless the two-argument executRequest sets it, and keeps its last value for later
	 * calls.
	 */
	private int lotteryType;

	private LotteryService ls;

	/**
	 * Also presets requestTag, which onLoadSuccess later overwrites with the code it receives.
	 */
	public LotteryLottery(int actionType, int requestCodeA) {
		type = actionType;
		requestTag = requestCodeA;
		ls = new LotteryService();

	}

	public LotteryLottery(int actionType) {
		type = actionType;
		ls = new LotteryService();
	}

	@Override
	public PrizeResult asyncLoadData(ClubError error) {
		try {
			return ls.lottery(sdkHeaderParams, lotteryType);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
			Logger.debug("Error", "ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());

		} catch (Exception e) {
			// Non-server failures carry an empty error code and a fixed network message.
			processException(error, "", "回复网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(PrizeResult result, int requestCodeA) {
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
	public void executRequest(ActionCallbackListner<PrizeResult> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}

	public void executRequest(ActionCallbackListner<PrizeResult> resultListner, int lotteryType) {
		this.lotteryType = lotteryType;
        executRequest(resultListner);
	}

}
