/*
 * Changes one cart item through MallService.modifyItemFromCart, sending the item id, an operation
 * type and a parameter string, and returns the updated NewCartResult to a listener. The operation
 * type is meant to be one of the TYPE_ constants and is passed through without checking. Callers
 * build the three values, then executRequest stores the listener and calls executeNet.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.NewCartResult;
import com.lenovo.club.mall.service.MallService;

public class MallModifyItemService extends NetManager<NewCartResult> {


    /**
     * 变更商品选项
     */
    public static final int TYPE_OPTIONS = 1;

    /**
     * 变更赠品
     */
    public static final int TYPE_GIFTS = 2;

    /**
     * 变更服务
     */
    public static final int TYPE_SERVICE = 3;

    /**
     * 修改商品个性化设置
     */
    public static final int TYPE_PERSONALIZATION = 4;

    private MallService service = new MallService();
    private String itemId;
    private String params;
    /**
     * Stays 0, which matches none of the TYPE_ constants, until buildRequestParams sets it.
     */
    private int opsType;


    /**
     * Example: buildRequestParams(id, TYPE_GIFTS, p) leads to modifyItemFromCart(headers, id, 2,
     * p). Failures fill clubError and return null.
     */
    @Override
    public NewCartResult asyncLoadData(ClubError clubError) {
        try {
            return service.modifyItemFromCart(sdkHeaderParams, itemId,opsType,params);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(clubError, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(clubError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The tag argument replaces requestTag before the listener is told.
     */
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

    public MallModifyItemService buildRequestParams(String itemId,int opsType, String params) {
        this.itemId = itemId;
        this.opsType = opsType;
        this.params = params;
        return this;
    }

    /**
     *
     * @param _resultListner Callback
     */
    public void executRequest(ActionCallbackListner<NewCartResult> _resultListner) {
        this.resultListner = _resultListner;
        executeNet();
    }
}
