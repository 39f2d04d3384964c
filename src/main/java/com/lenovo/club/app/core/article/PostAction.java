package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.article.Articles;

/**
 * isRefresh and isDigest are adjacent booleans, and forumId and authorId are adjacent longs, so
 * swapping either pair still compiles.
 */
public interface PostAction extends BaseAction{

    /**
     * 文章列表
     * @param listener
     * @param listType
     * @param page
     * @param forumId 问答版块ID
     * @param authorId
     * @param sort
     * @param isRefresh
     * @param isDigest
     * @param key
     */
    void getArticleList(ActionCallbackListner<Articles> listener,int listType,int page, long forumId,long authorId,int sort,boolean isRefresh,boolean isDigest,String key);
}
