/*
 * Wraps the mall's order endpoints as blocking calls that each return a parsed bean. Every public
 * method takes the same path. It gathers request parameters into a string map. It then either
 * encodes them into a URL with StringUtils.getParameterUrl and sends a query, or hands them to a
 * post call on a fixed URL. Finally it passes the response body to a static format or
 * formatTOObject method of the result type, or to GsonUtil. The endpoint URLs are static fields
 * built once from the host system property, HTTP failures become MatrixException codes the same
 * way in each method, and the class holds no instance state, so calls need no particular order.
 */
package com.lenovo.club.mall.service;

import com.lenovo.club.app.network.base.InnerResponseWrapper;
import com.lenovo.club.base.GsonUtil;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.LenovoHttpClientFactory.SDKProperties;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.mall.beans.order.Comment;
import com.lenovo.club.mall.beans.order.OperateResult;
import com.lenovo.club.mall.beans.order.OrderActionStatus;
import com.lenovo.club.mall.beans.order.OrderDetail;
import com.lenovo.club.mall.beans.order.OrderList;
import com.lenovo.club.mall.beans.order.OrderOperateResult;
import com.lenovo.club.mall.beans.order.OrderRefundState;
import com.lenovo.club.mall.beans.order.OrderTrace;
import com.lenovo.club.mall.beans.order.OrderWarrantyResponse;
import com.lenovo.club.mall.beans.order.PaymentCompleteAdvert;
import com.lenovo.club.mall.beans.order.ServiceBySnResponse;
import com.lenovo.club.mall.beans.order.WarrantyProducts;
import com.lenovo.club.mall.beans.search.MallItemsResult;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单相关操作类
 */
public class MallOrderService {

    /**
     * 获取订单详情地址
     */
    private static final String MALL_ORDER_DETAIL = System.getProperty(SDKProperties.host.key())
            + "/mapi/v2/order/get/detail";
    /**
     * 获取列表项请求地址
     */
    private static final String MALL_ORDER_LIST = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/order/get/list";

    /**
     * 退货接口
     */
    private static final String MALL_CHARGE_BACK = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/order/chargeback";

    /**
     * 查看退货状态
     */
    private static final String MALL_CHARGE_BACK_STATE = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/order/return/state";

    /**
     * 获取保修产品
     */
    private static final String MALL_ORDER_WARRANTY_PRODUCTS = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/order/warranty/products";
    /**
     * 领取保修产品
     */
    private static final String MALL_ORDER_WARRANTY_RECEIVE = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/order/warranty/receive";
    /**
     * 绑定保修产品SN
     */
    private static final String MALL_ORDER_WARRANTY_BIND_SN = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/order/warranty/bindSn";

    /**
     * 获取退款分类状态
     */
    private static final String MALL_ORDER_REFUND_SORT = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/order/refund/sort";


    /**
     * 撤销直销订单服务单
     */
    private static final String MALL_ORDER_DIRECT_SERVICE_REVOKE = System.getProperty(SDKProperties.host.key()) + "/mapi/shop/v3/order/service/revoke";

    /**
     * 通知服务单状态变更
     */
    private static final String MALL_ORDER_SERVICE_STATUS_NOTIFY = System.getProperty(SDKProperties.host.key()) + "/mapi/shop/v3/order/service/order/notify";

    /**
     * 查看物流信息
     */
    private static final String MALL_ORDER_TRACE = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/order/get/logistics";


    /**
     * 订单取消接口
     */
    private static final String MALL_ORDER_CANCEL = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/order/cancel";

    /**
     * 订单删除接口
     */
    private static final String MALL_ORDER_DELETE = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/order/delete";

    /**
     * 订单确认收货
     */

    private static final String MALL_ORDER_CONFIRM = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/order/confirm";

    /**
     * 订单修改地址
     */
    private static final String MALL_ORDER_UPDATE_ADDRESS = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/order/updata/deliveryaddress";


    /**
     * 直接购买
     */
    private static final String MALL_PURCHASE_DIRECT_BUY = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/cart/purchase/directBuy";

    /**
     * Add-to-cart endpoint, used only by orderCartAddItem. Like every URL field here, it is fixed
     * when the class is initialized. If the host system property is unset at that moment,
     * System.getProperty returns null and string concatenation produces a URL starting with the
     * text null. Setting the property later does not change any of these fields.
     */
    private static final String MALL_ORDER_CART_ADDITEM = System.getProperty(SDKProperties.host.key()) + "/mapi/v2//order/cart/addItem";


    /**
     * 获取评论页URL连接
     */
    private static final String MALL_ORDER_COMMENT_URL = System.getProperty(SDKProperties.host.key())+ "/mapi/v2/order/getCommentUrl";
    /**
     * 根据SN获取保修时间
     */
    private static final String MALL_ORDER_SERVICE_BY_SN = System.getProperty(SDKProperties.host.key())+ "/mapi/v2/order/getServiceBySn";
    /**
     * 获取支付完成文案
     */
    private static final String MALL_PAYMENT_COMPLETE_ADVERT_URL = System.getProperty(SDKProperties.host.key())+ "/obtain/adreat/all";


    /**
     * 获取当前订单关联的保外列表
     */
    private static final String MALL_ORDER_WARRANTY_POP_URL = System.getProperty(SDKProperties.host.key())+ "/mapi/shop/v3/order/getWarrantyPop";

    /**
     * <B>getOrderDetail</B><i>获取订单详情</i>
     *
     * @param params       请求头参数
     * @param orderCode    网商child-code
     * @return OrderDetail 订单详情实体
     * @throws MatrixException
     */
    public OrderDetail getOrderDetail(SDKHeaderParams params, String orderCode) throws MatrixException {
        // Delegates with null extra parameters, which the full overload skips, so only orderCode
        // is encoded into the detail URL.
        return getOrderDetail(params, orderCode, null);
    }

    /**
     * <B>getOrderDetail</B><i>获取订单详情</i>
     *
     * @param params       请求头参数
     * @param orderCode    网商child-code
     * @param extraParams  额外参数
     * @return OrderDetail 订单详情实体
     * @throws MatrixException
     */
    public OrderDetail getOrderDetail(SDKHeaderParams params, String orderCode, Map<String, String> extraParams) throws MatrixException {
        // orderCode goes in first, so an extraParams entry with the same key replaces it. For
        // example, orderCode "A" with extras {orderCode: "B"} sends orderCode=B, and any other
        // extra keys are sent alongside it.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderCode", orderCode);
        if(extraParams != null) {
            map.putAll(extraParams);
        }

        // The map is encoded into the detail URL for a query call. The checked
        // UnsupportedEncodingException is turned into a MatrixException with
        // E_UNSUPPORTED_ENCODING, so callers only ever see MatrixException from this step.
        String url = null;
        try {
            url = StringUtils.getParameterUrl(map, MALL_ORDER_DETAIL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String json = null;
        try {
            // params must not be null, because its header map is read here. The headers travel
            // with the request while the parameters are already part of the URL built above. A
            // client is obtained from LenovoHttpClientFactory for this exact URL.
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // Only an HttpclientException whose cause is an InvalidKeyException maps to
            // E_PRIVATE_KEY_EXCEPTION. Every other HttpclientException, whatever its cause, is
            // reported as E_NETWORK_CONNECT_TIMEOUT. Exceptions of other types are not caught here
            // and propagate unchanged.
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The raw body goes straight to OrderDetail.format. This method adds no check of its own
        // on the response content or status.
        return OrderDetail.format(json);
    }


    /**
     * <B>applyChargeBack</B><i>申请退货</i>
     *
     * @param params         请求头参数
     * @param revokeReason   退货理由
     * @param orderCode      网商child-code
     * @param shopId         商城ID
     * @param revokeCategory 退货类型
     * @return MallItemsResult
     * @throws MatrixException
     */
    public MallItemsResult applyChargeBack(SDKHeaderParams params, String revokeReason, String orderCode, String shopId, String revokeCategory) throws MatrixException {
        String url;
        // The map is handed to post rather than encoded into a query string. String.valueOf on a
        // null orderCode or shopId yields the text "null". A null revokeReason or revokeCategory,
        // by contrast, stays a null value in the map.
        Map<String, String> map = new HashMap<String, String>(3);
        map.put("revokeReason", revokeReason);
        map.put("orderCode", String.valueOf(orderCode));
        map.put("shopId", String.valueOf(shopId));
        map.put("revokeCategory", revokeCategory);
        String json = null;
        try {
            url = MALL_CHARGE_BACK;
            // The fixed chargeback URL is used as is, and no getParameterUrl step runs here.
            // Because of that, this method can never raise E_UNSUPPORTED_ENCODING; only the two
            // HTTP failure codes are possible.
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).post(url, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The body is parsed as MallItemsResult from the search beans package, not as one of the
        // order result beans.
        return MallItemsResult.formatTOObject(json);
    }

    /**
     * <B>chargeBackState</B><i>退货状态</i>
     *
     * @param params    请求头参数
     * @param orderCode 网商child-code
     * @param shopId    商城ID
     * @return OrderRefundState
     * @throws MatrixException
     */
    public OrderRefundState chargeBackState(SDKHeaderParams params, String orderCode, String shopId) throws MatrixException {
        String url;
        Map<String, String> map = new HashMap<String, String>(2);
        // Both keys are always sent. A null argument becomes the text "null" through
        // String.valueOf, so the server receives a value even when the caller passed none.
        map.put("orderCode", String.valueOf(orderCode));
        map.put("shopId", String.valueOf(shopId));
        String json = null;
        try {
            url = MALL_CHARGE_BACK_STATE;
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).post(url, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // OrderRefundState is also the result type of getRefundSort, so the bodies from both
        // endpoints go through the same parser.
        return OrderRefundState.format(json);
    }

    /**
     * <B>getOrderList</B><i>获取订单列表</i>
     *
     * @param params     请求头参数
     * @param orderType  根据订单类型进行过滤 可为空
     * @param searchText 可为空
     * @param statusBtn  查询关联的订单状态 可为空
     * @param pageSize   每页记录数
     * @param source     可为空
     * @param pageNum    当前查询页
     * @param orderDate  时间 可为空
     * @return OrderList 订单列表实体
     * @throws MatrixException
     */
    public OrderList getOrderList(SDKHeaderParams params, String orderType, String searchText, String statusBtn, int pageSize, String source, int pageNum, String orderDate) throws MatrixException {
        // Passes an empty string for canAfterService. That value then goes through the same
        // isBlank check as the other optional filters in the full overload.
        return getOrderList(params, orderType, searchText, statusBtn, pageSize, source, pageNum, orderDate, "");
    }

    /**
     * <B>getOrderList</B><i>获取订单列表</i>
     *
     * @param params          请求头参数
     * @param orderType       根据订单类型进行过滤 可为空
     * @param searchText      可为空
     * @param statusBtn       查询关联的订单状态 可为空
     * @param pageSize        每页记录数
     * @param source          可为空
     * @param pageNum         当前查询页
     * @param orderDate       时间 可为空
     * @param canAfterService 可为空
     * @return OrderList 订单列表实体
     * @throws MatrixException
     */
    public OrderList getOrderList(SDKHeaderParams params, String orderType, String searchText, String statusBtn, int pageSize, String source, int pageNum, String orderDate, String canAfterService) throws MatrixException {
        // Each optional filter is added only when StringUtils.isBlank rejects it as blank. An
        // omitted filter is therefore absent from the query rather than sent empty. pageSize and
        // pageNum are always sent.
        Map<String, String> map = new HashMap<String, String>(8);

        if (!StringUtils.isBlank(orderType)) {
            map.put("orderType", orderType);
        }
        if (!StringUtils.isBlank(searchText)) {
            map.put("searchText", searchText);
        }
        if (!StringUtils.isBlank(statusBtn)) {
            // statusBtn is sent under the key orderStatus, not under its own name.
            map.put("orderStatus", statusBtn);
        }
        // Ints are converted with String.valueOf, so pageSize 20 and pageNum 1 become pageSize=20
        // and pageNum=1. No range check is made, so 0 or negative values go out unchanged.
        map.put("pageSize", String.valueOf(pageSize));
        if (!StringUtils.isBlank(source)) {
            map.put("source", source);
        }
        map.put("pageNum", String.valueOf(pageNum));

        if (!StringUtils.isBlank(orderDate)) {
            map.put("orderDate", orderDate);
        }

        if (!StringUtils.isBlank(canAfterService)) {
            map.put("canAfterService", canAfterService);
        }

        String url = null;
        try {
            // All collected filters are encoded into the list URL; the server sees them only as
            // query parameters.
            url = StringUtils.getParameterUrl(map, MALL_ORDER_LIST);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String json = null;
        try {
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // A new local name is needed here, because the parameter source is still in scope and
            // Java does not allow a local variable to shadow a parameter.
            Throwable source2 = e.getCause();
            if (source2 != null && source2 instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The body is parsed by OrderList.format; paging values in the result come from the
        // server, not from the request.
        return OrderList.format(json);
    }


    /**
     * <B>getOrderWarrantyProducts</B><i>获取保修产品</i>
     *
     * @param params    请求头参数
     * @param orderCode 网商user-code
     * @return WarrantyProducts
     * @throws MatrixException
     */
    public WarrantyProducts getOrderWarrantyProducts(SDKHeaderParams params, String orderCode) throws MatrixException {
        Map<String, String> map = new HashMap<String, String>(1);
        // A blank orderCode leaves the map empty, so the request carries no orderCode parameter at
        // all.
        if (!StringUtils.isBlank(orderCode)) {
            map.put("orderCode", orderCode);
        }

        String url = null;
        try {
            url = StringUtils.getParameterUrl(map, MALL_ORDER_WARRANTY_PRODUCTS);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String json = null;
        try {
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The body is parsed by WarrantyProducts.formatTOObject.
        return WarrantyProducts.formatTOObject(json);
    }

    /**
     * <B>orderWarrantyReceive</B><i>领取保修产品</i>
     *
     * @param params    请求头参数
     * @param orderCode 网商user-code
     * @return OrderActionStatus
     * @throws MatrixException
     */
    public OrderActionStatus orderWarrantyReceive(SDKHeaderParams params, String orderCode) throws MatrixException {
        Map<String, String> map = new HashMap<String, String>(1);
        // The receive action uses the query path with the order code encoded into the URL.
        // confirmOrder and deleteOrder, by contrast, use post.
        if (!StringUtils.isBlank(orderCode)) {
            map.put("orderCode", orderCode);
        }

        String url = null;
        try {
            url = StringUtils.getParameterUrl(map, MALL_ORDER_WARRANTY_RECEIVE);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String json = null;
        try {
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The result is parsed into the same OrderActionStatus type used by orderWarrantyBindSN,
        // confirmOrder and orderCartAddItem.
        return OrderActionStatus.formatTOObject(json);
    }

    /**
     * <B>orderWarrantyBindSN</B><i>绑定保修产品SN</i>
     *
     * @param params    请求头参数
     * @param orderCode 网商user-code
     * @param snCode    SN号
     * @return OrderActionStatus
     * @throws MatrixException
     */
    public OrderActionStatus orderWarrantyBindSN(SDKHeaderParams params, String orderCode, String snCode) throws MatrixException {
        Map<String, String> map = new HashMap<String, String>(2);
        // The two values are added independently. A blank snCode still sends orderCode alone, and
        // a blank orderCode still sends snCode alone.
        if (!StringUtils.isBlank(orderCode)) {
            map.put("orderCode", orderCode);
        }
        if (!StringUtils.isBlank(snCode)) {
            map.put("snCode", snCode);
        }

        String url = null;
        try {
            url = StringUtils.getParameterUrl(map, MALL_ORDER_WARRANTY_BIND_SN);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String json = null;
        try {
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The body is read as OrderActionStatus, whatever mix of parameters was sent.
        return OrderActionStatus.formatTOObject(json);
    }

    /**
     * <B>getRefundSort</B><i>获取退款分类状态</i>
     *
     * @param params    请求头参数
     * @param shopId    商城ID
     * @param orderCode 可为空
     * @return OrderRefundState
     * @throws MatrixException
     */
    public OrderRefundState getRefundSort(SDKHeaderParams params, String shopId, String orderCode) throws MatrixException {
        Map<String, String> map = new HashMap<String, String>(2);
        // shopId is always sent, as the text "null" when null. orderCode is left out when
        // StringUtils.isEmpty holds. That is a different helper from the isBlank checks used by
        // the list and warranty methods.
        map.put("shopId", String.valueOf(shopId));
        if (!StringUtils.isEmpty(orderCode)) {
            map.put("orderCode", orderCode);
        }
        String json = null;
        try {
            String url = MALL_ORDER_REFUND_SORT;
            // This call posts to the fixed refund sort URL, so no encoding step or
            // E_UNSUPPORTED_ENCODING path exists in this method.
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).post(url, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return OrderRefundState.format(json);
    }

    /**
     * <B>revokeDirectService</B><i>撤销直销订单服务单</i>
     *
     * @param params       请求头参数
     * @param soleId       服务单ID
     * @param orderCode    网商user-code
     * @return InnerResponseWrapper
     * @throws MatrixException
     */
    public InnerResponseWrapper<Object> revokeDirectService(SDKHeaderParams params, String soleId, String orderCode) throws MatrixException {
        Map<String, String> map = new HashMap<String, String>(2);
        // Each id is added only when not empty. With both empty, the revoke URL is queried with no
        // parameters.
        if (!StringUtils.isEmpty(soleId)) {
            map.put("soleId", soleId);
        }
        if (!StringUtils.isEmpty(orderCode)) {
            map.put("orderCode", orderCode);
        }
        String json = null;
        String requestUrl = null;
        try {
            // The parameters go into the v3 shop revoke URL, which lies under a different path
            // prefix from the v2 order endpoints.
            requestUrl = StringUtils.getParameterUrl(map, MALL_ORDER_DIRECT_SERVICE_REVOKE);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // No separate null test is needed, because instanceof is false for a null cause. The
            // mapping therefore matches the other methods exactly.
            if (e.getCause() instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // GsonUtil parses the body as InnerResponseWrapper with Object as its type argument, so
        // the payload carries no specific type. The cast back is to the raw InnerResponseWrapper
        // and is unchecked.
        return (InnerResponseWrapper) GsonUtil.getInstance().format(json, InnerResponseWrapper.class, Object.class);
    }


    /**
     * <B>serviceOrderNotify</B><i>通知服务单状态变更</i>
     *
     * @param params       请求头参数
     * @param btndType     按钮类型
     * @param orderCode    网商user-code
     * @return InnerResponseWrapper
     * @throws MatrixException
     */
    public InnerResponseWrapper<Object> serviceOrderNotify(SDKHeaderParams params, int btndType, String orderCode) throws MatrixException {
        Map<String, String> map = new HashMap<String, String>(2);

        // The int argument btndType is sent under the key btnType. orderCode is always sent, as
        // the text "null" when null.
        map.put("btnType", String.valueOf(btndType));
        map.put("orderCode", String.valueOf(orderCode));
        String json = null;
        try {
            String url = MALL_ORDER_SERVICE_STATUS_NOTIFY;
            // The notification is posted to the v3 shop notify URL with the headers and the
            // two-entry map.
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).post(url, params.getHederaMap(),map).getBody();
        } catch (HttpclientException e) {
            if (e.getCause() instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // Parsed the same way as revokeDirectService, so callers get an untyped payload in the
        // wrapper.
        return (InnerResponseWrapper) GsonUtil.getInstance().format(json, InnerResponseWrapper.class, Object.class);
    }


    /**
     * <B>getOrderTrace</B><i>查看物流信息</i>
     *
     * @param params     请求头参数
     * @param orderCode  网商child-code
     * @return OrderTrace
     * @throws MatrixException
     */
    public OrderTrace getOrderTrace(SDKHeaderParams params, String orderCode) throws MatrixException {
        String url;
        Map<String, String> map = new HashMap<String, String>(2);
        // getOrderDetail queries with orderCode in the URL, whereas this logistics lookup posts
        // it. A null orderCode is sent as the text "null".
        map.put("orderCode", String.valueOf(orderCode));
        String json = null;
        try {
            url = MALL_ORDER_TRACE;
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).post(url, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The body is parsed by OrderTrace.format.
        return OrderTrace.format(json);
    }

    /**
     * <B>cancelOrder</B><i>获取订单取消的接口,根据订单ID废除订单</i>
     *
     * @param params    请求头参数
     * @param orderCode 网商订单ID
     * @param reason    取消原因 可为空
     * @return OrderOperateResult 返回操作结果实体
     * @throws MatrixException
     */
    public OrderOperateResult cancelOrder(SDKHeaderParams params, String orderCode, String reason) throws MatrixException {
        Map<String, String> map = new HashMap<String, String>(2);
        // orderCode is always present. reason is optional and is omitted when StringUtils.isEmpty
        // holds, so the server never receives an empty reason.
        map.put("orderCode", String.valueOf(orderCode));
        if (!StringUtils.isEmpty(reason)) {
            map.put("reason", reason);
        }
        String json = null;
        try {
            String url = MALL_ORDER_CANCEL;
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).post(url, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // Cancel and delete share OrderOperateResult as their result type.
        return OrderOperateResult.format(json);
    }

    /**
     * <B>confirmOrder</B><i>获取订单确认收货的接口,</i>
     *
     * @param params       请求头参数
     * @param orderCode    网商订单ID
     * @return OrderActionStatus
     * @throws MatrixException
     */
    public OrderActionStatus confirmOrder(SDKHeaderParams params, String orderCode) throws MatrixException {
        String url;
        Map<String, String> map = new HashMap<String, String>(1);
        // orderCode is put without String.valueOf, so a null stays a null map value here.
        // deleteOrder and cancelOrder instead send the text "null".
        map.put("orderCode", orderCode);
        String json = null;
        try {
            url = MALL_ORDER_CONFIRM;
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).post(url, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The confirm result is read as OrderActionStatus, not OrderOperateResult like the cancel
        // and delete calls.
        return OrderActionStatus.formatTOObject(json);
    }

    /**
     * <B>deleteOrder</B><i>获取订单删除的接口,</i>
     *
     * @param params    请求头参数
     * @param orderCode 网商订单ID
     * @return OrderOperateResult
     * @throws MatrixException
     */
    public OrderOperateResult deleteOrder(SDKHeaderParams params, String orderCode) throws MatrixException {
        String url;
        Map<String, String> map = new HashMap<String, String>(1);
        // Only orderCode is sent; String.valueOf turns a null into the text "null".
        map.put("orderCode", String.valueOf(orderCode));
        String json = null;
        try {
            url = MALL_ORDER_DELETE;
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).post(url, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The body is parsed by OrderOperateResult.format.
        return OrderOperateResult.format(json);
    }


    /**
     * <B>updateAddress</B><i>修改订单地址,</i>
     *
     * @param params       请求头参数
     * @param area
     * @param address
     * @param orderId
     * @param city
     * @param mobile
     * @param county
     * @param telephone
     * @param cityId
     * @param provinceId
     * @param areaId
     * @param post                      可为空
     * @param province
     * @param countyId
     * @param name
     * @return OrderOperateResult
     * @throws MatrixException
     */
    public OrderOperateResult updateAddress(SDKHeaderParams params,
                                            String area, String address, String orderId, String city, String mobile, String county, String telephone, String cityId, String provinceId, String areaId, String post, String province, String countyId, String name) throws MatrixException {
        String url;
        // Every address field except post is put unconditionally, so null arguments reach the post
        // call as null map values. post alone is dropped when blank.
        Map<String, String> map = new HashMap();
        map.put("area", area);
        map.put("address", address);
        // The order is identified here by an orderId key, not by the orderCode key used by the
        // other order methods.
        map.put("orderId", orderId);
        map.put("city", city);
        map.put("mobile", mobile);
        map.put("county", county);
        map.put("telephone", telephone);
        map.put("cityId", cityId);
        map.put("provinceId", provinceId);
        map.put("areaId", areaId);
        if (!StringUtils.isBlank(post)) {
            map.put("post", post);
        }
        map.put("province", province);
        map.put("countyId", countyId);
        map.put("name", name);
        String json = null;
        try {
            url = MALL_ORDER_UPDATE_ADDRESS;
            // All fields go in one post to the update address URL. A failure anywhere returns no
            // partial result, only a MatrixException.
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).post(url, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return OrderOperateResult.format(json);
    }

    /**
     * <B>directBuy</B><i>直接购买,</i>
     *
     * @param params       请求头参数
     * @param groupId      可为空
     * @param comefrom     可为空
     * @param killType     可为空
     * @param source       可为空
     * @param icount
     * @param itemType
     * @param servicecode  可为空
     * @param gcodes
     * @param sn           可为空
     * @param activityType 可为空
     * @param opgcode      可为空
     * @return OperateResult
     * @throws MatrixException
     */
    public OperateResult directBuy(SDKHeaderParams params, Integer groupId, String comefrom, String killType, String source, Integer icount, Integer itemType, String servicecode, String gcodes, String sn, Integer activityType, String opgcode) throws MatrixException {
        String url;
        Map<String, String> map = new HashMap();
        // The Integer options groupId and activityType are added only when non-null. For example,
        // groupId 5 becomes the string "5", while a null groupId sends no key.
        if (groupId != null) {
            map.put("groupId", String.valueOf(groupId));
        }
        if (!StringUtils.isBlank(comefrom)) {
            map.put("comefrom", comefrom);
        }
        if (!StringUtils.isBlank(killType)) {
            map.put("killType", killType);
        }
        if (!StringUtils.isBlank(source)) {
            map.put("source", source);
        }
        // icount and itemType are always sent, and a null Integer turns into the text "null".
        // itemType goes under the lowercase key itemtype.
        map.put("icount", String.valueOf(icount));
        map.put("itemtype", String.valueOf(itemType));
        if (!StringUtils.isBlank(servicecode)) {
            map.put("servicecode", servicecode);
        }
        // gcodes is put without any check. A null gcodes therefore stays a null map value.
        map.put("gcodes", gcodes);
        if (!StringUtils.isBlank(sn)) {
            map.put("sn", sn);
        }
        if (activityType != null) {
            map.put("activityType", String.valueOf(activityType));
        }
        if (!StringUtils.isBlank(opgcode)) {
            map.put("opgcode", opgcode);
        }

        String json = null;
        try {
            url = MALL_PURCHASE_DIRECT_BUY;
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).post(url, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            // As in getOrderList, the exception cause needs a new name because the parameter
            // source is in scope.
            Throwable source2 = e.getCause();
            if (source2 != null && source2 instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The purchase result is parsed by OperateResult.format, a different type from the order
        // operation results.
        return OperateResult.format(json);
    }


    /**
     * <B>orderCartAddItem</B><i>加入购物车,</i>
     *
     * @param params       请求头参数
     * @param gcodes       商品编码
     * @return OrderActionStatus
     * @throws MatrixException
     */
    public OrderActionStatus orderCartAddItem(SDKHeaderParams params, String gcodes) throws MatrixException {
        String url;
        Map<String, String> map = new HashMap();
        // Sends only gcodes, unchecked, to the add-item URL defined above.
        map.put("gcodes", gcodes);

        String json = null;
        try {
            url = MALL_ORDER_CART_ADDITEM;
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).post(url, params.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The body is parsed by OrderActionStatus.formatTOObject.
        return OrderActionStatus.formatTOObject(json);
    }


    /**
     * <B>getCommentUrl</B><i>获取评论页地址,</i>
     *
     * @param params       请求头参数
     * @return Comment
     * @throws MatrixException
     */
    public Comment getCommentUrl(SDKHeaderParams params) throws MatrixException {
        String url;
        String json = null;
        try {
            // No parameters are sent. The comment URL is queried with only the headers, so the
            // result depends on what those headers carry.
            url = MALL_ORDER_COMMENT_URL;
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The body is parsed by Comment.formatTOObject.
        return Comment.formatTOObject(json);
    }


    /**
     * <B>getServiceBySn</B><i>通过机器号获取保修时间</i>
     *
     * @param params       请求头参数
     * @param machineNo    机器号
     * @return ServiceBySnResponse
     * @throws MatrixException
     */
    public ServiceBySnResponse getServiceBySn(SDKHeaderParams params, String machineNo) throws MatrixException {
        String url = null;

        Map<String, String> map = new HashMap<String, String>(1);
        // machineNo is put without a blank check, so an empty or null value goes to
        // getParameterUrl as is.
        map.put("machineNo", machineNo);
        try {
            url = StringUtils.getParameterUrl(map, MALL_ORDER_SERVICE_BY_SN);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String json = null;
        try {
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The body is parsed by ServiceBySnResponse.format.
        return ServiceBySnResponse.format(json);
    }


    /**
     * <B>getPaymentCompleteAdvert</B><i>获取支付完成的文案,</i>
     * @param params       请求头参数
     * @return PaymentCompleteAdvert
     * @throws MatrixException
     */
    public PaymentCompleteAdvert getPaymentCompleteAdvert(SDKHeaderParams params) throws MatrixException {

        String url;
        String json = null;
        try {
            // This URL lies outside the mapi path used by the other endpoints. It still uses the
            // same host property and client factory, and it is queried with headers only.
            url = MALL_PAYMENT_COMPLETE_ADVERT_URL;
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The body is parsed by PaymentCompleteAdvert.formatTOObject.
        return PaymentCompleteAdvert.formatTOObject(json);
    }

    /**
     * <B>getWarrantyPop</B><i>获取当前订单关联的保外列表,</i>
     * @param params       请求头参数
     * @param orderCode    订单号
     * @return OrderWarrantyResponse
     * @throws MatrixException
     */
    public OrderWarrantyResponse getWarrantyPop(SDKHeaderParams params, String orderCode) throws MatrixException {
        String url = null;

        Map<String, String> map = new HashMap<String, String>(1);
        // As in getServiceBySn, orderCode goes into the URL unchecked. The request targets the v3
        // shop path.
        map.put("orderCode", orderCode);
        try {
            url = StringUtils.getParameterUrl(map, MALL_ORDER_WARRANTY_POP_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String json = null;
        try {
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable source = e.getCause();
            if (source != null && source instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The body is parsed by OrderWarrantyResponse.format. Any parse behaviour on a malformed
        // body is decided there.
        return OrderWarrantyResponse.format(json);
    }
}
