/*
 * Downloads a file for the view given at construction. The arguments are checked, a wait dialog is
 * shown, and a LoadFileApi request runs with this object as the callback. The callback then passes
 * the file path or the error to the view.
 */
package com.lenovo.club.app.core.upload.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.upload.FilesDownLoadConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.upload.LoadFileApi;

public class FileDownLoadImpl implements FilesDownLoadConstract.FilesDownLoadAction ,ActionCallbackListner<String> {

    private LoadFileApi mCoreApi;
    private FilesDownLoadConstract.FilesDownLoadView mLoadView;

    public FileDownLoadImpl(FilesDownLoadConstract.FilesDownLoadView view) {
        this.mLoadView = view;
    }

    @Override
    public void downLoadFiles(String fileUrl, String fileName) {
        // A null or empty URL or name fails at once with error code -1. No request is made and no
        // wait dialog is shown.
        if(TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(fileName)) {
            mLoadView.showLoadFailMsg(ClubError.buildClubError("-1","参数不合法..."),0);
            return;
        }
        mLoadView.showWaitDailog();
        mCoreApi = new LoadFileApi();
        mCoreApi.buildRequestparams(fileUrl, fileName).executRequest(this);
    }

    @Override
    public void onSuccess(String data, int requestTag) {
        // The path reaches the view while the wait dialog is still showing, and the dialog is
        // hidden afterwards.
        mLoadView.showDownLoadResult(data);
        mLoadView.hideWaitDailog();
    }

    @Override
    public void onFailure(ClubError error) {
        mLoadView.hideWaitDailog();
        mLoadView.showLoadFailMsg(error,0);
    }
}
