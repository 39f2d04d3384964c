/*
 * Pairs an upload view that receives a result map with an action that uploads images, or redoes an
 * upload keeping an earlier map.
 */
package com.lenovo.club.app.core.upload;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.app.service.upload.ImageInfo;

import java.util.List;
import java.util.Map;

public interface FilesUpConstract {

    interface FilesUpView extends BaseView {
        void showUpResult(Map<String,String> mapResult);
    }

    interface FilesUpAction {
        void upLoadFiles(List<ImageInfo> mFileList);
        void redoUpLoadFiles(Map<String, String> map, List<ImageInfo> mFileList);
    }
}
