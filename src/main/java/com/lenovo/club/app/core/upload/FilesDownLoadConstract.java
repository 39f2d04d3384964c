/*
 * Declares a download action that takes a URL and a file name, and a view told the resulting file
 * path.
 */
package com.lenovo.club.app.core.upload;

import com.lenovo.club.app.core.BaseView;

public interface FilesDownLoadConstract {

    interface FilesDownLoadAction {
        void downLoadFiles(String fileUrl,String fileName);
    }

    interface FilesDownLoadView extends BaseView{

        void showDownLoadResult(String filePath);
    }
}
