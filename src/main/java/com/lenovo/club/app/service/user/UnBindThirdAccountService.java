/*
 * Sends an unbind request through BindThirdService and passes the returned ThirdUnBindAccount to a
 * listener. A caller first sets account, source and info with buildSendSmsParams, then calls
 * executRequest, which stores the listener and starts executeNet. asyncLoadData makes the unBind
 * call with sdkHeaderParams and those three fields, and onLoadSuccess or onLoadFailed keep the
 * outcome in the inherited fields before forwarding it to the stored listener.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.ThirdUnBindAccount;
import com.lenovo.club.user.service.BindThirdService;

public class UnBindThirdAccountService extends NetManager<ThirdUnBindAccount>  {
	private BindThirdService accountService;

	private String account;
	private String info;
	private String source;

	public UnBindThirdAccountService(){
		accountService = new BindThirdService();
	}

	@Override
	public ThirdUnBindAccount asyncLoadData(ClubError requestErrorResult) {
		// Stays null when either catch block runs, so a failed call returns null after the error
		// details go to processException.
		ThirdUnBindAccount service = null;
		try {
			service = accountService.unBind(sdkHeaderParams, this.account,this.source,this.info);
		} catch(MatrixException matrixException){
			matrixException.printStackTrace();
			processException(requestErrorResult, matrixException.getFactor().getErrorCode()+"",
					matrixException.getFactor().getErrorMsgCn());
		} catch(Exception e){
			// Any other exception, a NullPointerException included, is reported with the fixed
			// code 33333 and a fixed message instead of the exception's own details.
			processException(requestErrorResult, "33333", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
			e.printStackTrace();
		}
		return service;
	}

	@Override
	public void onLoadSuccess(ThirdUnBindAccount result, int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(this.result, this.requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(this.requestErrorResult);
	}

	@Override
	public void executRequest(ActionCallbackListner<ThirdUnBindAccount> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}

	/**
	 * asyncLoadData reads these fields, so they must be set before executRequest; returning this
	 * lets the call chain straight into executRequest.
	 */
	public UnBindThirdAccountService buildSendSmsParams(String account, String source, String info){
		this.account = account;
		this.source = source;
		this.info   = info;
		return this;
	}
}
