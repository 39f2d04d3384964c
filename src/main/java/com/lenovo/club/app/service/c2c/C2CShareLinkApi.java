/*
 * Asks C2CService for a share link built from gCode, channel, targetUrl, targetParams and endTime,
 * which buildRequestParams stores together in one call. executRequest keeps the listener and calls
 * executeNet. The callbacks store the link or the error in inherited fields before notifying that
 * listener.
 */
package com.lenovo.club.app.service.c2c;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.ctc.C2CShareLink;
import com.lenovo.club.ctc.service.C2CService;

/**
 *service请求 分享赚
 *        1.获得分享链接
 */

public class C2CShareLinkApi extends NetManager<C2CShareLink> {

	private C2CService service = new C2CService();
	private String gCode;
	private int channel;
	private String targetUrl;
	private String targetParams;
	private String endTime;

	@Override
	public C2CShareLink asyncLoadData(ClubError error) {
		try {
			// The six values go in the same order buildRequestParams takes them; none is checked
			// for null or empty here, so missing values reach the service as they are.
			return service.getShareLinkUrl(
					sdkHeaderParams,gCode,channel,targetUrl,targetParams,endTime);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
			SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn"
					+ e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			// Any failure that is not a MatrixException reports an empty code with this fixed
			// message.
			processException(error, "", "获取分享链接失败...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(C2CShareLink result, int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result, requestTag);

	}

	@Override
	public void onLoadFailed(ClubError error) {
		this.requestErrorResult = error;
		resultListner.onFailure(error);
	}

	@Override
	public void executRequest(ActionCallbackListner<C2CShareLink> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}

	/**
	 * Returns this so the call can be chained straight into executRequest.
	 */
	public C2CShareLinkApi buildRequestParams(String gCode,int channel,String targetUrl,String targetParams,String endTime) {
		this.gCode = gCode;
		this.channel = channel;
		this.targetUrl = targetUrl;
		this.targetParams = targetParams;
		this.endTime = endTime;
		return this;
	}
}
