/*
 * Fetches the lottery Option for a lottery type from LotteryService and passes it, or an error, to
 * a listener. The two-argument executRequest sets lotteryType, and the one-argument form then
 * stores the listener and starts executeNet. asyncLoadData queries show and returns null after
 * filling the ClubError on failure.
 */
package com.lenovo.club.app.service.lottery;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.lottery.Option;
import com.lenovo.club.lottery.service.LotteryService;

public class LotteryShow extends NetManager<Option> {

	/**
	 * Stays 0 until executRequest sets it, and is kept between calls.
	 */
	private int lotteryType;

	private LotteryService ls;

	public LotteryShow(int actionType, int requestCodeA) {
		type = actionType;
		requestTag = requestCodeA;
		ls = new LotteryService();

	}

	public LotteryShow(int actionType) {
		type = actionType;
		ls = new LotteryService();
	}

	@Override
	public Option asyncLoadData(ClubError error) {
		try {
			return ls.show(sdkHeaderParams, lotteryType);
		} catch (MatrixException e) {
			e.printStackTrace();
			// Server errors pass their numeric code as a string plus the Chinese message, and are
			// also logged.
			processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
			Logger.debug("Error", "ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());

		} catch (Exception e) {
			// Other exceptions yield an empty code and a fixed network message.
			processException(error, "", "回复网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(Option result, int requestCodeA) {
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
	public void executRequest(ActionCallbackListner<Option> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}

	public void executRequest(ActionCallbackListner<Option> resultListner, int lotteryType) {
		this.lotteryType = lotteryType;
		executRequest(resultListner);
	}

}
