/*
 * Uploads an error log message through ErrorLogService and reports the server's string reply to a
 * listener. buildRequestparams must set the message and tag before executRequest, which rejects an
 * empty message without any network call and otherwise runs the inherited executeNet;
 * asyncLoadData sends the message with sdkHeaderParams.
 */
package com.lenovo.club.app.service.errorlog;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.errorlog.service.ErrorLogService;

public class ErrorMsgUp extends NetManager<String> {


	private ErrorLogService es = new ErrorLogService();
	private String message;


	/**
	 * 异步请求解析数据
	 * @param mError 返回的错误
	 * @return 业务model
	 */
	@Override
	public String asyncLoadData(ClubError mError) {
		try {
			return es.newOtherLogs(sdkHeaderParams, message);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(mError, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
			SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+
					e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(mError, "", "上传日志失败，未知错误...");
			e.printStackTrace();
		}
		return null;
	}


	@Override
	public void onLoadSuccess(String result, int requestTag) {
		// Result and tag are kept in inherited fields before the listener is notified.
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result,requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}



	public ErrorMsgUp buildRequestparams(String message, int requestTag) {
		this.message = message;
		this.requestTag = requestTag;
		return this;
	}


	@Override
	public void executRequest(ActionCallbackListner<String> resultListner) {
		this.resultListner = resultListner;
		// The listener is stored first so this early failure reaches it; TextUtils.isEmpty treats
		// both null and an empty string as missing, giving error code -1.
		if(TextUtils.isEmpty(message)){
			this.resultListner.onFailure(ClubError.buildClubError("-1", "参数未初始化"));
			return;
		}
		executeNet();
	}

}
