/*
 * Pages through article dynamics with ArticleService.getDynamicList using a start value and a
 * limit. Callers chain buildRequestParams(start, limit) and then executRequest, which stores the
 * listener and runs executeNet; the success handler saves the result and tag and the failure
 * handler saves the ClubError before notifying the listener.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.ArticleDynamics;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

public class ArticleDynamicApiService extends NetManager<ArticleDynamics> {
	private ArticleService articleService = new ArticleService();
	/**
	 * Code recorded for non-server exceptions, in place of the MatrixException factor code.
	 */
	private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
	private int start;
	private int limit;

    @Override
    public ArticleDynamics asyncLoadData(ClubError requestErrorResult) {
    	try {
    		return articleService.getDynamicList(sdkHeaderParams, start, limit);
    	} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestErrorResult,""+e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
    	} catch (Exception e) {
    		processException(requestErrorResult, LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
            e.printStackTrace();
    	}
		return null;
    }
    
    @Override
    public void onLoadSuccess(ArticleDynamics result,int requestTag) {
    	this.result = result;
    	this.requestTag = requestTag;
    	resultListner.onSuccess(result, requestTag);
    }
    
    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
    	this.requestErrorResult = requestErrorResult;
    	resultListner.onFailure(requestErrorResult);
    }
    
    @Override
    public void executRequest(ActionCallbackListner<ArticleDynamics> resultListner) {
    	this.resultListner = resultListner;
    	executeNet();
    }
    
    /**
     * Both values stay 0 until set; for example buildRequestParams(20, 10) followed by
     * executRequest passes start 20 and limit 10 to getDynamicList. Returns this so the call
     * chains into executRequest.
     */
    public ArticleDynamicApiService buildRequestParams(int start,int limit) {
    	this.start = start;
    	this.limit = limit;
    	return this;
    }
}
