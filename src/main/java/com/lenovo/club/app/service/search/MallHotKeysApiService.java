/*
 * Fetches the mall hot keywords for one terminal through SearchService and passes MallHotKeys to a
 * listener. The request needs no key, so executRequest can be called directly. buildParam only
 * changes the terminal first.
 */
package com.lenovo.club.app.service.search;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.search.MallHotKeys;
import com.lenovo.club.search.service.SearchService;

public class MallHotKeysApiService extends NetManager<MallHotKeys> {

	/**
	 * Default terminal, an int here. It is sent whenever buildParam is not called.
	 */
	private int terminal = 2;
	private SearchService ss;
	
	public MallHotKeysApiService(){
		ss = new SearchService();
	}
	
	@Override
	public MallHotKeys asyncLoadData(ClubError error) {
		try {
			// The terminal is the only parameter sent besides the SDK headers.
			return ss.mallHotkey(sdkHeaderParams,terminal);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(error, e.getFactor().getErrorCode() + "",e
					.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			// Non-SDK failures give an empty code and a fixed message, and the method then returns
			// null.
			processException(error, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(MallHotKeys result, int requestTag) {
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
	public void executRequest(ActionCallbackListner<MallHotKeys> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}

	/**
	 * 设置终端类型
	 */
	public MallHotKeysApiService buildParam(int terminal) {
		this.terminal=terminal;
		return this;
	}

}
