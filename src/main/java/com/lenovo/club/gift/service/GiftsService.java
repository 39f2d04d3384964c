/*
 * Client for the gift endpoints. Each public method builds a URL from the host system property,
 * adds query or form parameters, calls the HTTP client from LenovoHttpClientFactory with the
 * caller's header map, and hands the body to the matching parser in Gifts, SentGifts,
 * ReceivedGifts or PresenterUsers. Read calls go through query, with parameters appended by
 * getParameterUrl, while sendGift uses post with a form map. Each HttpclientException becomes a
 * MatrixException: the private-key code when its cause is an InvalidKeyException, the
 * network-timeout code otherwise. MatrixExceptions thrown by the parsers, such as for a non-zero
 * status, pass through unchanged.
 */
package com.lenovo.club.gift.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.gift.Gifts;
import com.lenovo.club.gift.PresenterUsers;
import com.lenovo.club.gift.ReceivedGifts;
import com.lenovo.club.gift.SentGifts;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class GiftsService {
	
	/**
	 * These are instance fields, so the host property is read when each GiftsService is
	 * constructed and must be set before then. If it is unset, string concatenation yields a URL
	 * beginning with "null".
	 */
	private final String GIFT_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/gift/list";//礼物列表接口 
	private final String SENT_LIST=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/gift/sent_list";//送出的礼物列表 
	private final String SENT_DETAIL_LIST=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/gift/sent_detail_list";//送出的礼物明细列表 
	private final String RECEIVED_LIST=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/gift/received_list";//收到的礼物列表 
	private final String RECEIVED_DETAIL_LIST=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/gift/received_detail_list";//收到的礼物明细列表 
	private final String GIFT_SEND=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/gift/send";//赠送礼物
	private final String MY_GIFT=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/gift/my_gift_list";//我有的礼物列表
	
	
	/**
	 * 礼物列表
	 * @param requestHeader
	 * @return
	 * @throws MatrixException
	 */
	public Gifts getGiftList(SDKHeaderParams requestHeader) throws MatrixException{
		String url=GIFT_LIST;
		String body=null;
		try {
			// The gift list takes no parameters, so the bare URL is queried and the body is parsed
			// with Gifts.format, which reads res.gifts.
			body=LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, requestHeader.getHederaMap()).getBody();
			return Gifts.format(body);
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
            // An instanceof test is false for null, so only an InvalidKeyException cause selects
            // the private-key code; any other failure, including one with no cause, is reported as
            // a connect timeout.
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
	}
	
	/**
	 * 我送出的礼物（只取出送出礼物数据，折叠）
	 * @param requestHeader
	 * @param uid   用户ID
	 * @return
	 * @throws MatrixException
	 */
	public SentGifts getSentGifts(SDKHeaderParams requestHeader,long uid) throws MatrixException {
		String url=SENT_LIST;
		String body=null;
		Map<String,String> map=new HashMap<String, String>(1);
		// A uid of zero or less leaves the parameter out, so the request carries no uid at all;
		// getParameterUrl clears the map after building the URL.
		if(uid > 0){ map.put("uid", String.valueOf(uid)); }
        try {
            url = getParameterUrl(map, SENT_LIST);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
			body=LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, requestHeader.getHederaMap()).getBody();
			return SentGifts.format(body);
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
	}

	/**
	 * 我送出的礼物（明细数据）
	 * @param requestHeader
	 * @param uid   用户ID
	 * @param giftId   礼物ID，比如花，汽车等
	 * @param maxTime 分页参数，http响应返回的max_time即为下一次请求需要带上的max_time。
	 * @param count   一页取的数据数
	 * @return
	 * @throws MatrixException
	 */
	public SentGifts getSentGiftsDetailed(SDKHeaderParams requestHeader,long uid,int giftId,long maxTime,int count) throws MatrixException {
		String url=SENT_DETAIL_LIST;
		String body=null;
		Map<String,String> map=new HashMap<String, String>(3);
		if(uid > 0){ map.put("uid", String.valueOf(uid)); }
		// gift_id and max_time are always sent, even when zero, while uid and count are sent only
		// when positive. For example, uid 0, giftId 3, maxTime 0 and count 20 send gift_id=3,
		// max_time=0 and count=20.
		map.put("gift_id", String.valueOf(giftId));
		map.put("max_time", String.valueOf(maxTime));
		if(count > 0){ map.put("count", String.valueOf(count)); }
        try {
            url = getParameterUrl(map, SENT_DETAIL_LIST);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
			body=LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, requestHeader.getHederaMap()).getBody();
			// Detail responses share the sent_list shape, so the same SentGifts parser is used,
			// and its maxTime feeds the next call.
			return SentGifts.format(body);
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
	}

	/**
	 * 我收到的礼物
	 * @param requestHeader
	 * @param uid   用户ID
	 * @return
	 * @throws MatrixException
	 */
	public ReceivedGifts getReceivedGifts(SDKHeaderParams requestHeader,long uid) throws MatrixException {
		String url=RECEIVED_LIST;
		String body=null;
		Map<String,String> map=new HashMap<String, String>(1);
		if(uid > 0){ map.put("uid", String.valueOf(uid)); }
        try {
            url = getParameterUrl(map, RECEIVED_LIST);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
			body=LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, requestHeader.getHederaMap()).getBody();
			return ReceivedGifts.format(body);
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
	}

	/**
	 * 我的指定礼物明细数据
	 * @param requestHeader
	 * @param uid   用户ID
	 * @param giftId   礼物ID
	 * @param maxTime   关键字，分页
	 * @param count   一页取的数据数
	 * @return
	 * @throws MatrixException
	 */
	public ReceivedGifts getReceivedGiftsDetailed(SDKHeaderParams requestHeader,long uid,int giftId,long maxTime,int count) throws MatrixException {
		String url=RECEIVED_DETAIL_LIST;
		String body=null;
		Map<String,String> map=new HashMap<String, String>(3);
		if(uid > 0){ map.put("uid", String.valueOf(uid)); }
		map.put("gift_id", String.valueOf(giftId));
		map.put("max_time", String.valueOf(maxTime));
		if(count > 0){ map.put("count", String.valueOf(count)); }
        try {
            url = getParameterUrl(map, RECEIVED_DETAIL_LIST);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
			body=LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, requestHeader.getHederaMap()).getBody();
			// Like the sent detail call, the per-gift received page is parsed with the same
			// ReceivedGifts.format as the grouped list.
			return ReceivedGifts.format(body);
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
	}

	/**
	 * 赠送礼物
	 * @param requestHeader
	 * @param toUid   	接收礼物的人
	 * @param articleId 文章ID
	 * @param giftId   礼物ID
	 * @param giftCount 礼物数量
	 * @param costCoins 花费乐豆数
	 * @return PresenterUsers
	 * @throws MatrixException
	 */
	public PresenterUsers sendGift(SDKHeaderParams requestHeader,long toUid,long articleId,int giftId,int giftCount,int costCoins) throws MatrixException {
		String url=GIFT_SEND;
		String body=null;
		// All five values are sent without any checks, so zero or negative counts reach the server
		// exactly as given.
		Map<String,String> map=new HashMap<String, String>(5);
		map.put("to_uid", String.valueOf(toUid));
		map.put("article_id", String.valueOf(articleId));
		map.put("gift_id", String.valueOf(giftId));
		map.put("gift_count", String.valueOf(giftCount));
		map.put("cost_coins", String.valueOf(costCoins));
        try {
			// post sends the map as form parameters rather than in the URL, and the response res
			// is parsed as PresenterUsers, not as a gift list.
			body=LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).post(url, requestHeader.getHederaMap(), map).getBody();
			return PresenterUsers.format(body);
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
	}

	/**
	 * 当前有哪些礼物，以及其礼物数量
	 * @param requestHeader
	 * @param uid   用户ID
	 * @throws MatrixException
	 */
	public Gifts getHaveGifts(SDKHeaderParams requestHeader,long uid) throws MatrixException {
		String url=MY_GIFT;
		String body=null;
		Map<String,String> map=new HashMap<String, String>(1);
		if(uid > 0){ map.put("uid", String.valueOf(uid)); }
        try {
            url = getParameterUrl(map, MY_GIFT);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
			body=LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, requestHeader.getHederaMap()).getBody();
			// my_gift_list returns entries that pair a gift with gift_num, which is why format2 is
			// used here instead of format.
			return Gifts.format2(body);
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
	}

	
	
	/**
	 * 把参数以URL编码后拼接到url后面，并清空params
	 * @param params
	 * @param url
	 * @return
	 * @throws UnsupportedEncodingException 
	 */
	public static String getParameterUrl(Map<String,String> params,String url) throws UnsupportedEncodingException{
		// Parameter order follows the map's key iteration order, which for a HashMap is
		// unspecified. Each value is UTF-8 URL-encoded, but keys are appended as given.
		StringBuffer urlStr = new StringBuffer(url);
		if(params != null && !params.isEmpty()){
			urlStr.append("?");
			for(String key : params.keySet()){
				// Each pair ends with &, so {uid=5} on .../gift/sent_list gives
				// .../gift/sent_list?uid=5&, including the trailing separator.
				urlStr.append(key).append("=").append(URLEncoder.encode(params.get(key),"UTF-8")).append("&");
			}
			// Clearing empties the caller's map, so it cannot be reused for another request
			// without refilling it. A null or empty map returns url unchanged.
			params.clear();
		}
		return urlStr.toString();
	}
}
