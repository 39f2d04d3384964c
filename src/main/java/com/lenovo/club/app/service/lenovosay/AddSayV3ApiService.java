/*
 * Sends a say entry to LenovoSayService.addSayV3, with content, codes, picture URLs, an extend
 * string and an article id. It returns a ResultBoolean to the caller's listener. The fields are
 * filled through buildAddSayParams. executRequest keeps the listener and starts executeNet.
 * asyncLoadData makes the call, and the two callbacks pass the result or the error on.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.lenovosay.ResultBoolean;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class AddSayV3ApiService  extends NetManager<ResultBoolean> {
    private LenovoSayService lenovoSayService;
    private String content, pic_urls, extend;
    private String codes;
    /**
     * A primitive, so it defaults to 0 rather than null when buildAddSayParams was never called.
     */
    private long article_id;

    public AddSayV3ApiService() {
        this.lenovoSayService = new LenovoSayService();
    }


    //异步方式请求数据
    @Override
    public ResultBoolean asyncLoadData(ClubError error) {
        try {
            // Exceptions never escape: a MatrixException maps to its own error code and Chinese
            // message, any other exception to code "33333", and both paths return null.
            return lenovoSayService.addSayV3(sdkHeaderParams, content, codes, pic_urls, extend, article_id);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }
    //异步方式加载数据成功回调
    @Override
    public void onLoadSuccess(ResultBoolean result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // The result and tag are stored on the instance before the listener runs, so the listener
        // can read them back from this object.
        resultListner.onSuccess(result,requestTag);
    }

    //异步方式加载数据失败回调
    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }


    public void executRequest(ActionCallbackListner<ResultBoolean> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Returns this so that a call to executRequest can be chained directly after it.
     */
    public AddSayV3ApiService buildAddSayParams(String content, String codes, String pic_urls, String extend, long article_id) {
        this.content = content;
        this.codes = codes;
        this.pic_urls = pic_urls;
        this.extend = extend;
        this.article_id = article_id;
        return this;
    }
}
