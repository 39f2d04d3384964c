/*
 * Fetches a user's album listing through cameraUserAlbum and hands the UserAlbums result to a
 * listener. Paging uses a time cursor rather than an id. buildRequestparams sets uid, max_time and
 * pageSize before executRequest. executRequest fails at once on an empty uid, and otherwise starts
 * the inherited executeNet. Errors from the service are mapped into requestErrorResult and null is
 * returned.
 */
package com.lenovo.club.app.service.camera;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.camera.UserAlbums;
import com.lenovo.club.camera.service.CameraService;
import com.lenovo.club.commons.MatrixException;

public class UserAlbumsEngin extends NetManager<UserAlbums>{

	private CameraService mCameraService;
	private String uid;
	/**
	 * Time cursor; 0 until buildRequestparams sets it.
	 */
	private long max_time = 0;
	/**
	 * Default page size is 200, ten times the 20 used by the other list requests here.
	 */
	private int pageSize = 200;
	
	public UserAlbumsEngin() {
		mCameraService = new CameraService();
	}


	@Override
	public UserAlbums asyncLoadData(ClubError requestErrorResult) {
		try {
			return mCameraService.cameraUserAlbum(sdkHeaderParams, uid, max_time, pageSize);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestErrorResult, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
		}catch (Exception e){
			processException(requestErrorResult, "", "获取用户相册失败...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(UserAlbums result, int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(this.result, requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}


	/**
	 * maxTime is a boxed Long that is unboxed into max_time, so passing null throws
	 * NullPointerException here.
	 */
	public UserAlbumsEngin buildRequestparams(String uid, Long maxTime, int pageSize) {
		this.uid = uid;
		this.max_time = maxTime;
		this.pageSize = pageSize;
		return this;
	}

	@Override
	public void executRequest(ActionCallbackListner<UserAlbums> resultListner) {
		this.resultListner = resultListner;
		// A null or "" uid fails with code "-1" and no request is made.
		if (TextUtils.isEmpty(uid)) {
			this.resultListner.onFailure(ClubError.buildClubError("-1", "参数未初始化"));
			return;
		}
		executeNet();
	}

}
