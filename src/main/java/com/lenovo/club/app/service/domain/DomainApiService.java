/*
 * Loads the Domain model through CommonService and hands it to a caller-supplied listener.
 * executRequest stores the listener, then calls the inherited executeNet; asyncLoadData performs
 * the SDK call with the inherited sdkHeaderParams, and onLoadSuccess or onLoadFailed record the
 * outcome in inherited fields before forwarding it.
 */
package com.lenovo.club.app.service.domain;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.common.Domain;
import com.lenovo.club.common.service.CommonService;
import com.lenovo.club.commons.MatrixException;

public class DomainApiService extends NetManager<Domain> {

	private CommonService cs = new CommonService();

	
	/**
	 * 异步请求解析数据
	 * @param mError 返回的错误
	 * @return 业务model
	 */
	@Override
	public Domain asyncLoadData(ClubError mError) {
		try {
			 return cs.domain(sdkHeaderParams);
		} catch (MatrixException e) {
			e.printStackTrace();
			// The error code is an int turned into a string by concatenation; a generic exception
			// gets an empty code instead.
			processException(mError, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(mError, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	

	@Override
	public void onLoadSuccess(Domain result, int requestTag) {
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
	public void executRequest(ActionCallbackListner<Domain> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}

}
