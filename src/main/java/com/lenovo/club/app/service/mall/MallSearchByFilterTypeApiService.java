/*
 * Searches mall products by a class filter and model type through MallService and passes the items
 * to a listener. buildRequestParams stores all fourteen inputs in fields, and executRequest keeps
 * the listener and starts the inherited executeNet. asyncLoadData sends them in one searchByFilter
 * call with sdkHeaderParams.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.search.MallItemsResult;
import com.lenovo.club.mall.service.MallService;

/**
 * 商城按型号检索
 */
public class MallSearchByFilterTypeApiService extends NetManager<MallItemsResult> {

    private MallService mMallService = new MallService();
    private String mClassFilter,mFilter,mCat,keyType,pageType,lowPrice,highPrice,typeId;
    private  int mStort,mCount;
    private long mMaxId;

    private boolean self;
    private String tagKeys,filterV3;


    @Override
    public MallItemsResult asyncLoadData(ClubError requestError) {
        MallItemsResult response = null;
        try {
            // Every field is sent, in the same order as the builder's parameters. Without a
            // builder call, strings go as null and mStort, mMaxId and mCount as 0.
            response = mMallService.searchByFilter(sdkHeaderParams,self,tagKeys,filterV3,
                    mClassFilter, mStort,
                    mFilter, mMaxId,
                    lowPrice,highPrice,mCat,typeId,mCount,pageType,keyType);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            processException(requestError, ex.getFactor().getErrorCode() + "", ex.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        // The response is null when searchByFilter throws. The error then goes to
        // processException, either with the MatrixException code and Chinese text or with an empty
        // code and a fixed network message.
        return response;
    }


    @Override
    public void onLoadSuccess(MallItemsResult response, int requestId) {
        this.result = response;
        this.requestTag = requestId;
        // requestTag is overwritten by the requestId passed in before the listener is called.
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
     * Sets every field at once, so a reused instance carries nothing over from its previous
     * search. Returns this for chaining into executRequest.
     */
    public MallSearchByFilterTypeApiService buildRequestParams(boolean self,String tagKeys, String filterV3,
            String mClassFilter,
            int mStort,String mFilter, long mMaxId,String lowPrice,
            String highPrice,String mCat,String typeId,int mCount,String pageType, String keyType){
        this.self = self;
        this.tagKeys = tagKeys;
        this.filterV3 = filterV3;
        this.mClassFilter = mClassFilter;
        this.mStort = mStort;
        this.mFilter = mFilter;
        this.mMaxId = mMaxId;
        this.lowPrice = lowPrice;
        this.highPrice = highPrice;
        this.mCat = mCat;
        this.typeId = typeId;
        this.mCount = mCount;
        this.pageType = pageType;
        this.keyType = keyType;
        return this;
    }

}
