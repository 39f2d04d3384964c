/*
 * Binds a device to a user through YanBaoService.bindDevice, sending a serial string, a numeric
 * user id and a device type, and returns the resulting UserDevice. Callers set the request fields
 * with buildRequestparams and then call executRequest, which stores the callback and starts
 * executeNet. asyncLoadData reads those same fields, so they must be set before execution. The
 * success result or the recorded ClubError is stored and forwarded to the listener.
 */
package com.lenovo.club.app.service.general;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.general.UserDevice;
import com.lenovo.club.general.service.YanBaoService;

/**
 * 绑定添加保修设备
 */

public class BindDevices extends NetManager<UserDevice> {
	private YanBaoService service;
	private String id;
	/**
	 * Parsed from the string uid in buildRequestparams and stays 0 until then.
	 */
	private long uid;
	private int deviceType;

	public BindDevices(int requestType, int requestTag) {
		this.type = requestType;
		this.requestTag = requestTag;
		service = new YanBaoService();
	}

	public BindDevices(int requestType) {
		this.type = requestType;
		service = new YanBaoService();
	}
	
	public BindDevices() {
		service = new YanBaoService();
	}

	@Override
	public UserDevice asyncLoadData(ClubError requestErrorResult) {
		try {
			// Returns the bound device. If the call throws, the error is recorded and control
			// falls through to the null return at the end.
			return service.bindDevice(sdkHeaderParams, id,uid,deviceType);
		} catch (MatrixException e) {
			e.printStackTrace();
			// Server-side failures carry an error code and a Chinese message, and both are copied
			// into requestErrorResult for the failure report.
			processException(requestErrorResult, e.getFactor().getErrorCode()
					+ "", e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestErrorResult,"", "绑定用户获取网络异常，请稍后再试...");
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
	 * Returns null instead of this when uid is null or empty, so a chained executRequest call on
	 * the result would throw. A non-numeric uid makes Long.parseLong throw NumberFormatException.
	 */
	public BindDevices buildRequestparams(String sn, int deviceType, String uid) {
		if (TextUtils.isEmpty(uid)) {
			return null;
		}

		this.uid = Long.parseLong(uid);
		this.id = sn;
		this.deviceType = deviceType;
		
		return this;
	}

	@Override
	public void executRequest(ActionCallbackListner<UserDevice> callback) {
		resultListner = callback;
		executeNet();
	}
	
	/**
	 * Stores the callback first. On an empty uid it returns without setting the fields or starting
	 * a request.
	 */
	private void bindDevices(ActionCallbackListner<UserDevice> callback,
			String sn, int deviceType, String uid) {
		resultListner = callback;
		if (TextUtils.isEmpty(uid)) {
			return;
		}

		this.uid = Long.parseLong(uid);
		this.id = sn;
		this.deviceType = deviceType;
		executeNet();
	}
	
}
