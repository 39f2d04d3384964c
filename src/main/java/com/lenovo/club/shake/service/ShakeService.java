/*
 * Client calls for the shake-and-lottery backend. Each public method puts its arguments into a
 * string map, sends it to one fixed endpoint through a client that LenovoHttpClientFactory creates
 * for that URL, and passes the response body to the static format method of the result type. Calls
 * that read data use query, which sends no body map, so their parameters are first encoded into
 * the URL by StringUtils.getParameterUrl. Calls that change data use post with a form map. Every
 * call sends the header map from SDKHeaderParams. No state is shared between calls apart from the
 * endpoint URLs, so the methods can be called in any order.
 */
package com.lenovo.club.shake.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.shake.ShakeResult;
import com.lenovo.club.shake.ShakeState;
import com.lenovo.club.shake.UserLottery;
import com.lenovo.club.shake.UserLotteryUse;
import com.lenovo.club.shake.UserLotterys;
import com.lenovo.club.shake.UserShake;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * description : 摇一摇抽奖
 */
public class ShakeService {
	
	/**
	 * Each endpoint is built once per instance by reading the host system property, so that
	 * property must be set before the service is created. If it is missing, string concatenation
	 * puts the text null in front of the path.
	 */
	private final String AWARD_URL=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/lotterymng/award";
	private final String LOTTERY_LIST_URL=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/lotterymng/lottery_list";
	private final String USE_LOTTERY_URL=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/lotterymng/use_lottery";
	
	private final String INCR_SHAKETIME_URL=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/lotterymng/incr_shake_times";
	private final String DECR_SHAKETIME_URL=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/lotterymng/decr_shake_times";
	private final String SHOW_SHAKETIME_URL=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/lotterymng/show_shake_times";
	private final String SHAKE_LOTTERY_URL=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/shake/lottery";
	private final String SHAKE_STATE_URL=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/shake/state";
	private final String LOTTERY_EXCHANGE_URL=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/lotterymng/exchange_lottery";
	
	/**
	 * 抽奖
	 * @param lotteryPackId 抽奖包ID
	 * @param lotteryId     抽奖项ID
	 * @return UserLottery  抽奖结果
	 * @throws MatrixException
	 */
	public UserLottery award(SDKHeaderParams params,long lotteryPackId,long lotteryId) throws MatrixException{
		// The map is sized for five entries, and only three are added.
		Map<String, String> paramMap=new HashMap<String, String>(5);
		paramMap.put("lottery_pack_id", String.valueOf(lotteryPackId));
		paramMap.put("lottery_id", String.valueOf(lotteryId));
		// The type field is always sent with the fixed value 11, whatever arguments are passed.
		paramMap.put("type", "11");
		String resultJson;
		try {
			// The lottery pack and item ids travel as POST form fields, not in the URL.
			resultJson=LenovoHttpClientFactory.createHttpClientInstanceByUrl(AWARD_URL).post(AWARD_URL,params.getHederaMap(), paramMap).getBody();
		} catch (HttpclientException e) {
			// A failure whose cause is an InvalidKeyException becomes a private-key error. Every
			// other HTTP failure, whatever it really was, is reported as a network timeout. The
			// same mapping is repeated in each method below.
			Throwable cause=e.getCause();
			if(cause!=null&&cause instanceof InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}else{
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		// Parsing and any server-side status check are left to UserLottery.format.
		return UserLottery.format(resultJson);
	}
	
	/**
	 * 获取用户抽奖记录
	 * @param params
	 * @param status
	 * @param maxTime
	 * @param count
	 * @return
	 * @throws MatrixException
	 */
	public UserLotterys lotteryList(SDKHeaderParams params,int status,long maxTime,int count) throws MatrixException{
		String resultJson=null;
		Map<String, String> paramMap=new HashMap<String, String>();
		String url=null;
		// All three numbers are turned into decimal strings; for example status 1, maxTime 0 and
		// count 20 give "1", "0" and "20".
		paramMap.put("status", String.valueOf(status));
		paramMap.put("max_time", String.valueOf(maxTime));
		paramMap.put("count", String.valueOf(count));
		try {
			// The query call below takes no parameter map, so the parameters must be put into the
			// URL here. An encoding failure is reported as E_UNSUPPORTED_ENCODING, not as a
			// network error.
			url=StringUtils.getParameterUrl(paramMap, LOTTERY_LIST_URL);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		try {
			resultJson=LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, params.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable cause=e.getCause();
			if(cause!=null&&cause instanceof InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}else{
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		// The raw response body goes to standard output before it is parsed.
		System.out.println(resultJson);
		return UserLotterys.format(resultJson);
	}
	
	/**
	 * 使用用户抽奖记录
	 * @param userLotteryId
	 * @return
	 * @throws MatrixException
	 */
	public UserLotteryUse useLottery(SDKHeaderParams params,long userLotteryId) throws MatrixException{
		Map<String, String> paramMap=new HashMap<String, String>(2);
		paramMap.put("user_lottery_id", String.valueOf(userLotteryId));
		String url=null;
		try {
			// The lottery id is encoded into the URL and also sent again as a form field by the
			// post below.
			url=StringUtils.getParameterUrl(paramMap, USE_LOTTERY_URL);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String resultJson;
		try {
			resultJson=LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).post(url, params.getHederaMap(), paramMap).getBody();
		} catch (HttpclientException e) {
			Throwable cause=e.getCause();
			if(cause!=null&&cause instanceof InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}else{
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return UserLotteryUse.format(resultJson);
	}
	
	/**
	 * 显示用户摇一摇信息
	 * @param params
	 * @return
	 * @throws MatrixException
	 */
	public UserShake getUserShakeTimes(SDKHeaderParams params) throws MatrixException{
		String url=null;
		try {
			// This endpoint needs no parameters, so null is passed in place of a map.
			url=StringUtils.getParameterUrl(null, SHOW_SHAKETIME_URL);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String resultJson;
		try {
			// The same query-and-map pattern as lotteryList is used, but only the header map is
			// sent.
			resultJson=LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, params.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable cause=e.getCause();
			if(cause!=null&&cause instanceof InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}else{
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return UserShake.format(resultJson);
	}
	
	/**
	 * 用户摇一摇增加
	 * @param params
	 * @param times
	 * @return
	 * @throws MatrixException
	 */
	public UserShake incrUserShakeTimes(SDKHeaderParams params,int times) throws MatrixException{
		Map<String, String> paramMap=new HashMap<String, String>();
		String resultJson;
		// The count is passed on with no range check, so zero or negative values reach the server
		// unchanged; 3 becomes "3".
		paramMap.put("times", String.valueOf(times));
		try {
			resultJson=LenovoHttpClientFactory.createHttpClientInstanceByUrl(INCR_SHAKETIME_URL).post(INCR_SHAKETIME_URL, params.getHederaMap(), paramMap).getBody();
		} catch (HttpclientException e) {
			Throwable cause=e.getCause();
			if(cause!=null&&cause instanceof InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}else{
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return UserShake.format(resultJson);
	}
	
	/**
	 * 用户摇一摇减一
	 * @param params
	 * @return
	 * @throws MatrixException
	 */
	public UserShake decrUserShakeTimes(SDKHeaderParams params) throws MatrixException{
		// The form map is left empty, so no amount is sent; how much to take off is left to the
		// server.
		HashMap<String, String> paramMap=new HashMap<String, String>();
		String resultJson;
		try {
			resultJson=LenovoHttpClientFactory.createHttpClientInstanceByUrl(DECR_SHAKETIME_URL).post(DECR_SHAKETIME_URL, params.getHederaMap(), paramMap).getBody();
		} catch (HttpclientException e) {
			Throwable cause=e.getCause();
			if(cause!=null&&cause instanceof InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}else{
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return UserShake.format(resultJson);
	}
	
	/**
	 * 摇一摇抽奖
	 * @param params
	 * @return
	 * @throws MatrixException
	 */
	public ShakeResult shakeLottery(SDKHeaderParams params) throws MatrixException{
		// The draw sends only the headers and an empty form, so the server picks the result.
		HashMap<String, String> paramMap=new HashMap<String, String>();
		String resultJson;
		try {
			resultJson=LenovoHttpClientFactory.createHttpClientInstanceByUrl(SHAKE_LOTTERY_URL).post(SHAKE_LOTTERY_URL, params.getHederaMap(), paramMap).getBody();
		} catch (HttpclientException e) {
			Throwable cause=e.getCause();
			if(cause!=null&&cause instanceof InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}else{
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return ShakeResult.format(resultJson);
	}
	
	
	/**
	 * 获取摇一摇状态
	 * @param params
	 * @return
	 * @throws MatrixException
	 */
	public ShakeState shakeState(SDKHeaderParams params) throws MatrixException{
		String resultJson;
		try {
			// Unlike the other query calls, this one uses the base URL directly without going
			// through getParameterUrl.
			resultJson=LenovoHttpClientFactory.createHttpClientInstanceByUrl(SHAKE_STATE_URL).query(SHAKE_STATE_URL, params.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable cause=e.getCause();
			if(cause!=null&&cause instanceof InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}else{
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return ShakeState.format(resultJson);
	}
	
	
	
	/**
	 * 奖品兑换
	 * @param params
	 * @param user_lottery_id
	 * @param mobile
	 * @return
	 * @throws MatrixException
	 */
	public UserLotteryUse exchangeLottery(SDKHeaderParams params,long user_lottery_id,String mobile) throws MatrixException{
		Map<String, String> paramMap=new HashMap<String, String>();
		paramMap.put("user_lottery_id", String.valueOf(user_lottery_id));
		// The mobile number is stored unchanged with no format check. HashMap accepts null, so a
		// null number is passed on to post.
		paramMap.put("mobile", mobile);
		String resultJson;
		try {
			resultJson=LenovoHttpClientFactory.createHttpClientInstanceByUrl(LOTTERY_EXCHANGE_URL).post(LOTTERY_EXCHANGE_URL, params.getHederaMap(), paramMap).getBody();
		} catch (HttpclientException e) {
			Throwable cause=e.getCause();
			if(cause!=null&&cause instanceof InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}else{
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return UserLotteryUse.format(resultJson);
	}
	
}
