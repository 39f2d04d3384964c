/*
 * Loads a page of history Articles through ArticleService.getHistoryListMore. Callers set max_id,
 * since_id and count with buildRequestParams, then call executRequest, which stores the listener
 * and starts executeNet. asyncLoadData reads those fields, and the outcome reaches the listener
 * through onLoadSuccess or onLoadFailed. Fields the builder never set are sent as 0.
 */
package com.lenovo.club.app.service.history;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.Articles;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

public class HistoryApiService extends NetManager<Articles>
{
	private ArticleService		articleService;
	private long max_id;
	private long since_id;
	private int count;
	/**
	 * Used in place of a server code when the failure is not a MatrixException.
	 */
	private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
	public HistoryApiService() {
		articleService = new ArticleService();
	}

	@Override
	public Articles asyncLoadData(ClubError error) {
		Articles articles = null;
		try
		{
			articles = articleService.getHistoryListMore(sdkHeaderParams, max_id, since_id, count);
			return articles;
		} catch (MatrixException e) {
			e.printStackTrace();
			// The server code becomes a String through concatenation with "".
			processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
		}catch (Exception m) {
			processException(error, LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
			m.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(Articles result, int requestTag) {
		// Replaces the incoming tag with the inherited type field, so both the stored requestTag
		// and the listener see type rather than the value passed in.
		requestTag = type;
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
	public void executRequest(ActionCallbackListner<Articles> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}
	
	/**
	 * Returns this so the call chains directly into executRequest.
	 */
	public HistoryApiService buildRequestParams(long max_id, long since_id, int count){
		this.max_id = max_id;
		this.since_id = since_id;
		this.count = count;
		return this;
	}
}
