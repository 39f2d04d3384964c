/*
 * Deletes one post by id through ArticleService.destory and reports a Boolean to the listener. A
 * request starts through either deletePost overload, which stores the listener and the article id
 * and then calls executeNet; executRequest only stores the listener. asyncLoadData starts from
 * false, so a failure yields false rather than null, with the error written into the given
 * ClubError.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

public class DeleteArticle extends NetManager<Boolean> {

    private long article_id;

    private ArticleService articleService;

    /**
     * 删除帖子
     */
    public DeleteArticle(int tag, int method) {
        // tag is stored in type and method in requestTag; the one-argument constructor leaves
        // requestTag untouched.
        this.type = tag;
        this.requestTag = method;
        articleService = new ArticleService();
    }

    public DeleteArticle(int tag) {
        this.type = tag;
        articleService = new ArticleService();
    }


    @Override
    public Boolean asyncLoadData(ClubError ae) {
        // Because of this starting value, either catch branch ends with false being returned, not
        // null.
        Boolean result = false;
        try {
            result = articleService.destory(sdkHeaderParams, article_id);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(ae, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(ae, "", "网络异常...");
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onLoadSuccess(Boolean result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<Boolean> al) {
        this.resultListner = al;
    }

    public void deletePost(ActionCallbackListner<Boolean> al, Article item) {
        this.resultListner = al;
        // The id is read from item, so item must not be null.
        article_id = item.getId();
        executeNet();
    }

    public void deletePost(ActionCallbackListner<Boolean> al, long item) {
        this.resultListner = al;
        // Same flow as the Article overload, but it takes the raw id directly.
        article_id = item;
        executeNet();
    }
}
