/*
 * Wraps a set of remote HTTP endpoints for YanBao records, tickets, user devices, warranty data,
 * membership devices and grant binding, and turns each response body into a typed result. Every
 * public method follows the same path. It copies its arguments into a string map, then either
 * encodes them into a query string with StringUtils.getParameterUrl and calls query, or sends them
 * as form fields with post, always passing the header map from SDKHeaderParams. The response body
 * then goes to a static format method of the result type. The only state shared between calls is
 * the set of final URL strings and timeout values, fixed when the instance is built, and each call
 * gets a fresh client from the factory. An HttpclientException whose cause is an
 * InvalidKeyException becomes a private-key MatrixException, and any other becomes a
 * network-timeout MatrixException.
 */
package com.lenovo.club.general.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.IHttpClient;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.general.MemberShipDeviceResult;
import com.lenovo.club.general.SiotSortTypeData;
import com.lenovo.club.general.UserDevice;
import com.lenovo.club.general.UserDevices;
import com.lenovo.club.general.UserYanBao;
import com.lenovo.club.general.UserYanBaoAmount;
import com.lenovo.club.general.UserYanBaos;
import com.lenovo.club.general.Warranties;
import com.lenovo.club.general.WarrantyRules;
import com.lenovo.club.general.YanBaoTicket;
import com.lenovo.club.general.YanbaoExchanges;
import com.lenovo.club.mall.beans.order.GrantDTO;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class YanBaoService {

    /**
     * Path prefix shared by the endpoints from ADD_URL through YANBAO_EXCHANGE_LIS; the warranty,
     * membership and grant endpoints below append their own full paths to the host instead.
     */
    private final String BASE_URL = "/common/yanbao";
    // 连接超时设置
    private final int CONNECTION_TIME_OUT = 1000 * 120;
    // 读取超时设置
    private final int SOCKET_TIME_OUT = 1000 * 120;
    /**
     * The host comes from a system property read once, when the instance is constructed, so that
     * property must be set before the service is created. If it is missing, System.getProperty
     * returns null and string concatenation makes the text null the prefix. With a host value H,
     * this field is H/common/yanbao/add.
     */
    private final String ADD_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/add";
    /**
     * Read endpoint used by list; the parameters are appended as a query string rather than
     * posted.
     */
    private final String LIST_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/yanbao_list";
    /**
     * Read endpoint used by getUserYanBaoAmount, which sends only uid.
     */
    private final String AMOUNT_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/yanbao_amount";

    /**
     * Ticket creation endpoint. createTicket calls it with query parameters, not a form post.
     */
    private final String CREATE_TICKET_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/ticket_create";
    /**
     * Posted to by useYanBao, the only YanBao endpoint besides BIND_DEVICE_URL that gets the
     * two-minute timeouts.
     */
    private final String USE_YANBAO_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/use_yanbao";
    /**
     * Called by useTicket with every parameter, including pwd, placed in the query string.
     */
    private final String USE_TICKET_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/ticket_use";
    /**
     * The device endpoints take uid together with a device id string. Binding and deletion post
     * form fields, while get and list use query strings.
     */
    private final String BIND_DEVICE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/bind_device";
    private final String GET_DEVICE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/get_device";
    private final String DEL_DEVICE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/del_device";
    private final String LIST_DEVICE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/device_list";
    /**
     * Used by exchange_list, the one YanBao-prefix call that sends no uid.
     */
    private final String YANBAO_EXCHANGE_LIS = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + BASE_URL + "/exchange_list";

    // 乐保修数据
    private final String WARRANTY_CENTER_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) +  "/common/warranty/list";
    // 乐保修规则
    private final String WARRANTY_RULE_DESC = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) +  "/common/warranty/desc";

    //乐保会员设备列表
    private final String MEMBERSHIP_DEVICE_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/membership/device/list";

    /**
     * Membership endpoints share the /membership/device path but do not use BASE_URL.
     */
    private final String MEMBERSHIP_DEVICE_BIND = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/membership/device/bind";

    /**
     * Posted with a single sn field by delMemberShipDevice.
     */
    private final String MEMBERSHIP_DEVICE_DEL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/membership/device/del";


    /**
     * Queried with no parameters at all by siotSortList.
     */
    private final String SIOT_SORT_LIST_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/membership/device/gadgetTypeList";

    /**
     * Grant registration path under /webadded. Its result is parsed into the order-side GrantDTO,
     * like the other three grant endpoints.
     */
    private final String REGISTER_GRAN_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/webadded/common/yanbao/registerGrant";

    /**
     * Posted by bindGrant, whose optional fields are dropped only when empty.
     */
    private final String BIND_GRANT_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/webadded/membership/device/bindGrant";

    /**
     * The two /mapi/v2 grant endpoints each take sn plus exactly one other field: subOrder for the
     * dialog variant and deviceType for the device variant.
     */
    private final String BIND_GRANT_DIALOG_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/order/grant/bindAtDialog";
    private final String BIND_GRANT_DEVICE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/order/grant/bindAtDevice";

    /**
     * Posts a score change for uid. score is always sent. reason is sent only when it is zero or
     * more, so reason = -1 omits the field. source is sent only when non-null, and imei only when
     * not blank. For example, add(h, 5, 10, -1, null, " ") posts just uid=5 and score=10.
     */
    public UserYanBao add(SDKHeaderParams header, long uid, int score, int reason, Integer source, String imei) throws MatrixException {
        Map<String, String> params = new HashMap<String, String>(3);
        params.put("uid", String.valueOf(uid));
        params.put("score", String.valueOf(score));
        if (reason >= 0)
            params.put("reason", String.valueOf(reason));
        if (source != null)
            params.put("source", String.valueOf(source));
        if (!StringUtils.isBlank(imei))
            params.put("imei", imei);
        IHttpClient httpClient = null;
        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ADD_URL);
            // header must be non-null, because getHederaMap is called on it before any request is
            // made. The parsed UserYanBao comes straight from the raw body.
            String body = httpClient.post(ADD_URL, header.getHederaMap(), params).getBody();
            return UserYanBao.format(body);
        } catch (HttpclientException e) {
            // The instanceof test alone already fails for a null cause. Any cause other than
            // InvalidKeyException, or no cause at all, is reported as E_NETWORK_CONNECT_TIMEOUT,
            // so callers cannot tell timeouts from other transport failures by the code alone.
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }

    /**
     * Fetches the amount for one uid through a query string.
     */
    public UserYanBaoAmount getUserYanBaoAmount(SDKHeaderParams header, long uid) throws MatrixException {
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("uid", String.valueOf(uid));
        String url = null;
        try {
            // The URL is built before any client exists, so an encoding failure surfaces as
            // E_UNSUPPORTED_ENCODING and no request is attempted.
            url = StringUtils.getParameterUrl(params, AMOUNT_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        IHttpClient httpClient = null;
        try {
            // The client is chosen from the full URL including its query string, not from the bare
            // endpoint constant.
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url);
            String body = httpClient.query(url, header.getHederaMap()).getBody();
            return UserYanBaoAmount.format(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }

    /**
     * Pages through records for uid. A max_time or min_time of zero or below leaves that bound
     * out, while count is always sent, even when it is 0 or negative. For example, list(h, 7, 0,
     * 1500, 20) sends uid=7, min_time=1500 and count=20, with no max_time.
     */
    public UserYanBaos list(SDKHeaderParams header, long uid, long max_time, long min_time, int count) throws MatrixException {
        Map<String, String> params = new HashMap<String, String>(4);
        params.put("uid", String.valueOf(uid));
        if (max_time > 0)
            params.put("max_time", String.valueOf(max_time));
        if (min_time > 0)
            params.put("min_time", String.valueOf(min_time));
        params.put("count", String.valueOf(count));
        String url = null;
        try {
            url = StringUtils.getParameterUrl(params, LIST_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        IHttpClient httpClient = null;
        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url);
            // Uses query, so all filters travel in the URL built on the previous step rather than
            // in a form body.
            String body = httpClient.query(url, header.getHederaMap()).getBody();
            return UserYanBaos.format(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }

    /**
     * Creates a ticket of ticket_type for uid using a query-string request. source is sent only
     * when non-null and imei only when not blank, the same rules as add.
     */
    public YanBaoTicket createTicket(SDKHeaderParams header, long uid, int ticket_type, Integer source, String imei) throws MatrixException {
        // The raw Map and HashMap accept any entries; only string keys and values are put here.
        Map params = new HashMap(3);
        params.put("uid", String.valueOf(uid));
        params.put("ticket_type", String.valueOf(ticket_type));
        if (source != null)
            params.put("source", String.valueOf(source));
        if (!StringUtils.isBlank(imei))
            params.put("imei", imei);
        String url = null;
        try {
            url = StringUtils.getParameterUrl(params, CREATE_TICKET_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        IHttpClient httpClient = null;
        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url);
            String body = httpClient.query(url, header.getHederaMap()).getBody();
            return YanBaoTicket.format(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }

    /**
     * Redeems ticket_id for uid. String.valueOf on the divice_id String turns a null argument into
     * the four-character text null, so a parameter is always sent. pwd is put as given.
     */
    public YanBaoTicket useTicket(SDKHeaderParams header, long uid, long ticket_id, String divice_id, String pwd, Integer source) throws MatrixException {
        Map params = new HashMap(3);
        params.put("uid", String.valueOf(uid));
        params.put("ticket_id", String.valueOf(ticket_id));
        // The key is spelled divice_id exactly as written, and the endpoint receives it under that
        // name.
        params.put("divice_id", String.valueOf(divice_id));
        params.put("pwd", pwd);
        // Only source is optional here. uid, ticket_id, divice_id and pwd are put on every call.
        if (source != null)
            params.put("source", String.valueOf(source));
        String url = null;
        try {
            url = StringUtils.getParameterUrl(params, USE_TICKET_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        IHttpClient httpClient = null;
        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url);
            String body = httpClient.query(url, header.getHederaMap()).getBody();
            return YanBaoTicket.format(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

    }

    /**
     * Posts uid, ticket_type and device_id, plus source when non-null, and parses the reply as a
     * YanBaoTicket.
     */
    public YanBaoTicket useYanBao(SDKHeaderParams header, long uid, String device_id, int ticket_type, Integer source, int yanbaoPrice) throws MatrixException {
        Map params = new HashMap();
        params.put("uid", String.valueOf(uid));
        params.put("ticket_type", String.valueOf(ticket_type));
        params.put("device_id", device_id);
        if (source != null)
            params.put("source", String.valueOf(source));
        IHttpClient httpClient = null;
        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USE_YANBAO_URL);
             // The timeouts are set on this fresh client before post, so they apply to this one
             // request. Set after the post, they would have no effect on it.
             httpClient.setTimeOutParams(CONNECTION_TIME_OUT, SOCKET_TIME_OUT);
            String body = httpClient.post(USE_YANBAO_URL, header.getHederaMap(), params).getBody();
            return YanBaoTicket.format(body);
        } catch (HttpclientException e) {
             if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                 throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
             else
                 throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }

    /**
     * Posts id, uid and type to bind a device. Like useYanBao, it raises both timeouts to 120000
     * ms before sending.
     */
    public UserDevice bindDevice(SDKHeaderParams header, String id, long uid, int type) throws MatrixException {
        Map<String, String> params = new HashMap<String, String>(3);
        params.put("id", id);
        params.put("uid", String.valueOf(uid));
        params.put("type", String.valueOf(type));
        IHttpClient httpClient = null;
        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(BIND_DEVICE_URL);
            // The timeout call must come before the post below for the longer limits to cover this
            // request.
            httpClient.setTimeOutParams(CONNECTION_TIME_OUT, SOCKET_TIME_OUT);
            String body = httpClient.post(BIND_DEVICE_URL, header.getHederaMap(), params).getBody();
            return UserDevice.format(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }

    /**
     * Looks up one device by uid and id through a query string, returning the same UserDevice type
     * that bindDevice and delDevice return.
     */
    public UserDevice getUserDevice(SDKHeaderParams header, long uid, String id) throws MatrixException {
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("uid", String.valueOf(uid));
        params.put("id", id);
        String url = null;
        try {
            url = StringUtils.getParameterUrl(params, GET_DEVICE_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        IHttpClient httpClient = null;
        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url);
            String body = httpClient.query(url, header.getHederaMap()).getBody();
            return UserDevice.format(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }

    /**
     * Posts id and uid to remove a device. The reply is parsed as a UserDevice, as for binding. No
     * timeouts are set, so client defaults apply.
     */
    public UserDevice delDevice(SDKHeaderParams header, String id, long uid) throws MatrixException {
        Map<String, String> params = new HashMap<String, String>(3);
        params.put("id", id);
        params.put("uid", String.valueOf(uid));
        IHttpClient httpClient = null;
        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(DEL_DEVICE_URL);
            String body = httpClient.post(DEL_DEVICE_URL, header.getHederaMap(), params).getBody();
            return UserDevice.format(body);
        } catch (HttpclientException e) {
             if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                 throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
             else
                 throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }

    /**
     * Lists every device for uid through a query string and parses the reply with
     * UserDevices.format.
     */
    public UserDevices getUserDevices(SDKHeaderParams header, long uid) throws MatrixException {
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("uid", String.valueOf(uid));
        String url = null;
        try {
            url = StringUtils.getParameterUrl(params, LIST_DEVICE_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        IHttpClient httpClient = null;
        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url);
            String body = httpClient.query(url, header.getHederaMap()).getBody();
            return UserDevices.format(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }

    /**
     * Unlike list, max_time and min_time are always sent, so a zero bound is passed on as the text
     * 0 rather than being omitted. The reply is parsed with formatToObject rather than format.
     */
    public YanbaoExchanges exchange_list(SDKHeaderParams header, long max_time, long min_time, int count) throws MatrixException {
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("max_time", String.valueOf(max_time));
        params.put("min_time", String.valueOf(min_time));
        params.put("count", String.valueOf(count));
        String url = null;
        try {
            url = StringUtils.getParameterUrl(params, YANBAO_EXCHANGE_LIS);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        IHttpClient httpClient = null;
        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url);
            String body = httpClient.query(url, header.getHederaMap()).getBody();
            return YanbaoExchanges.formatToObject(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }

    /**
     * 乐保中心数据接口
     * @param pageSize
     * @param pageNumber
     * @param status
     */
    public Warranties warrantyCenterData( SDKHeaderParams sDKHeaderParams, int pageSize, int pageNumber, String status) throws MatrixException {

        // pageSize and pageNumber are always sent, and pageNumber goes out under the key pageNum.
        // status is added only when not blank, so null, the empty string and whitespace all leave
        // it out.
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNumber));
        if (!StringUtils.isBlank(status)) {
            params.put("status", status);
        }
        IHttpClient httpClient = null;
        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(WARRANTY_CENTER_LIST);
            // The parameters go as form fields in a post, not as a query string.
            String body = httpClient.post(WARRANTY_CENTER_LIST, sDKHeaderParams.getHederaMap(), params).getBody();
            return Warranties.format(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }


    /**
     * 乐保修规则接口
     * @param type
     * @throws MatrixException
     */
    public WarrantyRules warrantyRules(SDKHeaderParams sDKHeaderParams, int type) throws MatrixException {

        // Posts the single rule type and parses the description into WarrantyRules.
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("type", String.valueOf(type));
        IHttpClient httpClient = null;
         try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(WARRANTY_RULE_DESC);
            final String body = httpClient.post(WARRANTY_RULE_DESC, sDKHeaderParams.getHederaMap(), params).getBody();
            return WarrantyRules.format(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }


    /**
     * 会员设备查询接口
     * @param status
     * @param pageNum
     * @param pageSize
     * @throws MatrixException
     */
    public MemberShipDeviceResult getMemberShipDeviceList(SDKHeaderParams sDKHeaderParams, int status, int pageNum, int pageSize) throws MatrixException {
        // Passing -1 as offset makes the five-argument overload leave offset out, because it sends
        // offset only when it is zero or more.
        return this.getMemberShipDeviceList(sDKHeaderParams,status,pageNum,pageSize,-1);
    }


    public MemberShipDeviceResult getMemberShipDeviceList(SDKHeaderParams sDKHeaderParams, int status, int pageNum, int pageSize, int offset) throws MatrixException {

        Map<String, String> params = new HashMap<String, String>(4);
        params.put("status", String.valueOf(status));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        // An offset of 0 is still sent, since only negative values are treated as no offset.
        if(offset >= 0){
            params.put("offset", String.valueOf(offset));
        }
        IHttpClient httpClient = null;
        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MEMBERSHIP_DEVICE_LIST);
            // status, pageNum and pageSize are always posted, even when zero or negative.
            final String body = httpClient.post(MEMBERSHIP_DEVICE_LIST, sDKHeaderParams.getHederaMap(), params).getBody();
            return MemberShipDeviceResult.format(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

    }


    /**
     * 会员设备绑定接口
     * @param sn
     * @param operaType 操作类型
     * @param deviceType 设备类型
     * @throws MatrixException
     */
    public MemberShipDeviceResult bindMemberShipDevice(SDKHeaderParams sDKHeaderParams, String sn ,String operaType , String deviceType) throws MatrixException {

        // sn, operaType and deviceType are put unconditionally, whatever their values, with no
        // blank checks as in the grant methods.
        Map<String, String> params = new HashMap<String, String>(3);
        params.put("sn", sn);
        params.put("operaType", operaType);
        params.put("deviceType", deviceType);
        IHttpClient httpClient = null;
        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MEMBERSHIP_DEVICE_BIND);
            final String body = httpClient.post(MEMBERSHIP_DEVICE_BIND, sDKHeaderParams.getHederaMap(), params).getBody();
            return MemberShipDeviceResult.format(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

    }

    /**
     * 会员设备删除接口
     * @param sn
     * @throws MatrixException
     */
    public MemberShipDeviceResult delMemberShipDevice(SDKHeaderParams sDKHeaderParams, String sn) throws MatrixException {

        // Deletion needs only the sn and returns the same MemberShipDeviceResult shape as listing
        // and binding.
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("sn", sn);
        IHttpClient httpClient = null;
        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MEMBERSHIP_DEVICE_DEL);
            final String body = httpClient.post(MEMBERSHIP_DEVICE_DEL, sDKHeaderParams.getHederaMap(), params).getBody();
            return MemberShipDeviceResult.format(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

    }


    /**
     * 会员设备分类查询接口
     * @throws MatrixException
     */
    public SiotSortTypeData siotSortList(SDKHeaderParams sDKHeaderParams) throws  MatrixException {
        // This call sends no parameters, so no URL encoding step runs and E_UNSUPPORTED_ENCODING
        // cannot arise here.
        IHttpClient httpClient = null;
        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(SIOT_SORT_LIST_URL);
            final String body = httpClient.query(SIOT_SORT_LIST_URL, sDKHeaderParams.getHederaMap()).getBody();
            return SiotSortTypeData.format(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }

    /**
     * 设备注册
     * @param deviceId  需要注册的设备ID
     * @param orderCode 主订单号
     * @param bindMat  绑定物料号
     * @throws MatrixException
     */
    public GrantDTO registerGrant(SDKHeaderParams header, String deviceId, String orderCode, String bindMat) throws MatrixException {

        // deviceId is always put. orderCode and bindMat are dropped only when StringUtils.isEmpty
        // holds, unlike the isBlank checks in add. So orderCode " " is still posted, while "" is
        // left out.
        Map<String, String> params = new HashMap<String, String>(2);
        //绑定id号
        params.put("deviceId", deviceId);
        //主订单号
        if(!StringUtils.isEmpty(orderCode)) {
            params.put("orderCode", orderCode);
        }
        //绑定物料号
        if(!StringUtils.isEmpty(bindMat)) {
            params.put("bindMat", bindMat);
        }
        IHttpClient httpClient = null;

        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(REGISTER_GRAN_URL);
            final String body = httpClient.post(REGISTER_GRAN_URL, header.getHederaMap(), params).getBody();
            // The reply is parsed into GrantDTO from the order beans, the same type the three
            // other grant methods return.
            return GrantDTO.format(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

    }

    /**
     * 设备绑定注册
     * @param sn  需要注册的设备sn号
     * @param subOrder 子订单号
     * @param deviceType  设备类型
     * @param bindMat     绑定物料号
     * @throws MatrixException
     */
    public GrantDTO bindGrant(SDKHeaderParams header, String sn, String subOrder, String deviceType,String bindMat) throws MatrixException {

        // sn is always put. subOrder, deviceType and bindMat are each added only when not empty,
        // so an all-empty call posts sn alone.
        Map<String, String> params = new HashMap<String, String>(2);
        //绑定sn号
        params.put("sn", sn);
        //子订单号
        if(!StringUtils.isEmpty(subOrder)) {
            params.put("subOrder", subOrder);
        }
        //设备类型
        if(!StringUtils.isEmpty(deviceType)) {
            params.put("deviceType", deviceType);
        }
        //绑定物料号
        if(!StringUtils.isEmpty(bindMat)) {
            params.put("bindMat", bindMat);
        }
        IHttpClient httpClient = null;

        try {
            httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(BIND_GRANT_URL);
            final String body = httpClient.post(BIND_GRANT_URL, header.getHederaMap(), params).getBody();
            // Response handling is identical to registerGrant; only the endpoint and field names
            // differ.
            return GrantDTO.format(body);
        } catch (HttpclientException e) {
            if(e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            else
                throw  new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

    }


    /**
     * Binds the device sn to the sub order's warranty grant.
     */
    public GrantDTO bindGrantAtDialog(SDKHeaderParams header, String sn, String subOrder) throws MatrixException {
        // Both sn and subOrder are always sent, with no empty check, unlike bindGrant.
        Map<String, String> params = new HashMap<String, String>(2);
        params.put("sn", sn);
        params.put("subOrder", subOrder);
        String body;
        try {
            // The client is created, used and dropped in one expression. Only this request sits
            // inside the try, and the body is kept for parsing after it.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(BIND_GRANT_DIALOG_URL).post(BIND_GRANT_DIALOG_URL, header.getHederaMap(), params).getBody();
        } catch (HttpclientException e) {
            // The cause is read once and mapped as in the other methods: InvalidKeyException gives
            // the private-key error, and anything else gives the network-timeout error.
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // Parsing runs after the try, so the HttpclientException mapping above covers only the
        // HTTP request.
        return GrantDTO.format(body);
    }

    /**
     * Binds the device sn of the given device type to the warranty grant.
     */
    public GrantDTO bindGrantAtDevice(SDKHeaderParams header, String sn, String deviceType) throws MatrixException {
        // Same shape as bindGrantAtDialog, but deviceType replaces subOrder, and both fields are
        // always posted.
        Map<String, String> params = new HashMap<String, String>(2);
        params.put("sn", sn);
        params.put("deviceType", deviceType);
        String body;
        try {
            // The body is taken from the post result inside the try, so parsing below happens only
            // after a successful request.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(BIND_GRANT_DEVICE_URL).post(BIND_GRANT_DEVICE_URL, header.getHederaMap(), params).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            // An InvalidKeyException cause becomes E_PRIVATE_KEY_EXCEPTION; every other failure
            // falls through to the timeout error on the next statement.
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // Parsing happens outside the exception mapping, just as in bindGrantAtDialog.
        return GrantDTO.format(body);
    }
}
