/*
 * Submits a password change, together with a verification code and device and locale details, to
 * AccountService.updatePassword and passes the SMSResult to a listener. buildParams stores ten
 * string values, and executRequest stores the listener and calls executeNet. asyncLoadData then
 * passes the values in the same order buildParams received them. The callbacks forward straight to
 * the listener.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.SMSResult;
import com.lenovo.club.user.service.AccountService;

public class UpdatePasswordService extends NetManager<SMSResult> {
	private AccountService service;

	private String pasrd;
	private String verifycode;
	private String deviceidtype;
	private String osVersion;
	private String source;
	private String lang;
	private String type;
	private String areacode;
	private String deviceid;
	private String account;

	public UpdatePasswordService() {
		service = new AccountService();
	}

	@Override
	public SMSResult asyncLoadData(ClubError requestErrorResult) {
		// Null unless updatePassword returns normally; each catch block reports through
		// processException and leaves it null.
		SMSResult sdkauthService = null;
		try {
			// All ten arguments are plain strings, so the compiler will not catch a swap; this
			// order must match the parameter order of updatePassword exactly.
			sdkauthService = service.updatePassword(sdkHeaderParams, pasrd, verifycode, deviceidtype, osVersion, source, lang,
					type, areacode, deviceid, account);
		} catch (MatrixException matrixException) {
			matrixException.printStackTrace();
			processException(requestErrorResult, matrixException.getFactor().getErrorCode() + "",
					matrixException.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestErrorResult, "33333", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
			e.printStackTrace();
		}
		return sdkauthService;
	}

	@Override
	public void onLoadSuccess(SMSResult result, int requestTag) {
		// Unlike the sibling services shown here, this callback does not copy the result and tag
		// into the inherited fields before forwarding them.
		resultListner.onSuccess(result, requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		resultListner.onFailure(requestErrorResult);
	}

	@Override
	public void executRequest(ActionCallbackListner<SMSResult> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}

	/**
	 * No value is validated; each is copied as given, and calling this again overwrites all ten.
	 */
	public UpdatePasswordService buildParams(String pasrd,String verifycode,String deviceidtype,String osVersion,String source, String lang,
											 String type, String areacode, String deviceid, String account){
		this.pasrd = pasrd;
		this.verifycode = verifycode;
		this.deviceidtype = deviceidtype;
		this.osVersion = osVersion;
		this.source = source;
		this.lang = lang;
		this.type = type;
		this.areacode = areacode;
		this.deviceid = deviceid;
		this.account = account;
		return this;
	}
}
