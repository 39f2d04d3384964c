/*
 * Deletes reading-history entries through ArticleService, either one article or the whole list, as
 * chosen by the type field. One of the two builder methods sets type, plus the article id for a
 * single deletion, before executRequest stores the listener and starts executeNet. asyncLoadData
 * branches on type, and onLoadSuccess reports type as the request tag.
 */
package com.lenovo.club.app.service.history;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.ArticleBoolean;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

public class HistoryDeleteApiService extends NetManager<ArticleBoolean>
{
	private ArticleService articleService;
	private long article_id;
	/**
	 * 0 selects single-article deletion and 1 deletes everything; because it starts at 0, a fresh
	 * instance with no builder call invokes DeleteHistoryListOne with article_id 0.
	 */
	int type = 0;

	public HistoryDeleteApiService() {
		articleService = new ArticleService();
	}

	@Override
	public ArticleBoolean asyncLoadData(ClubError error) {
		try
		{
			if (type == 0)
			{
				return articleService.DeleteHistoryListOne(sdkHeaderParams, article_id);
			} else if (type == 1)
			{
				return articleService.DeleteHistoryListAll(sdkHeaderParams);
			}
		} catch (MatrixException e) {
			e.printStackTrace();
		}
		// Returned for any type other than 0 or 1, and after a MatrixException, which is only
		// printed; other exceptions propagate to the caller.
		return null;
	}

	@Override
	public void onLoadSuccess(ArticleBoolean result, int requestTag) {
		// The listener receives this instance's type as the tag, so a caller can tell a single
		// deletion (0) from a full clear (1).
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
	public void executRequest(ActionCallbackListner<ArticleBoolean> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}
	public HistoryDeleteApiService buildDeleteRequestParams(long article_id,int type){
		this.type = type;
		this.article_id = article_id;
		return this;
	}
	
	/**
	 * Leaves article_id unchanged; with type 1, asyncLoadData never reads it.
	 */
	public HistoryDeleteApiService buildDeleteAllRequestParams(int type){
		this.type = type;
		return this;
	}
}
