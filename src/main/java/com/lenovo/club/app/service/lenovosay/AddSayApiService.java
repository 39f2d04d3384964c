/*
 * Posts a new say entry through LenovoSayService and passes the returned SayDetail to a
 * caller-supplied listener. A caller chains buildAddSayParams and then executRequest, which stores
 * the listener and calls executeNet. asyncLoadData sends the stored fields to addSay, and
 * onLoadSuccess or onLoadFailed pass the outcome to that same listener.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.lenovosay.SayDetail;
import com.lenovo.club.lenovosay.service.LenovoSayService;

/**
 * 已过时
 */

@Deprecated
public class AddSayApiService extends NetManager<SayDetail> {
    private LenovoSayService lenovoSayService;
    /**
     * These stay null, and article_id stays 0, until buildAddSayParams runs; asyncLoadData
     * forwards them unchanged.
     */
    private String content, pic_urls, extend;
    private long article_id;

    public AddSayApiService() {
        this.lenovoSayService = new LenovoSayService();
    }


    //异步方式请求数据
    @Override
    public SayDetail asyncLoadData(ClubError error) {
        try {
            // On any failure the method falls through to return null after filling error. A
            // MatrixException supplies its own code and Chinese message, while any other exception
            // gets the fixed code "33333" and a generic network-error text.
            return lenovoSayService.addSay(sdkHeaderParams, content, pic_urls, extend, article_id);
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
    public void onLoadSuccess(SayDetail result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // resultListner is assigned only in executRequest, so calling this before executRequest
        // throws a NullPointerException.
        resultListner.onSuccess(result,requestTag);
    }

    //异步方式加载数据失败回调
    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }


    public void executRequest(ActionCallbackListner<SayDetail> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Each call overwrites all four fields, so a reused instance sends only the latest values.
     */
    public AddSayApiService buildAddSayParams(String content, String pic_urls, String extend, long article_id) {
        this.content = content;
        this.pic_urls = pic_urls;
        this.extend = extend;
        this.article_id = article_id;
        return this;
    }


}
