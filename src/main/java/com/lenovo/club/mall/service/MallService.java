/*
 * Turns mall, cart, coupon, search, address and custom-picture operations into HTTP calls. Each
 * method packs its arguments into a string map, sends it through a client the factory creates for
 * that URL, and hands the reply body to a static parser on a result bean. Requests go out as form
 * posts, as queries whose parameters are first encoded into the URL, or as multipart uploads.
 * Transport failures become MatrixException, split into a key error and every other failure;
 * smSafetyCheck instead returns a failed result. The only state is the set of endpoint URLs, which
 * each instance builds from the host system property.
 */
package com.lenovo.club.mall.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.IHttpClient;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.mall.ResultStat;
import com.lenovo.club.mall.beans.CartResult;
import com.lenovo.club.mall.beans.Classifications;
import com.lenovo.club.mall.beans.DispatchBean;
import com.lenovo.club.mall.beans.MallOrderLogisticsResult;
import com.lenovo.club.mall.beans.NewCartResult;
import com.lenovo.club.mall.beans.NewShopCollect;
import com.lenovo.club.mall.beans.NewTopNavigation;
import com.lenovo.club.mall.beans.PersonalUploadPic;
import com.lenovo.club.mall.beans.SMSafetyCheck;
import com.lenovo.club.mall.beans.StockSubscribeState;
import com.lenovo.club.mall.beans.cart.BindCouponResult;
import com.lenovo.club.mall.beans.cart.CartItemCouponsWrapper;
import com.lenovo.club.mall.beans.cart.CartPromotions;
import com.lenovo.club.mall.beans.cart.CartServiceDetail;
import com.lenovo.club.mall.beans.cart.CartServices;
import com.lenovo.club.mall.beans.cart.CouponStatusWrapper;
import com.lenovo.club.mall.beans.cart.CouponToOrderWrapper;
import com.lenovo.club.mall.beans.cart.FavoriteAndDelete;
import com.lenovo.club.mall.beans.cart.NewFavorite;
import com.lenovo.club.mall.beans.cart.NewMallCount;
import com.lenovo.club.mall.beans.cart.PersonalizationPicList;
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList;
import com.lenovo.club.mall.beans.cart.PersonalizationPrint;
import com.lenovo.club.mall.beans.search.MallItemsResult;
import com.lenovo.club.mall.beans.search.MallSelLocationResult;
import com.lenovo.club.mall.beans.services.ProductServices;
import com.lenovo.club.mall.beans.vip.VipItems;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Apart from its endpoint strings the class keeps no state, so one instance can serve many calls.
 * Every public method blocks on one network round trip and then either returns the parsed bean or
 * throws MatrixException. The host system property must be set before the instance is constructed,
 * because the field initialisers read it only at that moment and never again.
 */
public class MallService {

    /**
     * Each endpoint is the host system property followed by a fixed path, read once per instance
     * when it is constructed. Changing the property later leaves an existing instance pointed at
     * the old host. If the property is unset, string concatenation turns the null into the text
     * "null" at the start of every URL.
     */
    private final String MALL_CART_EMPTY_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/java/mall/cart/emptyCart";

    private final String MALL_CART_GET_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/java/mall/cart/getCart";

    private final String MALL_CART_ITEM_ADD_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/java/mall/cart/addItem";

    private final String MALL_CART_ITEM_DELETE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/java/mall/cart/deleteItem";

    private final String MALL_CART_ITEM_UPDATE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/java/mall/cart/udpateItemQuantity";

    private final String MALL_CART_ITEM_CHECK_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/java/mall/cart/checkItem";

    private final String MALL_CART_ITEM_SERVICE_UPDATE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/java/mall/cart/updateItemServcie";

    private final String MALL_CART_ITEM_SERVICE_LIST_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/java/mall/cart/serviceListByCode";

    private final String MALL_CART_ITEM_SERVICE_DELETE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/java/mall/cart/deleteItemServcie";

    private final String MALL_CART_COUNT_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/java/mall/cart/getTotalCount";

    private final String MALL_VIP_ITEMS_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/java/mall/vip";

    /**
     * Shared by search, searchByFilter and shopCollectList. Each of them sends different parameter
     * names to this path and parses the answer into a different bean type: MallItemsResult for the
     * first two and NewShopCollect for the last.
     */
    private final String MALL_SEARCH_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/search";

    private final String MALL_CLASSIFICATION_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/java/mall/classification";

    private final String MALL_VIP_ITEMS_URL_V2 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/java/mall/vip_v2";

    private final String MALL_SEARCH_SEL_LOCATION = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/search/selLocation";

    private final String MALL_ORDER_LOGISTICS = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/order/logistics";

    /**
     * The paths from here on sit under the second cart API. Their methods return NewCartResult or
     * other beans from the cart packages instead of the CartResult used by the first cart
     * endpoints above.
     */
    private final String MALL_NEW_CART_GET_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/get";

    private final String MALL_NEW_CART_ITEM_CHECK_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/check/item";

    private final String MALL_NEW_CART_ITEM_DELETE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/delete/item";

    private final String MALL_NEW_CART_ITEM_UPDATE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/update/item/quantity";

    private final String MALL_NEW_SERVICES_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/serviceBindList";

    private final String MALL_NEW_PROMOTION_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/detailPagePromotion";

    private final String MALL_NEW_PERSONALIZATION_POSTION_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/personalPosition";

    private final String MALL_NEW_PERSONALIZATION_PICLIST_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/personalPiclist";

    private final String MALL_NEW_PERSONALIZATION_PRINT_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/personalPrint";

    /**
     * Used only by modifyItemFromCart. That method chooses which form key carries the modification
     * according to its opsType argument.
     */
    private final String MALL_NEW_MODIFY_ITEM_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/update/item";
    //校验商品和服务是否可用
    private final String MALL_NEW_SM_SAFETY_CHECK = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/smSafetyCheck";
    //购物车提交订单接口
    private final String MALL_GO_COLLECT_CATE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/goto/order";
    //购物车商品总数
    private final String MALL_NEW_SHOPCART_COUNT_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/total/count";

    private final String MALL_NEW_SHOPCART_NAVIGATION_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/top/navigation";

    private final String MALL_ADD_FAVORITE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/addfavorites";

    /**
     * Queried by goRecommGoods with an optional code in the URL; the reply is parsed as
     * NewCartResult like the other cart views.
     */
    private final String MALL_GO_RECOMM_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/cartSoldOutSimilarRecommend";
    //领取优惠券列表
    private final String MALL_CHECK_COUPON_BTN = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/get/coupons";
    //向收藏夹添加/移除商品
    private final String MALL_ADD_FAVORITES_DELETE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/addfavorites_v2";
    //新增购物车添加
    private final String MALL_NEW_CART_ITEM_ADD_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/add/item";

    /**
     * Holds the same path as MALL_NEW_CART_COUPON_TO_ORDER. goCouponIdCollectGoods parses the
     * reply as NewCartResult, while couponToOrder parses the same endpoint's reply as
     * CouponToOrderWrapper, so the two callers read different parts of one response format.
     */
    private final String MALL_GO_coupon_COLLECT_CATE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/couponGoToOrder";
    //获取商品回到货短信
    private final String MALL_NEW_CART_ITEM_SENDSMS_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/stock/sendsms";
    //提交回到货通知
    private final String MALL_NEW_CART_ITEM_SUBSCRIBE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/stock/subscribe";
    //订单优惠券
    private final String MALL_NEW_CART_COUPON_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/getCartItemCoupons";
    //选择优惠券满足的商品
    private final String MALL_NEW_CART_COUPON_CHOOSE_GOODS = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/checkedCartItem";
    //优惠券跳转下单页面
    private final String MALL_NEW_CART_COUPON_TO_ORDER = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/couponGoToOrder";
    //绑定优惠券
    private final String MALL_SHOPCART_BIND_COUPON = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/coupon/bind";
    //查看服务详情
    private final String MALL_NEW_CART_SERVICE_DETAIL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/cart/v2/productWapDetail";
    //精确定位
    private final String MALL_DISPATCH_ADDRESS_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/address/user/dispatch";
    //获取最新订单配送状态
    private final String MALL_NEWEST_ORDER_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/order/lookup/logistics";
    //上传个性定制图片
    private final String PERSONAL_CUSTOM_UPLOAD_PIC = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/personal/uploadPic";


    /**
     * Posts only the signed header map with no form body, and reduces the reply to a single int
     * through ResultStat.formatTOValue. How a failed or empty reply maps to a number, or whether
     * it throws, is decided by that parser.
     */
    public int getTotalCount(SDKHeaderParams params) throws MatrixException {
        String jsonData = null;

        try {
            // A client is obtained from the factory for this URL on every call. No connection
            // object is held on the class between requests, so concurrent callers do not share one
            // here.
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_CART_COUNT_URL)
                    .post(MALL_CART_COUNT_URL, params.getHederaMap(), null).getBody();
        } catch (HttpclientException e) {
            // Only the wrapped cause is inspected. A cause of type InvalidKeyException is reported
            // as E_PRIVATE_KEY_EXCEPTION, and an exception without a cause falls through to the
            // general branch below. The same two-way mapping is repeated in every method of the
            // class.
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            // Every other transport failure, whether or not it was actually a timeout, is reported
            // as E_NETWORK_CONNECT_TIMEOUT. The original HttpclientException is not passed into
            // the MatrixException built here, so its message and stack do not reach the caller.
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // The method returns only after parsing, so a well-formed reply is needed even when the
        // count is zero.
        return ResultStat.formatTOValue(jsonData);
    }

    /**
     * 添加单个商品 或者组合商品到购物车 服务,成功返回,否则抛出异常
     * <p/>
     * itemType =1 表示组合商品,= 2 表示单品
     *
     * @param headParams
     * @param itemType
     * @param gcodes
     * @param icount
     * @param servicecode
     * @throws MatrixException
     */
    public void addItem(SDKHeaderParams headParams, final int itemType, final String gcodes, final int icount,
                        final String servicecode) throws MatrixException {

        // Three keys are always present and a fourth only with a service code, so the map never
        // holds more than the four entries its initial capacity is sized for.
        Map<String, String> bodyParams = new HashMap<>(4);

        // Integers are sent as decimal strings. For example, itemType 2 and icount 3 become "2"
        // and "3" in the form body; no range check is made, so zero or negative counts reach the
        // server unchanged.
        bodyParams.put("itemtype", String.valueOf(itemType));
        bodyParams.put("gcodes", gcodes);
        bodyParams.put("icount", String.valueOf(icount));

        // A blank or absent service code leaves the key out entirely instead of sending an empty
        // value, so the add request then names no service for the item.
        if (!StringUtils.isBlank(servicecode)) {
            bodyParams.put("servicecode", servicecode);
        }

        String jsonData = null;
        try {
            // The map is posted as the form body together with the headers from headParams. The
            // CartResult built from the reply below is discarded, and success is signalled only by
            // returning without an exception.
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_CART_ITEM_ADD_URL)
                    .post(MALL_CART_ITEM_ADD_URL, headParams.getHederaMap(), bodyParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // The body is printed and then parsed, so a refusal in it raises MatrixException as well.
        System.out.println(jsonData);
        CartResult.formatTOObject(jsonData);
    }

    /**
     * 添加单个商品 或者组合商品到购物车 服务,成功返回,否则抛出异常
     * <p/>
     * itemType =1 表示组合商品,= 2 表示单品
     *
     * @param headParams
     * @param mComefrom
     * @param mGoodsNum
     * @param optionId
     * @param gcodes
     * @throws MatrixException
     */
    public NewMallCount addGoodsItem(SDKHeaderParams headParams, final String mComefrom, final int mGoodsNum, final int optionId, final String gcodes) throws MatrixException {

        // Adds through the second cart API. The argument names differ from the form keys:
        // mComefrom goes as comefrom, mGoodsNum as icount, optionId as itemtype and gcodes as
        // gcodes. All four are put even when null or empty.
        Map<String, String> bodyParams = new HashMap<>(4);
        bodyParams.put("comefrom", mComefrom);
        bodyParams.put("icount", String.valueOf(mGoodsNum));
        // Because optionId fills the itemtype key, the javadoc's rule applies to it: 1 adds a
        // combination and 2 a single product, for example optionId 2 sends itemtype "2".
        bodyParams.put("itemtype", String.valueOf(optionId));
        bodyParams.put("gcodes", gcodes);
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_NEW_CART_ITEM_ADD_URL)
                    .post(MALL_NEW_CART_ITEM_ADD_URL, headParams.getHederaMap(), bodyParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // Unlike addItem, this returns the parsed count bean, so the caller can refresh a badge or
        // total without a second request.
        return NewMallCount.formatTOObject(jsonData);
    }

    /**
     * 清空用户购物车, 成功返回,否则抛出异常
     *
     * @param headParams
     * @throws MatrixException
     */
    public ResultStat emptyCart(SDKHeaderParams headParams) throws MatrixException {
        // Clearing takes no arguments beyond the headers, which carry the user's identity, so the
        // post goes out with a null body.
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_CART_EMPTY_URL)
                    .post(MALL_CART_EMPTY_URL, headParams.getHederaMap(), null).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();

            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // Only a ResultStat built from the reply's status is returned, not cart contents. A caller
        // that needs the emptied cart afterwards calls getCart.
        return ResultStat.formatTOstatus(jsonData);
    }

    /**
     * 从用户购物车中删除选定的商品,成功返回购物车数据, 否则抛出异常
     *
     * @param headParams
     * @param itemIds
     * @throws MatrixException
     */
    public CartResult deleteItemCart(SDKHeaderParams headParams, final String itemIds) throws MatrixException {
        // itemIds is forwarded as one string. Joining several ids into it is left to the caller
        // and the server, and nothing here checks for null or duplicates.
        Map<String, String> bodyParams = new HashMap<>(1);
        bodyParams.put("itemIds", itemIds);
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_CART_ITEM_DELETE_URL)
                    .post(MALL_CART_ITEM_DELETE_URL, headParams.getHederaMap(), bodyParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // The reply is parsed into the updated cart, so the caller receives the state after
        // deletion without a separate getCart.
        return CartResult.formatTOObject(jsonData);
    }

    /**
     * 改变某商品的数量，成功返回购物车数据, 否则抛出异常
     *
     * @param headParams
     * @param itemId
     * @param iCount
     * @throws MatrixException
     */
    public CartResult udpateItemQuantity(SDKHeaderParams headParams, final String itemId, final int iCount) throws MatrixException {
        // Sets the item's quantity to iCount rather than adding to it. Zero or negative values are
        // sent as decimal strings without checks, for example iCount 0 becomes "0".
        Map<String, String> bodyParams = new HashMap<>(2);
        bodyParams.put("itemId", itemId);
        bodyParams.put("icount", String.valueOf(iCount));
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_CART_ITEM_UPDATE_URL)
                    .post(MALL_CART_ITEM_UPDATE_URL, headParams.getHederaMap(), bodyParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // The returned CartResult reflects the server's view after the change, which may differ
        // from the requested quantity if the server adjusts it.
        return CartResult.formatTOObject(jsonData);
    }

    /**
     * 获取用户购物车,成功返回购物车数据, 否则抛出异常
     *
     * @param headParams
     * @throws MatrixException
     */
    public CartResult getCart(SDKHeaderParams headParams) throws MatrixException {

        // The headers alone identify whose cart is read, so the post carries a null body and the
        // method has no other inputs.
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_CART_GET_URL)
                    .post(MALL_CART_GET_URL, headParams.getHederaMap(), null).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // The same parser as the mutating cart calls, so a fetched cart and an updated cart have
        // the same shape for callers.
        return CartResult.formatTOObject(jsonData);
    }

    /**
     * 变更某个商品的选择状态,变为选择还是不选,成功返回购物车数据, 否则抛出异常
     *
     * @param headParams
     * @param itemId
     * @param active
     * @throws MatrixException
     */
    public CartResult checkItem(SDKHeaderParams headParams, final String itemId, final boolean active) throws MatrixException {
        // The boolean is written out as the string "true" or "false". active=false therefore still
        // sends the key, with the value "false", instead of omitting it.
        Map<String, String> bodyParams = new HashMap<>(2);
        bodyParams.put("itemId", itemId);
        bodyParams.put("active", active ? "true" : "false");

        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_CART_ITEM_CHECK_URL)
                    .post(MALL_CART_ITEM_CHECK_URL, headParams.getHederaMap(), bodyParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // The parsed cart is returned even when the server refuses the selection change, if the
        // parser accepts that reply as a cart; refusal handling is inside
        // CartResult.formatTOObject.
        return CartResult.formatTOObject(jsonData);

    }

    /**
     * 购物车商品添加服务
     *
     * @param headParams
     * @param itemId
     * @param services
     * @throws MatrixException
     */
    public CartResult updateItemServcie(SDKHeaderParams headParams, final String itemId, final String services) throws MatrixException {
        // services is forwarded verbatim under the key services. Its internal format, such as how
        // several service codes are joined, is whatever the server expects for one cart item.
        Map<String, String> bodyParams = new HashMap<>(2);
        bodyParams.put("itemId", itemId);
        bodyParams.put("services", services);

        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_CART_ITEM_SERVICE_UPDATE_URL)
                    .post(MALL_CART_ITEM_SERVICE_UPDATE_URL, headParams.getHederaMap(), bodyParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }

        // Returns the whole cart after the service change, parsed the same way as getCart.
        return CartResult.formatTOObject(jsonData);
    }

    /**
     * 购物车删除商品上的服务
     *
     * @param headParams
     * @param itemId
     * @param service_group
     * @throws MatrixException
     */
    public CartResult deleteItemServcie(SDKHeaderParams headParams, final String itemId, final String service_group) throws MatrixException {
        Map<String, String> bodyParams = new HashMap<>(2);
        // The service group is sent under the key "service" (singular), while updateItemServcie
        // sends its value under "services". The names matter to the server, so they cannot be
        // unified here without changing both sides.
        bodyParams.put("itemId", itemId);
        bodyParams.put("service", service_group);

        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_CART_ITEM_SERVICE_DELETE_URL)
                    .post(MALL_CART_ITEM_SERVICE_DELETE_URL, headParams.getHederaMap(), bodyParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }

        return CartResult.formatTOObject(jsonData);
    }

    /**
     * 根据服务编码查询服务详情
     *
     * @param headParams
     * @param gcode
     * @throws MatrixException
     */
    public ProductServices serviceListByCode(SDKHeaderParams headParams, final String gcode) throws MatrixException {
        // A single gcode is posted as a form field, and the reply is parsed into ProductServices
        // instead of a cart bean.
        Map<String, String> bodyParams = new HashMap<>(1);
        bodyParams.put("gcode", gcode);

        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_CART_ITEM_SERVICE_LIST_URL)
                    .post(MALL_CART_ITEM_SERVICE_LIST_URL, headParams.getHederaMap(), bodyParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }

        // The returned ProductServices can feed updateItemServcie, which takes the chosen services
        // for one cart item.
        return ProductServices.formatTOObject(jsonData);
    }

    /**
     * 通用商品搜索定制接口(有关类目、品牌、价格等信息只能从filter以及filterV2中获取)
     *
     * @param headParams
     * @param obtainflag     1.按品牌(obtainflag:1); 2 按类目(obtainflag:2)3.按新品(obtainflag:3)4关键字(obtainflag:4)
     * @param ningCode
     * @param shopid         头条品类 2056000 Pc-头条 2056012 游戏本 2056013 创想创新 2056014 平板二合一 2056015 轻薄机 2056007 平板电脑 2056008 电子节点 2056009 电竞手机 2056010 扫地机 2056011 VR 头盔 2056018 智能家居 2056020 部落
     * @param keyword        搜索关键字
     * @param filter         1. dim=1001 品牌；2：类目； 3：新品
     * @param filterV2       定位相关字段的搜索
     * @param sort           排序 0： 国私 1：最新 2：销量 3：价格 4：评论数
     * @param priceRange     价格区间语法是 lower-upper 如 100-200
     * @param max_id         最大的商品id
     * @param count
     * @param stockflag      是否显示有货
     * @param mlecom         是否只显示联想旗舰店的商品
     * @param source_channel 关于来源信息的渠道编码 510 WAP 610 APP
     * @param numFlag        平均价：1
     * @param recomLevel     晒单配置
     * @param rfr            是否刷新，如果此处为true，则表示该次搜索过程也会执行slide（滑动关键词）特性，也就是将该关键词记录到用户的搜索历史，并用于确定用户兴趣
     * @throws MatrixException
     */
    public MallItemsResult search(SDKHeaderParams headParams, final int obtainflag, final int shopid, final String ningCode, final String keyword, final String filter, final int sort,
                                  final String priceRange, final long max_id, final int count, final boolean stockflag, final String mlecom, final int source_channel, final boolean rfr) throws MatrixException {
        // This is the shortest search overload. It fills couponid with an empty string and
        // delegates, and the empty value keeps couponId out of the request later.
        return search(headParams, obtainflag, shopid, ningCode, keyword, filter, sort, priceRange, max_id, count, stockflag, mlecom, source_channel, rfr, "");
    }

    public MallItemsResult search(SDKHeaderParams headParams, final int obtainflag, final int shopid, final String ningCode, final String keyword, final String filter, final int sort,
                                  final String priceRange, final long max_id, final int count, final boolean stockflag, final String mlecom, final int source_channel, final boolean rfr, final String couponid) throws MatrixException {
        // Adds an empty typeId and delegates. Because of the blank check in the full method, the
        // typeId key is not sent.
        return search(headParams, obtainflag, shopid, ningCode, keyword, filter, sort, priceRange, max_id, count, stockflag, mlecom, source_channel, rfr, couponid, "");
    }
    public MallItemsResult search(SDKHeaderParams headParams, final int obtainflag, final int shopid, final String ningCode, final String keyword, final String filter, final int sort,
                                  final String priceRange, final long max_id, final int count, final boolean stockflag, final String mlecom, final int source_channel, final boolean rfr, final String couponid,final String typeId) throws MatrixException  {
        // Supplies defaults for the full search: isProprietaryV2 false, empty proprietary ids,
        // empty price bounds, gift coupon, page type, key type and gcodes. Of those, only
        // isProprietaryV2 reaches the request, as "false".
        return search(headParams, false, "", "", obtainflag, shopid, ningCode, keyword, filter, sort, priceRange, max_id, count, stockflag, mlecom, source_channel, rfr, couponid, "", "", typeId,"","","","");
    }
    public MallItemsResult search(SDKHeaderParams headParams, final int obtainflag, final int shopid, final String ningCode, final String keyword, final String filter, final int sort,
                                  final String priceRange, final long max_id, final int count, final boolean stockflag, final String mlecom, final int source_channel, final boolean rfr, final String couponid,String lowPrice,String highPrice,final String typeId) throws MatrixException  {
        // The same as the previous overload, except that the caller's lowPrice and highPrice pass
        // through instead of empty strings.
        return search(headParams, false, "", "", obtainflag, shopid, ningCode, keyword, filter, sort, priceRange, max_id, count, stockflag, mlecom, source_channel, rfr, couponid, lowPrice, highPrice, typeId,"","","","");
    }
    public MallItemsResult search(SDKHeaderParams headParams, final int obtainflag, final int shopid, final String ningCode, final String keyword, final String filter, final int sort,
                                  final String priceRange, final long max_id, final int count, final boolean stockflag, final String mlecom, final int source_channel, final boolean rfr, final String couponid,String lowPrice,String highPrice,final String typeId,String giftCouponId) throws MatrixException  {
        // Passes giftCouponId through as well as the price bounds. pageType, keyType and gcodes
        // stay empty.
        return search(headParams, false, "", "", obtainflag, shopid, ningCode, keyword, filter, sort, priceRange, max_id, count, stockflag, mlecom, source_channel, rfr, couponid, lowPrice, highPrice, typeId,giftCouponId,"","","");
    }
    public MallItemsResult search(SDKHeaderParams headParams, final int obtainflag, final int shopid, final String ningCode, final String keyword, final String filter, final int sort,
                                  final String priceRange, final long max_id, final int count, final boolean stockflag, final String mlecom, final int source_channel, final boolean rfr, final String couponid,String lowPrice,String highPrice,final String typeId,String giftCouponId,String pageType,String keyType,String gcodes) throws MatrixException  {
        // Passes every argument except the three proprietary ones, which stay at false and empty
        // strings. Callers needing proprietary filtering call the full method directly.
        return search(headParams, false, "", "", obtainflag, shopid, ningCode, keyword, filter, sort, priceRange, max_id, count, stockflag, mlecom, source_channel, rfr, couponid, lowPrice, highPrice, typeId,giftCouponId,pageType,keyType,gcodes);
    }

    /**
     * 通用商品搜索定制接口
     *
     * @param headParams
     * @param obtainflag
     * @param shopid
     * @param ningCode
     * @param keyword
     * @param filter
     * @param sort
     * @param priceRange
     * @param max_id
     * @param count
     * @param stockflag
     * @param mlecom
     * @param source_channel
     * @param rfr
     * @throws MatrixException
     */
    public MallItemsResult search(SDKHeaderParams headParams,boolean isProprietaryV2,String proprietaryMLId,String proprietaryKeys, final int obtainflag, final int shopid, final String ningCode, final String keyword, final String filter, final int sort,
                                  final String priceRange, final long max_id, final int count, final boolean stockflag, final String mlecom, final int source_channel,
                                  final boolean rfr, final String couponid,String lowPrice,String highPrice,final String typeId,final String giftCouponId,String pageType,String keyType,String gcodes) throws MatrixException {
        // Builds the whole query for the search endpoint using the server's key names, so several
        // arguments are renamed on the way: obtainflag to specifiedType, ningCode to key, keyword
        // to innerKey, filter to filterV2, priceRange to cat, mlecom to leid, source_channel to
        // plat and rfr to refresh.
        Map<String, String> bodyParams = new HashMap<String, String>();

        // Always present, as "true" or "false", even when no proprietary ids follow.
        bodyParams.put("isProprietaryV2", isProprietaryV2 ? "true" : "false");

        // proprietaryMLId travels as tagKeys and proprietaryKeys as filterV3, each only when not
        // blank.
        if(!StringUtils.isBlank(proprietaryMLId)){
            bodyParams.put("tagKeys", proprietaryMLId);
        }

        if(!StringUtils.isBlank(proprietaryKeys)){
            bodyParams.put("filterV3", proprietaryKeys);
        }
        bodyParams.put("specifiedType", String.valueOf(obtainflag));
        bodyParams.put("shopid", String.valueOf(shopid));

        if (!StringUtils.isBlank(ningCode)) {
            bodyParams.put("key", ningCode);
        }
        if (!StringUtils.isBlank(keyword)) {
            bodyParams.put("innerKey", keyword);
        }
        if (!StringUtils.isBlank(filter)) {
            bodyParams.put("filterV2", filter);
        }

        // The sort order is always sent, under the key stort, with no range check; searchByFilter
        // and shopCollectList use the same key for it.
        bodyParams.put("stort", String.valueOf(sort));

        if (!StringUtils.isBlank(priceRange)) {
            bodyParams.put("cat", priceRange);
        }
        // Negative paging values are clamped to zero before sending. For example, max_id -5
        // becomes "0", while count 20 stays "20"; a value of exactly zero is sent as it is.
        bodyParams.put("max_id", String.valueOf(max_id < 0 ? 0 : max_id));
        bodyParams.put("count", String.valueOf(count < 0 ? 0 : count));
        bodyParams.put("isStock", stockflag ? "true" : "false");
        // leid is put even when mlecom is null or blank, unlike the optional string keys around
        // it, so the server always receives the key.
        bodyParams.put("leid", mlecom);
        bodyParams.put("plat", String.valueOf(source_channel));
        bodyParams.put("refresh", rfr ? "true" : "false");
        // Each optional key is added only when its value passes the check, so absent options never
        // appear as empty parameters in the URL.
        if (!StringUtils.isBlank(couponid)) {
            bodyParams.put("couponId", couponid);
        }
        // lowPrice, highPrice, pageType, keyType and gcodes are tested with isEmpty, while the
        // other optional strings use isBlank. The two checks come from StringUtils and need not
        // agree for every input.
        if (!StringUtils.isEmpty(lowPrice)){
            bodyParams.put("lowPrice",lowPrice);
        }
        if (!StringUtils.isEmpty(highPrice)){
            bodyParams.put("highPrice",highPrice);
        }
        if(!StringUtils.isBlank(typeId)){

            bodyParams.put("typeId", typeId);

        }
        if(!StringUtils.isBlank(giftCouponId)){
            bodyParams.put("giftCouponId",giftCouponId);
        }
        if (!StringUtils.isEmpty(pageType)){
            bodyParams.put("pageType",pageType);
        }
        if (!StringUtils.isEmpty(keyType)){
            bodyParams.put("keyType",keyType);
        }
        if (!StringUtils.isEmpty(gcodes)){
            bodyParams.put("gcodes",gcodes);
        }
        String url;
        try {
            // The map becomes a query string on the search URL through
            // StringUtils.getParameterUrl, not through this class's own getParameterUrl. An
            // encoding failure becomes E_UNSUPPORTED_ENCODING before any request is sent.
            url = StringUtils.getParameterUrl(bodyParams, MALL_SEARCH_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String jsonData = null;
        try {
            // query receives only the URL and the headers, so every parameter collected above must
            // already be inside url. The client is created for that full URL.
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return MallItemsResult.formatTOObject(jsonData);
    }

    /**
     * 分类
     *
     * @param headParams
     */
    public Classifications classification(SDKHeaderParams headParams) throws MatrixException {

        // Takes no parameters; the fixed URL is queried with the headers alone.
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_CLASSIFICATION_URL)
                    .query(MALL_CLASSIFICATION_URL, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // Classifications uses format rather than formatTOObject. The result beans in this class
        // do not share one parser name, so each call site must use the method its bean provides.
        return Classifications.format(jsonData);

    }

    /**
     * 根据Filter查询
     *
     * @param headParams
     * @param filter
     * @param sort
     * @param max_id
     * @param count
     * @throws MatrixException
     */
    public MallItemsResult searchByFilter(SDKHeaderParams headParams, final String filter, final int sort, final String otherFilter,
                                          final long max_id, final int count) throws MatrixException {
        // This is the shortest searchByFilter overload. It turns proprietary search off and leaves
        // price bounds, cat, typeId, pageType and keyType empty, so only filter, sort,
        // otherFilter, max_id and count shape the request.
        return   searchByFilter(headParams,false,"","",filter, sort, otherFilter,
                 max_id, "", "", "", "",count,"","");
    }
    public MallItemsResult searchByFilter(SDKHeaderParams headParams, final String filter, final int sort, final String otherFilter,
                                          final long max_id, String lowPrice,String highPrice,final String priceRange,final String typeId,final int count) throws MatrixException {
        // Passes the price bounds, priceRange and typeId through. priceRange lands in the cat key
        // of the full method, the same key search uses for it.
        return   searchByFilter(headParams,false,"","",filter, sort, otherFilter,
                max_id, lowPrice, highPrice, priceRange, typeId,count,"","");
    }
    public MallItemsResult searchByFilter(SDKHeaderParams headParams, final String filter, final int sort, final String otherFilter,
                                          final long max_id, String lowPrice,String highPrice,final String cat,final String typeId,final int count,String pageType,String keyType) throws MatrixException {
        // Also passes pageType and keyType. Only the proprietary arguments remain at their
        // defaults.
        return   searchByFilter(headParams,false,"","",filter, sort, otherFilter,
                max_id, lowPrice, highPrice, cat, typeId,count,pageType,keyType);
    }
    /**
     * 根据Filter查询
     *
     * @param headParams
     * @param filter
     * @param sort
     * @param max_id
     * @param count
     * @throws MatrixException
     */
    public MallItemsResult searchByFilter(SDKHeaderParams headParams,boolean isProprietaryV2,String proprietaryMLId,String proprietaryKeys, final String filter, final int sort, String otherFilter,
                                          final long max_id, String lowPrice,String highPrice,final String cat,final String typeId,final int count,String pageType,String keyType) throws MatrixException {

        // otherFilter is normalised to "", so the later concatenation cannot write the text "null"
        // after the @ separator.
        if (StringUtils.isEmpty(otherFilter))
            otherFilter = "";

        // Keys put later overwrite earlier ones. This matters because pairs parsed from filter can
        // use any key name, including ones set before or after the parsing step.
        Map<String, String> bodyParam = new HashMap<String, String>();

        bodyParam.put("isProprietaryV2", isProprietaryV2 ? "true" : "false");
        if(!StringUtils.isBlank(proprietaryMLId)){
            bodyParam.put("tagKeys", proprietaryMLId);
        }
        if(!StringUtils.isBlank(proprietaryKeys)){
            bodyParam.put("filterV3", proprietaryKeys);
        }

        // With no filter string, otherFilter alone becomes filterV2, possibly as an empty value,
        // and the sort is sent even when it is zero or negative.
        if (StringUtils.isEmpty(filter)) {
            bodyParam.put("filterV2", otherFilter);
            bodyParam.put("stort", String.valueOf(sort));
        } else {
            // Every occurrence of "filter=" is rewritten. For example, a pasted query
            // "filter=a&stort=2" becomes "filterV2=a&stort=2", and a key that merely ends in
            // filter, such as "xfilter=", is rewritten too.
            final String filterAll = filter.replace("filter=", "filterV2=");

            // Splitting on & turns that example into the segments "filterV2=a" and "stort=2".
            // Empty segments from doubled or trailing & are dropped by the check below.
            final String[] splitFilter = filterAll.split("&");

            for (String filtering : splitFilter) {
                // Segments without = are skipped. For "filterV2=dim=1001" the key is cut at the
                // first = and the value keeps the rest, giving filterV2 -> "dim=1001". A repeated
                // key keeps its last value.
                if (verfyRule(filtering)) {
                    String key = getSubString(filtering, null, "=");
                    String value = getSubString(filtering, "=", null);
                    bodyParam.put(key, value);
                }
            }
            // A positive sort overrides any stort parsed from filter. Zero or a negative sort
            // keeps the parsed value, or leaves stort out if the filter had none.
            if (sort > 0) {
                bodyParam.put("stort", String.valueOf(sort));
            }
            // otherFilter is joined to an existing filterV2 with @, so "a" and "b" give "a@b".
            // Without a parsed filterV2, otherFilter becomes the whole value.
            if (!StringUtils.isEmpty(otherFilter)) {
                if (bodyParam.containsKey("filterV2")) {

                    String old = bodyParam.get("filterV2");

                    bodyParam.put("filterV2", old + "@" + otherFilter);
                } else {
                    bodyParam.put("filterV2", otherFilter);
                }

            }
        }

        // Unlike search, max_id and count are sent as given, negatives included. Both are set
        // after the parsed pairs, so a max_id or count inside filter is always replaced.
        bodyParam.put("max_id", String.valueOf(max_id));

        if (!StringUtils.isEmpty(lowPrice))
        {
            bodyParam.put("lowPrice",lowPrice);
        }

        if (!StringUtils.isEmpty(highPrice))
        {
            bodyParam.put("highPrice",highPrice);
        }

        // These optional keys are put only when non-empty. An empty argument therefore leaves a
        // same-named pair parsed from filter in place, while a non-empty one overwrites it.
        if (!StringUtils.isEmpty(cat))
        {
            bodyParam.put("cat",cat);
        }

        if (!StringUtils.isEmpty(typeId))
        {
            bodyParam.put("typeId",typeId);
        }


        // count is also written after parsing, for example "count=5" in filter and count 20 here
        // send "20".
        bodyParam.put("count", String.valueOf(count));
        if (!StringUtils.isEmpty(pageType)){
            bodyParam.put("pageType",pageType);
        }
        if (!StringUtils.isEmpty(keyType)){
            bodyParam.put("keyType",keyType);
        }

        String url;
        try {
            // The finished map, with the parsed pairs and the overrides, is encoded onto the
            // shared search URL in the same way as in search.
            url = StringUtils.getParameterUrl(bodyParam, MALL_SEARCH_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return MallItemsResult.formatTOObject(jsonData);
    }

    /**
     * Accepts a segment only if it contains at least one "=". "stort=2" passes, while "abc" and
     * the empty segment do not.
     */
    private static boolean verfyRule(String filter){

        return filter.contains("=");
    }
    /**
     * Returns the part of source between the first begIndex and the first endIndex. An empty
     * begIndex starts at 0 and an empty endIndex runs to the end, so ("stort=2", null, "=") gives
     * "stort" and ("stort=2", "=", null) gives "2".
     */
    private static String getSubString(String source,String begIndex,String endIndex){
        int beg=0;

        if (StringUtils.isEmpty(begIndex)){
            beg =0;
        }else{

            // The start lands just past the first match. searchByFilter only passes segments
            // approved by verfyRule, so "=" is always found and the index is valid.
            beg = source.indexOf(begIndex)+begIndex.length();
        }

        int end =-1;
        if (StringUtils.isEmpty(endIndex))
        {
            end = source.length();
        }else{
            end = source.indexOf(endIndex);
        }

        // The cut is printed to standard output before being returned, so each parsed key and
        // value appears there once per searchByFilter call.
        System.out.println(source.substring(beg, end));
        return source.substring(beg, end);

    }

    /**
     * vip推荐商品
     *
     * @param headParams
     * @param max_id
     * @param count
     * @throws MatrixException
     */
    public MallItemsResult mallVipItems(SDKHeaderParams headParams, final long max_id, final int count) throws MatrixException {
        // The request carries paging only, clamped at zero as in search (for example count -1
        // becomes "0"), in the URL of the first VIP path.
        Map<String, String> bodyParams = new HashMap<String, String>();
        bodyParams.put("max_id", String.valueOf(max_id < 0 ? 0 : max_id));
        bodyParams.put("count", String.valueOf(count < 0 ? 0 : count));
        String url;
        try {
            url = StringUtils.getParameterUrl(bodyParams, MALL_VIP_ITEMS_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // Parsed as MallItemsResult like the search methods, so callers can render VIP items with
        // the same code as search results.
        return MallItemsResult.formatTOObject(jsonData);
    }

    /**
     * vip2.0接口
     *
     * @param headParams
     * @param max_id
     * @param count
     * @throws MatrixException
     */
    public VipItems mallVipItemsLimit(SDKHeaderParams headParams, final long max_id, final int count) throws MatrixException {
        // Uses the same clamped parameters as mallVipItems, but sends them to the v2 path and
        // parses the reply into VipItems.
        Map<String, String> bodyParams = new HashMap<String, String>();
        bodyParams.put("max_id", String.valueOf(max_id < 0 ? 0 : max_id));
        bodyParams.put("count", String.valueOf(count < 0 ? 0 : count));

        String url;
        try {
            url = StringUtils.getParameterUrl(bodyParams, MALL_VIP_ITEMS_URL_V2);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return VipItems.format(jsonData);
    }

    public MallSelLocationResult mallSelLocation(SDKHeaderParams headParams, final String keyWord) throws MatrixException {

        // keyWord is put without an emptiness check, so even an empty or absent keyword reaches
        // the URL builder.
        Map<String, String> bodyParams = new HashMap<String, String>();
        bodyParams.put("keyWord", keyWord);
        String url;
        try {
            url = StringUtils.getParameterUrl(bodyParams, MALL_SEARCH_SEL_LOCATION);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return MallSelLocationResult.format(jsonData);
    }

    /**
     * A query with headers only and no parameters. The result type is shared with getNewestOrder,
     * although that method queries a different path.
     */
    public MallOrderLogisticsResult orderLogistics(SDKHeaderParams headParams) throws MatrixException {

        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_ORDER_LOGISTICS)
                    .query(MALL_ORDER_LOGISTICS, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return MallOrderLogisticsResult.format(jsonData);
    }

    /**
     * 返回新购物车
     *
     * @param headParams
     * @throws MatrixException
     */
    public NewCartResult getNewCart(SDKHeaderParams headParams) throws MatrixException {
        // Unlike getCart, this queries instead of posting, and parses into NewCartResult from the
        // second cart API.
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_NEW_CART_GET_URL)
                    .query(MALL_NEW_CART_GET_URL, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return NewCartResult.formatTOObject(jsonData);
    }

    /**
     * 选中一个商品
     * 该接口用于对购物车中的商品项进行选择变更, 例如勾选,对商品项不能进行增加和减少,必须要在<code>serviceListByCode</code>方法
     * 查询到商品对应的服务列表之后,并且对服务列表进行处理,在这个过程中,需要结合<code>NewCartResult</code> 的属性 needService 进行判断
     * 如果判断为真,则需要对结果中的 services 的 canAdd 属性都是变成 false 来实现 , 也就是无法对先前选定的商品项取消选择 ; 例如商品 X
     * 被选定 , 而 X 有对应的服务 X1 ,如果此时需要对改动勾选,则需要对 X1 实现取消绑定,才能实现 X 取消选择
     * <p>
     *
     * @param headParams
     * @param itemId
     * @param active
     * @throws MatrixException
     */
    public NewCartResult newCheckItem(SDKHeaderParams headParams, final String itemId, final boolean active) throws MatrixException {
        // Uses the same two keys and boolean spelling as checkItem, but sends them to the second
        // cart API and returns NewCartResult.
        Map<String, String> bodyParams = new HashMap<>(2);
        bodyParams.put("itemId", itemId);
        bodyParams.put("active", active ? "true" : "false");

        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_NEW_CART_ITEM_CHECK_URL)
                    .post(MALL_NEW_CART_ITEM_CHECK_URL, headParams.getHederaMap(), bodyParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return NewCartResult.formatTOObject(jsonData);

    }

    /**
     * 购物车中删除一个或多个商品上一个或者多个服务
     * 该接口可以实现批量删除 服务,但其他都都很简单划一
     *
     * @param headParams
     * @param itemIds
     * @throws MatrixException
     */
    public NewCartResult newDeleteItemCart(SDKHeaderParams headParams, String itemIds, String services, String isDeleteMainItem) throws MatrixException {

        Map<String, String> bodyParams = new HashMap<>(3);
        // itemIds and services are put as given, even when null or empty.
        bodyParams.put("itemIds", itemIds);
        //services=itemid,serviecncode...
        bodyParams.put("service", services);
        // isDeleteMainItem travels under the key option; this method does not interpret the
        // string.
        bodyParams.put("option", isDeleteMainItem);
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_NEW_CART_ITEM_DELETE_URL)
                    .post(MALL_NEW_CART_ITEM_DELETE_URL, headParams.getHederaMap(), bodyParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return NewCartResult.formatTOObject(jsonData);
    }

    /**
     * 更新购物项数量，如果是有赠品单品，则同时更新对应组合商品赠品下数量
     *
     * @param headParams
     * @param itemId
     * @param icount
     * @throws MatrixException
     */
    public NewCartResult newUdpateItemQuantity(SDKHeaderParams headParams, final String itemId, final int icount, final String option, final int oitemcount, final boolean needSuccess) throws MatrixException {
        // The capacity of four covers itemId and icount plus the optional pair below; modifyOption
        // makes a possible fifth entry.
        Map<String, String> bodyParams = new HashMap<>(4);
        bodyParams.put("itemId", itemId);
        bodyParams.put("icount", String.valueOf(icount));

        // The option pair is sent together or not at all. option "" sends only itemId, icount and
        // modifyOption, while option "77" with oitemcount 2 adds optionId=77 and optionCount=2.
        if (!StringUtils.isEmpty(option)) {
            bodyParams.put("optionId", option);
            bodyParams.put("optionCount", String.valueOf(oitemcount));
        }
        // needSuccess is always sent, as "true" or "false", under modifyOption, whether or not an
        // option id was given.
        bodyParams.put("modifyOption", String.valueOf(needSuccess));

        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_NEW_CART_ITEM_UPDATE_URL)
                    .post(MALL_NEW_CART_ITEM_UPDATE_URL, headParams.getHederaMap(), bodyParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return NewCartResult.formatTOObject(jsonData);
    }

    /**
     * APP调用本接口判断跳转逻辑：
     * 1.在某个收集单下具有未提交订单的赠品，则再次进入该收集单，前端对比已勾选的商品与返回商品id，若发现差异，在购物车添加额外的赠品。
     * 2.在某个收集单下没有未提交订单的赠品，直接跳转购物车sdk的收集单详情页，收集单详情页会执行自动提交操作将赠品提交。
     *
     * @param headParams
     * @param itemIds
     * @return
     * @throws MatrixException
     */
    public NewCartResult goCollectGoods(SDKHeaderParams headParams, String itemIds) throws MatrixException {
        Map<String, String> bodyParams = new HashMap<String, String>();
        // Without item ids the map stays empty, and the bare path is queried.
        if (!StringUtils.isEmpty(itemIds)) {
            bodyParams.put("offerId", itemIds);
        }
        String url;
        try {
            // Uses this class's getParameterUrl, which UTF-8 encodes the values, leaves a trailing
            // & and empties bodyParams. For example, offerId "12,13" gives
            // ".../goto/order?offerId=12%2C13&".
            url = getParameterUrl(bodyParams, MALL_GO_COLLECT_CATE_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return NewCartResult.formatTOObject(jsonData);
    }

    /**
     * 该接口用于在领取优惠券后跳转下单页 该接口会执行收集单的自动提交和对应类目收集单的勾选 ；
     *
     * @param headParams
     * @param couponId
     * @return
     * @throws MatrixException
     */
    public NewCartResult goCouponIdCollectGoods(SDKHeaderParams headParams, String couponId) throws MatrixException {
        Map<String, String> bodyParams = new HashMap<String, String>();
        // couponId is added only when non-empty. Otherwise the bare couponGoToOrder path is
        // queried with headers alone.
        if (!StringUtils.isEmpty(couponId)) {
            bodyParams.put("couponId", couponId);
        }
        String url;
        try {
            // Also built with the local getParameterUrl, so with a coupon the URL ends in
            // "couponId=<encoded>&" and the map is cleared.
            url = getParameterUrl(bodyParams, MALL_GO_coupon_COLLECT_CATE_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The same endpoint as couponToOrder, read here as a NewCartResult.
        return NewCartResult.formatTOObject(jsonData);
    }

    /**
     * 获取收集单商品列表
     *
     * @param headers
     * @param specifiedType
     * @param key
     * @param innerKey
     * @param filter
     * @param sort
     * @param max_id
     * @param lowPrice
     * @param highPrice
     * @param activityId
     * @param couponid
     * @param isFree
     * @param source_channel
     * @return
     * @throws MatrixException
     */
    public NewShopCollect shopCollectList(SDKHeaderParams headers, int specifiedType, String key, String innerKey, String filter, int sort,
                                          int max_id, String lowPrice, String highPrice, String activityId, String couponid, boolean isFree, boolean source_channel) throws MatrixException {
        // Every argument is put unconditionally, including null or empty strings, unlike search,
        // where optional keys are skipped. The server therefore always sees all twelve keys.
        Map<String, String> bodyParams = new HashMap<String, String>();
        bodyParams.put("specifiedType", String.valueOf(specifiedType));
        bodyParams.put("key", key);
        bodyParams.put("innerKey", innerKey);
        bodyParams.put("filterV2", filter);
        bodyParams.put("stort", String.valueOf(sort));
        bodyParams.put("max_id", String.valueOf(max_id));
        bodyParams.put("lowPrice", lowPrice);
        bodyParams.put("highPrice", highPrice);
        bodyParams.put("activityId", activityId);
        bodyParams.put("couponId", couponid);
        // The boolean isFree becomes isReturnNPrice, and the boolean named source_channel becomes
        // refresh; both are written as "true" or "false".
        bodyParams.put("isReturnNPrice", String.valueOf(isFree));
        bodyParams.put("refresh", String.valueOf(source_channel));
        String url;
        try {
            // Built with the local getParameterUrl against the shared search URL. Each value is
            // URL-encoded as UTF-8, the key order follows the HashMap, and the map is cleared
            // afterwards.
            url = getParameterUrl(bodyParams, MALL_SEARCH_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headers.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }

        return NewShopCollect.formatTOObject(jsonData);

    }

    /**
     * 售罄推荐同款10/售罄推荐同款30/购物车同款50
     *
     * @param headers
     * @param code
     * @return
     * @throws MatrixException
     */
    public NewCartResult goRecommGoods(SDKHeaderParams headers, String code) throws MatrixException {
        Map<String, String> bodyParams = new HashMap<String, String>();
        // code is added only when non-empty. Otherwise the recommendation path is queried bare.
        if (!StringUtils.isEmpty(code)) {
            bodyParams.put("code", code);
        }
        String url;
        try {
            url = getParameterUrl(bodyParams, MALL_GO_RECOMM_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headers.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return NewCartResult.formatTOObject(jsonData);
    }

    /**
     * 个性化定制接口
     *
     * @param headParams
     * @param code
     * @return
     * @throws MatrixException
     */
    public PersonalizationPostionList getPersonalizationPostion(SDKHeaderParams headParams, String code) throws MatrixException {
        // Delegates with null mainPicCode, materialNumber and type. The full overload adds each of
        // them only when StringUtils.isEmpty is false for it.
        return getPersonalizationPostion(headParams, code, null, null, null);
    }

    /**
     * 个性化定制接口
     *
     * @param headParams
     * @param code
     * @param mainPicCode
     * @param materialNumber
     * @param type           装饰类型
     * @return
     * @throws MatrixException
     */
    public PersonalizationPostionList getPersonalizationPostion(SDKHeaderParams headParams, String code, String mainPicCode, String materialNumber, String type) throws MatrixException {
        Map<String, String> bodyParams = new HashMap<String, String>();
        // An empty code fails fast with a local PARAMETER_NOT_NULL exception, before any URL is
        // built or request sent.
        if (StringUtils.isEmpty(code)) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.PARAMETER_NOT_NULL);
        }
        bodyParams.put("code", code);
        // The three optional values are added independently, so any subset of them can accompany
        // code.
        if (!StringUtils.isEmpty(mainPicCode)) {
            bodyParams.put("mainPicCode", mainPicCode);
        }
        if (!StringUtils.isEmpty(materialNumber)) {
            bodyParams.put("materialNumber", materialNumber);
        }
        if (!StringUtils.isEmpty(type)) {
            bodyParams.put("type", type);
        }
        String url;
        try {
            url = StringUtils.getParameterUrl(bodyParams, MALL_NEW_PERSONALIZATION_POSTION_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return PersonalizationPostionList.formatTOObject(jsonData);
    }

    /**
     * 获取个性化定制图片列表
     *
     * @param headParams
     * @param code
     * @return
     * @throws MatrixException
     */
    public PersonalizationPicList getPersonalizationPicList(SDKHeaderParams headParams, String code) throws MatrixException {
        Map<String, String> bodyParams = new HashMap<String, String>();
        // code is put without the emptiness check that getPersonalizationPostion applies before
        // its request.
        bodyParams.put("code", code);
        String url;
        try {
            url = StringUtils.getParameterUrl(bodyParams, MALL_NEW_PERSONALIZATION_PICLIST_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return PersonalizationPicList.formatTOObject(jsonData);
    }

    /**
     * 获取个性化定制印刷信息
     *
     * @param headParams
     * @param code
     * @return
     * @throws MatrixException
     */
    public PersonalizationPrint getPersonalizationPrint(SDKHeaderParams headParams, long code, String materialNumber, String goodsCodes) throws MatrixException {
        Map<String, String> bodyParams = new HashMap<String, String>();
        // The numeric code becomes its decimal string, for example 1024 gives "1024".
        // materialNumber and goodsCodes are put unchecked.
        bodyParams.put("code", String.valueOf(code));
        bodyParams.put("materialNumber", materialNumber);
        bodyParams.put("goodsCodes", goodsCodes);
        String url;
        try {
            url = StringUtils.getParameterUrl(bodyParams, MALL_NEW_PERSONALIZATION_PRINT_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The parser is reached through PersonalizationPrint's Companion object, not through a
        // static method on the class as for the other beans.
        return PersonalizationPrint.Companion.format(jsonData);
    }

    /**
     * 详情页促销语
     *
     * @param headParams
     * @param displayArea
     * @param code
     * @return
     * @throws MatrixException
     */
    public CartPromotions getPromotions(SDKHeaderParams headParams, String displayArea, String code) throws MatrixException {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("code", code);
        paramMap.put("displayArea", displayArea);
        // salesPlat is fixed at the same value for every call, and callers cannot change it; code
        // and displayArea are put unchecked.
        paramMap.put("salesPlat", "3");
        String url;
        try {
            url = StringUtils.getParameterUrl(paramMap, MALL_NEW_PROMOTION_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return CartPromotions.formatTOObject(jsonData);
    }

    /**
     * Appends "?" and then key=value& for each entry, encoding only the values as UTF-8 with
     * URLEncoder. Keys go in raw and follow HashMap iteration order. For example, {code:"a b"}
     * gives proUrl + "?code=a+b&".
     */
    public static String getParameterUrl(Map<String, String> params, String proUrl) throws UnsupportedEncodingException {
        StringBuffer geturl = new StringBuffer(proUrl);
        if (null != params && !params.isEmpty()) {
            geturl.append("?");
            for (Iterator<String> iterator = params.keySet().iterator(); iterator.hasNext(); ) {
                String key = iterator.next();

                // Each pair ends with &, so the URL for a non-empty map always ends with & after
                // the last value.
                geturl.append(key).append("=").append(URLEncoder.encode(params.get(key), "UTF-8")).append("&");

            }
            // The caller's map is cleared after use and cannot be reused for a second URL. A null
            // or empty map returns proUrl untouched and is not cleared.
            params.clear();
        }

        return geturl.toString();
    }

    /**
     * 修改已经添加至购物车中的商品数据<1.选项 2.赠品 3.服务 4.个性化定制>
     *
     * @param itemId 购物项id
     * @param opsType
     * @param options
     * @return
     */
    public NewCartResult modifyItemFromCart(SDKHeaderParams headParams, String itemId, int opsType, String options) throws MatrixException {
        // itemId and opsType are always sent; which other key follows depends on opsType.
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("itemId", itemId);
        bodyParams.put("opsType", String.valueOf(opsType));

        // opsType chooses the key that carries options: 1 options, 2 gifts, 3 services, 4
        // personalization. Any other value, for example 5, sends only itemId and opsType "5" and
        // drops options.
        if (opsType == 1) {
            bodyParams.put("options", options);
        } else if (opsType == 2) {
            bodyParams.put("gifts", options);
        } else if (opsType == 3) {
            bodyParams.put("services", options);
        } else if (opsType == 4) {
            bodyParams.put("personalization", options);
        }

        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_NEW_MODIFY_ITEM_URL)
                    .post(MALL_NEW_MODIFY_ITEM_URL, headParams.getHederaMap(), bodyParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }

            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return NewCartResult.formatTOObject(jsonData);
    }

    /***
     * 购物车实时回传商品关联的服务信息(包括处于不可购买状态时)
     * @param headParams
     * @param gcode 套餐/单品编码
     * @return
     * @throws MatrixException
     */
    public CartServices getServiceListForCart(SDKHeaderParams headParams, String gcode) throws MatrixException {
        Map<String, String> bodyParams = new HashMap<String, String>();
        // gcode is sent under the key code, unlike serviceListByCode, which keeps the name gcode.
        bodyParams.put("code", gcode);
        String url;
        try {
            url = StringUtils.getParameterUrl(bodyParams, MALL_NEW_SERVICES_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return CartServices.formatTOObject(jsonData);
    }

    /**
     * 获取购物车中不同类型的商品的总数量
     *
     * @param headParams
     * @return
     * @throws MatrixException
     */
    public NewMallCount getNewGoodsNum(SDKHeaderParams headParams) throws MatrixException {
        // The map is empty, so the URL builder appends nothing, and the count path is queried with
        // headers alone.
        HashMap<String, String> hashMap = new HashMap<String, String>(1);
        String url;
        try {
            url = StringUtils.getParameterUrl(hashMap, MALL_NEW_SHOPCART_COUNT_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return NewMallCount.formatTOObject(jsonData);
    }

    public NewTopNavigation getTopNavigation(SDKHeaderParams headParams) throws MatrixException {
        // Also an empty map, so the navigation path is queried with headers alone and parsed into
        // NewTopNavigation.
        HashMap<String, String> hashMap = new HashMap<String, String>(1);
        String url;
        try {
            url = StringUtils.getParameterUrl(hashMap, MALL_NEW_SHOPCART_NAVIGATION_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return NewTopNavigation.formatTOObject(jsonData);
    }

    /**
     * The product code goes into the URL of a query, not a post, and the reply is parsed into
     * NewFavorite.
     */
    public NewFavorite addfavorites(SDKHeaderParams headParams, String gcode) throws MatrixException {
        Map<String, String> bodyParams = new HashMap<String, String>(1);
        bodyParams.put("gcode", gcode);
        String url;
        try {
            url = StringUtils.getParameterUrl(bodyParams, MALL_ADD_FAVORITE_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return NewFavorite.formatTOObject(jsonData);
    }

    /**
     * 一键领取优惠券之前查看是否能领取
     *
     * @param headers     登录头
     * @param couponLists 传入json串集合
     * @return
     * @throws MatrixException
     */
    public CouponStatusWrapper checkGetCoupon(SDKHeaderParams headers, String couponLists) throws MatrixException {
        Map<String, String> param = new HashMap<String, String>(1);
        // The whole list is a single form field named list, posted rather than queried, and its
        // content is not checked here.
        param.put("list", couponLists);

        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_CHECK_COUPON_BTN)
                    .post(MALL_CHECK_COUPON_BTN, headers.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return CouponStatusWrapper.format(jsonData);
    }

    /**
     * 添加或移除商品到收藏
     *
     * @param headParams
     * @param gcode
     * @param oprtItem
     * @return
     * @throws MatrixException
     */
    public FavoriteAndDelete addDeleteFavorites(SDKHeaderParams headParams, String gcode, String oprtItem) throws MatrixException {
        Map<String, String> bodyParams = new HashMap<String, String>(2);
        bodyParams.put("gcode", gcode);
        // oprtItem travels as itemIds beside gcode, both in the URL, and the reply is parsed into
        // FavoriteAndDelete.
        bodyParams.put("itemIds", oprtItem);
        String url;
        try {
            url = StringUtils.getParameterUrl(bodyParams, MALL_ADD_FAVORITES_DELETE_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return FavoriteAndDelete.formatTOObject(jsonData);
    }

    /**
     * 获取商品回到货短信
     *
     * @param headParams
     * @param mobile
     * @return
     * @throws MatrixException
     */
    public StockSubscribeState sendSms(SDKHeaderParams headParams, String mobile) throws MatrixException {
        Map<String, String> bodyParams = new HashMap<String, String>(1);
        // mobile is the only parameter and goes in the URL. The reply type is the same
        // StockSubscribeState that subscribe returns.
        bodyParams.put("mobile", mobile);
        String url;
        try {
            url = StringUtils.getParameterUrl(bodyParams, MALL_NEW_CART_ITEM_SENDSMS_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return StockSubscribeState.format(jsonData);
    }

    /**
     * 提交回到货通知
     *
     * @param headParams
     * @param productCode
     * @param productName
     * @param phone
     * @param smsCode
     * @param lenovoAccount
     * @param activityType
     * @param linkAddress
     * @return
     * @throws MatrixException
     */
    public StockSubscribeState subscribe(SDKHeaderParams headParams, String productCode, String productName, String phone, String smsCode, String lenovoAccount, int activityType, String linkAddress) throws MatrixException {
        // Seven fields are posted, each even when null. activityType becomes its decimal string,
        // and the account argument goes as lenovoAccount.
        Map<String, String> bodyParams = new HashMap<String, String>(7);
        bodyParams.put("productCode", productCode);
        bodyParams.put("productName", productName);
        bodyParams.put("phone", phone);
        bodyParams.put("smsCode", smsCode);
        bodyParams.put("lenovoAccount", lenovoAccount);
        bodyParams.put("activityType", String.valueOf(activityType));
        bodyParams.put("linkAddress", linkAddress);
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_NEW_CART_ITEM_SUBSCRIBE_URL)
                    .post(MALL_NEW_CART_ITEM_SUBSCRIBE_URL, headParams.getHederaMap(), bodyParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return StockSubscribeState.format(jsonData);
    }

    /**
     * 查看订单可用优惠券接口 获取订单可用优惠券
     * 该接口在前端获取订单时，同时获取单品可用优惠券的信息
     *
     * @param headParams
     * @param cartItemId 购物车id(集合下goodsList 中的shopItemId)
     * @return
     * @throws MatrixException
     */
    public CartItemCouponsWrapper getCartItemCoupons(SDKHeaderParams headParams, String cartItemId) throws MatrixException {
        Map<String, String> bodyParams = new HashMap<String, String>(1);
        // The id goes into the URL under cartItemId, and the coupons are parsed into
        // CartItemCouponsWrapper.
        bodyParams.put("cartItemId", cartItemId);
        String url;
        try {
            url = StringUtils.getParameterUrl(bodyParams, MALL_NEW_CART_COUPON_LIST);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return CartItemCouponsWrapper.format(jsonData);
    }

    /**
     * 选择可用优惠券满足的商品
     * 该接口在选择单品可用的优惠券后调用获取优惠券可用的商品,以及该优惠券的折后价
     *
     * @param headParams   登录数据
     * @param itemId       购物车id
     * @param checked      商品是否勾选 true false
     * @param limitPrmtIds 订单已选优惠券条件序列 每个优惠券中间用','分隔
     * @return
     * @throws MatrixException
     */
    public CartItemCouponsWrapper chooseGoodsForCoupon(SDKHeaderParams headParams, String itemId, boolean checked, String limitPrmtIds) throws MatrixException {
        Map<String, String> bodyParams = new HashMap<String, String>(3);
        bodyParams.put("itemId", itemId);
        bodyParams.put("checked", String.valueOf(checked));
        // limitPrmtIds is sent under the key cartItemId, the key getCartItemCoupons uses for its
        // id; checked goes as "true" or "false".
        bodyParams.put("cartItemId", limitPrmtIds);
        String url;
        try {
            url = StringUtils.getParameterUrl(bodyParams, MALL_NEW_CART_COUPON_CHOOSE_GOODS);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return CartItemCouponsWrapper.format(jsonData);
    }

    /**
     * 优惠券跳转下单页面
     * 该接口用于在点击优惠券后跳转下单页 该接口会执行收集单的自动提交和对应类目收集单的勾选
     *
     * @param headParams 登录数据
     * @param couponId   优惠券id
     * @return
     * @throws MatrixException
     */
    public CouponToOrderWrapper couponToOrder(SDKHeaderParams headParams, String couponId) throws MatrixException {
        Map<String, String> bodyParams = new HashMap<String, String>(1);
        // couponId is put unconditionally, unlike goCouponIdCollectGoods, which skips an empty one
        // on the same path.
        bodyParams.put("couponId", couponId);
        String url;
        try {
            url = StringUtils.getParameterUrl(bodyParams, MALL_NEW_CART_COUPON_TO_ORDER);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return CouponToOrderWrapper.format(jsonData);
    }

    /**
     * 绑定优惠券，点击绑定优惠券时，将传输1-2个参数，1.如果只传优惠劵码，不传用户名，则自动绑定当前登陆用户;2.如果传当前登陆的用户名，则指定绑定当前登陆用户;
     * （优惠券只能绑定当前登陆用户，所以用户名只能传当前登陆用户或空，传其他用户会报错）。对于废券（废券指卡券使用截止时间过期、卡券表中卡券不存在
     * 、卡券状态不可使用）一律不返回提示消息，会在领券页出现如失效等提示
     *
     * @param headParams
     * @param memberCode
     * @param salesCouponId
     * @param bindOnce
     * @return
     * @throws MatrixException
     */
    public BindCouponResult cartBindCoupon(SDKHeaderParams headParams, String memberCode, String salesCouponId, boolean bindOnce) throws MatrixException {
        // All three values are posted as given, with bindOnce as "true" or "false". The endpoint
        // is shared with cartBindCouponWithSource.
        Map<String, String> bodyParams = new HashMap<String, String>(3);
        bodyParams.put("memberCode", memberCode);
        bodyParams.put("salesCouponId", salesCouponId);
        bodyParams.put("bindOnce", String.valueOf(bindOnce));
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_SHOPCART_BIND_COUPON)
                    .post(MALL_SHOPCART_BIND_COUPON, headParams.getHederaMap(), bodyParams).getBody();

        } catch (HttpclientException e) {
            Throwable ex = e.getCause();

            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return BindCouponResult.format(jsonData);
    }

    /**
     * 绑定优惠券，点击绑定优惠券时，将传输1-2个参数，
     * 1.如果只传优惠劵码，不传用户名，则自动绑定当前登陆用户;
     * 2.如果传当前登陆的用户名，则指定绑定当前登陆用户;
     * 3.如果传加密用户信息则根据渠道做对应的绑定处理
     * （优惠券只能绑定当前登陆用户，所以用户名只能传当前登陆用户或空，传其他用户会报错）。
     * 对于废券（废券指卡券使用截止时间过期、卡券表中卡券不存在 、卡券状态不可使用）一律不返回提示消息，
     * 会在领券页出现如失效等提示
     *
     * @param headParams
     * @param memberCode    非必填 缺省为本地登陆用户
     * @param salesCouponId 优惠券id多个传递
     * @param couponSource  数据来源 0H5传输 1APP传输
     * @param encryptParam  加密用户信息
     * @return
     * @throws MatrixException
     */
    public BindCouponResult cartBindCouponWithSource(SDKHeaderParams headParams, String memberCode, String salesCouponId, String couponSource, String encryptParam) throws MatrixException {
        // Posts to the same binding endpoint, but source and code replace bindOnce. All four
        // values are put even when null.
        Map<String, String> bodyParams = new HashMap<String, String>(4);
        bodyParams.put("memberCode", memberCode);
        bodyParams.put("salesCouponId", salesCouponId);
        bodyParams.put("source", couponSource);
        // encryptParam travels under the generic key code, and this method does not inspect it.
        bodyParams.put("code", encryptParam);
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_SHOPCART_BIND_COUPON)
                    .post(MALL_SHOPCART_BIND_COUPON, headParams.getHederaMap(), bodyParams).getBody();

        } catch (HttpclientException e) {
            Throwable ex = e.getCause();

            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return BindCouponResult.format(jsonData);
    }

    /***
     * 查看服务详情
     * @param headParams
     * @param code 套餐/单品编码
     * @return
     * @throws MatrixException
     */
    public CartServiceDetail getServiceDetail(SDKHeaderParams headParams, String code) throws MatrixException {
        Map<String, String> bodyParams = new HashMap<String, String>(1);
        // code is sent under the key code, and the detail is parsed into CartServiceDetail.
        bodyParams.put("code", code);
        String url;
        try {
            url = StringUtils.getParameterUrl(bodyParams, MALL_NEW_CART_SERVICE_DETAIL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return CartServiceDetail.formatTOObject(jsonData);


    }

    /**
     * 根据定位调用接口 固定值
     *
     * @param headParams
     * @param oprt
     * @param addrId
     * @param key_id     参数名固定值
     * @param areaCode
     * @param cityName
     * @param cityCode
     * @param provName
     * @param provCode
     * @return
     * @throws MatrixException
     */
    public DispatchBean handleDispatchAddress(SDKHeaderParams headParams, String oprt, String addrId, String key_id, String areaCode, String cityName, String cityCode, String provName, String provCode) throws MatrixException {
        // Each of the eight arguments is added only when non-empty, so a call with everything
        // empty posts an empty form.
        Map<String, String> parmMap = new HashMap<String, String>(8);
        if (!StringUtils.isEmpty(oprt)) {
            parmMap.put("optType", oprt);
        }
        if (!StringUtils.isEmpty(addrId)) {
            parmMap.put("addressId", addrId);
        }
        if (!StringUtils.isEmpty(key_id)) {
            // Several arguments are renamed here: key_id goes as areaName, oprt as optType, addrId
            // as addressId, provName as provinceName and provCode as provinceCode.
            parmMap.put("areaName", key_id);
        }
        if (!StringUtils.isEmpty(areaCode)) {
            parmMap.put("areaCode", areaCode);
        }
        if (!StringUtils.isEmpty(cityName)) {
            parmMap.put("cityName", cityName);
        }
        if (!StringUtils.isEmpty(cityCode)) {
            parmMap.put("cityCode", cityCode);
        }
        if (!StringUtils.isEmpty(provName)) {
            parmMap.put("provinceName", provName);
        }
        if (!StringUtils.isEmpty(provCode)) {
            parmMap.put("provinceCode", provCode);
        }
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_DISPATCH_ADDRESS_URL)
                    .post(MALL_DISPATCH_ADDRESS_URL, headParams.getHederaMap(), parmMap).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();

            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return DispatchBean.formatTOObject(jsonData);
    }

    /**
     * 获取最新的订单物流状态
     *
     * @param headParams
     * @return
     * @throws MatrixException
     */
    public MallOrderLogisticsResult getNewestOrder(SDKHeaderParams headParams) throws MatrixException {
        // Headers only. The reply is parsed with the same MallOrderLogisticsResult parser as
        // orderLogistics.
        String jsonData = null;
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_NEWEST_ORDER_URL)
                    .query(MALL_NEWEST_ORDER_URL, headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The same bean type as orderLogistics, so callers can read either reply the same way.
        return MallOrderLogisticsResult.format(jsonData);
    }

    /**
     * 个性化定制时候上传定制图片
     * @param headParams
     * @param imageName      文件名
     * @param lenovoAccount  tag
     * @param imageContent   商品编码
     * @param materialNumber
     * @param imageValue     图片
     * @return
     * @throws MatrixException
     */
    public PersonalUploadPic personalUploadPic(SDKHeaderParams headParams,String imageName,String lenovoAccount,String imageContent,String materialNumber,byte[] imageValue) throws MatrixException{
        // The raw Map holds one part, the picture bytes under "file", and is handed to upload
        // unchanged.
        Map fileMap = new HashMap(1);
        fileMap.put("file", imageValue);
        Map<String,String> bodyParam = new HashMap<String,String>(3);
        bodyParam.put("tag",lenovoAccount);
        bodyParam.put("goodsCode",imageContent);
        bodyParam.put("materialNumber",materialNumber);
        // The file name travels among the form fields under KEY_FILE_DEFAULT_NAME. The account
        // argument goes as tag and imageContent as goodsCode.
        bodyParam.put("KEY_FILE_DEFAULT_NAME",imageName);
        String jsonData = null;
        try {
            // The client is kept in a local variable so its timeouts can be set before the upload.
            IHttpClient httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(PERSONAL_CUSTOM_UPLOAD_PIC);
            // Only this client instance gets these timeouts; no other method of the class sets
            // any.
            httpClient.setTimeOutParams(15000,9000);
            jsonData = httpClient.upload(
                            PERSONAL_CUSTOM_UPLOAD_PIC,headParams.getHederaMap(),bodyParam,fileMap).getBody();
        }catch (HttpclientException e){
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return PersonalUploadPic.formatTOObject(jsonData);
    }
    /**
     * 个性化定制时候上传定制图片
     * @param headParams
     * @param imageName     文件名
     * @param lenovoAccount tag
     * @param imageContent  商品编码
     * @param materialNumber
     * @param imageValue    图片
     * @return
     * @throws MatrixException
     */
    public PersonalUploadPic personalUploadPic(SDKHeaderParams headParams,String imageName,String lenovoAccount,String imageContent,String materialNumber,byte[] imageValue,int source,int picType,String typeBrief) throws MatrixException {
        // The same upload as the previous overload, plus source, picType and typeBrief.
        Map fileMap = new HashMap(1);
        fileMap.put("file", imageValue);
        Map<String,String> bodyParam = new HashMap<String,String>(6);
        bodyParam.put("tag",lenovoAccount);
        bodyParam.put("goodsCode",imageContent);
        bodyParam.put("materialNumber",materialNumber);
        // The int arguments become decimal strings, for example picType 2 gives "2". typeBrief is
        // put even when null.
        bodyParam.put("source",String.valueOf(source));
        bodyParam.put("picType",String.valueOf(picType));
        bodyParam.put("typeBrief",typeBrief);
        bodyParam.put("KEY_FILE_DEFAULT_NAME",imageName);
        String jsonData = null;
        try {
            IHttpClient httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(PERSONAL_CUSTOM_UPLOAD_PIC);
            httpClient.setTimeOutParams(15000,9000);
            jsonData = httpClient.upload(
                            PERSONAL_CUSTOM_UPLOAD_PIC,headParams.getHederaMap(),bodyParam,fileMap).getBody();
        }catch (HttpclientException e){
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return PersonalUploadPic.formatTOObject(jsonData);
    }
    public PersonalUploadPic personalUploadPic(SDKHeaderParams headParams,String imageName,String lenovoAccount,String imageContent,String materialNumber,byte[] imageValue,int source,int picType,String typeBrief,int imageDegree) throws MatrixException {
        Map fileMap = new HashMap(1);
        fileMap.put("file", imageValue);
        Map<String,String> bodyParam = new HashMap<String,String>(7);
        bodyParam.put("tag",lenovoAccount);
        bodyParam.put("goodsCode",imageContent);
        bodyParam.put("materialNumber",materialNumber);
        bodyParam.put("source",String.valueOf(source));
        bodyParam.put("picType",String.valueOf(picType));
        bodyParam.put("typeBrief",typeBrief);
        // imageDegree goes as change_degree, for example 90 gives "90". The rest matches the
        // previous overload.
        bodyParam.put("change_degree",String.valueOf(imageDegree));
        bodyParam.put("KEY_FILE_DEFAULT_NAME",imageName);
        String jsonData = null;
        try {
            IHttpClient httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(PERSONAL_CUSTOM_UPLOAD_PIC);
            httpClient.setTimeOutParams(15000,9000);
            jsonData = httpClient.upload(
                            PERSONAL_CUSTOM_UPLOAD_PIC,headParams.getHederaMap(),bodyParam,fileMap).getBody();
        }catch (HttpclientException e){
            Throwable ex = e.getCause();
            if (null != ex && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return PersonalUploadPic.formatTOObject(jsonData);
    }

    /**
     * 校验商品和服务是否可用
     * @param headParams
     * @param opsType 操作类型：addToCart-加入购物车；buyGood-立即购买；subscribe-预约商品
     * @param ptWord 服务串
     * @return
     * @throws MatrixException
     */
    public SMSafetyCheck smSafetyCheck(SDKHeaderParams headParams,String opsType, String ptWord) throws MatrixException {
        // Delegates with a null tag, so the result carries no caller tag.
        return smSafetyCheck(headParams,opsType,ptWord,null);
    }

    /**
     * 校验商品和服务是否可用，网络失败时返回带错误信息的结果
     * @param headParams
     * @param opsType 操作类型：addToCart-加入购物车；buyGood-立即购买；subscribe-预约商品
     * @param ptWord 服务串
     * @param tag 原样放入结果
     * @return
     * @throws MatrixException
     */
    public SMSafetyCheck smSafetyCheck(SDKHeaderParams headParams, String opsType, String ptWord ,String tag) throws MatrixException {
        // Both values are required. If either is empty, a local PARAMETER_NOT_NULL exception is
        // thrown before any request.
        if (StringUtils.isEmpty(opsType) || StringUtils.isEmpty(ptWord)) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.PARAMETER_NOT_NULL);
        }
        String jsonData = null;
        Map<String, String> bodyParams = new HashMap<String, String>();
        bodyParams.put("opsType", opsType);
        bodyParams.put("ptWord", ptWord);
        try {
            jsonData = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MALL_NEW_SM_SAFETY_CHECK)
                    .post(MALL_NEW_SM_SAFETY_CHECK, headParams.getHederaMap(), bodyParams).getBody();
        } catch (HttpclientException e) {
            // Unlike every other method here, a transport failure does not throw; it returns a
            // failed SMSafetyCheck that carries the caller's tag.
            SMSafetyCheck check = new SMSafetyCheck();
            check.setTag(tag);
            check.setSuccess(false);
            // errorTag 1 together with success false lets callers recognise a failed call without
            // catching an exception.
            check.setErrorTag(1);
            Throwable ex = e.getCause();
            // The message is getErrorMsgCn of the ExcepFactor entry the other methods would throw
            // for the same cause.
            if (null != ex && ex instanceof InvalidKeyException) {
                check.setErrorMsg(ExcepFactor.E_PRIVATE_KEY_EXCEPTION.getErrorMsgCn());
            } else {
                check.setErrorMsg(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT.getErrorMsgCn());
            }
            return check;
        }
        // ptWord and tag are passed to the parser along with the body, so the success path also
        // receives the caller's values.
        return SMSafetyCheck.format(jsonData,ptWord,tag);
    }

}
