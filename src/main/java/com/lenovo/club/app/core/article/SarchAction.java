package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.article.Articles;
import com.lenovo.club.general.HotKeys;

/**
 * In searchArticle, userId and forumId are adjacent longs, so a swapped pair still compiles.
 * getHotKey takes its listener first, as searchArticle does.
 */
public interface SarchAction extends BaseAction {
    /**
     * 搜索帖子
     * @param listener
     * @param keyword
     * @param page
     * @param userId
     * @param forumId
     * @param sort 排序，1：最新帖子，2：回复最新，3：精品帖子，4：热门帖子
     */
    void searchArticle(ActionCallbackListner<Articles> listener, String keyword,int page, long userId, long forumId, int sort);
    /**
     * 热门搜索词
     * @param listener
     */
    void getHotKey(ActionCallbackListner<HotKeys> listener,boolean isMobile,String sid);
}
