/*
 * Uploads one file, whose path is given at construction, through ArticleService and delivers the
 * string the service returns to a callback listener. executRequest stores the listener and then
 * calls executeNet. asyncLoadData does the blocking upload, turns a MatrixException into its SDK
 * code and message and any other exception into a fixed upload-error message, and returns null on
 * failure. The two callbacks cache the outcome and pass it on.
 */
package com.lenovo.club.app.service.upload;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;

public class UploadFile extends NetManager<String> {

    private String filePath;
    private ArticleService articleService;


    public UploadFile(String filePath) {
        this.filePath = filePath;
        articleService = new ArticleService();
    }

    @Override
    public String asyncLoadData(ClubError requestErrorResult) {
        String result = null;
        try {
        	// The SDK header parameters inherited from NetManager go with every upload.
        	result =  articleService.uploadFile(sdkHeaderParams, filePath);
        } catch (MatrixException e3) {
            e3.printStackTrace();
            // The error code is turned into a string by concatenation; the same code and message
            // are also written to the SDK debug log.
            processException(requestErrorResult, e3.getFactor().getErrorCode()+"", e3.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e3.getFactor().getErrorCode() + " ;Error_cn" + e3.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "上传图片网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onLoadSuccess(String result, int requestTag) {
        // Unlike the other services, this one does not store requestTag; it only forwards it to
        // the listener.
        this.result = result;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<String> resultListner) {
        // The listener is stored before executeNet, because both onLoadSuccess and onLoadFailed
        // call it.
        this.resultListner = resultListner;
        executeNet();
    }
}
