package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.article.Article;
import com.lenovo.club.reply.Reply;
import com.lenovo.club.vote.Vote;

/**
 * Actions that create replies, articles and votes. Each result reaches the caller only through the
 * listener passed in. addReply takes boxed Long ids, so its signature accepts null.
 */
public interface  AddAction extends BaseAction {
    /**
     * 添加回复
     * @param articleId
     * @param parentId
     * @param content
     * @param images
     * @param quote
     * @param listener
     */
    void addReply(Long articleId, Long parentId, String content,String images, String quote,ActionCallbackListner<Reply> listener);

    /**
     * 添加文章
     * @param title
     * @param forumId
     * @param type
     * @param content
     * @param listener
     */
    void addArticle(String  title, int forumId, int type,String content, ActionCallbackListner<Article> listener);

    /**
     * Takes no arguments and no listener, so nothing about the upload can be reported through this
     * call.
     */
    void upLoadImageFile();

    /**
     * 创建投票
     * @param title
     * @param type
     * @param voteDescription
     * @param startTime
     * @param endTime
     * @param isMultiple
     * @param optionString
     * @param maxChoices
     * @param articleId
     * @param anonymous
     * @param callbackListner
     */
    void addVote(String title,int type, String voteDescription, String startTime, String endTime, boolean isMultiple, String[] optionString, int maxChoices, long articleId,boolean anonymous, ActionCallbackListner<Vote> callbackListner);
}
