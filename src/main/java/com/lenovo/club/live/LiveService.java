/*
 * Wraps the live-room HTTP endpoints. Each public method copies its arguments into a string map,
 * sends it to one fixed URL, and parses the response body with GsonUtil or LiveInfo.format. The
 * coupon and report methods POST the map as a form body; every other method encodes it into the
 * URL and sends a query request. Every method maps an HttpclientException the same way: a
 * private-key error when the cause is an InvalidKeyException, a connect-timeout error otherwise.
 * No state is kept between calls, so the methods can be called in any order.
 */
package com.lenovo.club.live;

import com.lenovo.club.base.GsonUtil;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.live.bean.LiveCommonResult;
import com.lenovo.club.live.bean.LiveCouponInfo;
import com.lenovo.club.live.bean.LiveInfo;
import com.lenovo.club.live.bean.ProductPrice;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Matrix 直播接口对接
 */
public class LiveService {


    /**
     * 直播优惠券列表
     */
    public static final String LIVE_COUPON_LIST_URL = System
            .getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/app/live/coupon/list";
    /**
     * 获取直播间的详情
     */
    public final static String LIVE_INFO_URL = System
            .getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/app/live/room/info";
    /**
     * 发布评论
     */
    public final static String LIVE_COMMENT_URL = System
            .getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/app/live/room/comment";
    /**
     * 直播间点赞
     */
    public final static String LIVE_PRAISE = System
            .getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/app/live/room/praiseAdd";
    /**
     * 购买
     */
    public final static String LIVE_ORDER_BUY = System
            .getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/app/live/room/orderBuy";
    /**
     * 请求讲解
     */
    public final static String LIVE_ORDER_ASK_FOR_EXPLAIN = System
            .getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/app/live/room/explain";
    /**
     * 直播购买，商品价格通过接口取回
     */
    public final static String LIVE_ORDER_GET_PRODUCE_PRICES = System
            .getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/product/get/details_and_price";
    /**
     * 直播投诉接口
     */
    public final static String LIVE_ROOM_REPORT = System
            .getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/app/live/room/report";


    /**
     * 获取优惠券列表
     *
     * @param shp
     * @param couponIds
     * @param memberCode
     * @return
     * @throws MatrixException
     */
    public List<LiveCouponInfo> getCouponList(SDKHeaderParams shp, String couponIds, String memberCode) throws MatrixException {
        // Neither value is checked for emptiness here; both go into the form map as given.
        Map<String, String> params = new HashMap<>();
        params.put("couponIds", couponIds);
        params.put("memberCode", memberCode);
        String result = null;
        try {
            // POSTs the map with the headers from shp and keeps the body string for parsing after
            // the try block.
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(LIVE_COUPON_LIST_URL)
                    .post(LIVE_COUPON_LIST_URL, shp.getHederaMap(), params).getBody();
        } catch (HttpclientException e) {
            // instanceof is false for a null cause, so an exception with no cause also falls
            // through to the timeout error below.
            if (e.getCause() instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // Passes List together with the element class so GsonUtil can produce a list of
        // LiveCouponInfo items from the body.
        return GsonUtil.getInstance().format(result, List.class, LiveCouponInfo.class);
    }

    /**
     * 获取直播间信息
     *
     * @param shp
     * @param roomId
     * @return
     * @throws MatrixException
     */
    public LiveInfo getLiveInfo(SDKHeaderParams shp, String roomId) throws MatrixException {
        //参数校验，不能为空
        if (StringUtils.isEmpty(roomId)) {
            // A room id that StringUtils.isEmpty reports as empty is rejected locally, before any
            // URL is built or any request is sent.
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.PARAMETER_NOT_NULL);
        }
        String result = null;
        // Capacity 1 fits the single roomId parameter.
        Map<String, String> params = new HashMap<>(1);
        params.put("roomId", roomId);
        String url;
        try {
            // Builds the query URL from the parameter map and the base URL. An encoding failure
            // here is reported as E_UNSUPPORTED_ENCODING, separate from network errors.
            url = StringUtils.getParameterUrl(params, LIVE_INFO_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            // The client is chosen from the full parameterized URL and then queried with the shp
            // headers.
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, shp.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // The requested roomId is handed to the parser along with the body.
        return LiveInfo.format(result, roomId);
    }

    /**
     * 发送评论
     *
     * @param shp
     * @param comment
     * @param sessionId
     * @param type
     * @return
     * @throws MatrixException
     */
    public LiveCommonResult publishComment(SDKHeaderParams shp, String comment, String sessionId, String type) throws MatrixException {
        // Unlike the other query-style methods, none of these three arguments is checked, so empty
        // values are still encoded and sent.
        Map<String, String> params = new HashMap<>();
        params.put("comment", comment);
        params.put("sessionId", sessionId);
        params.put("type", type);

        String result = null;
        String url = null;
        try {
            url = StringUtils.getParameterUrl(params, LIVE_COMMENT_URL);

        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            // The client is created for the base comment URL, while the request itself goes to the
            // full url carrying the encoded comment, session and type.
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(LIVE_COMMENT_URL)
                    .query(url, shp.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            if (e.getCause() instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // Parses the body into LiveCommonResult, the reply type shared by the comment, praise, buy
        // and explain calls.
        return GsonUtil.getInstance().format(result, LiveCommonResult.class);

    }


    /**
     * 直播间点赞
     *
     * @param shp
     * @param roomId
     * @param sessionId
     * @param duration
     * @param count
     * @return
     * @throws MatrixException
     */
    public LiveCommonResult livePraise(SDKHeaderParams shp, String roomId, String sessionId, String duration, String count) throws MatrixException {
        //参数校验，不能为空
        if (StringUtils.isEmpty(roomId)) {
            // Only roomId is required. sessionId, duration and count are not checked and go into
            // the map as given.
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.PARAMETER_NOT_NULL);
        }
        String result = null;
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("sessionId", sessionId);
        // duration and count arrive as strings and are sent unchanged; a caller reporting five
        // praises passes "5" for count.
        params.put("duration", duration);
        params.put("count", count);
        String url;
        try {
            url = StringUtils.getParameterUrl(params, LIVE_PRAISE);
        } catch (UnsupportedEncodingException e) {
            // As in getLiveInfo, an encoding failure is reported separately from network failures.
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, shp.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return GsonUtil.getInstance().format(result, LiveCommonResult.class);
    }

    /**
     * 点击购买,通知服务器
     *
     * @param shp
     * @param productId
     * @param sessionId
     * @return
     * @throws MatrixException
     */
    public LiveCommonResult liveOrderBuy(SDKHeaderParams shp, String productId, String sessionId) throws MatrixException {
        //参数校验，不能为空
        if (StringUtils.isEmpty(productId)) {
            // productId is the only required value; sessionId is not checked.
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.PARAMETER_NOT_NULL);
        }
        String result = null;
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        params.put("sessionId", sessionId);
        String url;
        try {
            url = StringUtils.getParameterUrl(params, LIVE_ORDER_BUY);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            // Same request and error mapping as livePraise, aimed at the buy endpoint.
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, shp.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return GsonUtil.getInstance().format(result, LiveCommonResult.class);
    }


    /**
     * 点击讲解
     *
     * @param shp
     * @param productId
     * @param sessionId
     * @param productNum
     * @return
     * @throws MatrixException
     */
    public LiveCommonResult liveAskForExplain(SDKHeaderParams shp, String productId, String sessionId, String productNum) throws MatrixException {
        //参数校验，不能为空
        if (StringUtils.isEmpty(productId)) {
            // Same check as liveOrderBuy; productNum is forwarded as a string without checking.
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.PARAMETER_NOT_NULL);
        }
        String result = null;
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        params.put("sessionId", sessionId);
        params.put("productNum", productNum);
        String url;
        try {
            url = StringUtils.getParameterUrl(params, LIVE_ORDER_ASK_FOR_EXPLAIN);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, shp.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return GsonUtil.getInstance().format(result, LiveCommonResult.class);
    }

    /**
     * 直播视频流贴靠商品，获取商品信息
     *
     * @param shp
     * @param code 商品号
     * @return
     * @throws MatrixException
     */
    public Map<String, ProductPrice> liveGetProductPrices(SDKHeaderParams shp, String code) throws MatrixException {
        //参数校验，不能为空
        if (StringUtils.isEmpty(code)) {
            // code is the product number; an empty one stops here with PARAMETER_NOT_NULL.
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.PARAMETER_NOT_NULL);
        }
        String result = null;
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        String url;
        try {
            // This endpoint sits under the mall path instead of the live-room path but uses the
            // same host property.
            url = StringUtils.getParameterUrl(params, LIVE_ORDER_GET_PRODUCE_PRICES);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, shp.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            if (e.getCause() instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // Parses the body through formatRes2Map into a map with String keys and ProductPrice
        // values, instead of through format.
        return GsonUtil.getInstance().formatRes2Map(result, String.class, ProductPrice.class);
    }

    /**
     * 投诉直播间
     * @param shp
     * @param roomId
     * @param type
     * @param message
     * @param comment
     * @return
     * @throws MatrixException
     */
    public boolean roomReport(SDKHeaderParams shp, String roomId, int type, String message, String comment) throws MatrixException {
        // type is an int converted with String.valueOf, so type 3 is sent as "3". None of the four
        // values is checked before the POST.
        Map<String,String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("type", String.valueOf(type));
        params.put("message", message);
        params.put("comment", comment);
        String result = null;
        try {
            // Sent as a POST form like getCouponList, not encoded into the URL.
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(LIVE_ROOM_REPORT)
                    .post(LIVE_ROOM_REPORT, shp.getHederaMap(), params).getBody();
        } catch (HttpclientException e) {
            if (e.getCause() instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // Parsed as a Boolean and auto-unboxed to the boolean return type, so a null result from
        // format would throw NullPointerException at this line.
        return GsonUtil.getInstance().format(result, Boolean.class);
    }


}
