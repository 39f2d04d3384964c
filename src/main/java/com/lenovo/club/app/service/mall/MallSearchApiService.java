/*
 * Runs a mall product search through MallService and delivers the matching items to a listener.
 * One of two buildRequestParams overloads stores the many search inputs in fields. executRequest
 * keeps the listener and starts the inherited executeNet, and asyncLoadData sends every field in
 * one search call with sdkHeaderParams. onLoadSuccess and onLoadFailed pass the result or error
 * back to the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.search.MallItemsResult;
import com.lenovo.club.mall.service.MallService;

/**
 * 商城检索apiService
 */
public class MallSearchApiService extends NetManager<MallItemsResult> {

    private MallService mMallService = new MallService();

    /**
     * Primitive fields default to 0 or false, and strings to null, until a builder assigns them.
     */
    private int specifiedType,shopid,stort,plat;
    private String key,innerKey,filterV2,cat,couponId,lowPrice,
            highPrice,goodsTypeId,giftCouponId,pageType,keyType,gcodes;
    private boolean isStock,refresh;
    private long max_id;
    private int pageSize;
    private String leid ;


    /**
     * Only the second builder sets self, tagKeys and filterV3. The first leaves them at false and
     * null on a fresh instance, or at the values from an earlier call.
     */
    private boolean self;
    private String tagKeys;
    private String filterV3;

    @Override
    public MallItemsResult asyncLoadData(ClubError requestError) {
        MallItemsResult response = null;
        try {
            // The argument order follows the service signature, not the field declarations. self,
            // tagKeys and filterV3 come first, and leid and plat sit between isStock and refresh.
            response = mMallService.search(sdkHeaderParams,self,tagKeys,filterV3,specifiedType, shopid, key, innerKey,
                    filterV2, stort, cat, max_id, pageSize,
                    isStock, leid, plat,
                    refresh, couponId, lowPrice, highPrice,
                    goodsTypeId, giftCouponId, pageType, keyType, gcodes);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            processException(requestError, ex.getFactor().getErrorCode() + "", ex.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        // The response is null whenever the search throws. The caught exception goes to
        // processException, either with its code and Chinese message or with an empty code and a
        // fixed network text.
        return response;
    }


    @Override
    public void onLoadSuccess(MallItemsResult response, int requestId) {
        this.result = response;
        this.requestTag = requestId;
        // The listener receives the requestId passed in, stored as requestTag alongside the
        // result.
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }


    @Override
    public void executRequest(ActionCallbackListner<MallItemsResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Overwrites every search field except self, tagKeys and filterV3. An instance switched from
     * the second builder to this one therefore keeps those three values.
     */
    public MallSearchApiService buildRequestParams(int specifiedType, int shopid, String key, String innerKey,
                                                   String filterV2, int stort, String cat, long max_id, int pageSize,
                                                   boolean isStock, String leid, int plat,
                                                   boolean refresh, String couponId, String lowPrice, String highPrice,
                                                   String goodsTypeId, String giftCouponId, String pageType, String keyType, String gcodes){
        this.specifiedType = specifiedType;
        this.shopid = shopid;
        this.key = key;
        this.innerKey = innerKey;
        this.filterV2 = filterV2;
        this.stort = stort;
        this.cat = cat;
        this.max_id = max_id;
        this.pageSize = pageSize;
        this.isStock = isStock;
        this.leid = leid;
        this.plat = plat;
        this.refresh = refresh;
        this.couponId = couponId;
        this.lowPrice = lowPrice;
        this.highPrice = highPrice;
        this.goodsTypeId = goodsTypeId;
        this.giftCouponId = giftCouponId;
        this.pageType = pageType;
        this.keyType = keyType;
        this.gcodes = gcodes;
        return this;
    }


    /**
     * Takes the same inputs as the first builder, with self, tagKeys and filterV3 in front. It
     * sets every field that asyncLoadData sends.
     */
    public MallSearchApiService buildRequestParams(boolean self,String tagKeys, String filterV3, int specifiedType,
                                                   int shopid, String key, String innerKey, String filterV2,
                                                   int stort, String cat, long max_id, int pageSize,
                                                   boolean isStock, String leid, int plat,
                                                   boolean refresh, String couponId, String lowPrice, String highPrice,
                                                   String goodsTypeId, String giftCouponId, String pageType, String keyType, String gcodes){
        this.self = self;
        this.tagKeys = tagKeys;
        this.filterV3 = filterV3;
        this.specifiedType = specifiedType;
        this.shopid = shopid;
        this.key = key;
        this.innerKey = innerKey;
        this.filterV2 = filterV2;
        this.stort = stort;
        this.cat = cat;
        this.max_id = max_id;
        this.pageSize = pageSize;
        this.isStock = isStock;
        this.leid = leid;
        this.plat = plat;
        this.refresh = refresh;
        this.couponId = couponId;
        this.lowPrice = lowPrice;
        this.highPrice = highPrice;
        this.goodsTypeId = goodsTypeId;
        this.giftCouponId = giftCouponId;
        this.pageType = pageType;
        this.keyType = keyType;
        this.gcodes = gcodes;
        return this;
    }






}
