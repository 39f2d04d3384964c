/*
 * Probes whether the shake activity is open through ProbeService and passes the ActiveStatus or an
 * error to a listener. executRequest stores the listener and starts executeNet. asyncLoadData
 * returns the probe result, or null after filling the ClubError from the exception.
 */
package com.lenovo.club.app.service.lotteryswitch;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.general.ActiveStatus;
import com.lenovo.club.general.service.ProbeService;

public class LotterySwitch extends NetManager<ActiveStatus> {

	private ProbeService ps;

	public LotterySwitch(int actionType, int requestCodeA) {
		type = actionType;
		requestTag = requestCodeA;
		ps = new ProbeService();

	}

	public LotterySwitch(int actionType) {
		type = actionType;
		ps = new ProbeService();
	}

	@Override
	public ActiveStatus asyncLoadData(ClubError error) {
		try {
			return ps.getShakeStatus(sdkHeaderParams);
		} catch (MatrixException e) {
			e.printStackTrace();
			// Server errors keep their numeric code, as a string, and their Chinese message, and
			// are logged as well.
			processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
			Logger.debug("Error", "ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());

		} catch (Exception e) {
			processException(error, "", "回复网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(ActiveStatus result, int requestCodeA) {
		this.result = result;
		this.requestTag = requestCodeA;
		resultListner.onSuccess(this.result, requestCodeA);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		// A failed probe leaves result as a fresh ActiveStatus with open set to false before
		// onFailure is called, so readers of result treat the activity as closed.
		this.result = new ActiveStatus();
		result.setOpen(false);
		resultListner.onFailure(requestErrorResult);
	}

	@Override
	public void executRequest(ActionCallbackListner<ActiveStatus> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}
}
