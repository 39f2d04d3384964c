/*
 * Pairs a presenter that requests an image verification code for a random key with a view that
 * receives the resulting UploadImgCodeResult.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.UploadImgCodeResult;

/**
 * 上传图片时的图片验证码
 */
public interface UploadImgCodeContract {
    interface Presenter extends BaseContract.BasePresenter<UploadImgCodeContract.View> {
        void verifyImgCode(String randomKey);
    }

    interface View extends BaseContract.BaseView {
        void showSendVerCode(UploadImgCodeResult result);
    }
}
