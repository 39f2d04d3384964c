/*
 * Loads a page of news through MallInformationService.newsByYear using max_id and count, and
 * reports the NewsTexts result or a ClubError to a listener. buildRequestParams sets the paging
 * values, and executRequest stores the listener before calling executeNet.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.news.NewsTexts;
import com.lenovo.club.mall.service.MallInformationService;

public class MallNewsApiService extends NetManager<NewsTexts> {

	private MallInformationService mMallInformationService = new MallInformationService();
	/**
	 * Both default to 0 and are sent that way if buildRequestParams is not called first.
	 */
	private long max_id;
	private int count;

	/**
	 * On failure, the error code and Chinese message come from the MatrixException, or any other
	 * exception gets an empty code and a generic network message; null is returned.
	 */
	@Override
	public com.lenovo.club.mall.beans.news.NewsTexts asyncLoadData(ClubError clubError) {
		try {
			return mMallInformationService.newsByYear(sdkHeaderParams, this.max_id, this.count);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(clubError, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
		} catch (Exception e){
			processException(clubError, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(com.lenovo.club.mall.beans.news.NewsTexts caslist, int i) {
		this.result = caslist;
		this.requestTag = i;
		resultListner.onSuccess(result, requestTag);

	}

	@Override
	public void onLoadFailed(ClubError clubError) {
		this.requestErrorResult = clubError;
		resultListner.onFailure(requestErrorResult);
	}

	/**
	 * 资讯列表分页参数
	 * 
	 * @param max_id
	 * @param count
	 * @return
	 */
	public MallNewsApiService buildRequestParams(long max_id, int count) {
		this.max_id = max_id;
		this.count = count;
		return this;
	}

	public void executRequest(ActionCallbackListner<NewsTexts> _resultListner) {
		this.resultListner = _resultListner;
		executeNet();
	}
}
