/*
 * Wraps the forum search and mall search HTTP endpoints. Each public method turns its arguments
 * into query parameters, appends them to a base URL fixed when the instance is built, and sends a
 * query carrying the caller's SDK header map. The response body is then handed to the format
 * method of the matching result type. Every HttpclientException becomes a MatrixException: an
 * InvalidKeyException cause gives the private-key code and anything else gives the connect-timeout
 * code. An encoding failure while building the URL gives the unsupported-encoding code. banner,
 * forum and hotkey send no parameters and unwrap their parsed result into a list.
 */
package com.lenovo.club.search.service;

import com.lenovo.club.article.Articles;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.LenovoHttpClientFactory.SDKProperties;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.search.Banner;
import com.lenovo.club.search.Banners;
import com.lenovo.club.search.DefaultHotKey;
import com.lenovo.club.search.Destination;
import com.lenovo.club.search.FastSuggest;
import com.lenovo.club.search.HotKey;
import com.lenovo.club.search.HotWorkList;
import com.lenovo.club.search.MallHotKeys;
import com.lenovo.club.search.SearchForum;
import com.lenovo.club.search.SearchForums;
import com.lenovo.club.user.Users;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 论坛搜索服务
 */
public class SearchService {
	
	/**
	 * Every endpoint string reads the host system property once, at construction, so changing the
	 * property later does not redirect an existing instance; a missing property makes each URL
	 * begin with "null".
	 */
	private final String SEARCH_BANNER_URL = System.getProperty(SDKProperties.host.key())+"/search/banner";
	private final String SEARCH_FOURM_URL = System.getProperty(SDKProperties.host.key())+"/search/forum";
	private final String SEARCH_HOTKEY = System.getProperty(SDKProperties.host.key())+"/search/hotkey";
	private final String SEARCH_ARTICLE = System.getProperty(SDKProperties.host.key())+"/search/article";
	private final String SEARCH_USER = System.getProperty(SDKProperties.host.key())+"/search/user";
	private final String SEARCH_MALL_HOTKEY = System.getProperty(SDKProperties.host.key())+"/mall/search/hotword";
	private final String SEARCH_MALL_DEFAULT_HOTKEY = System.getProperty(SDKProperties.host.key())+"/mall/search/default_hotword";
	private final String SEARCH_SUGGEST = System.getProperty(SDKProperties.host.key())+"/mall/search/suggest";
	private final String SEARCH_DESTINATION = System.getProperty(SDKProperties.host.key())+"/mall/search/destination";
	private final String SEARCH_HOT_LIST = System.getProperty(SDKProperties.host.key())+"/mall/search/hotlist";
	
	/**
	 * Returns null, not an empty list, when Banners.format yields null; otherwise it returns the
	 * list that the parsed object holds.
	 */
	public List<Banner> banner(SDKHeaderParams sdkHeaderParams) throws MatrixException{
		String response = null ;
		try {
			response=  LenovoHttpClientFactory.createHttpClientInstanceByUrl(SEARCH_ARTICLE)
				.query(SEARCH_BANNER_URL, sdkHeaderParams.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			// The same two-way mapping is repeated in every method: a key problem is reported
			// separately, and every other client failure, including one with no cause, is reported
			// as a timeout.
			Throwable throwable = e.getCause();
			if(throwable != null &&throwable instanceof InvalidKeyException ){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		Banners banners = Banners.format(response);
		return banners == null ? null : banners.getBanners();
	}
	
	/**
	 * Sends no query parameters; the result is null when SearchForums.format returns null, so
	 * callers must check before iterating.
	 */
	public List<SearchForum> forum(SDKHeaderParams sdkHeaderParams) throws MatrixException{
		String response = null ;
		try {
			response=  LenovoHttpClientFactory.createHttpClientInstanceByUrl(SEARCH_FOURM_URL)
				.query(SEARCH_FOURM_URL, sdkHeaderParams.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
			if(throwable != null &&throwable instanceof InvalidKeyException ){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		SearchForums searchForums = SearchForums.format(response);
		return searchForums == null ?null : searchForums.getSearchForums();
	}
	
	/**
	 * Yields only the keys list from the parsed HotKey, or null when parsing yields null.
	 */
	public List<String> hotkey(SDKHeaderParams sdkHeaderParams) throws MatrixException{
		String response = null ;
		try {
			response=  LenovoHttpClientFactory.createHttpClientInstanceByUrl(SEARCH_HOTKEY)
				.query(SEARCH_HOTKEY, sdkHeaderParams.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
			if(throwable != null &&throwable instanceof InvalidKeyException ){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		HotKey hotKey = HotKey.format(response);
		return hotKey == null ? null : hotKey.getKeys(); 
	}
	
	/**
	 * Each argument becomes a parameter only when it carries a usable value, so the request holds
	 * between zero and four parameters. For example, keyword "pad", sinaceId 0, maxId 120 and
	 * count 20 send keyword, max_id=120 and count=20, with no sinace_id.
	 */
	public Articles article(SDKHeaderParams sdkHeaderParams,String keyword,Long sinaceId,Long maxId,
			int count)throws MatrixException{
		// Capacity 4 matches the four optional parameters.
		Map<String, String> hederMap = new HashMap<String, String>(4);
		if(!StringUtils.isBlank(keyword)){
			hederMap.put("keyword", String.valueOf(keyword));
		}
		// A null id or one of zero or below is left out rather than sent, so 0 cannot be used to
		// mean "from the start" on the server side.
		if(sinaceId != null && sinaceId.compareTo(0l)>0){
			hederMap.put("sinace_id", String.valueOf(sinaceId));
		}
		if(maxId != null && maxId.compareTo(0l)>0){
			hederMap.put("max_id", String.valueOf(maxId));
		}
		// A count of zero or below is omitted, which leaves the page size to the server.
		if(count>0){
			hederMap.put("count", String.valueOf(count));
		}
		String requesUrl = null;
		try {
			// The parameters are encoded onto the base URL here, which is why an encoding failure
			// can arise before any network call.
			requesUrl = StringUtils.getParameterUrl(hederMap, SEARCH_ARTICLE);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String response = null ;
		try {
			// The built URL is used both to pick the client and as the query target.
			response=  LenovoHttpClientFactory.createHttpClientInstanceByUrl(requesUrl)
				.query(requesUrl, sdkHeaderParams.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
			if(throwable != null &&throwable instanceof InvalidKeyException ){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		} 
		// The raw body is passed straight to Articles.format; whatever that parser returns,
		// including null, reaches the caller unchanged.
		return Articles.format(response);
	}
	
	/**
	 * Applies the same filtering rules as article to the same four arguments, but queries the user
	 * search endpoint and parses with Users.format.
	 */
	public Users users(SDKHeaderParams sdkHeaderParams,String keyword,Long sinaceId,Long maxId,
			int count) throws MatrixException{
		Map<String, String> hederMap = new HashMap<String, String>(4);
		if(!StringUtils.isBlank(keyword)){
			hederMap.put("keyword", String.valueOf(keyword));
		}
		if(sinaceId != null && sinaceId.compareTo(0l)>0){
			hederMap.put("sinace_id", String.valueOf(sinaceId));
		}
		if(maxId != null && maxId.compareTo(0l)>0){
			hederMap.put("max_id", String.valueOf(maxId));		}
		if(count>0){
			hederMap.put("count", String.valueOf(count));
		}
		String requesUrl = null;
		try {
			requesUrl = StringUtils.getParameterUrl(hederMap, SEARCH_USER);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String response = null ;
		try {
			response=  LenovoHttpClientFactory.createHttpClientInstanceByUrl(requesUrl)
				.query(requesUrl, sdkHeaderParams.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
			if(throwable != null &&throwable instanceof InvalidKeyException ){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return Users.format(response);
	}
	
	/**
	 * terminal is sent only when it is positive; for example, 0 gives a request with no query
	 * parameters at all.
	 */
	public MallHotKeys mallHotkey(SDKHeaderParams sdkHeaderParams,int terminal)throws MatrixException{
		Map<String, String> hederMap = new HashMap<String, String>(1);
		if( terminal>0){
			hederMap.put("terminal", String.valueOf(terminal));
		}
		String requestUrl = null;
		try{
			requestUrl = StringUtils.getParameterUrl(hederMap, SEARCH_MALL_HOTKEY);
		}catch(UnsupportedEncodingException e){
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String response = null ;
		try {
			response=  LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, sdkHeaderParams.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
			if(throwable != null &&throwable instanceof InvalidKeyException ){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		
		// Unlike banner, forum and hotkey, the parsed object is returned whole rather than
		// unwrapped into a list.
		return MallHotKeys.format(response);
	}

	/**
	 * Mirrors mallHotkey, including the positive-only terminal rule, but targets the default
	 * hot-word endpoint and parses a DefaultHotKey.
	 */
	public DefaultHotKey defaultMallHotkey(SDKHeaderParams sdkHeaderParams,int terminal)throws MatrixException{
		Map<String, String> hederMap = new HashMap<String, String>(1);
		if( terminal>0){
			hederMap.put("terminal", String.valueOf(terminal));
		}
		String requestUrl = null;
		try{
			requestUrl = StringUtils.getParameterUrl(hederMap, SEARCH_MALL_DEFAULT_HOTKEY);
		}catch(UnsupportedEncodingException e){
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String response = null ;
		try {
			response=  LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, sdkHeaderParams.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
			if(throwable != null &&throwable instanceof InvalidKeyException ){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		
		return DefaultHotKey.format(response);
	}
	
	/**
	 * key is sent only when it is not blank and terminal only when it is positive, so an empty key
	 * with terminal 2 still sends terminal=2.
	 */
	public FastSuggest fastSuggest(SDKHeaderParams sdkHeaderParams,String key,int terminal)throws MatrixException{
		Map<String, String> hederMap = new HashMap<String, String>(2);
		if(!StringUtils.isBlank(key)){
			hederMap.put("key", String.valueOf(key));
		}
		if( terminal>0){
			hederMap.put("terminal", String.valueOf(terminal));
		}
		String requestUrl = null;
		try{
			requestUrl = StringUtils.getParameterUrl(hederMap, SEARCH_SUGGEST);
		}catch(UnsupportedEncodingException e){
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String response = null ;
		try {
			response=  LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, sdkHeaderParams.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
			if(throwable != null &&throwable instanceof InvalidKeyException ){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		
		return FastSuggest.format(response);
	}
	
	/**
	 * Uses the same key and terminal rules as fastSuggest, but queries the destination endpoint
	 * and parses the result as a Destination.
	 */
	public Destination destination(SDKHeaderParams sdkHeaderParams,String key,int terminal)throws MatrixException{
		Map<String, String> hederMap = new HashMap<String, String>(2);
		if(!StringUtils.isBlank(key)){
			hederMap.put("key", String.valueOf(key));
		}
		if( terminal>0){
			hederMap.put("terminal", String.valueOf(terminal));
		}
		String requestUrl = null;
		try{
			requestUrl = StringUtils.getParameterUrl(hederMap, SEARCH_DESTINATION);
		}catch(UnsupportedEncodingException e){
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String response = null ;
		try {
			response=  LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, sdkHeaderParams.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
			if(throwable != null &&throwable instanceof InvalidKeyException ){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return Destination.format(response);
	}
	/**
	 * Takes terminal as a String, unlike the mall methods that take an int.
	 */
	public HotWorkList hotSearchList(SDKHeaderParams sdkHeaderParams,String terminal)throws MatrixException{
		Map<String, String> hederMap = new HashMap<String, String>(1);
		// The value is put without any blank or null check, so it always becomes an entry,
		// whatever its content.
		hederMap.put("terminal", terminal);
		String requestUrl=null;
		try {
			requestUrl = StringUtils.getParameterUrl(hederMap, SEARCH_HOT_LIST);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String response = null ;
		try {
			response=  LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, sdkHeaderParams.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
			if(throwable != null &&throwable instanceof InvalidKeyException ){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		// The parsed HotWorkList is returned as is, with no null unwrapping.
		return HotWorkList.format(response);
	}
	
}
