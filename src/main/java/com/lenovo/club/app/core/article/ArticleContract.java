package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.Articles;

/**
 * The five-argument getArticlesTimeline overloads both start with (int, long). The third
 * argument's type, int or String, picks between them, and a literal null there only matches the
 * keyword form.
 */
public interface ArticleContract {

    /**
     * The view type is left open as T here, unlike the other contracts, which fix it to their own
     * View.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * type:1，发表量、回复量、精华量、双月赛、新贴贴赛榜单(放到这个里面)
         * type:2 积分榜、单月榜、双月榜、年度榜、入圈榜、单季榜、双季榜单(放到这个里面)
         * type:3
         *  239：精品专区
         *  308：微信圈子
         *  239：热门活动
         * @param type
         * @param forumOrAreaId
         * @param sort
         * @param refresh
         */
        void getArticlesTimeline(int type, long forumOrAreaId, int appOrDevId, int page, int sort, int forumId, boolean refresh);
        //=========================================================
        /**
         * type：数据类型，1：发帖 ，2：回复
         * @param type
         * @param id
         * @param page
         * @param refresh
         */
        void getRecommendArticles(long appOrDevId,long type,int id,  int page, boolean refresh);
        //==================================================================
        /**
         * type：  为空时为查询我的帖子
         *         当传0时 是我回复的帖子
         *         当传1时 是艾特我的帖子
         *         当传2时 是装我赞过的帖子
         * @param type
         * @param forumid
         * @param pageIndex
         * @param pageSize
         * @param refresh
         */
        void getArticlesTimeline(int type, long forumid, int pageIndex, int pageSize, boolean refresh);
        //==================================================
        /**
         * type  类型，0：编辑与我，1：我回复的，2：艾特我的，3：我看过的,4：我发表的，5：我赞过的，6：我关注讨论的
         * @param keyword
         * @param type
         * @param forumid
         * @param append
         */
        void getArticlesTimeline(int type, long forumid, String keyword, int position, boolean append);
        //======================================================
    }

    interface View extends BaseContract.BaseView {

        /**
         * Codes run from 0X64 to 0X6d, that is 100 to 109, one apart. A new code should take the
         * next free value so no two are equal.
         */
        int LRNOVO_HOME_PAGE_RECOMMENDARTICLE = 0X64; // 推荐贴子模块+编辑入圈的页面
        int LRNOVO_HOME_PAGE_POSTARTICLE = 0X65; // 每日签到(双月贴)模块，近7天新帖(今日贴)模块
        int LRNOVO_HOME_PAGE_EVENTARTICLE = 0X66; // 热门活动模块
        int LRNOVO_HIS_PAGE_ARTICLE = 0X67; // 我的贴子页面
        int LRNOVO_HOME_PAGE_RECOMMENDARTICLE_V2 = 0X68; // 推荐贴子模块+编辑入圈的页面
        int LRNOVO_ARTICLES_TIMELINE_HOT = 0X69; // 热度
        int LRNOVO_ARTICLES_TIMELINE_DIGEST = 0X6a; // 精品
        int LRNOVO_ARTICLES_TIMELINE_WITH_SUBFORUM_TYPE = 0X6b; // 帖子列表子版块
        int LRNOVO_HOME_PAGE_RECOMMENDARTICLE_V267 = 0X6c; // 圈子2.6.7
        int LRNOVO_HOME_PAGE_RECOMMENDARTICLE_V275 = 0X6d;
        String getCacheKey();

        void showArticles(Articles articles);

    }

}
