/*
 * Fetches an image verification code for a random key and passes it to the view. verifyImgCode
 * sets the presenter's tag and starts an ImgCodeService, which calls ArticleService through
 * NetManager. The service's load callbacks go to this presenter, its ActionCallbackListner, which
 * sends a result to showSendVerCode and a failure to showError with the tag.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.UploadImgCodeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.UploadImgCodeResult;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

/**
 * 获取上传图片的图片验证码；失败时以tag 10001回调showError
 */
public class UploadImgCodePresenterImpl extends BasePresenterImpl<UploadImgCodeContract.View>
        implements UploadImgCodeContract.Presenter, ActionCallbackListner<UploadImgCodeResult> {

    private static final int REQUEST_TAG = 10001;

    @Override
    public void verifyImgCode(String randomKey) {
        // onFailure reports the presenter's tag to showError, so it is set before the request
        // starts; each call sets the same value.
        setTag(REQUEST_TAG);
        new ImgCodeService(randomKey).executRequest(this);
    }

    @Override
    public void onSuccess(UploadImgCodeResult result, int requestTag) {
        // The view may be detached by the time the response arrives; with no view the result is
        // dropped.
        if (mView != null) {
            mView.showSendVerCode(result);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.showError(error, tag);
        }
    }

    private static class ImgCodeService extends NetManager<UploadImgCodeResult> {
        private final ArticleService articleService = new ArticleService();
        private final String randomKey;

        ImgCodeService(String randomKey) {
            this.randomKey = randomKey;
        }

        @Override
        public UploadImgCodeResult asyncLoadData(ClubError error) {
            try {
                return articleService.verifyImgCode(sdkHeaderParams, randomKey);
            } catch (MatrixException e) {
                e.printStackTrace();
                processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            } catch (Exception e) {
                e.printStackTrace();
                processException(error, "", "网络异常，请稍后再试...");
            }
            return null;
        }

        @Override
        public void onLoadSuccess(UploadImgCodeResult data, int tag) {
            resultListner.onSuccess(data, tag);
        }

        @Override
        public void onLoadFailed(ClubError error) {
            resultListner.onFailure(error);
        }

        @Override
        public void executRequest(ActionCallbackListner<UploadImgCodeResult> listner) {
            this.resultListner = listner;
            executeNet();
        }
    }
}
