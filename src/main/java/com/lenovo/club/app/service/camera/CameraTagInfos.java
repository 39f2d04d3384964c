/*
 * Fetches the list of snapshot tags and passes the TagInfos result to a listener. The request
 * sends nothing besides the inherited header params. Because nothing needs configuring,
 * executRequest calls the inherited executeNet right after storing the listener, with no parameter
 * check and no build step.
 */
package com.lenovo.club.app.service.camera;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.camera.TagInfos;
import com.lenovo.club.camera.service.CameraService;
import com.lenovo.club.commons.MatrixException;

public class CameraTagInfos extends NetManager<TagInfos>{
	private CameraService mCameraService;
	
	public CameraTagInfos(){
		mCameraService = new CameraService();
	}

	@Override
	public TagInfos asyncLoadData(ClubError requestErrorResult) {
		try {
			// Only the inherited sdkHeaderParams go with this call.
			return mCameraService.cameraGetTags(sdkHeaderParams);
		} catch (MatrixException e) {
			e.printStackTrace();
			// The service's code and message fill requestErrorResult. Other exceptions get an
			// empty code and a fixed message, and null is returned in both cases.
			processException(requestErrorResult, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
		}catch (Exception e){
			processException(requestErrorResult, "", "获取随手拍列表失败...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(TagInfos result, int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(this.result, requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}
	
	@Override
	public void executRequest(ActionCallbackListner<TagInfos> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}

}
