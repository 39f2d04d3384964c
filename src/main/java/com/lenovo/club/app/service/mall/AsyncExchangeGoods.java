/*
 * Requests exchange details for one item through UserExGoodsService.exGoods and reports them to a
 * callback. exGoods stores the listener and item_id, then calls executeNet. asyncLoadData reads
 * item_id, so it must be set first. Errors leave the result null with clubError filled, and
 * onLoadSuccess or onLoadFailed forward the outcome.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.imall.bean.GoodsDetail;
import com.lenovo.club.imall.service.UserExGoodsService;

/*
 * 兑换产品
 * * */
public class AsyncExchangeGoods extends NetManager<GoodsDetail> {
	private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
	/**
	 * Kept as a String, unlike the int item id used when creating an order; it is passed on
	 * unchanged and stays null until exGoods sets it.
	 */
	private String item_id;

	private UserExGoodsService mUserExGoodsService;

	public AsyncExchangeGoods(int type,int requestTag){
		this.type = type;
		this.requestTag = requestTag;
		mUserExGoodsService=new UserExGoodsService();
	}

	public AsyncExchangeGoods(int type ){
		this.type = type;
		mUserExGoodsService=new UserExGoodsService();
	}

	@Override
	public void executRequest(ActionCallbackListner<GoodsDetail> resultListner) {
		this.resultListner = resultListner;
	}

	@Override
	public void onLoadSuccess(GoodsDetail result,int requestTag) {
		this.result = result;
		// Overwrites any tag given to the constructor with the one reported for this load.
		this.requestTag = requestTag;
		resultListner.onSuccess(result,requestTag);
	}

	@Override
	public GoodsDetail asyncLoadData(ClubError clubError) {
		GoodsDetail result = null;
		try {
			result = mUserExGoodsService.exGoods(sdkHeaderParams, item_id);
		} catch (MatrixException e) {
			e.printStackTrace();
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

	public void exGoods(ActionCallbackListner<GoodsDetail> resultListner,String item_id){
		this.resultListner = resultListner;
		this.item_id = item_id;
		executeNet();
	}

	/**
	 * Returns the last successful detail, or null.
	 */
	public GoodsDetail getGoodsDetail(){
		return result;
	}

	@Override
	public int getRequestTag() {
		return requestTag;
	}
}
