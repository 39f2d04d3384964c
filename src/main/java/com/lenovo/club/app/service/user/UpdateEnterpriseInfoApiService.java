/*
 * Sends an enterprise name, email and taxpayer identification number to
 * AccountService.updateEnterpriseInfo and delivers the returned EnterpriseStatus to a listener.
 * The caller fills the three fields with buildEnterpriseInfoParams, then calls executRequest,
 * which stores the listener and calls executeNet. asyncLoadData makes the service call, and the
 * success and failure callbacks keep the outcome in the inherited fields before forwarding it.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.EnterpriseStatus;
import com.lenovo.club.user.service.AccountService;

public class UpdateEnterpriseInfoApiService extends NetManager<EnterpriseStatus> {
	private AccountService accountService;

	private String enterpriseName; //企业名称
	private String enterpriseEmail;//企业邮箱
	private String enterpriseIdNumber;//纳税人识别号

	public UpdateEnterpriseInfoApiService() {
		accountService = new AccountService();
	}

	@Override
	public EnterpriseStatus asyncLoadData(ClubError requestErrorResult) {
		// Returned as null whenever a catch block runs; the error code and message are handed to
		// processException together with requestErrorResult.
		EnterpriseStatus service = null;
		try {
			service = accountService.updateEnterpriseInfo(sdkHeaderParams, enterpriseName, enterpriseEmail, enterpriseIdNumber);
		} catch (MatrixException matrixException) {
			matrixException.printStackTrace();
			processException(requestErrorResult, matrixException.getFactor().getErrorCode() + "",
					matrixException.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			// Non-Matrix exceptions lose their own details and get the fixed code 33333 with a
			// fixed message.
			processException(requestErrorResult, "33333", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
			e.printStackTrace();
		}
		return service;
	}

	@Override
	public void onLoadSuccess(EnterpriseStatus result, int requestTag) {
		// The result and tag are kept on the instance before notifying. In this class
		// resultListner is set only by executRequest, so the callbacks depend on executRequest
		// having run.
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
	public void executRequest(ActionCallbackListner<EnterpriseStatus> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}

	/**
	 * Values are stored as given with no checks, so null or empty strings reach
	 * updateEnterpriseInfo unchanged; a second call overwrites all three.
	 */
	public UpdateEnterpriseInfoApiService buildEnterpriseInfoParams(String enterpriseName, String enterpriseEmail,
			String enterpriseIdNumber) {
		this.enterpriseName = enterpriseName;
		this.enterpriseEmail = enterpriseEmail;
		this.enterpriseIdNumber = enterpriseIdNumber;
		return this;
	}

}
