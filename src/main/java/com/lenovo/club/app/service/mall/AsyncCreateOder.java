/*
 * Places an exchange order through UserExGoodsService.createOrder and reports the result to a
 * callback. createOder records the listener, item, count, name, address and phone in fields and
 * then calls executeNet. asyncLoadData reads those fields, so they must be set before it runs. On
 * an exception it returns null and fills clubError, and onLoadSuccess or onLoadFailed pass the
 * outcome to the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.imall.bean.CreateOder;
import com.lenovo.club.imall.service.UserExGoodsService;

/*
 * 确认兑换产品
 * * */
public class AsyncCreateOder extends NetManager<CreateOder> {
	private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
	private String user_name;
	private int item_id;
	private int count;
	private String address;
	private String phone;

	private UserExGoodsService mUserExGoodsService;

	public AsyncCreateOder(int type,int requestTag){
		this.type = type;
		this.requestTag = requestTag;
		mUserExGoodsService=new UserExGoodsService();
	}

	/**
	 * Leaves requestTag at its inherited value until onLoadSuccess sets it.
	 */
	public AsyncCreateOder(int type ){
		this.type = type;
		mUserExGoodsService=new UserExGoodsService();
	}

	@Override
	public void executRequest(ActionCallbackListner<CreateOder> resultListner) {
		this.resultListner = resultListner;
	}

	@Override
	public void onLoadSuccess(CreateOder result,int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result,requestTag);
	}

	@Override
	public CreateOder asyncLoadData(ClubError clubError) {
		CreateOder result = null;
		try {
			// Item id and count go before name, address and phone, matching the service's
			// parameter order; none is checked here.
			result = mUserExGoodsService.createOrder(sdkHeaderParams, item_id,count, user_name, address, phone);
		} catch (MatrixException e) {
			e.printStackTrace();
			// MatrixException keeps the server's error code and message; any other exception
			// becomes code 3333 with a fixed message.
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

	public void createOder(ActionCallbackListner<CreateOder> resultListner,int item_id,int count, String user_name, String address, String phone){
		this.resultListner = resultListner;
		this.item_id = item_id;
		this.count = count;
		this.user_name = user_name;
		this.address = address;
		this.phone = phone;
		executeNet();
	}

	/**
	 * Null until a call succeeds.
	 */
	public CreateOder getCreateOder(){
		return result;
	}

	@Override
	public int getRequestTag() {
		return requestTag;
	}
}
