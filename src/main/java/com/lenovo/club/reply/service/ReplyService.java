/*
 * Calls the forum's reply endpoints over HTTP for an SDK client: it deletes and likes replies with
 * POST, and fetches reply lists and single replies with GET. Each method fills a string map of
 * request parameters, leaving out optional values that are not positive and filling in defaults
 * for some. That map is either posted as the form body or folded into a query URL by
 * StringUtils.getParameterUrl. The request sends the header map from SDKHeaderParams, and the raw
 * response body goes to the matching format method on Reply, Replys or LikeReply. Every method
 * turns HttpclientException into a MatrixException code in the same way.
 */
package com.lenovo.club.reply.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.reply.LikeReply;
import com.lenovo.club.reply.Reply;
import com.lenovo.club.reply.Replys;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class ReplyService {
    /**
     * Each endpoint URL is built when an instance is constructed, by putting the host from the
     * system property named by SDKProperties.host.key() in front of the path. That property must
     * be set before new ReplyService() runs, because System.getProperty returns null otherwise and
     * the URL becomes "null/replys/destroy".
     */
    private final String DESTORY_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/replys/destroy";
    private final String TIMELINE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/replys/timeline";
    private final String BYME_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/replys/by_me";
    private final String TOME_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/replys/to_me";
	private final String TIMELINE_BG_PAGE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/replys/timeline_bypage";
	
	
	private final String REPLY_DETAILED_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/replys/show";
	private final String AUTHOR_REPLY_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/replys/host_timeline";
	
	private final String LIKE_REPLY = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/replys/like";

	private final String WONDERFUL_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/replys/wonderful_list";

    /**
     * @param id 评论id
     * @return boolean 
     * @throws MatrixException return 成功或失败
     * @Description 删除评论
     */
    public boolean destory(SDKHeaderParams headerParam, long id) throws MatrixException {
        // The reply ID is always sent, as the form parameter reply_id in the POST body rather than
        // in the URL.
        Map<String, String> mParams = new HashMap<String, String>(3);
        mParams.put("reply_id", String.valueOf(id));
        String postResults = null;
        try {
            // The client instance is picked by URL, and the same URL is then given to post
            // together with the caller's header map.
            postResults = LenovoHttpClientFactory.createHttpClientInstanceByUrl(DESTORY_URL)
                    .post(DESTORY_URL, headerParam.getHederaMap(), mParams)
                    .getBody();
        } catch (HttpclientException e) {
            // The error code depends on the wrapped cause. An InvalidKeyException cause becomes
            // E_PRIVATE_KEY_EXCEPTION, and every other HTTP failure is reported as
            // E_NETWORK_CONNECT_TIMEOUT whatever its real reason; instanceof is false for a null
            // cause, so that case also falls through to the timeout code.
            Throwable ee = e.getCause();
            if (ee != null && ee instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The boolean result comes from Reply.formatTOstatus reading the raw response body, not
        // from the HTTP call itself.
        return Reply.formatTOstatus(postResults);
    }
    

    /**
     * @param headerParam
     * @param article_id
     * @param maxId
     * @return Replys
     * @throws MatrixException
     * 
     * @Description 用以获取评论某评论贴其下面的评论
     */
    public com.lenovo.club.reply.Replys timeline(SDKHeaderParams headerParam, long article_id, Long sinceId, Long maxId, int count) throws MatrixException {
        Map<String, String> mParams = new HashMap<String, String>(4);
        // article_id is always sent. since_id, max_id and count are added only when strictly
        // positive, so null, 0 or a negative value leaves them out. For example, sinceId=0,
        // maxId=500 and count=0 send only article_id and max_id=500.
        mParams.put("article_id", String.valueOf(article_id));
        //可选参数
        if (sinceId != null && sinceId.compareTo(Long.valueOf(0)) > 0) {
            mParams.put("since_id", String.valueOf(sinceId));
        }
        if (maxId != null && maxId.compareTo(Long.valueOf(0)) > 0) {
            mParams.put("max_id", String.valueOf(maxId));
        }
        if (count > 0) {
            mParams.put("count", String.valueOf(count));
        }
        String url = null;
        try {
            // The map is encoded into the query string here, and an encoding failure becomes
            // E_UNSUPPORTED_ENCODING before any request is sent.
            url = StringUtils.getParameterUrl(mParams, TIMELINE_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        
        String getResults = null;
        try {
            // This GET goes through query, which sends only the headers because the parameters are
            // already in url.
            getResults = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headerParam.getHederaMap())
                    .getBody();
        } catch (HttpclientException e) {
            Throwable ee = e.getCause();
            if (ee != null && ee instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // Replys.format turns the list response body into the returned Replys.
        return Replys.format(getResults);
    }

    /**
     * @param headerParam
     * @param uid
     * @param sinceId
     * @param maxId
     * @param count
     * @return com.lenovo.club.reply.Replys
     * @throws MatrixException
     * 
     * @Description 获取我发表的评论
     */
    public com.lenovo.club.reply.Replys byMe(SDKHeaderParams headerParam, String uid, Long sinceId, Long maxId, int count) throws MatrixException {
        // Nothing is required here. Each paging value is sent only when positive, as in timeline,
        // and uid is sent only when StringUtils.isEmpty reports it non-empty, so with every filter
        // failing the request carries no parameters.
        Map<String, String> mParams = new HashMap<String, String>(3);
        //可选参数
        if (sinceId != null && sinceId.compareTo(Long.valueOf(0)) > 0) {
            mParams.put("since_id", String.valueOf(sinceId));
        }
        if (maxId != null && maxId.compareTo(Long.valueOf(0)) > 0) {
            mParams.put("max_id", String.valueOf(maxId));
        }
        if (count > 0) {
            mParams.put("count", String.valueOf(count));
        }
        if (!StringUtils.isEmpty(uid)) {
            mParams.put("uid", uid);
        }
        String url = null;
        try {
            url = StringUtils.getParameterUrl(mParams, BYME_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        
        String getResults = null;
        try {
            getResults = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headerParam.getHederaMap())
                    .getBody();
        } catch (HttpclientException e) {
            Throwable ee = e.getCause();
            if (ee != null && ee instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The body is parsed with the same Replys.format as the other list methods.
        return Replys.format(getResults);
    }

    /**
     * @param headerParam
     * @param sinceId
     * @param maxId
     * @param count
     * @return com.lenovo.club.reply.Replys
     * @throws MatrixException
     * 
     * @Description 获取用户收到的评论
     */
    public com.lenovo.club.reply.Replys toMe(SDKHeaderParams headerParam, Long sinceId, Long maxId, int count) throws MatrixException {
        // The filtering is the same as in timeline but with no article or user parameter.
        // since_id, max_id and count can all be absent, and the server then applies its own
        // defaults.
        Map<String, String> mParams = new HashMap<String, String>(3);
        if (sinceId != null && sinceId.compareTo(Long.valueOf(0)) > 0) {
            mParams.put("since_id", String.valueOf(sinceId));
        }
        
        //可选参数
        if (maxId != null && maxId.compareTo(Long.valueOf(0)) > 0) {
            mParams.put("max_id", String.valueOf(maxId));
        }
        if (count > 0) {
            mParams.put("count", String.valueOf(count));
        }
        
        String url = null;
        try {
            url = StringUtils.getParameterUrl(mParams, TOME_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String getResults = null;
        try {
            getResults = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headerParam.getHederaMap())
                    .getBody();
        } catch (HttpclientException e) {
            Throwable ee = e.getCause();
            if (ee != null && ee instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Replys.format(getResults);
    }

	/**
	 * @param headerParam
	 * @param article_id
	 * @param pageNum
	 * @param pageCount
	 * @param isDesc
	 * @return
	 * @throws MatrixException
	 * 
	 * com.lenovo.club.reply.Replys
	 * @Description 用以获取评论某评论贴其下面的评论分页
	 */
	public com.lenovo.club.reply.Replys timelineByPage(SDKHeaderParams headerParam, long article_id, int pageNum,
			int pageCount, int isDesc) throws MatrixException {
		// Unlike timeline, this method always sends page_count and is_desc. page_count falls back
		// to "20" and is_desc to "0" when the argument is not positive, while page_num is sent
		// only when positive. For example, pageNum=0, pageCount=0 and isDesc=-1 send article_id,
		// page_count=20 and is_desc=0.
		Map<String, String> mParams = new HashMap<String, String>(4);
		mParams.put("article_id", String.valueOf(article_id));
		// 可选参数
		if (pageNum > 0) {
			mParams.put("page_num", String.valueOf(pageNum));
		}
		if (pageCount > 0) {
			mParams.put("page_count", String.valueOf(pageCount));
		} else {
			mParams.put("page_count", "20");
		}
		// Any positive isDesc is sent as its own value, so 2 becomes "2" and is not changed to 1.
		if (isDesc > 0) {
			mParams.put("is_desc", String.valueOf(isDesc));
		} else {
			mParams.put("is_desc", "0");
		}
		String url = null;
		try {
			url = StringUtils.getParameterUrl(mParams, TIMELINE_BG_PAGE_URL);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String getResults = null;
		try {
			getResults = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParam.getHederaMap())
					.getBody();
		} catch (HttpclientException e) {
			Throwable ee = e.getCause();
			if (ee != null && ee instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return Replys.format(getResults);
	}

	/**
	 * @param headerParam
	 * @param article_id
	 * @param pageNum
	 * @param pageCount
	 * @param isDesc
	 * @param wormhole
	 * @return
	 * @throws MatrixException
	 * 
	 * com.lenovo.club.reply.Replys
	 * @Description 用以获取评论某评论贴其下面的评论分页 不缓存
	 */
	public com.lenovo.club.reply.Replys timelineByPage(SDKHeaderParams headerParam, long article_id, int pageNum,
			int pageCount, int isDesc, int wormhole) throws MatrixException {
		// The parameters are built exactly as in the five-argument overload; only the header
		// handling below differs.
		Map<String, String> mParams = new HashMap<String, String>(4);
		mParams.put("article_id", String.valueOf(article_id));
		// 可选参数
		if (pageNum > 0) {
			mParams.put("page_num", String.valueOf(pageNum));
		}
		if (pageCount > 0) {
			mParams.put("page_count", String.valueOf(pageCount));
		} else {
			mParams.put("page_count", "20");
		}
		if (isDesc > 0) {
			mParams.put("is_desc", String.valueOf(isDesc));
		} else {
			mParams.put("is_desc", "0");
		}
		// The header map is read once so that the entry added below is in the same map passed to
		// query. Only wormhole == 1 adds "wormhole: 5s", so 0 or 2 send the headers unchanged.
		Map<String, String> hederaMap = headerParam.getHederaMap();
		if(wormhole == 1){
			hederaMap.put("wormhole", "5s");
		}
		String url = null;
		try {
			url = StringUtils.getParameterUrl(mParams, TIMELINE_BG_PAGE_URL);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String getResults = null;
		try {
			getResults = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, hederaMap)
					.getBody();
		} catch (HttpclientException e) {
			Throwable ee = e.getCause();
			if (ee != null && ee instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		// The response is parsed the same way as in the overload without the header entry.
		return Replys.format(getResults);
	}

	/**
	 * @param headerParam
	 * @param id
	 * @return
	 * @throws MatrixException
	 * 
	 * com.lenovo.club.reply.Reply
	 * @Description 获取某评论详情
	 */
	public com.lenovo.club.reply.Reply replyDetailed(SDKHeaderParams headerParam, Long id) throws MatrixException {
		// The map holds at most one entry. When id is null, zero or negative it stays empty, and
		// the request goes to the show endpoint without an id.
		Map<String,String> mParams = new HashMap<String,String>(1);
		if(id!=null && id.compareTo(Long.valueOf(0))>0)
		{
			mParams.put("id", String.valueOf(id));
		}
		String url = null;
		try {
			url = StringUtils.getParameterUrl(mParams,REPLY_DETAILED_URL);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		
		String getResults = null;
		try {
			getResults = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, headerParam.getHederaMap())
					.getBody();
		} catch (HttpclientException e) {
			Throwable ee = e.getCause();
			if (ee != null && ee instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		// Reply.format parses a single reply here, unlike the list methods, which use
		// Replys.format.
		return Reply.format(getResults);
	}


	/**
	 * @param headerParam
	 * @param articleId
	 * @param isDesc
	 * @return com.lenovo.club.reply.Replys
	 * @throws MatrixException
	 * 
	 * @Description 获取帖子作者的回复
	 */
	public Replys authorReply(SDKHeaderParams headerParam, long articleId, int page, int count ,int isDesc) throws MatrixException {
		// This endpoint uses the parameter names page and count, not page_num and page_count as in
		// timelineByPage. count falls back to "20" and is_desc to "0" when not positive, and page
		// is sent only when positive.
		Map<String,String> mParams= new HashMap<String,String>(4);
		mParams.put("article_id", String.valueOf(articleId));
		//可选字段
		if(page>0){
			mParams.put("page", String.valueOf(page));
		}
		if(count>0){
			mParams.put("count", String.valueOf(count));
		}
		else{
			mParams.put("count", "20");
		}
		if(isDesc>0){
			mParams.put("is_desc", String.valueOf(isDesc));
		}else{
			mParams.put("is_desc", "0");
		}
		
		String url = null;
		try {
			// The encoding failure is mapped as in the other GET methods; the request and error
			// handling that follow are the same as in timeline.
			url = StringUtils.getParameterUrl(mParams,AUTHOR_REPLY_URL);
		} catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String getResults = null;
        try {
            getResults = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headerParam.getHederaMap())
                    .getBody();
        } catch (HttpclientException e) {
            Throwable ee = e.getCause();
            if (ee != null && ee instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Replys.format(getResults);
	}


	/**
	 * @param headerParam
	 * @param id
	 * @return com.lenovo.club.reply.LikeReply
	 * @throws MatrixException
	 * 
	 * @Description 赞评论
	 */
	public LikeReply likeReply(SDKHeaderParams headerParam, long id) throws MatrixException {

        // The like request posts its ID as id, while destory posts its ID as reply_id. The ID is
        // always sent, even when it is 0 or negative.
        Map<String, String> mParams = new HashMap<String, String>(1);
        mParams.put("id", String.valueOf(id));
        String postResults = null;
        try {
            // POST is used as in destory, with the parameters in the body and the endpoint URL
            // used both to pick the client and as the target.
            postResults = LenovoHttpClientFactory.createHttpClientInstanceByUrl(LIKE_REPLY)
                    .post(LIKE_REPLY, headerParam.getHederaMap(), mParams)
                    .getBody();
        } catch (HttpclientException e) {
            Throwable ee = e.getCause();
            if (ee != null && ee instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // LikeReply.format builds the result from the raw POST body.
        return LikeReply.format(postResults);
	}

    /**
     * @Description 获取精彩评
     */
    public Replys wonderfulReplys(SDKHeaderParams headerParam, long articleId, int page, int count) throws MatrixException {
        // article_id is always sent, page only when positive, and count falls back to "20". Unlike
        // authorReply, no is_desc is sent. For example, page=3 and count=-5 send article_id,
        // page=3 and count=20.
        Map<String, String> mParams = new HashMap<String, String>(3);
        mParams.put("article_id", String.valueOf(articleId));
        if (page > 0) {
            mParams.put("page", String.valueOf(page));
        }
        if (count > 0) {
            mParams.put("count", String.valueOf(count));
        } else {
            mParams.put("count", "20");
        }
        String url = null;
        try {
            // The query URL is built from WONDERFUL_LIST, which both overloads share.
            url = StringUtils.getParameterUrl(mParams, WONDERFUL_LIST);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String getResults = null;
        try {
            getResults = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headerParam.getHederaMap())
                    .getBody();
        } catch (HttpclientException e) {
            Throwable ee = e.getCause();
            if (ee != null && ee instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Replys.format(getResults);
    }
    
	/**
	 * @param headerParam
	 * @param articleId
	 * @param page
	 * @param count
	 * @param wormhole 是否缓存
	 * @return
	 * @throws MatrixException
	 * 
	 * com.lenovo.club.reply.Replys
	 * @Description 获取精彩评不缓存
	 */
	public Replys wonderfulReplys(SDKHeaderParams headerParam, long articleId, int page, int count ,int wormhole) throws MatrixException {
        // The parameters match the four-argument overload exactly; the wormhole argument only
        // affects the headers.
        Map<String, String> mParams = new HashMap<String, String>(3);
        mParams.put("article_id", String.valueOf(articleId));
        if (page > 0) {
            mParams.put("page", String.valueOf(page));
        }
        if (count > 0) {
            mParams.put("count", String.valueOf(count));
        } else {
            mParams.put("count", "20");
        }
        
        // As in timelineByPage, the header map is read once and given the wormhole entry only when
        // the argument equals 1. That same map is then sent with the query below.
        Map<String, String> hederaMap = headerParam.getHederaMap();
		if(wormhole == 1){
			hederaMap.put("wormhole", "5s");
		}
		
        String url = null;
        try {
            url = StringUtils.getParameterUrl(mParams, WONDERFUL_LIST);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String getResults = null;
        try {
            getResults = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, hederaMap)
                    .getBody();
        } catch (HttpclientException e) {
            // Cause-based mapping as in every other method: InvalidKeyException gives the key
            // error, and anything else gives the timeout code.
            Throwable ee = e.getCause();
            if (ee != null && ee instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Replys.format(getResults);
	}
}
