/*
 * Looks up the mall destination for a search key through SearchService and forwards the
 * Destination to a listener. The expected order is buildParam(key, terminal), then executRequest.
 * executRequest stores the listener and starts the network run.
 */
package com.lenovo.club.app.service.search;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.search.Destination;
import com.lenovo.club.search.service.SearchService;

public class MallDestinationApiService extends NetManager<Destination> {

	private String key;
	/**
	 * Terminal sent if buildParam is not called. buildParam always overwrites it, so any value
	 * passed there replaces 2.
	 */
	private int terminal = 2;
	private SearchService ss;
	
	public MallDestinationApiService(){
		ss = new SearchService();
	}
	
	@Override
	public Destination asyncLoadData(ClubError error) {
		try {
			// key is null and terminal is 2 if buildParam never ran.
			return ss.destination(sdkHeaderParams,key,terminal);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(error, e.getFactor().getErrorCode() + "",e
					.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			// Other exceptions give an empty error code and a null result.
			processException(error, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(Destination result, int requestTag) {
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
	public void executRequest(ActionCallbackListner<Destination> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}

	/**
	 * 设置搜索关键词和终端类型
	 */
	public MallDestinationApiService buildParam(String key,int terminal) {
		this.key=key;
		this.terminal=terminal;
		return this;
	}

}
