/*
 * Handles the cart through MallService in four ways: loading it, checking or unchecking an item,
 * deleting an item with its service and option, and updating an item's quantity with an option
 * count. Each builder first calls resetParams, then sets urlTag and the fields its operation uses.
 * asyncLoadData branches on urlTag to choose the call. executRequest copies urlTag into
 * requestTag, stores the listener and calls executeNet.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.NewCartResult;
import com.lenovo.club.mall.service.MallService;

public class MallNewCartItemApiService extends NetManager<NewCartResult> {

	/**
	 * Operation selectors stored in urlTag and, through executRequest, in requestTag.
	 */
	public final static int LLENOVO_MALL_CART_GET = 11;
	public final static int LLENOVO_MALL_CART_ITEM_DELETE = 13;
	public final static int LLENOVO_MALL_CART_ITEM_UPDATE = 14;
	public final static int LLENOVO_MALL_CART_ITEM_CHECK = 15;

	private MallService mMallService = new MallService();

	private boolean active;
	private String itemId;
	private int count;
	/**
	 * Defaults to loading the cart, so executing without a builder fetches the whole cart.
	 */
	private int urlTag = LLENOVO_MALL_CART_GET;
	private String service, option;
	private String optionId;
	private int optionCount;
	private boolean modifyOption;

	/**
	 * Example: buildCartItemUpdateCount("a", 3, "o", 1, true) sets urlTag to 14, so this calls
	 * newUdpateItemQuantity(headers, "a", 3, "o", 1, true). Any failure fills clubError and
	 * returns null.
	 */
	@Override
	public NewCartResult asyncLoadData(ClubError clubError) {
		try {
			if (LLENOVO_MALL_CART_GET == urlTag) {
				return mMallService.getNewCart(sdkHeaderParams);
			}else if (LLENOVO_MALL_CART_ITEM_CHECK == urlTag) {
				return mMallService.newCheckItem(sdkHeaderParams, itemId, active);
			}else if (LLENOVO_MALL_CART_ITEM_DELETE == urlTag) {
				return mMallService.newDeleteItemCart(sdkHeaderParams, itemId,service, option);
			}else if (LLENOVO_MALL_CART_ITEM_UPDATE == urlTag) {
				return mMallService.newUdpateItemQuantity(sdkHeaderParams, itemId, count, optionId, optionCount, modifyOption);
			} else {
				processException(clubError, "", "请求参数错误，没有区分类型,urlTag没有初始化...");
			}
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
	public void onLoadSuccess(NewCartResult caslist, int i) {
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
	 * Both callbacks use the listener set here, so this must run before any result arrives.
	 */
	public void executRequest(ActionCallbackListner<NewCartResult> _resultListner) {
		this.resultListner = _resultListner;
		this.requestTag = urlTag;
		executeNet();
	}

	/**
	 * 重置参数
	 */
	private void resetParams() {
		urlTag = LLENOVO_MALL_CART_GET;
		active = true;
		count = 0;
		itemId = null;
	}

	public MallNewCartItemApiService buildGetCartParams() {
		resetParams();
		urlTag = LLENOVO_MALL_CART_GET;
		return this;
	}

	public MallNewCartItemApiService buildCartItemCheckParams(String itemId, boolean active) {
		resetParams();
		urlTag = LLENOVO_MALL_CART_ITEM_CHECK;
		this.itemId = itemId;
		this.active = active;
		return this;
	}

	public MallNewCartItemApiService buildCartItemDeleteParams(String itemId, String service, String option) {
		resetParams();
		urlTag = LLENOVO_MALL_CART_ITEM_DELETE;
		this.itemId = itemId;
		this.service = service;
		this.option = option;
		return this;
	}

	public MallNewCartItemApiService buildCartItemUpdateCount(String itemId, int count, String optionId, int optionCount, boolean modifyOption) {
		resetParams();
		urlTag = LLENOVO_MALL_CART_ITEM_UPDATE;
		this.itemId = itemId;
		this.count = count;
		this.optionId = optionId;
		this.optionCount = optionCount;
		this.modifyOption = modifyOption;
		return this;
	}
}
