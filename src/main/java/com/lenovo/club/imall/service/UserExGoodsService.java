/*
 * Wraps the gold-exchange HTTP endpoints of the club SDK. GET requests list a user's exchanges,
 * coin history, goods, one goods item, areas, an exchange's detail and the user level; POST
 * requests save an address or create an order. Each method builds a URL from a base constant and
 * its arguments and sends it, with the header map from SDKHeaderParams, through a client that
 * LenovoHttpClientFactory picks for that URL. The response body then goes to the matching bean's
 * format method. An HttpclientException whose cause is InvalidKeyException becomes
 * E_PRIVATE_KEY_EXCEPTION and any other becomes E_NETWORK_CONNECT_TIMEOUT, except in createOrder,
 * which always uses the latter.
 */
package com.lenovo.club.imall.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.imall.bean.Areas;
import com.lenovo.club.imall.bean.BaseInfo;
import com.lenovo.club.imall.bean.CoinsDetail;
import com.lenovo.club.imall.bean.CreateOder;
import com.lenovo.club.imall.bean.ExDetailBean;
import com.lenovo.club.imall.bean.ExGoodsListBean;
import com.lenovo.club.imall.bean.GoodsDetail;
import com.lenovo.club.imall.bean.Mall;
import com.lenovo.club.imall.bean.User;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class UserExGoodsService {
    /**
     * Each endpoint URL is the host system property plus a fixed path, read once per instance when
     * it is constructed, so the property must be set before the service is created; if it is
     * absent, System.getProperty returns null and every URL starts with the text null.
     */
    private final String USER_EX_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host
            .key()) + "/gold_exchange/myexlist";
    private final String COINS_DETAIL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host
    		.key()) + "/gold_exchange/coinsdetail";
    
    private final String GOODS_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host
    		.key()) + "/gold_exchange/goodslist";
    
    private final String EX_DETAIL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host
    		.key()) + "/gold_exchange/exdetail";
    
    private final String AREA_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host
    		.key()) + "/gold_exchange/arealist";
    
    private final String CREATE_ORDER = System.getProperty(LenovoHttpClientFactory.SDKProperties.host
    		.key()) + "/gold_exchange/createorder";
    
    private final String SAVE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host
    		.key()) + "/gold_exchange/saveaddr";
    
    private final String EX_GOODS = System.getProperty(LenovoHttpClientFactory.SDKProperties.host
    		.key()) + "/gold_exchange/exgoods";
    
    private final String USER_LEVEL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host
    		.key()) + "/gold_exchange/userlevel";

    /**
     * Fetches one page of the user's exchange records. Both Integer arguments are unboxed in the
     * checks, so a null argument throws NullPointerException. A pagesize of zero or less, or a
     * negative page, is simply left out of the query.
     */
    public ExGoodsListBean userExList(SDKHeaderParams headerParams, Integer page,
                                      Integer pagesize) throws MatrixException {
        // Holds at most the two paging parameters; getParameterUrl empties this map once it has
        // built the URL.
        Map<String, String> paramstr = new HashMap<String, String>(2);
        String url;

        if (pagesize > 0) {
            paramstr.put("pagesize",String.valueOf(pagesize));
        }
        if (page >= 0) {
            paramstr.put("page",String.valueOf(page));
        }
        try {
            // Example: pagesize 20 and page 1 give USER_EX_LIST plus ?pagesize=20&page=1& or the
            // same pairs in the other order, since HashMap iteration order is not fixed.
            url =getParameterUrl(paramstr,USER_EX_LIST);
        } catch (UnsupportedEncodingException e) {
            throw  new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
           return ExGoodsListBean.format(LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headerParams.getHederaMap()).getBody()); 
        } catch (HttpclientException e) {
        	// The cause decides the error code: a signing-key failure (InvalidKeyException) is
        	// reported on its own, and every other transport failure is reported as a connect
        	// timeout; the other request methods below repeat this mapping.
        	Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
    }
    
    /**
     * Builds its query the same way as userExList, but takes pagesize before page, the reverse of
     * userExList, so swapped arguments at a call site silently swap the values.
     */
    public CoinsDetail getCoinsdetail(SDKHeaderParams headerParams,
    		Integer pagesize, Integer page) throws MatrixException{
    	Map<String, String> paramstr = new HashMap<String, String>(2);
        String url;

        if (pagesize > 0) {
            paramstr.put("pagesize",String.valueOf(pagesize));
        }
        if (page >= 0) {
            paramstr.put("page",String.valueOf(page));
        }
        try {
            url =getParameterUrl(paramstr,COINS_DETAIL);
        } catch (UnsupportedEncodingException e) {
            throw  new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
           return CoinsDetail.format(LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headerParams.getHederaMap()).getBody()); 
        } catch (HttpclientException e) {
            Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
    }
    
    /**
     * 获取地址
     * 
     * @param headerParams
     * @param areaid
     * @return
     * @throws MatrixException
     */
    public Areas arealist(SDKHeaderParams headerParams, int areaid) throws MatrixException {
        // areaid is an int, so it enters the query as plain digits with no encoding step.
        String url = AREA_LIST + "?areaid=" + areaid;

        try {
            return Areas.format(LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headerParams.getHederaMap()).getBody());
        } catch (HttpclientException e) {
            Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
    }

    /**
     * 兑换详细
     * 
     * @param headerParams
     * @param order_id
     * @return
     * @throws MatrixException
     */
    public ExDetailBean exdetail(SDKHeaderParams headerParams, String order_id)
            throws MatrixException {
        // When StringUtils.isEmpty reports the id empty, no request is sent and null is returned
        // instead of a bean, so callers must check for null.
        if (StringUtils.isEmpty(order_id)) {
            return null;
        }
        String url = EX_DETAIL + "?order_id=" + order_id;
        try {
           return ExDetailBean.format(LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headerParams.getHederaMap()).getBody());
        } catch (HttpclientException e) {
            Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
    }

    /**
     * 保存地址
     * 
     * @param headerParams
     * @param type
     * @param userName
     * @param address
     * @param phone
     * @return
     * @throws MatrixException
     */
    public boolean saveaddr(SDKHeaderParams headerParams, int type, String userName,
            String address, String phone) throws MatrixException {
        // The fields travel as a POST form map rather than in the URL, and each is sent only when
        // set, so a type of zero or less and empty strings are omitted.
        Map<String, String> paramap = new HashMap<String, String>(4);
        String url = SAVE_URL;
        if (type > 0) {
        	paramap.put("type", String.valueOf(type));
        }
        if (!StringUtils.isEmpty(userName)) {
        	paramap.put("user_name", userName);
        }
        if (!StringUtils.isEmpty(address)) {
        	paramap.put("address", address);
        }
        if (!StringUtils.isEmpty(phone)) {
        	paramap.put("phone", phone);
        }
        try {
            return BaseInfo.formatTOstatus(LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .post(url, headerParams.getHederaMap(), paramap).getBody());
        } catch (HttpclientException e) {
            Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
    }
    
    /**
     * Appends key=value& for each entry after a single ?, with values UTF-8 URL-encoded and keys
     * left as given, so the result keeps a trailing &. A null or empty map returns the URL
     * unchanged. The caller's map is cleared afterwards, so it cannot be reused for another URL
     * without refilling it.
     */
    public static String getParameterUrl(Map<String, String> params, String url)
            throws UnsupportedEncodingException {
        StringBuffer buffer = new StringBuffer(url);
        if (params != null && !params.isEmpty()) {
            buffer.append("?");
            for (String key : params.keySet()) {
                buffer.append(key).append("=").append(URLEncoder.encode(params.get(key), "UTF-8"))
                        .append("&");
            }
            params.clear();
        }
        return buffer.toString();
    }
    
    /**
     * Lists exchangeable goods. status and page are always sent, order only when it is not blank,
     * and a limit of zero or less becomes 10. For example, status 1, a blank order, limit 0 and
     * page 2 give GOODS_LIST plus ?status=1&limit=10&page=2.
     */
    public Mall getGoodsList(SDKHeaderParams headerParams, int status, String order,
    		int limit, int page) throws MatrixException{
    	StringBuilder url = new StringBuilder();
    	url.append(GOODS_LIST);
    	url.append("?status=");
    	url.append(status);
    	if(!StringUtils.isBlank(order)){
    		url.append("&order=").append(order);
    	}
    	if(limit <= 0)limit = 10;
    	url.append("&limit=").append(limit);
    	url.append("&page=").append(page);
    	try {
            String re = LenovoHttpClientFactory.createHttpClientInstanceByUrl(
            		url.toString()).query(url.toString(), headerParams.getHederaMap()).getBody();
            System.out.println(re);
            return Mall.format(re);
         } catch (HttpclientException e) {
             Throwable throwable = e.getCause();
             if (throwable != null && throwable instanceof InvalidKeyException) {
                 throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
             } else {
                 throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
             }
         }
    }
    
    /**
     * Creates an exchange order by POST. item_id, count and phone are always put in the form,
     * phone even when it is null; user name and address are added only when not blank.
     */
    public CreateOder createOrder(SDKHeaderParams headerParams, int item_id, int count,
    		String userName, String address, String phone) throws MatrixException{
    	Map<String, String> params = new HashMap<String, String>(3);
    	params.put("item_id", String.valueOf(item_id));
    	params.put("count", String.valueOf(count));
    	if(!StringUtils.isBlank(userName)){
    		params.put("user_name", userName);
    	}
    	if(!StringUtils.isBlank(address)){
    		params.put("address", address);
    	}
    	params.put("phone", phone);
    	String re;
    	try {
    		re = LenovoHttpClientFactory.createHttpClientInstanceByUrl(
    				CREATE_ORDER).post(CREATE_ORDER, headerParams.getHederaMap(), params).getBody();
         } catch (HttpclientException e) {
        	 e.printStackTrace();
             throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
         }
    	return CreateOder.format(re);
    }
    
    /**
     * Fetches one goods item; item_id is appended to the query exactly as given.
     */
    public GoodsDetail exGoods(SDKHeaderParams headerParams, String item_id) throws MatrixException{
    	StringBuilder url = new StringBuilder();
    	url.append(EX_GOODS).append("?item_id=").append(item_id);
    	try {
            String re = LenovoHttpClientFactory.createHttpClientInstanceByUrl(
            		url.toString()).query(url.toString(), headerParams.getHederaMap()).getBody();
            System.out.println(re);
            return GoodsDetail.format(re);
         } catch (HttpclientException e) {
             Throwable throwable = e.getCause();
             if (throwable != null && throwable instanceof InvalidKeyException) {
                 throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
             } else {
                 throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
             }
         }
    }
    
    /**
     * Fetches the user's level; the request carries no query parameters, only the header map.
     */
    public User userlevel(SDKHeaderParams headerParams) throws MatrixException{
    	StringBuilder url = new StringBuilder(USER_LEVEL);
    	try {
            String re = LenovoHttpClientFactory.createHttpClientInstanceByUrl(
            		url.toString()).query(url.toString(), headerParams.getHederaMap()).getBody();
            System.out.println(re);
            return User.format(re);
         } catch (HttpclientException e) {
             Throwable throwable = e.getCause();
             if (throwable != null && throwable instanceof InvalidKeyException) {
                 throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
             } else {
                 throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
             }
         }
    }
}
