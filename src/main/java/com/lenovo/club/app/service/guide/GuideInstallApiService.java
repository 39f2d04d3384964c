/*
 * Fetches a GuideResult from GuideSevice.guideQuery within the NetManager request flow.
 * executRequest stores the listener and starts executeNet, asyncLoadData runs the query, and
 * onLoadSuccess or onLoadFailed passes the outcome to that listener. The class builds no request
 * parameters: it sends only the inherited sdkHeaderParams and a fixed empty second argument.
 */
package com.lenovo.club.app.service.guide;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.guide.GuideResult;
import com.lenovo.club.guide.service.GuideSevice;

public class GuideInstallApiService extends NetManager<GuideResult> {
	private GuideSevice guideSevice;

	public GuideInstallApiService() {
		guideSevice = new GuideSevice();
	}

	@Override
	public GuideResult asyncLoadData(ClubError error) {
		try {
			return guideSevice.guideQuery(sdkHeaderParams, "");
		} catch (MatrixException e) {
			// A MatrixException carries a server code and a message; concatenating the integer
			// code with "" turns it into a String, so 1001 becomes "1001".
			processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
		} catch (Exception m) {
			// Any other exception is reported with an empty code and a fixed message.
			processException(error, "", "获取优惠券网络异常，请稍后再试...");
		}
		// Reached only after one of the catch blocks has passed the failure to processException.
		return null;
	}

	@Override
	public void onLoadSuccess(GuideResult result, int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result, requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}

	@Override
	public void executRequest(ActionCallbackListner<GuideResult> resultListner) {
		// Assigned before executeNet because onLoadSuccess and onLoadFailed both dereference the
		// listener.
		this.resultListner = resultListner;
		executeNet();
	}
}
