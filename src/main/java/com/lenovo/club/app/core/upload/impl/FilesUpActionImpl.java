/*
 * Uploads a list of images through an UploadFiles service and reports the resulting string map to
 * the view, acting as its own callback. redoUpLoadFiles stashes an earlier map in oldMap, and the
 * success path merges it into the new result. Both callbacks reset oldMap, so it applies to one
 * upload only.
 */
package com.lenovo.club.app.core.upload.impl;

import com.lenovo.club.app.core.upload.FilesUpConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.upload.ImageInfo;
import com.lenovo.club.app.service.upload.UploadFiles;

import java.util.List;
import java.util.Map;

public class FilesUpActionImpl implements FilesUpConstract.FilesUpAction, ActionCallbackListner<Map<String,String>> {
    private FilesUpConstract.FilesUpView mUpView;
    private UploadFiles mApiCore;
    /**
     * Set only by redoUpLoadFiles and cleared once that upload ends, so later plain uploads do not merge it.
     */
    private Map<String, String> oldMap;
    public FilesUpActionImpl(FilesUpConstract.FilesUpView upView) {
        mUpView = upView;
        mApiCore = new UploadFiles();
    }

    @Override
    public void upLoadFiles(List<ImageInfo> mFileList) {
        // A null or empty list only reports the message. No request is sent and oldMap is
        // cleared.
        if(mFileList == null || mFileList.size() == 0){
            oldMap = null;
            mUpView.showLoadFailMsg(ClubError.buildClubError("-1", "没有指定上传的内容..."), 0);
        }else{
            mUpView.showWaitDailog();
            mApiCore.buildRequestparams( mFileList).executRequest(this);
        }
    }

    @Override
    public void redoUpLoadFiles(Map<String, String> map, List<ImageInfo> mFileList) {
    	// Set before delegating so onSuccess can merge it; an empty list clears it straight away.
    	this.oldMap = map;
        upLoadFiles(mFileList);
    }

    @Override
    public void onSuccess(Map<String,String> data, int type) {
    	// putAll lets old entries win on shared keys: new {a=1} with old {a=2, b=3} gives {a=2,
    	// b=3}.
    	if(oldMap != null && !oldMap.isEmpty()){
    		data.putAll(oldMap);
    	}
    	oldMap = null;
        // The result map goes to the view before the wait dialog is hidden, the reverse of the
        // order in onFailure.
        mUpView.showUpResult(data);
        mUpView.hideWaitDailog();
    }

    @Override
    public void onFailure(ClubError error) {
        oldMap = null;
        mUpView.hideWaitDailog();
        mUpView.showLoadFailMsg(error, 0);
    }
}
