package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.article.Article;
import com.lenovo.club.favorite.Favorite;
import com.lenovo.club.reply.Replys;

import java.util.List;

/**
 * Listener position differs. delArticle and articleShow take it first, replyListByPage takes it
 * between keyword and type, and the others take it last, so check the order when calling.
 * replyList takes orderType as a String, while WonderfulReplysContract takes an int. optionVote
 * and h5OptionVote share one signature, so a call compiles against either.
 */
public interface DetailAction extends BaseAction{
    /**
     * 收藏
     * @param articleId
     * @param actionCallbackListener
     */
    void addFavorite(long articleId,ActionCallbackListner<Favorite> actionCallbackListener);

    /**
     * 取消收藏
     * @param articleId
     * @param actionCallbackListener
     */
    void delFavorite(long articleId,ActionCallbackListner<Boolean> actionCallbackListener);

    /**
     * 删除文章
     * @param actionCallbackListener
     * @param articleId
     */
    void delArticle(ActionCallbackListner<Boolean> actionCallbackListener,long articleId);

    /**
     * 回复列表
     *
     * @param listener
     * @param articleId
     * @param page
     * @param pageSize
     * @param sort
     * @param keyword
     * @param type
     */
    void replyListByPage(long articleId, int page, int pageSize, int sort,
                         String keyword, ActionCallbackListner<Replys> listener, int type);

    /**
     * @param targetType
     * @param targetId
     * @param pageIndex
     */
    public void replyList(int targetType, long targetId, long forumid, long keyword, int pageIndex, boolean ismore, String orderType, ActionCallbackListner<Replys> listener);


    /**
     * 文章详情
     * @param actionCallbackListener
     * @param articleId
     * @param bindUsername
     * @param src
     * 添加帖子来源 App/weChat/H5
     */
    void articleShow(ActionCallbackListner<Article> actionCallbackListener, int userId, long articleId, boolean bindUsername,String src);


    /**
     * 选票
     * @param actionCallbackListener
     * @param ids  选项ID;可以多选。(选项ID格式：选项ID,选项ID)
     * @param voteid
     */
    void optionVote(ActionCallbackListner<Boolean> actionCallbackListener, long voteid, List<Long> ids);

    /**
     * 选票
     * @param actionCallbackListener
     * @param ids  选项ID;可以多选。（选项ID：选项ID）
     * @param voteid
     */
    void h5OptionVote(ActionCallbackListner<Boolean> actionCallbackListener, long voteid, List<Long> ids);
}
