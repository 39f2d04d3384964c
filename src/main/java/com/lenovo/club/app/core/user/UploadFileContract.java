/*
 * Uploads a file from a local path string; the view's method shares the name uploadFile and
 * receives a User.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.User;

public interface UploadFileContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void uploadFile(String path);
    }

    interface View extends BaseContract.BaseView {
        void uploadFile(User result);
    }
}
