/*
 * Fetches one article's details through ArticleService.show and returns it to a listener.
 * articleShow stores the listener, article id and type and then calls executeNet; the success
 * handler keeps the Article on the instance, where getmArticle and setmArticle read and replace
 * it.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;

public class ArticleDetail extends NetManager<Article> {
	private ArticleService articleService = new ArticleService();

	private long article_id;
	/**
	 * Hides the inherited type field; only articleShow sets it, and this is the value show
	 * receives.
	 */
	private int type;

	public ArticleDetail() {
		super();
	}

	@Override
	public Article asyncLoadData(ClubError requestErrorResult) {
		try {
			return articleService.show(sdkHeaderParams, article_id, type);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestErrorResult,""+e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestErrorResult, "", "帖子详情获取网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public void onLoadSuccess(Article result,int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result, requestTag);
	}
	
	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}
	
	/**
	 * Only records the listener; articleShow is what starts the request.
	 */
	@Override
	public void executRequest(ActionCallbackListner<Article> resultListner) {
		this.resultListner = resultListner;
	}

	public void articleShow(long article_id, int type,final ActionCallbackListner<Article> resultListner) {
		this.resultListner = resultListner;
		this.article_id = article_id;
		this.type = type;
		executeNet();
	}

	public Article getmArticle() {
		return result;
	}

	public long getArticle_id() {
		return article_id;
	}

	/**
	 * Changes the id read by the next asyncLoadData unless articleShow overwrites it first.
	 */
	public void setArticle_id(long article_id) {
		this.article_id = article_id;
	}

	public void setmArticle(Article mArticle) {
		this.result = mArticle;
	}
}
