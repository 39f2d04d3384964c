/*
 * Sends the system and PC notification requests and hands each reply body to the matching parser.
 * Each method builds a parameter map, calls LenovoHttpClientFactory with the header map from
 * SDKHeaderParams, and maps HttpclientException to MatrixException. An InvalidKeyException cause
 * becomes E_PRIVATE_KEY_EXCEPTION, and any other failure becomes E_NETWORK_CONNECT_TIMEOUT. The
 * two list calls add their parameters to the URL and use query; the add call passes them to post
 * instead.
 */
package com.lenovo.club.system.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.system.PcNotification;
import com.lenovo.club.system.PcNotifications;
import com.lenovo.club.system.SystemNotifications;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class SystemNotificationService  {
	
	/**
	 * Endpoints are fixed when the instance is created, so the host system property must be set
	 * before constructing the service.
	 */
	private final String NOTIFICATION_URL  = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/system/notification_list"; 
	private final String NOTIFICATION_PC_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/notification/list_pc";
	private final String ADD_NOTIFICATION_PC_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/notification/add_pc";
	
	/**
	 * 获取系统消息列表
	 * @param clubHeaderParams SDK请求传递的头部参数
	 * @param sinceId 开始Id
	 * @param maxId 当前消息的最大值
	 * @param count 返回的数量
	 * @return 系统消息列表
	 * @throws MatrixException
	 */
	public SystemNotifications getSystemNotificationlist(SDKHeaderParams clubHeaderParams,Long sinceId,Long maxId,int count)throws MatrixException{
		// Capacity 3 matches the at most three parameters this method can add.
		Map<String,String> params =new HashMap<String,String>(3);
		Long  initial = 0L;
		// Ids that are null, 0 or below, and a count of 0 or below, are left out of the request;
		// for example sinceId 0, maxId 120 and count 20 send only max_id and count.
		if (sinceId!=null && sinceId.compareTo(initial) > 0) {
			params.put("since_id", String.valueOf(sinceId));
		}
		if (maxId!=null && maxId.compareTo(initial) > 0) {
			params.put("max_id", String.valueOf(maxId));
		}
		if (count > 0) {
			params.put("count", String.valueOf(count));
		}
		String url = null;
		try {
			url = StringUtils.getParameterUrl(params, NOTIFICATION_URL);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String jsonStr = null;
		try {
			jsonStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, clubHeaderParams.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable tx = e.getCause();
			if(tx != null && tx instanceof InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return SystemNotifications.format(jsonStr);
	}
	/**
	 * 获取PC验证消息列表
	 * @param clubHeaderParams SDK请求传递的头部参数
	 * @param start 开始值
	 * @param limit 条数
	 * @return PC验证消息列表
	 * @throws MatrixException
	 */
	public PcNotifications getPcNotificationList(SDKHeaderParams clubHeaderParams,int start,int limit)throws MatrixException{
		Map<String,String> params =new HashMap<String,String>(3);
		// start and limit are always sent, including zero or negative values, unlike the filtered
		// parameters of the system list.
		params.put("start", String.valueOf(start));
		params.put("limit", String.valueOf(limit));
		String url = null;
		try {
			url = StringUtils.getParameterUrl(params, NOTIFICATION_PC_URL);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String jsonStr = null;
		try {
			jsonStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, clubHeaderParams.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable tx = e.getCause();
			if(tx != null && tx instanceof InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return PcNotifications.format(jsonStr);
	}
	/**
	 * 添加PC验证消息
	 * @param clubHeaderParams SDK请求传递的头部参数
	 * @param toUid 接收消息的用户UID
	 * @param note 你的标识
	 * @return boolean 发送指令是否成功
	 * @throws MatrixException
	 */
	public boolean addPcNotification(SDKHeaderParams clubHeaderParams,int toUid,String note)throws MatrixException{
		Map<String,String> params =new HashMap<String,String>(3);
		params.put("to_uid", String.valueOf(toUid));
		// Unlike the list calls, these parameters are not added to the URL but passed to post
		// along with the headers.
		params.put("note", note);
		String jsonStr = null;
		try {
			jsonStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ADD_NOTIFICATION_PC_URL)
					.post(ADD_NOTIFICATION_PC_URL,clubHeaderParams.getHederaMap(),params).getBody();
		} catch (HttpclientException e) {
			Throwable tx = e.getCause();
			if(tx != null && tx instanceof InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		// The result is the res boolean once status is 0; a non-zero status throws rather than
		// returning false.
		return PcNotification.formatTOstatus(jsonStr);
	}
}
