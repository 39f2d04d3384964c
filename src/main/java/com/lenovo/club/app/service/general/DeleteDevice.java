/*
 * Removes a user's device through YanBaoService.delDevice, keyed by a string id and a numeric uid.
 * buildReuqestParams fills those fields, and executRequest keeps the callback and starts
 * executeNet. asyncLoadData reads the fields, and the UserDevice response or the recorded
 * ClubError is delivered to the listener through onLoadSuccess or onLoadFailed.
 */
package com.lenovo.club.app.service.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.general.UserDevice;
import com.lenovo.club.general.service.YanBaoService;

public class DeleteDevice extends NetManager<UserDevice> {
	private YanBaoService service;
	private String id;
	private long uid;

	/**
	 * requestType and requestTag go into base-class fields. The tag is later overwritten by
	 * onLoadSuccess with the tag it receives.
	 */
	public DeleteDevice(int requestType, int requestTag) {
		this.type = requestType;
		this.requestTag = requestTag;
		service = new YanBaoService();
	}

	public DeleteDevice(int requestType) {
		this.type = requestType;
		service = new YanBaoService();
	}
	
	@Override
	public UserDevice asyncLoadData(ClubError requestErrorResult) {
		try {
			return service.delDevice(sdkHeaderParams, id,uid);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestErrorResult, e.getFactor().getErrorCode()
					+ "", e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestErrorResult,"", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(UserDevice data, int requestTag) {
		result = data;
		this.requestTag = requestTag;
		resultListner.onSuccess(result, requestTag);
	}

	@Override
	public void onLoadFailed(ClubError errorResult) {
		requestErrorResult = errorResult;
		resultListner.onFailure(requestErrorResult);
	}

	/**
	 * uid arrives already as a long, so no parsing or empty check happens here.
	 */
	public DeleteDevice buildReuqestParams(String id, long uid) {
		this.id = id;
		this.uid = uid;
		
		return this;
	}

	@Override
	public void executRequest(ActionCallbackListner<UserDevice> callback) {
		resultListner = callback;
		executeNet();
	}
	
	/**
	 * Sets the callback and parameters and starts the request in one step, storing the sn argument
	 * as id.
	 */
	private void delDevice(ActionCallbackListner<UserDevice> callback,
			String sn, long uid) {
		resultListner = callback;
		this.id = sn;
		this.uid = uid;
		
		executeNet();
	}
	
}
