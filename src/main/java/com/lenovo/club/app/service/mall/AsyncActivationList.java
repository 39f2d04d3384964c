/*
 * Fetches a page of mall goods through UserExGoodsService and reports it to a callback. getMall
 * with arguments stores the query values in fields and then calls executeNet. asyncLoadData reads
 * those fields, so they must be set before it runs. A failure returns null with the error recorded
 * in clubError, and onLoadSuccess or onLoadFailed hand the outcome to the stored listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.imall.bean.Mall;
import com.lenovo.club.imall.service.UserExGoodsService;

/*
 * 获取商城商品列表
 * * */
public class AsyncActivationList extends NetManager<Mall> {
	private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
	private String order;
	private int status=0;
	private int limit;
	/**
	 * Without the five-argument getMall, the query uses status 0, limit 0, pageSize 20 and a null
	 * order.
	 */
	private int pageSize=20;

	private UserExGoodsService mUserExGoodsService;

	public AsyncActivationList(int type,int requestTag){
		this.type = type;
		this.requestTag = requestTag;
		mUserExGoodsService=new UserExGoodsService();
	}

	public AsyncActivationList(int type ){
		this.type = type;
		mUserExGoodsService=new UserExGoodsService();
	}

	@Override
	public void executRequest(ActionCallbackListner<Mall> resultListner) {
		// Only records the listener; no request starts here.
		this.resultListner = resultListner;
	}

	@Override
	public void onLoadSuccess(Mall result,int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result,requestTag);
	}

	@Override
	public Mall asyncLoadData(ClubError clubError) {
		Mall result = null;
		try {
			// A status of 0 maps to 1, and any other value, such as 1 or 5, maps to 2.
			result = mUserExGoodsService.getGoodsList(sdkHeaderParams,status==0?1:2,order,limit,pageSize);
		} catch (MatrixException e) {
			e.printStackTrace();
			// Service errors keep their own code as a string; any other exception is reported
			// under code 3333 with a fixed message.
			processException(clubError, ""+e.getFactor().getErrorCode(),e.getFactor().getErrorMsgCn());
		} catch (Exception e){
			processException(clubError, LENOVO_NETWORK_ERROR_CODE ,
					"网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult =requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}

	public void getMall(ActionCallbackListner<Mall> resultListner,int status,String order,int limit,int pageSize){
		this.resultListner = resultListner;
		this.status = status;
		this.order = order;
		this.limit = limit;
		this.pageSize  = pageSize;
		executeNet();
	}

	/**
	 * Returns the last successful result, or null before one arrives.
	 */
	public Mall getMall(){
		return result;
	}

	@Override
	public int getRequestTag() {
		return requestTag;
	}
}
