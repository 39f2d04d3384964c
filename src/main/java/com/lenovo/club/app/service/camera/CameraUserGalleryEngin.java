/*
 * Loads a page of one user's snapshot timeline, keyed by uid and paged by max_id and pageSize, and
 * returns the Cameras result to a listener. buildRequestparams stores those values plus requestTag
 * and must run first. executRequest fails immediately on an empty uid rather than calling the
 * inherited executeNet. Service errors are copied into requestErrorResult and the load returns
 * null.
 */
package com.lenovo.club.app.service.camera;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.camera.Cameras;
import com.lenovo.club.camera.service.CameraService;
import com.lenovo.club.commons.MatrixException;

public class CameraUserGalleryEngin extends NetManager<Cameras>{

	private CameraService mCameraService;
	private String uid;
	/**
	 * Paging cursor, 0 unless set; page size defaults to 20.
	 */
	private long max_id = 0;
	private int pageSize = 20;
	
	public CameraUserGalleryEngin() {
		mCameraService = new CameraService();
	}



	@Override
	public Cameras asyncLoadData(ClubError requestErrorResult) {
		try {
			// The same cameraUserTimeline call that CamerasApiService makes for its
			// CAMERAS_USERTIMELINE type.
			return mCameraService.cameraUserTimeline(sdkHeaderParams, uid, max_id, pageSize);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestErrorResult, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
		}catch (Exception e){
			processException(requestErrorResult, "", "获取用户相册列表失败...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(Cameras result, int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(this.result, requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}


	public CameraUserGalleryEngin buildRequestparams(String uid, long max_id, int pageSize,
	                                         int requestTag) {
		this.max_id = max_id;
		this.pageSize = pageSize;
		this.uid = uid;
		this.requestTag = requestTag;
		return this;
	}

	@Override
	public void executRequest(ActionCallbackListner<Cameras> resultListner) {
		this.resultListner = resultListner;
		// A null or empty uid fails with code "-1" before any request.
		if (TextUtils.isEmpty(uid)) {
			this.resultListner.onFailure(ClubError.buildClubError("-1", "参数未初始化"));
			return;
		}
		executeNet();
	}

}
