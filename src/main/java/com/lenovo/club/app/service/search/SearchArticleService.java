/*
 * Searches forum articles by keyword through SearchService, paging with since_id, max_id and a
 * page size. The five-argument executRequest is the entry point. It stores the paging values and
 * the listener, cancels any running task and starts a new LenovoAsyncTask on this instance. The
 * one-argument executRequest only stores the listener.
 */
package com.lenovo.club.app.service.search;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.LenovoAsyncTask;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.Articles;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.search.service.SearchService;

public class SearchArticleService extends NetManager<Articles> {

	private int forum_id= 0;
	private long since_id = 0;
	private long max_id = 0;
	/**
	 * Set by the constructor, but replaced by count on every five-argument executRequest call.
	 */
	private int pageSize ;
	private SearchService ss;
	private String keyword;
	
	
	public SearchArticleService(int pageSize){
		this.pageSize = pageSize;
		ss = new SearchService();
	}
	
	@Override
	public Articles asyncLoadData(ClubError error) {
		try {
			// The values sent are those last stored by the five-argument executRequest or by the
			// setters.
			return ss.article(sdkHeaderParams,keyword,since_id,max_id,pageSize);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(error, e.getFactor().getErrorCode() + "",e
					.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(error, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(Articles result, int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result,requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}

	@Override
	public void executRequest(ActionCallbackListner<Articles> resultListner) {
		this.resultListner = resultListner;
	}

	/**
	 * 搜索贴子列表
	 */
	public void executRequest(ActionCallbackListner<Articles> resultListner,String key,long sinceId, long maxId,int count) {
		this.keyword = key;
		this.max_id = maxId;
		this.since_id = sinceId;
		this.pageSize = count;
		this.resultListner = resultListner;
		// Any task still held in baseTask is cancelled before baseTask is replaced. The new task
		// is built with this and the current requestTag rather than going through executeNet.
		cancleTask(true);
		baseTask = new LenovoAsyncTask<>(this, requestTag);
		baseTask.execute();
		
	}

	

	
	public int getForum_id() {
		return forum_id;
	}

	public void setForum_id(int forumId) {
		forum_id = forumId;
	}

	public long getSince_id() {
		return since_id;
	}

	public void setSince_id(long sinceId) {
		since_id = sinceId;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	

}
