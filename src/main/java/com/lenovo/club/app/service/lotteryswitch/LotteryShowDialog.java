/*
 * Asks ShakeService for the current shake state and reports it to a listener. The state holds
 * three on/off flags, for limit, article and reply shaking. executRequest stores the listener and
 * starts executeNet, and asyncLoadData returns null after filling the ClubError when the call
 * throws.
 */
package com.lenovo.club.app.service.lotteryswitch;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.shake.ShakeState;
import com.lenovo.club.shake.service.ShakeService;

public class LotteryShowDialog extends NetManager<ShakeState> {

	private ShakeService ss;

	/**
	 * Presets requestTag, whereas the single-argument constructor leaves it at its inherited
	 * value.
	 */
	public LotteryShowDialog(int actionType, int requestCodeA) {
		type = actionType;
		requestTag = requestCodeA;
		ss = new ShakeService();

	}

	public LotteryShowDialog(int actionType) {
		type = actionType;
		ss = new ShakeService();
	}

	@Override
	public ShakeState asyncLoadData(ClubError error) {
		try {
			return ss.shakeState(sdkHeaderParams);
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
	public void onLoadSuccess(ShakeState result, int requestCodeA) {
		this.result = result;
		this.requestTag = requestCodeA;
		resultListner.onSuccess(this.result, requestCodeA);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		// On failure, result is replaced by a ShakeState with all three flags false before the
		// listener runs. Code reading result afterwards therefore sees shaking switched off rather
		// than the previous value.
		this.result = new ShakeState();
		result.setLimitShake(false);
		result.setArticleShake(false);
		result.setReplyShake(false);
		resultListner.onFailure(requestErrorResult);
	}

	@Override
	public void executRequest(ActionCallbackListner<ShakeState> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}
}
