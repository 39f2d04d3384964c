/*
 * Fetches the default mall hot-key data from SearchService for a terminal value and delivers it to
 * a listener. The terminal starts at 2, and buildParam can replace it before executRequest stores
 * the listener and calls executeNet. A MatrixException is reported with its own code and message.
 * Any other exception is reported with an empty code and a generic network message, and null is
 * returned in both cases.
 */
package com.lenovo.club.app.service.search;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.search.DefaultHotKey;
import com.lenovo.club.search.service.SearchService;

public class SearchlDefaultHotKeyApiService extends NetManager<DefaultHotKey> {
	
	private SearchService ss =new SearchService();
	/**
	 * Used as is by asyncLoadData unless buildParam has replaced it first.
	 */
	private int terminal = 2;

	@Override
	public DefaultHotKey asyncLoadData(ClubError error) {
		DefaultHotKey result;
		try {
			result = ss.defaultMallHotkey(sdkHeaderParams, terminal);
			return result;
		} catch (MatrixException e) {

			e.printStackTrace();
			processException(error, e.getFactor().getErrorCode() + "",
					e.getFactor().getErrorMsgCn());

		} catch (Exception e2) {
			processException(error, "", "网络异常，请稍后再试...");
			e2.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(DefaultHotKey data, int reqCode) {
		this.result = data;
		this.requestTag = reqCode;
		this.resultListner.onSuccess(result, requestTag);
	}

	@Override
	public void onLoadFailed(ClubError error) {
		this.requestErrorResult = error;
		this.resultListner.onFailure(requestErrorResult);
	}
	
	@Override
	public void executRequest(ActionCallbackListner<DefaultHotKey> listener) {
		this.resultListner = listener;
		executeNet();
	}
	
	/**
	 * Returns this, so it can be chained straight into executRequest.
	 */
	public SearchlDefaultHotKeyApiService buildParam(int terminal){
		this.terminal = terminal;
		return this;
	}

}
