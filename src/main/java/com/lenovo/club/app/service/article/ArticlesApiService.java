/*
 * Loads article lists of several kinds through ArticleService, choosing the call by pageTag. Each
 * buildRequestParams overload resets the forum, type, user and reply filters, copies paging values
 * and sets pageTag and requestTag to the same list code, so the tag passed to the listener names
 * the list kind; executRequest then stores the listener and runs executeNet.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.Articles;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

public class ArticlesApiService extends NetManager<Articles> {
	/**
	 * List-kind codes matched against pageTag in asyncLoadData; 108 has no branch there and so
	 * ends in the parameter-error case.
	 */
	public static final int LRNOVO_HOME_PAGE_RECOMMENDARTICLE = 100;//首页推荐帖子
	public static final int LRNOVO_HOME_PAGE_POSTARTICLE = 101;
	public static final int LRNOVO_HOME_PAGE_EVENTARTICLE = 102;//首页活动帖子
	public static final int LRNOVO_HIS_PAGE_ARTICLE = 103 ;//他的个人中心帖子
	public static final int LRNOVO_HOME_PAGE_RECOMMENDARTICLE_V2 = 104;//首页推荐帖子v2 new recommend article
	public static final int LRNOVO_ARTICLES_TIMELINE_HOT = 105;//最受人欢迎的帖子接口
	public static final int LRNOVO_ARTICLES_TIMELINE_DIGEST = 106;//精华帖子接口
	public static final int LRNOVO_ARTICLES_TIMELINE_WITH_SUBFORUM_TYPE = 107;//帖子带上子版块ID
	public static final int LRNOVO_HOME_PAGE_RECOMMENDARTICLE_V267 = 108;//首页推荐帖子v2.67 new recommend article
	public static final int LRNOVO_HOME_PAGE_RECOMMENDARTICLE_V275 = 109;//首页推荐帖子v2.75 new recommend article
	private ArticleService articleService = new ArticleService();
	/**
	 * Starting values: type_id -1 and forum_id 0 are also what resetParams restores, and pageSize
	 * starts at 20 until a builder sets it.
	 */
	private int show_reply = 0;
	private int forum_id = 0;
	private long since_id = 0;
	private long max_id = 0;
	private int pageSize = 20;
	private int type_id = -1;
	private int pageTag;
	private int index = 0;
	private long uid = 0;
	/**
	 * Derived from forum_id by setForum_id, 1 when the forum id is 1 and 0 otherwise, and passed
	 * to the timeline calls.
	 */
	private int feature = 0;
	private int mModle = 0;



	@Override
	public Articles asyncLoadData(ClubError requestErrorResult) {
		try {
			// Checked in sequence; the tag picks both the service method and which fields are
			// sent, e.g. tag 103 sends uid with the paging ids while 105 sends forum_id, type_id,
			// show_reply and max_id but no since_id.
			if (pageTag == LRNOVO_HOME_PAGE_RECOMMENDARTICLE) {// 推荐列表
                return articleService.recommendList(sdkHeaderParams, since_id, max_id, pageSize);
			} else if (pageTag == LRNOVO_HOME_PAGE_EVENTARTICLE) {//活动列表
				return articleService.eventList(sdkHeaderParams, since_id, max_id, pageSize);
			} else if (pageTag == LRNOVO_HOME_PAGE_POSTARTICLE) {
				return articleService.timeline(sdkHeaderParams, forum_id,
						since_id, max_id, pageSize, show_reply, mModle,feature);
			} else if (pageTag == LRNOVO_ARTICLES_TIMELINE_WITH_SUBFORUM_TYPE) {//带上子版块ID
				return articleService.timeline(sdkHeaderParams, forum_id,type_id,
						since_id, max_id, pageSize, show_reply, mModle,feature);
			} else if (pageTag == LRNOVO_HIS_PAGE_ARTICLE) {
				return articleService.userTimeline(sdkHeaderParams, uid, since_id, max_id,pageSize);
			}else if(pageTag == LRNOVO_HOME_PAGE_RECOMMENDARTICLE_V2){
				return articleService.new_recommendListV2(sdkHeaderParams, since_id, max_id,index,pageSize);
			}else if(pageTag == LRNOVO_HOME_PAGE_RECOMMENDARTICLE_V275){
				return articleService.new_recommendListV275(sdkHeaderParams, since_id, max_id,index,pageSize);
			}else if(pageTag == LRNOVO_ARTICLES_TIMELINE_DIGEST){
				return articleService.timeline_digest(sdkHeaderParams,forum_id, type_id, show_reply, since_id, max_id, pageSize,mModle);
			}else if(pageTag == LRNOVO_ARTICLES_TIMELINE_HOT){
				return articleService.timeline_hot(sdkHeaderParams,forum_id, type_id, show_reply, max_id, pageSize,mModle);
			}else {
				processException(requestErrorResult,"0", "参数错误,请传入请求帖子列表类型...");
				return null;
			}
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestErrorResult,""+e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestErrorResult, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public void onLoadSuccess(Articles result,int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result, requestTag);
	}
	
	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}
	
	@Override
	public void executRequest(ActionCallbackListner<Articles> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}

	/**
	 * Restores forum_id 0, type_id -1, uid 0 and show_reply 0 so a filter from an earlier build
	 * does not carry into the next request; feature, index and mModle are not touched here.
	 */
	private void resetParams(){
		this.forum_id = 0;
		this.type_id = -1;
		this.uid = 0;
		this.show_reply = 0;
	}

	/**
	 * 取首页推荐列表
	 */
	public ArticlesApiService buildRequestParams(long max_id, long since_id,int index,
												 int pageSize, int pageTag) {
		// Overload choice depends on the third argument's static type: an int picks this index
		// version and a long picks the uid version, so buildRequestParams(0L, 0L, 0, 20, 104) sets
		// index 0, while passing 5L as the third argument sets uid 5 instead.
		resetParams();
		this.pageTag = pageTag;
		this.requestTag = pageTag;
		this.max_id = max_id;
		this.since_id = since_id;
		this.pageSize = pageSize;
		this.index = index;
		return this;
	}

	/**
	 * 取指定用户的帖子
	 */
	public ArticlesApiService buildRequestParams(long max_id, long since_id,long uid,
												 int pageSize, int pageTag) {
		resetParams();
		this.pageTag = pageTag;
		this.requestTag = pageTag;
		this.max_id = max_id;
		this.since_id = since_id;
		this.pageSize = pageSize;
		this.uid = uid;
		return this;
	}
	
	public ArticlesApiService buildRequestParams(long max_id, long since_id, int forum_id,int type_id,int show_reply, 
			int pageSize,int pageTag) {
		resetParams();
		this.pageTag = pageTag;
		this.requestTag = pageTag;
		this.max_id = max_id;
		this.since_id = since_id;
		this.pageSize = pageSize;
		this.show_reply = show_reply;
		this.type_id =type_id;
		// Goes through setForum_id rather than the field so feature is recomputed: forum 1 gives
		// feature 1, forum 7 gives 0.
		setForum_id(forum_id);
		return this;
	}

	public void setUserUid(long uid) {
		this.uid = uid;
	}

	public int getForum_id() {
		return forum_id;
	}

	public void setForum_id(int forum_id) {
		if(forum_id==1){
			feature=1;
		}else{
			feature=0;
		}
		this.forum_id = forum_id;
	}

	public long getSince_id() {
		return since_id;
	}

	public void setSince_id(long since_id) {
		this.since_id = since_id;
	}

	public long getMax_id() {
		return max_id;
	}

	public void setMax_id(long max_id) {
		this.max_id = max_id;
	}

	public Articles getArticles() {
		return result;
	}

	public void setArticles(Articles articles) {
		this.result = articles;
	}


	@Override
	public int getRequestTag() {
		return requestTag;
	}

	public int getPageTag() {
		return pageTag;
	}

	/**
	 * Changes only pageTag; requestTag keeps the value from the last builder, so the callback tag
	 * can differ from the list actually loaded.
	 */
	public void setPageTag(int pageTag) {
		this.pageTag = pageTag;
	}

	

}
