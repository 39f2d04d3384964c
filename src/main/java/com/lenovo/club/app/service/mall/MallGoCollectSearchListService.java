/*
 * Loads a NewShopCollect product list through MallService.shopCollectList, with filter, sort,
 * paging and price parameters. The type given to the constructor is fixed for the life of the
 * instance. It decides whether the id passed to buildRequestParams is stored as an activity id
 * (type 1) or as a coupon id (type 2). executRequest keeps the listener and starts executeNet.
 * asyncLoadData sends all the stored fields, and the load callbacks report the outcome.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.NewShopCollect;
import com.lenovo.club.mall.service.MallService;

public class MallGoCollectSearchListService extends NetManager<NewShopCollect> {

    private MallService service;
    /**
     * 可查我收藏的商城或活动下的商品，指定爲某一种，0为全部，1商城，2收藏商品，3.关注商品，4积分商城
     */
    private int specifiedType;
    /**
     * Passed to the service as given; no method in this class reads or changes it otherwise.
     */
    private String key;
    /**
     * 商品名搜索内容
     */
    private String innerKey;
    /**
     * 筛选（‘42,44,45,69,71,74,131,132,70’）
     */
    private String filterV2;
    /**
     * 排序规则，0：默认排序（1、2、3、4分别为升序，降序）/1：销量 /2：收藏 /3：评论 /4：价格（收藏列表默认是关注或收藏时间排序 ）
     */
    private int stort;
    /**
     * 最大结果数，第一次请求的是0，获取下一页max_id根据前一页返回的为max_id，如果前面的max_id返回-1则说明没有下一页了
     */
    private int max_id;
    /**
     * 默认为-1 ，最低价格在筛选里选择 一起拼到filterV2里
     */
    private String lowPrice;
    /**
     * 默认为-1 ，最高价格在筛选里选择一起拼到filterV2里
     */
    private String highPrice;

    /**
     * 1：按活动id查询，2：按优惠券id查询
     */
    private int type;

    /**
     * 活动id,要根据type确定是活动id还是优惠券id
     */
    private String activityId = "";
    /**
     * Starts as an empty string and is filled only when type is 2; otherwise the empty string is
     * sent.
     */
    private String couponId = "";

    /**
     * 判断是否需要返回非活动价，否则返回null
     */
    private boolean isReturnNPrice = true;

    /**
     * Like isReturnNPrice, no method here changes it, so every request sends refresh false and
     * isReturnNPrice true.
     */
    private boolean refresh = false;

    public MallGoCollectSearchListService(int type) {
        this.type = type;
        service = new MallService();
    }

    @Override
    public NewShopCollect asyncLoadData(ClubError requestErrorResult) {
        try {
            // activityId and couponId are both sent on each request, and the one that the type did
            // not select stays an empty string.
            return  service.shopCollectList(sdkHeaderParams, specifiedType,key,innerKey,filterV2,stort,max_id,lowPrice,highPrice,activityId,couponId,isReturnNPrice,refresh);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode()+"" ,e.getFactor().getErrorMsgCn());
        } catch(Exception e) {
            //未知异常
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return  null;
    }

    @Override
    public void onLoadSuccess(NewShopCollect obj, int requestTag) {
        this.result = obj;
        this.requestTag = requestTag;
        this.resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }

    public MallGoCollectSearchListService buildRequestParams(int specifiedType, String key, String innerKey, String filterV2, int stort, int max_id, String lowPrice, String highPrice,String activityId) {
        this.specifiedType = specifiedType;
        this.key = key;
        this.innerKey = innerKey;
        this.filterV2 = filterV2;
        this.stort = stort;
        this.max_id = max_id;
        this.lowPrice = lowPrice;
        this.highPrice = highPrice;
        // For example, with type 2, passing "123" as the last argument sets couponId to "123" and
        // leaves activityId as "". With any type other than 1 or 2, neither field changes.
        if(type == 1) this.activityId = activityId;
        else if(type == 2) this.couponId = activityId;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<NewShopCollect> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
