/*
 * Gets quick search suggestions for a typed key through SearchService and sends the FastSuggest to
 * a listener. buildParam sets the key and terminal and returns this for chaining. executRequest
 * then stores the listener and starts the network run.
 */
package com.lenovo.club.app.service.search;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.search.FastSuggest;
import com.lenovo.club.search.service.SearchService;

public class SearchFastSuggestApiService extends NetManager<FastSuggest> {

	private String key;
	/**
	 * Terminal sent if buildParam is not called.
	 */
	private int terminal = 2;
	private SearchService ss;
	
	public SearchFastSuggestApiService(){
		ss = new SearchService();
	}
	
	@Override
	public FastSuggest asyncLoadData(ClubError error) {
		try {
			// Each call sends the key as last set. Because the instance keeps the previous key,
			// buildParam must run again before a request for new text.
			return ss.fastSuggest(sdkHeaderParams,key,terminal);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(error, e.getFactor().getErrorCode() + "",e
					.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			// Non-SDK failures give an empty code and a fixed network-error message, and null is
			// returned.
			processException(error, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(FastSuggest result, int requestTag) {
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
	public void executRequest(ActionCallbackListner<FastSuggest> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}

	/**
	 * 设置联想关键词和终端类型
	 */
	public SearchFastSuggestApiService buildParam(String key,int terminal) {
		this.key=key;
		this.terminal=terminal;
		return this;
	}

}
