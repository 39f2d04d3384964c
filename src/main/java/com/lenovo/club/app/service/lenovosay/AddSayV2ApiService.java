/*
 * Posts a say entry with an extra codes string through LenovoSayService.addSayV2 and reports a
 * ResultBoolean rather than the full entry. Parameters are held in fields by buildAddSayParams.
 * executRequest records the listener and calls executeNet. asyncLoadData reads the fields, and the
 * success or failure callback forwards the outcome to the stored listener.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.lenovosay.ResultBoolean;
import com.lenovo.club.lenovosay.service.LenovoSayService;

/**
 * 已过时
 */

@Deprecated
public class AddSayV2ApiService extends NetManager<ResultBoolean> {
    private LenovoSayService lenovoSayService;
    private String content, pic_urls, extend;
    /**
     * Placed second in both the builder and the addSayV2 call, right after content, so the two
     * argument orders match.
     */
    private String codes;
    private long article_id;

    public AddSayV2ApiService() {
        this.lenovoSayService = new LenovoSayService();
    }


    //异步方式请求数据
    @Override
    public ResultBoolean asyncLoadData(ClubError error) {
        try {
            // A null return means failure: the catch blocks fill error with either the
            // MatrixException's code and message or the fixed "33333" network-error pair.
            return lenovoSayService.addSayV2(sdkHeaderParams, content, codes, pic_urls, extend, article_id);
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
        // Depends on executRequest having set resultListner first. Otherwise this line throws a
        // NullPointerException.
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
     * Replaces every stored field on each call. Any argument left null reaches the service as
     * null.
     */
    public AddSayV2ApiService buildAddSayParams(String content, String codes, String pic_urls, String extend, long article_id) {
        this.content = content;
        this.codes = codes;
        this.pic_urls = pic_urls;
        this.extend = extend;
        this.article_id = article_id;
        return this;
    }


}
