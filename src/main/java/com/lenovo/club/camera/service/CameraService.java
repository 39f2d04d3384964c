/*
 * Wraps the camera, gallery and upload endpoints of a remote HTTP service behind blocking methods
 * that return parsed model objects. Each method builds a string map from its arguments, leaving
 * out empty strings, null boxed numbers and values at or below zero. Reads append that map to the
 * endpoint as a query string and call query, while writes post it as a form or send it as a
 * multipart upload. Every call sends the caller's header map from SDKHeaderParams and turns
 * HttpclientException into MatrixException, then hands the raw body to the static parser of the
 * result type. Instances hold only final URL strings and no mutable state.
 */
package com.lenovo.club.camera.service;

import com.lenovo.club.article.Articles;
import com.lenovo.club.banners.IdxBanners;
import com.lenovo.club.camera.Cameras;
import com.lenovo.club.camera.Comment;
import com.lenovo.club.camera.Comments;
import com.lenovo.club.camera.Like;
import com.lenovo.club.camera.LikeUsers;
import com.lenovo.club.camera.TagInfos;
import com.lenovo.club.camera.TagPics;
import com.lenovo.club.camera.UserAlbums;
import com.lenovo.club.camera.ViewCount;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.LenovoHttpClientFactory.SDKProperties;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.FileUtils;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.imall.bean.BaseInfo;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class CameraService {
	
	/**
	 * Each endpoint field is built when the instance is constructed, from the host system property
	 * plus a fixed path. The property must therefore be set before construction. If it is unset,
	 * Java string concatenation gives a URL that starts with the text null.
	 */
	private final String CAMERA_ADD = System.getProperty(SDKProperties.host.key())
			+ "/camera/add";
	private final String CAMERA_LIST = System.getProperty(SDKProperties.host.key())
			+ "/camera/list";
	
	private final String CAMERA_RECOMMEND_LIST = System.getProperty(SDKProperties.host.key())
			+ "/camera/recommend/list";

	private final String CAMERA_HOT_LIST = System.getProperty(SDKProperties.host.key())
			+ "/camera/hot_list";
	
	private final String CAMERA_COMMENT = System.getProperty(SDKProperties.host.key())
			+ "/camera/comment";

	private final String CAMERA_LIKE = System.getProperty(SDKProperties.host.key())
			+ "/camera/like";
	
	private final String CAMERA_LIKE_V2 = System.getProperty(SDKProperties.host.key())
			+ "/camera/like_v2";
	
	private final String CAMERA_LIKE_LIST = System.getProperty(SDKProperties.host.key())
			+ "/camera/like_list";
	
	private final String CAMERA_COMMENT_LIKE = System.getProperty(SDKProperties.host.key())
			+ "/camera/comment/like";

	private final String CAMERA_COMMENT_TIMELINE = System.getProperty(SDKProperties.host.key())
			+ "/camera/comment/timeline";
	
	/**
	 * Upload target shared by both uploadFile overloads; unlike the other endpoints its path sits
	 * under articles rather than camera.
	 */
	private final String UPLOAD_URL = System.getProperty(SDKProperties.host.key())
			+ "/articles/upload_pic";
	
	private final String CAMERA_USER_TIMELINE = System.getProperty(SDKProperties.host.key())
			+ "/camera/user_timeline";
	
	private final String CAMERA_GET_TAG = System.getProperty(SDKProperties.host.key())
			+ "/camera/get_tag";
	
	private final String CAMERA_LIST_BY_TAG = System.getProperty(SDKProperties.host.key())
			+ "/camera/list_by_tag";
	
	private final String CAMERA_VIEW = System.getProperty(SDKProperties.host.key())
			+ "/camera/view";
	
	private final String CAMERA_USER_ALBUM = System.getProperty(SDKProperties.host.key())
			+ "/camera/user_album";

	
	/**
	 * The three timeline endpoints below are used by the gallery list methods, whose responses are
	 * parsed as Articles rather than Cameras.
	 */
	private final String CAMERA_GALLERY_NEW_LIST = System.getProperty(SDKProperties.host.key())
			+ "/camera/timeline";
	
	
	private final String CAMERA_GALLERY_HOT_LIST = System.getProperty(SDKProperties.host.key())
			+ "/camera/hot_timeline";
	
	private final String CAMERA_GALLERY_RECOMMEND_LIST = System.getProperty(SDKProperties.host.key())
			+ "/camera/recommend_timeline";

	/**
	 * Banner and forum endpoints take no caller parameters; their methods still pass an empty map
	 * through getParameterUrl before querying.
	 */
	private final String CAMERA_GALLERY_BANNER = System.getProperty(SDKProperties.host.key())
	+ "/camera/banner";
	
	private final String CAMERA_GALLERY_FORUM = System.getProperty(SDKProperties.host.key())
	+ "/camera/get_forum";
	
	/**
	 * Posts a new share with optional title and pic_info form fields. The boolean result is
	 * whatever BaseInfo.formatTOstatus reads from the response body, and it is returned as is.
	 */
	public boolean cameraAdd(SDKHeaderParams headerParams, String title, String picInfo) throws MatrixException {
		Map<String, String> paramMap = new HashMap<String, String>(2);
		String url = CAMERA_ADD;
		// A field is only added when StringUtils.isEmpty does not report it empty. With both
		// arguments empty, the post goes out with an empty form.
		if(!StringUtils.isEmpty(title)){
			paramMap.put("title", title);
		}
		if(!StringUtils.isEmpty(picInfo)){
			paramMap.put("pic_info", picInfo);
		}
		String body;
		try {
			// The factory picks a client for the given URL. post sends paramMap as the form body
			// together with the caller's header map.
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.post(url, headerParams.getHederaMap(), paramMap).getBody();

		} catch (HttpclientException exp) {
			// Only an InvalidKeyException cause maps to the private-key error. Every other
			// HttpclientException, whatever its cause, is reported as a network-connect timeout,
			// so callers cannot tell those failures apart by code.
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return BaseInfo.formatTOstatus(body);	
		
	}
	
	/**
	 * Reads one page of shares, paged by max_id. A null or non-positive maxId and a non-positive
	 * count are left out of the query. For example, maxId=120 and count=20 put max_id=120 and
	 * count=20 into the map, while maxId=0 and count=0 leave it empty.
	 */
	public Cameras cameraList(SDKHeaderParams headerParams, Long maxId, int count) throws MatrixException {
		Map<String, String> paramMap = new HashMap<String, String>(2);
		if (null != maxId && maxId.compareTo(0l) > 0) {
			paramMap.put("max_id", String.valueOf(maxId));
		}
		if (count > 0) {
			paramMap.put("count", String.valueOf(count));
		}
		String url;
		try {
			// getParameterUrl joins the map onto the base endpoint. It declares
			// UnsupportedEncodingException, which is reported as E_UNSUPPORTED_ENCODING before any
			// request is made.
			url = StringUtils.getParameterUrl(paramMap, CAMERA_LIST);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String body;
		try {
			// query receives the finished URL, so the parameters travel only in the URL and
			// paramMap is not passed again.
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParams.getHederaMap()).getBody();

		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		// Cameras.format turns the raw body into the page object; no status check happens in this
		// class.
		return Cameras.format(body);
	}
	
	/**
	 * 美码分享图片列表（精华区） 
	 * @param headerParams
	 * @param maxTime
	 * @param count
	 * @return
	 * @throws MatrixException
	 */
	public Cameras cameraRecommendList(SDKHeaderParams headerParams, Long maxTime, int count) throws MatrixException {
		// The recommended list pages by max_time instead of max_id, with the same positive-only
		// rule. For example, maxTime=0 and count=15 send only count=15.
		Map<String, String> paramMap = new HashMap<String, String>(2);
		if (null != maxTime && maxTime.compareTo(0l) > 0) {
			paramMap.put("max_time", String.valueOf(maxTime));
		}
		if (count > 0) {
			paramMap.put("count", String.valueOf(count));
		}
		String url;
		try {
			url = StringUtils.getParameterUrl(paramMap, CAMERA_RECOMMEND_LIST);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParams.getHederaMap()).getBody();

		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return Cameras.format(body);
	}

	
	/**
	 * 美码分享图片列表（热门区） 
	 * @param headerParams
	 * @param maxId
	 * @param count
	 * @return
	 * @throws MatrixException
	 */
	public Cameras cameraHotList(SDKHeaderParams headerParams, Long maxId, int count) throws MatrixException {
		// Same paging rules as cameraList (max_id and count, both positive-only), sent to the
		// hot_list endpoint and parsed with Cameras.format.
		Map<String, String> paramMap = new HashMap<String, String>(2);
		if (null != maxId && maxId.compareTo(0l) > 0) {
			paramMap.put("max_id", String.valueOf(maxId));
		}
		if (count > 0) {
			paramMap.put("count", String.valueOf(count));
		}
		String url;
		try {
			url = StringUtils.getParameterUrl(paramMap, CAMERA_HOT_LIST);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParams.getHederaMap()).getBody();

		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return Cameras.format(body);
	}
	
	
	
	/**
	 * Adds uid to the max_id/count paging pair. An empty uid sends no uid key at all, so the
	 * request carries only the paging values that passed their checks.
	 */
	public Cameras cameraUserTimeline(SDKHeaderParams headerParams, String uid, Long maxId, int count) throws MatrixException {
		Map<String, String> paramMap = new HashMap<String, String>(2);
		if (null != maxId && maxId.compareTo(0l) > 0) {
			paramMap.put("max_id", String.valueOf(maxId));
		}
		if (count > 0) {
			paramMap.put("count", String.valueOf(count));
		}
		if (!StringUtils.isEmpty(uid)) {
			paramMap.put("uid", uid);
		}
		String url;
		try {
			url = StringUtils.getParameterUrl(paramMap, CAMERA_USER_TIMELINE);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParams.getHederaMap()).getBody();

		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return Cameras.format(body);
	}

	
	/**
	 * Posts a comment on a picture, with optional attached picture URLs and an optional reply
	 * target. replyId is a primitive long, so there is no null case; any value of zero or below
	 * leaves reply_id out. For example, picId "p1", content "hi", empty picUrls and replyId=0 post
	 * just pic_id and content.
	 */
	public Comment cameraComment(SDKHeaderParams headerParams, String picId, String content, String picUrls, long replyId) throws MatrixException {
		Map<String, String> paramMap = new HashMap<String, String>(4);
		String url = CAMERA_COMMENT;
		if(!StringUtils.isEmpty(picId)){
			paramMap.put("pic_id", picId);
		}
		if(!StringUtils.isEmpty(content)){
			paramMap.put("content", content);
		}
		if (!StringUtils.isEmpty(picUrls)) {
			paramMap.put("pic_urls", picUrls);
		}
		if (replyId > 0 ) {
			// String concatenation gives the decimal text of the id, for example 57 becomes "57".
			paramMap.put("reply_id", replyId + "");
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.post(url, headerParams.getHederaMap(), paramMap).getBody();

		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return Comment.format(body);

	}
	
	/**
	 * Posts a like for a picture. incrCount is sent as incr_count only when above zero, for
	 * example incrCount=3 sends "3" and incrCount=0 omits it. The result is the Boolean from
	 * Like.formatTOstatus, while cameraLikeV2 returns the parsed Like object.
	 */
	public Boolean cameraLike(SDKHeaderParams headerParams, String picId, int incrCount) throws MatrixException {
		Map<String, String> paramMap = new HashMap<String, String>(1);
		String url = CAMERA_LIKE;	
		if(!StringUtils.isEmpty(picId)){
			paramMap.put("pic_id", picId);
		}
		if(incrCount > 0){
			paramMap.put("incr_count", String.valueOf(incrCount));
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.post(url, headerParams.getHederaMap(), paramMap).getBody();

		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return Like.formatTOstatus(body);	
	}
	
	
	/**
	 * 美码全世界收藏
	 * @param headerParams
	 * @param picId
	 * @param incrCount
	 * @return
	 * @throws MatrixException
	 */
	public Like cameraLikeV2(SDKHeaderParams headerParams, String picId, int incrCount) throws MatrixException {
		// Sends the same pic_id and incr_count fields as cameraLike, with the same omission rules,
		// but to the like_v2 endpoint. It parses the full body with Like.format instead of
		// reducing it to a status.
		Map<String, String> paramMap = new HashMap<String, String>(1);
		String url = CAMERA_LIKE_V2;	
		if(!StringUtils.isEmpty(picId)){
			paramMap.put("pic_id", picId);
		}
		if(incrCount > 0){
			paramMap.put("incr_count", String.valueOf(incrCount));
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.post(url, headerParams.getHederaMap(), paramMap).getBody();

		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return Like.format(body);	
	}
	
	/**
	 * Lists the users who liked a picture, paged by max_id and count. pic_id is added after the
	 * paging keys, but the order of puts into a HashMap does not fix any parameter order.
	 */
	public LikeUsers cameraLikeList(SDKHeaderParams headerParams, String picId, Long maxId, int count) throws MatrixException {
		Map<String, String> paramMap = new HashMap<String, String>(2);
		if (null != maxId && maxId.compareTo(0l) > 0) {
			paramMap.put("max_id", String.valueOf(maxId));
		}
		if (count > 0) {
			paramMap.put("count", String.valueOf(count));
		}
		if(!StringUtils.isEmpty(picId)){
			paramMap.put("pic_id", picId);
		}
		String url;
		try {
			url = StringUtils.getParameterUrl(paramMap, CAMERA_LIKE_LIST);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParams.getHederaMap()).getBody();

		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return LikeUsers.format(body);
	}

	
	
	/**
	 * Likes a comment. commentId is boxed, so null simply leaves comment_id out and posts an empty
	 * form. The reply is read with the same Like.formatTOstatus used for picture likes.
	 */
	public Boolean cameraCommentLike(SDKHeaderParams headerParams, Long commentId) throws MatrixException {
		Map<String, String> paramMap = new HashMap<String, String>(1);
		String url = CAMERA_COMMENT_LIKE;
		if(null != commentId ){
			paramMap.put("comment_id", commentId + "");
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.post(url, headerParams.getHederaMap(), paramMap).getBody();

		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return Like.formatTOstatus(body);	
	}
	
	/**
	 * Reads the comments of one picture, paged by max_id. Each of pic_id, max_id and count is
	 * optional under the usual empty and positive-only rules.
	 */
	public Comments cameraCommentTimeline(SDKHeaderParams headerParams, String picId, Long maxId, int count) throws MatrixException {
		Map<String, String> paramMap = new HashMap<String, String>(3);
		if (!StringUtils.isEmpty(picId)) {
			paramMap.put("pic_id", picId);
		}
		if(null != maxId && maxId.compareTo(0l) > 0){
			paramMap.put("max_id", String.valueOf(maxId));
		}
		if (count > 0) {
			paramMap.put("count", String.valueOf(count));
		}
		
		String url;
		try {
			url = StringUtils.getParameterUrl(paramMap, CAMERA_COMMENT_TIMELINE);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParams.getHederaMap()).getBody();

		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return Comments.format(body);
	}

	
	/**
	 * Takes no parameters, so the endpoint is queried directly without getParameterUrl and the
	 * encoding-error path does not exist here.
	 */
	public TagInfos cameraGetTags(SDKHeaderParams headerParams) throws MatrixException {
		String url = CAMERA_GET_TAG;
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url.toString())
					.query(url.toString(), headerParams.getHederaMap()).getBody();

		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return TagInfos.format(body);
	}
	
	
	/***
	 * 获取图片评论和收藏数量
	 * 
	 * @throws MatrixException
	 */

	public ViewCount cameraView(SDKHeaderParams headerParams, String picInfo) throws MatrixException {
		// Sends pic_info as a query parameter to the view endpoint and parses the reply with
		// ViewCount.formatEmotions. cameraAdd sends the same key as a posted form field.
		Map<String, String> paramMap = new HashMap<String, String>(3);
		if(!StringUtils.isEmpty(picInfo)){
			paramMap.put("pic_info", picInfo);
		}
		String url;
		try {
			url = StringUtils.getParameterUrl(paramMap, CAMERA_VIEW);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParams.getHederaMap()).getBody();
		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return ViewCount.formatEmotions(body);
	}


	/**
	 * 用户相册图片列表
	 * 
	 * @param headerParams
	 * @param uId
	 * @param maxTime
	 * @param count
	 * @return
	 * @throws MatrixException
	 */
	public UserAlbums cameraUserAlbum(SDKHeaderParams headerParams, String uId, Long maxTime, int count) throws MatrixException {
		// Pages a user's album by max_time. uid, max_time and count are each left out when empty,
		// null or not positive.
		Map<String, String> paramMap = new HashMap<String, String>(3);
		if (!StringUtils.isEmpty(uId)) {
			paramMap.put("uid", uId);
		}
		if (null != maxTime && maxTime.compareTo(0l) > 0) {
			paramMap.put("max_time", String.valueOf(maxTime));
		}
		if (count > 0) {
			paramMap.put("count", String.valueOf(count));
		}

		String url;
		try {
			url = StringUtils.getParameterUrl(paramMap, CAMERA_USER_ALBUM);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParams.getHederaMap()).getBody();
		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}

		return UserAlbums.format(body);
	}
	
	
	/**
	 * 特定标签获取相关分享图片
	 * 
	 * @param headerParams
	 * @param name
	 * @param maxTime
	 * @param count
	 * @return 通用应答数据格式
	 * @throws MatrixException
	 */
	public TagPics cameraListByTag(SDKHeaderParams headerParams, String name,
			Long maxTime, int count) throws MatrixException {
		// Reads shares for one tag, sent under the key name. The tag is optional like the paging
		// values, so an empty name sends only max_time and count, if present.
		Map<String, String> paramMap = new HashMap<String, String>(3);
		if (!StringUtils.isEmpty(name)) {
			paramMap.put("name", name);
		}
		if (null != maxTime && maxTime.compareTo(0l) > 0) {
			paramMap.put("max_time", String.valueOf(maxTime));
		}
		if (count > 0) {
			paramMap.put("count", String.valueOf(count));
		}

		String url;
		try {
			url = StringUtils.getParameterUrl(paramMap, CAMERA_LIST_BY_TAG);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParams.getHederaMap()).getBody();
		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}

		return TagPics.format(body);
	}
	
	/**
	 * 上传文件 
	 * 图片的压缩交由请求的发起方完成
	 *  @param headerParams
	 *  @param filePath  本地文件路径
	 * @return picId  如果失败则抛出异常
	 */
	public String uploadFile(SDKHeaderParams headerParams, String filePath) throws MatrixException {	
		// The file is read from disk through FileUtils.readFileFromDiskCache before any network
		// work, so a read problem surfaces before the upload starts.
		Map<String, String> paramMap = new HashMap<String, String>(2);
		// Both overloads send the type form field fixed to "0".
		paramMap.put("type", String.valueOf(0));
		Map<String, byte[]> files = new HashMap<String, byte[]>(1);
		// The image bytes travel as the multipart part named picture.
		files.put("picture",FileUtils.readFileFromDiskCache(filePath));
		try {
			// upload sends the form fields and the file map together to the upload endpoint with
			// the caller's headers.
			String json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(UPLOAD_URL)
					.upload(UPLOAD_URL, headerParams.getHederaMap(), paramMap, files).getBody();
			JsonWrapper jw = new JsonWrapper(json);
			// A missing status field reads as -1, so only an explicit status of 0 counts as
			// success.
			int status = jw.getInt("status", -1);
			if(0 == status){
				// On success the id is taken from the pic_id field of the res node and returned as
				// the method result.
				JsonWrapper rs = jw.getNode("res");
				return rs.getString("pic_id");
			}
			// Any other status wraps the whole JSON body in a new ExcepFactor. This
			// MatrixException is not an HttpclientException, so it passes through the catch below
			// unchanged.
			throw new MatrixException(new ExcepFactor(json));
		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
	}

	/**
	 * 上传文件
	 * 图片的压缩交由请求的发起方完成
	 *  @param headerParams
	 *  @param bytes  图片二进制字节流
	 * @return picId  如果失败则抛出异常
	 * @throws MatrixException
	 */
	public String uploadFile(SDKHeaderParams headerParams, byte[] bytes) throws MatrixException {
		// Same flow as the path overload: type fixed to "0", the bytes under the picture part,
		// status 0 returning res.pic_id, and any other status thrown with the JSON body. The
		// caller supplies the bytes directly, so no disk read takes place.
		Map<String, String> paramMap = new HashMap<String, String>(2);
		paramMap.put("type", String.valueOf(0));
		Map<String, byte[]> files = new HashMap<String, byte[]>(1);
		files.put("picture",bytes);
		try {
			String json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(UPLOAD_URL)
					.upload(UPLOAD_URL, headerParams.getHederaMap(), paramMap, files).getBody();
			JsonWrapper jw = new JsonWrapper(json);
			int status = jw.getInt("status", -1);
			if (0 == status) {
				JsonWrapper rs = jw.getNode("res");
				return rs.getString("pic_id");
			}
			throw new MatrixException(new ExcepFactor(json));
		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
	}
	
	/**
	 * Reads the newest gallery timeline, optionally filtered by type_id and bounded by since_id
	 * and max_id, each sent only when positive. For example, typeId=3, sinceId=null, maxId=500 and
	 * count=10 give type_id=3, max_id=500 and count=10, with no since_id.
	 */
	public Articles cameraGalleryNewList(SDKHeaderParams headerParams, int typeId, Long sinceId, Long maxId,
			int count) throws MatrixException {
		Map<String, String> paramMap = new HashMap<String, String>(5);
		if(typeId > 0){
			paramMap.put("type_id", String.valueOf(typeId));
		}
		if (null != sinceId && sinceId.compareTo(0l) > 0) {
			paramMap.put("since_id", String.valueOf(sinceId));
		}
		if (null != maxId && maxId.compareTo(0l) > 0) {
			paramMap.put("max_id", String.valueOf(maxId));
		}
		if (count > 0) {
			paramMap.put("count", String.valueOf(count));
		}

		String url;
		try {
			url = StringUtils.getParameterUrl(paramMap,
					CAMERA_GALLERY_NEW_LIST);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParams.getHederaMap()).getBody();
		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return Articles.format(body);
	}
	
	
	/**
	 * Same four optional parameters and rules as cameraGalleryNewList, sent to the hot timeline
	 * and parsed with Articles.format.
	 */
	public Articles cameraGalleryHotList(SDKHeaderParams headerParams, int typeId, Long sinceId, Long maxId, int count)
            throws MatrixException {
		Map<String, String> paramMap = new HashMap<String, String>(5);
		if(typeId > 0){
			paramMap.put("type_id", String.valueOf(typeId));
		}
		if (null != sinceId && sinceId.compareTo(0l) > 0) {
			paramMap.put("since_id", String.valueOf(sinceId));
		}
		if (null != maxId && maxId.compareTo(0l) > 0) {
			paramMap.put("max_id", String.valueOf(maxId));
		}
		if (count > 0) {
			paramMap.put("count", String.valueOf(count));
		}

		String url;
		try {
			url = StringUtils.getParameterUrl(paramMap,
					CAMERA_GALLERY_HOT_LIST);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParams.getHederaMap()).getBody();
		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return Articles.format(body);
 	}
	
	/**
	 * Same parameters and rules as the other two gallery lists, sent to the recommended timeline.
	 * Both since_id and max_id may be sent in one request.
	 */
	public Articles cameraGalleryRecommendList(SDKHeaderParams headerParams, int typeId, Long sinceId, Long maxId, int count)
            throws MatrixException {
		Map<String, String> paramMap = new HashMap<String, String>(4);
		if(typeId > 0){
			paramMap.put("type_id", String.valueOf(typeId));
		}
		if (null != sinceId && sinceId.compareTo(0l) > 0) {
			paramMap.put("since_id", String.valueOf(sinceId));
		}
		if (null != maxId && maxId.compareTo(0l) > 0) {
			paramMap.put("max_id", String.valueOf(maxId));
		}
		if (count > 0) {
			paramMap.put("count", String.valueOf(count));
		}

		String url;
		try {
			url = StringUtils.getParameterUrl(paramMap,
					CAMERA_GALLERY_RECOMMEND_LIST);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParams.getHederaMap()).getBody();
		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return Articles.format(body);
	}
	
	/**
	 * The map is always empty, so the query carries only the headers. The body is parsed with
	 * IdxBanners.format.
	 */
	public IdxBanners cameraGalleryBanner(SDKHeaderParams headerParams) throws MatrixException {
		Map<String, String> paramMap = new HashMap<String, String>(1);
		
		String url;
		try {
			url = StringUtils.getParameterUrl(paramMap,
					CAMERA_GALLERY_BANNER);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParams.getHederaMap()).getBody();
		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return IdxBanners.format(body);
	}
	
	
	/**
	 * 首页获取资料库版块
	 * 
	 * @param headerParams
	 * @return Forum
	 * @throws MatrixException
	 */
	public Forum cameraGalleryForum(SDKHeaderParams headerParams) throws MatrixException {
		// Follows the same empty-map query shape as cameraGalleryBanner, with the body parsed by
		// Forum.format.
		Map<String, String> paramMap = new HashMap<String, String>(1);
		String url;
		try {
			url = StringUtils.getParameterUrl(paramMap, CAMERA_GALLERY_FORUM);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParams.getHederaMap()).getBody();
		} catch (HttpclientException exp) {
			Throwable cause = exp.getCause();
			if (null != cause && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				// As in every method here, any failure whose cause is not InvalidKeyException
				// becomes the network-connect timeout code.
				throw new MatrixException(
						ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return Forum.format(body);
	}

}
