/*
 * Runs a paged user search through SearchService for a keyword and hands the resulting Users to
 * the stored listener. buildParam fills the keyword, the since/max id bounds and the page size,
 * and then executRequest stores the listener and calls the inherited executeNet. Failures are
 * written into the ClubError with processException, and asyncLoadData then returns null.
 */
package com.lenovo.club.app.service.search;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.search.service.SearchService;
import com.lenovo.club.user.Users;

public class SearchUsersApiService extends NetManager<Users>{
	private String keyword;
	private long since_id;
	private long max_id;
	private int forum_id = 0;
	/**
	 * Defaults to 20, but buildParam always overwrites it with the caller's value.
	 */
	private int pageSize = 20;
    private SearchService ss= new SearchService();
    

	@Override
	public Users asyncLoadData(ClubError error) {
		Users result = null;
		try {
			// The id bounds are passed as since_id first and max_id second. Both stay 0 if
			// buildParam was never called.
			result = ss.users(sdkHeaderParams, keyword,since_id, max_id,pageSize);
			return result;
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(error, e.getFactor().getErrorCode() + "",e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(error, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onLoadSuccess(Users data, int reqCode) {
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
	public void executRequest(ActionCallbackListner<Users> listener) {
		this.resultListner = listener;
		executeNet();
	}
	
	/**
	 * The arguments come in the order since, max, size, while the body assigns max before since. A
	 * caller must pass the ids in the declared order, or the bounds are swapped.
	 */
	public SearchUsersApiService buildParam(String Keyword,long sinceId, long maxId,int pageSize){
		this.keyword = Keyword;
		this.max_id = maxId;
		this.since_id = sinceId;
		this.pageSize= pageSize;
		return this;
	}

}
