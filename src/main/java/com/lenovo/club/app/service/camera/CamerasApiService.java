/*
 * Loads one page of snapshot posts from one of four lists chosen by cameraType: latest,
 * recommended, featured, or a user's timeline. A caller picks the list and paging with one of the
 * three build methods, all of which end in buildRequestparams. The caller then calls
 * executRequest, which stores the listener and starts the inherited executeNet without checking
 * any parameter. asyncLoadData branches on cameraType to the matching CameraService call. Results
 * and errors are stored in inherited fields and forwarded to the listener.
 */
package com.lenovo.club.app.service.camera;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.camera.Cameras;
import com.lenovo.club.camera.service.CameraService;
import com.lenovo.club.commons.MatrixException;

public class CamerasApiService extends NetManager<Cameras>{

	private CameraService mCameraService;
	private long max_id = 0;
	private int pageSize = 20;
	/**
	 * Read only for CAMERAS_USERTIMELINE, and set only by buildRequestParamsWithUid.
	 */
	private String mUid;
	
	/**最新随手拍列表*/
	public final static int NEWLY_CAMERA_LIST = 0;
	/**推荐随手拍列表*/
	public final static int RECOMMEND_CAMERA_LIST = 1;
	/**精华随手拍列表*/
	public final static int JINGHUA_CAMERA_LIST = 2;
	/**用户相册*/
	public final static int CAMERAS_USERTIMELINE = 3;
	
	public CamerasApiService() {
		mCameraService = new CameraService();
	}

	/**
	 * Starts at NEWLY_CAMERA_LIST. buildRequestparams leaves it unchanged, so on a reused instance
	 * the type set by an earlier call stays in effect.
	 */
	private int cameraType = NEWLY_CAMERA_LIST;

	@Override
	public Cameras asyncLoadData(ClubError requestErrorResult) {
		try {
			// Checked in the order 0, 2, 1, 3; any other value, for example 7, reaches the else
			// branch and loads the latest list.
			if(cameraType == NEWLY_CAMERA_LIST){
				return mCameraService.cameraList(sdkHeaderParams, max_id, pageSize);
			}else if(cameraType == JINGHUA_CAMERA_LIST){
				return mCameraService.cameraHotList(sdkHeaderParams, max_id, pageSize);
			}else if(cameraType == RECOMMEND_CAMERA_LIST){
				return mCameraService.cameraRecommendList(sdkHeaderParams, max_id, pageSize);
			}else if (cameraType==CAMERAS_USERTIMELINE){
                // mUid is passed as is; if buildRequestParamsWithUid was never called, it is still
                // null here.
                return mCameraService.cameraUserTimeline(sdkHeaderParams,mUid,max_id,pageSize);
            }else{//默认最新列表
				return mCameraService.cameraList(sdkHeaderParams, max_id, pageSize);
			}
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestErrorResult, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
		}catch (Exception e){
			processException(requestErrorResult, "", "获取随手拍列表失败...");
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

	
	/**
	 * Sets only paging and the tag; the list type remains whatever cameraType already holds.
	 */
	public CamerasApiService buildRequestparams(long max_id, int pageSize,
	                                            int requestTag) {
		this.max_id = max_id;
		this.pageSize = pageSize;
		this.requestTag = requestTag;
		return this;
	}

	public CamerasApiService buildRequestParamsWithType(int cameraType, long maxId,
	                                                    int pageSize, int requestTag) {
		this.cameraType = cameraType;
		return buildRequestparams(maxId, pageSize, requestTag);
	}

	/**
	 * Type and uid are set before delegating, and buildRequestparams touches neither, so both
	 * survive the call.
	 */
	public CamerasApiService buildRequestParamsWithUid(int cameraType, String uid, long maxId,
													   int pageSize, int requestTag){
		this.cameraType = cameraType;
		this.mUid = uid;
		return buildRequestparams(maxId, pageSize, requestTag);
	}
	
	@Override
	public void executRequest(ActionCallbackListner<Cameras> resultListner) {
		this.resultListner = resultListner;
		// No empty check here, unlike the requests keyed by an id or uid.
		executeNet();
	}

}
