/*
 * Asks CompareService to compare goods identified by a codes string and passes the CompareResut to
 * a listener. buildParam sets the codes and returns this, so it can be chained before
 * executRequest. executRequest stores the listener and starts the network run.
 */
package com.lenovo.club.app.service.search;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.search.CompareResut;
import com.lenovo.club.search.service.CompareService;

public class CompareGoodsApiService extends NetManager<CompareResut> {

	private String codes;
	private CompareService cs;
	
	public CompareGoodsApiService(){
		cs = new CompareService();
	}
	
	@Override
	public CompareResut asyncLoadData(ClubError error) {
		try {
			// codes is sent as a single string, exactly as given. It is null if buildParam was not
			// called.
			return cs.compare(sdkHeaderParams,codes);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(error, e.getFactor().getErrorCode() + "",e
					.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			// Non-SDK failures carry an empty code and a fixed network-error message, and null is
			// returned below.
			processException(error, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(CompareResut result, int requestTag) {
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
	public void executRequest(ActionCallbackListner<CompareResut> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}

	/**
	 * 设置要对比的商品编码
	 */
	public CompareGoodsApiService buildParam(String codes) {
		this.codes=codes;
		return this;
	}

}
