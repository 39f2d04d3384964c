/*
 * Updates or deletes the services attached to a cart item through MallService, returning a
 * CartResult to a listener. One of the two builders selects the operation by setting urlTag and
 * stores the item id and service string. asyncLoadData branches on urlTag to pick the call.
 * executRequest copies urlTag into requestTag before executeNet, and onLoadSuccess later replaces
 * requestTag with the tag it receives.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.CartResult;
import com.lenovo.club.mall.service.MallService;

/**
 * @Title : MallItemServiceApiService
 * @Package : com.lenovo.club.app.service.mall
 */
public class MallItemServiceApiService extends NetManager<CartResult>{
    /**
     * Values of urlTag: 100 selects updateItemServcie and 101 selects deleteItemServcie.
     */
    public final static int LLENOVO_MALL_ITEM_SERVICE_UPDATE = 100;
    public final static int LLENOVO_MALL_ITEM_SERVICE_DELETE = 101;

    private MallService mMallService = new MallService();

    private String itemId;
    private String services;
    /**
     * Defaults to update, so a request executed without calling a builder performs an update with
     * a null item id and null services.
     */
    private int urlTag = LLENOVO_MALL_ITEM_SERVICE_UPDATE;

    @Override
    public CartResult asyncLoadData(ClubError clubError) {
        try {
            if (LLENOVO_MALL_ITEM_SERVICE_UPDATE == urlTag) {
                return mMallService.updateItemServcie(sdkHeaderParams, itemId, services);
            }else if (LLENOVO_MALL_ITEM_SERVICE_DELETE == urlTag) {
                return mMallService.deleteItemServcie(sdkHeaderParams, itemId, services);
            }else {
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
    public void onLoadSuccess(CartResult result, int tag) {
        this.result = result;
        this.requestTag = tag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError clubError) {
        this.requestErrorResult = clubError;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Sets the listener that both callbacks dereference and preloads requestTag with urlTag. For
     * example, after buildDeleteItemServiceParams, requestTag is 101 when executeNet runs.
     */
    public void executRequest(ActionCallbackListner<CartResult> _resultListner) {
        this.resultListner = _resultListner;
        this.requestTag = urlTag;
        executeNet();
    }

    /**
     * Clears the previous request before a builder fills in new values, so one instance can be
     * reused for the other operation.
     */
    private void resetParams(){
        urlTag = LLENOVO_MALL_ITEM_SERVICE_UPDATE;
        itemId = null;
        services = null;
    }

    /**
     * 更新服务
     * @param itemId
     * @param services
     * @return
     */
    public MallItemServiceApiService buildUpdateItemServiceParams(String itemId,String services) {
        resetParams();
        urlTag = LLENOVO_MALL_ITEM_SERVICE_UPDATE;
        this.itemId = itemId;
        this.services = services;
        return this;
    }

    /**
     * 删除服务
     * @param itemId
     * @param services
     * @return
     */
    public MallItemServiceApiService buildDeleteItemServiceParams(String itemId,String services) {
        resetParams();
        urlTag = LLENOVO_MALL_ITEM_SERVICE_DELETE;
        this.itemId = itemId;
        this.services = services;
        return this;
    }

}
