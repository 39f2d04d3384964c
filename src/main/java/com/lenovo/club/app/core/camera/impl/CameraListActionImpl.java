/*
 * Loads camera lists for one view and can show a cached copy before the network reply. Each call
 * validates its input, shows a wait dialog, stores a cache key in the shared cacheKey field, may
 * show cached data, and then starts a request with this object as the callback. onSuccess saves
 * the reply under the key current at that moment and shows it.
 */
package com.lenovo.club.app.core.camera.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.camera.CameraListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.camera.CameraUserGalleryEngin;
import com.lenovo.club.app.service.camera.CamerasApiService;
import com.lenovo.club.camera.Cameras;

public class CameraListActionImpl extends BaseActionImpl implements CameraListContract.CameraListAction, ActionCallbackListner<Cameras> {

    /**
     * Set by buildCacheKey on each request, and read by readCache and onSuccess.
     */
    private String cacheKey;
    private CamerasApiService mCameraList;
    /**
     * Request codes passed to the services; onSuccess ignores them and handles both kinds of list
     * alike.
     */
    private final int REQUEST_CODE_LIST=100;
    private final int REQUEST_CODE_GALLERY=200;
    private CameraListContract.CameraListView mCameraListView;
    public CameraListActionImpl(Context context, CameraListContract.CameraListView cameraListView) {
        super(context);
        this.mCameraListView = cameraListView;
    }

    @Override
    public void cameraList(Long lastId, int pageSize, boolean cache) {
        // 验证参数
        if (lastId == null) {
            mCameraListView.showLoadFailMsg(ClubError.buildClubError("-1", "参数非法"), 0);
            return;
        }

        this.mCameraListView.showWaitDailog();

        mCameraList = new CamerasApiService();

        // 请求接口
        buildCacheKey(lastId, mCameraList.getClass().getSimpleName());
        if (!cache) {
            readCache();
        }

        mCameraList.buildRequestparams(lastId, pageSize,REQUEST_CODE_LIST).executRequest(this);
    }

    @Override
    public void cameraList(int type,Long lastId, int pageSize, boolean cache) {
        // 验证参数
        if (lastId == null) {
            mCameraListView.showLoadFailMsg(ClubError.buildClubError("-1", "参数非法"), 0);
            return;
        }

        this.mCameraListView.showWaitDailog();

        mCameraList = new CamerasApiService();

        // 请求接口
        buildCacheKey(lastId, type + mCameraList.getClass().getSimpleName());
        if (!cache) {
            readCache();
        }

        // type is part of the cache key, so lists of different type with the same lastId are
        // cached separately.
        mCameraList.buildRequestParamsWithType(type,lastId, pageSize,REQUEST_CODE_LIST).executRequest(this);
    }

    private void readCache() {
        // Shows the cached Cameras for the current key if present; a miss shows nothing, and the
        // dialog stays up for the network reply.
        Cameras cameras = cacheManager.getDataFromCache(mContext, getCacheKey(), Cameras.class);
        if (cameras != null) {
            mCameraListView.showCameraList(cameras);
        }
    }

    @Override
    public void cameraUserList(String userName, Long lastId, int pageSize) {
        // An empty or null user name, or a null lastId, fails with code -1 before the dialog is
        // shown.
        if (TextUtils.isEmpty(userName) ||lastId==null) {
            mCameraListView.showLoadFailMsg(ClubError.buildClubError("-1", "参数非法"), 0);
            return;
        }

        this.mCameraListView.showWaitDailog();

        CameraUserGalleryEngin mCameraUserApiService=new CameraUserGalleryEngin();
        // 请求接口
        buildCacheKey(lastId, userName+mCameraUserApiService.getClass().getSimpleName());

        // Unlike the list overloads, this path shows any cached page unconditionally.
        readCache();

        mCameraUserApiService.buildRequestparams(userName,lastId, pageSize,REQUEST_CODE_GALLERY).executRequest(this);
    }

    @Override
    protected void initBasicInfo() {

    }

    @Override
    public void onSuccess(Cameras entry, int requestCode) {
        // Saved before display, under whatever key the latest call built.
        saveDataToCache(getCacheKey(), entry);
        mCameraListView.hideWaitDailog();
        mCameraListView.showCameraList(entry);
    }

    @Override
    public void onFailure(ClubError error) {
        mCameraListView.hideWaitDailog();
        mCameraListView.showLoadFailMsg(error, 0);
    }

    private String getCacheKey() {
        return this.cacheKey;
    }

    /**
     * The key is class name + suffix + lastId. For example, lastId 5 in the untyped list gives
     * CameraListActionImplCamerasApiService5, type 1 gives
     * CameraListActionImpl1CamerasApiService5, and user name "abc" with lastId 0 gives
     * CameraListActionImplabcCameraUserGalleryEngin0.
     */
    private String buildCacheKey(Long lastId, String suffix) {
        this.cacheKey = this.getClass().getSimpleName() + suffix + lastId;

        return this.cacheKey;
    }
}
