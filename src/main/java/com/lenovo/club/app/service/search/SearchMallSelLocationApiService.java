/*
 * Loads a mall selection-location result for a single key through MallService and passes it to a
 * listener. The caller sets the key with buildParam and then calls executRequest, which stores the
 * listener and calls the inherited executeNet. asyncLoadData returns the service result, or
 * records the failure in the given ClubError and returns null. onLoadSuccess and onLoadFailed keep
 * the outcome in inherited fields and forward it to the stored listener.
 */
package com.lenovo.club.app.service.search;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.search.MallSelLocationResult;
import com.lenovo.club.mall.service.MallService;

public class SearchMallSelLocationApiService extends NetManager<MallSelLocationResult>{
	
	private MallService ms= new MallService();
	/**
	 * Stays null until buildParam is called, so it must be set before executRequest.
	 */
	private String key;

	@Override
	public MallSelLocationResult asyncLoadData(ClubError error) {
		MallSelLocationResult result = null;
		try {
			result = ms.mallSelLocation(sdkHeaderParams, this.key);
			return result;
		} catch (MatrixException e) {
			e.printStackTrace();
			// The numeric error code becomes a string, and the service's own message is kept. Any
			// other exception is reported with an empty code and a generic network message.
			processException(error, e.getFactor().getErrorCode() + "",e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(error, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(MallSelLocationResult data, int reqCode) {
		this.result = data;
		this.requestTag = reqCode;
		this.resultListner.onSuccess(result,requestTag);
	}

	@Override
	public void onLoadFailed(ClubError error) {
		this.requestErrorResult = error;
		this.resultListner.onFailure(requestErrorResult);
	}
	
	@Override
	public void executRequest(ActionCallbackListner<MallSelLocationResult> listener) {
		this.resultListner = listener;
		executeNet();
	}
	
	public SearchMallSelLocationApiService buildParam(String key){
		this.key = key;
		return this;
	}

}
