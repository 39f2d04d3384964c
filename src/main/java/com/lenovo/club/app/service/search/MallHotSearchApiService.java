/*
 * Fetches the hot search word list through SearchService and passes the HotWorkList to a listener.
 * executRequest may run directly, and buildParam can replace the terminal beforehand. The listener
 * hears back through onLoadSuccess or onLoadFailed.
 */
package com.lenovo.club.app.service.search;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.search.HotWorkList;
import com.lenovo.club.search.service.SearchService;

public class MallHotSearchApiService extends NetManager<HotWorkList> {

	/**
	 * Unlike the other search services, the terminal here is a String, with default "1".
	 */
	private String terminal = "1";
	private SearchService ss;
	
	public MallHotSearchApiService(){
		ss = new SearchService();
	}
	
	@Override
	public HotWorkList asyncLoadData(ClubError error) {
		try {
			// Only the SDK headers and the terminal string are sent.
			return ss.hotSearchList(sdkHeaderParams,terminal);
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
	public void onLoadSuccess(HotWorkList result, int requestTag) {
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
	public void executRequest(ActionCallbackListner<HotWorkList> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}

	/**
	 * 设置终端类型
	 */
	public MallHotSearchApiService buildParam(String terminal) {
		this.terminal=terminal;
		return this;
	}

}
