/*
 * Loads a page of Articles from one of four lists, chosen by pageTag: recommended posts, event
 * posts, posts in one forum, or one user's posts. The constructor fixes pageTag and the square
 * mode. Setters fill forum_id, uid and the cursors, and either executRequest overload stores the
 * listener and calls executeNet. asyncLoadData then picks the ArticleService call that matches
 * pageTag, and the callbacks store the outcome and forward it to the listener.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.Articles;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

/**
 * 
 *  recommend_list 推荐帖子
 *  event_list 活动
 *  timeline 频道下的帖子
 *  user_timeline 个人发布
 */

public class LoadArticleList extends NetManager<Articles> {
    /**
     * 推荐帖子
     */
    public final static int LRNOVO_HOME_PAGE_RECOMMENDARTICLE = 100;
    /**
     * 频道下的帖子
     */
    public final static int LRNOVO_HOME_PAGE_POSTARTICLE = 101;
    /**
     * 活动
     */
    public final static int LRNOVO_HOME_PAGE_EVENTARTICLE = 102;
    /**
     * 个人帖子
     */
    public final static int LRNOVO_HIS_PAGE_ARTICLE = 103;
    /**
     * Set to 1 when the constructor gets isSquare true, otherwise 0; only the forum timeline call
     * sends it.
     */
    private int mModle = 0;
    private int show_reply = 0;
    private int forum_id = 0;
    private long since_id = 0;
    private long max_id = 0;
    private int pageSize = 20;
    private long uid = 0;
    /**
     * Derived from forum_id in setForum_id and sent only with timeline.
     */
    private int feature = 0;
    private int pageTag;
    private ArticleService as;

    /**
     * isSquare picks mModle; pageTag should be one of the four constants above for asyncLoadData
     * to make any call.
     */
    public LoadArticleList(int pageTag, int type, boolean isSquare) {
        if (isSquare) {
            mModle = 1;
        } else {
            mModle = 0;
        }
        this.pageTag = pageTag;
        as = new ArticleService();
    }

    @Override
    public Articles asyncLoadData(ClubError clubError) {
        try {
            // If pageTag matches none of the four constants, every branch is skipped and null is
            // returned without clubError being touched.
            if (pageTag == LRNOVO_HOME_PAGE_RECOMMENDARTICLE) {
                return as.recommendList(sdkHeaderParams, since_id, max_id, pageSize);
            } else if (pageTag == LRNOVO_HOME_PAGE_EVENTARTICLE) {
                return as.eventList(sdkHeaderParams, since_id, max_id, pageSize);
            } else if (pageTag == LRNOVO_HOME_PAGE_POSTARTICLE) {
                // Only this branch uses forum_id, show_reply, mModle and feature; show_reply is
                // always 0, since nothing in this class assigns it.
                return as.timeline(sdkHeaderParams, forum_id, since_id, max_id, pageSize, show_reply, mModle,
                        feature);
            } else if (pageTag == LRNOVO_HIS_PAGE_ARTICLE) {
                // Uses the uid from setUserUid, or 0 if it was never set.
                return as.userTimeline(sdkHeaderParams, uid, since_id, max_id, pageSize);
            }
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(clubError, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(clubError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Articles result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {

        requestErrorResult = error;
        resultListner.onFailure(requestErrorResult);

    }

    @Override
    public void executRequest(ActionCallbackListner<Articles> resultListner) {
        this.resultListner = resultListner;
        // Both cursors are reset, so this overload always fetches the first page: for example,
        // after setMax_id(500) a call here still sends max_id 0. pageSize and requestTag keep
        // their earlier values.
        max_id = 0;
        since_id = 0;
        executeNet();
    }

    /**
     * The tag, cursors and page size set here persist, so a later plain executRequest resets the
     * cursors but keeps this pageSize.
     */
    public void executRequest(ActionCallbackListner<Articles> resultListner, int requestTag, long max_id, long since_id, int pageSize) {
        this.resultListner = resultListner;
        this.requestTag = requestTag;
        this.max_id = max_id;
        this.since_id = since_id;
        this.pageSize = pageSize;
        executeNet();
    }

    public void setUserUid(long uid) {
        this.uid = uid;
    }

    /**
     * 频道 id
     *
     * @return
     */
    public int getForum_id() {
        return forum_id;
    }

    public void setForum_id(int forum_id) {

        // For example, setForum_id(1) sets feature to 1, and setForum_id(7) sets it to 0; timeline
        // reads feature at load time.
        if (forum_id == 1)
            feature = 1;
        else
            feature = 0;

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


    /**
     * Returns the last page kept by onLoadSuccess, or whatever setArticles stored.
     */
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
     * Changing pageTag after construction changes which list the next load fetches.
     */
    public void setPageTag(int pageTag) {
        this.pageTag = pageTag;
    }
}
