/*
 * Posts a new article through ArticleService.addv2 and returns the created Article to a listener.
 * The request tag comes from the constructor; content, forum id, type id and subject are stored by
 * addArticle, which then calls executeNet, so those fields are set before asyncLoadData reads
 * them.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;

public class AddArticle extends NetManager<Article> {
	private ArticleService articleService;

	private String content;
	private int forum_id;
	private int type_id;
	private String subject;

	public AddArticle(int requestTag) {
		this.requestTag = requestTag;
        articleService = new ArticleService();
	}

	@Override
	public Article asyncLoadData(ClubError requestErrorResult) {
		Article article = null;
		try {
			article = articleService.addv2(sdkHeaderParams, content, forum_id, type_id,subject);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestErrorResult,""+e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestErrorResult, "", "发帖网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return article;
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
	 * Stores the listener only and sends nothing; the five-argument overload or addArticle is what
	 * posts.
	 */
	@Override
	public void executRequest(ActionCallbackListner<Article> resultListner) {
		this.resultListner = resultListner;
	}
	
	/**
	 * Sets the listener before addArticle so it is in place when executeNet runs.
	 */
	public void executRequest(String content, int forum_id, int type_id,
			String subject,final ActionCallbackListner<Article> resultListner) {
		this.resultListner = resultListner;
		addArticle(content, forum_id, type_id, subject);
	}
	
	public void addArticle(String content, int forum_id, int type_id, String subject) {
		this.content = content;
		this.forum_id = forum_id;
		this.type_id = type_id;
		this.subject = subject;
		executeNet();
	}
}
