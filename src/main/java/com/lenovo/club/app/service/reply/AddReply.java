/*
 * Posts a reply through ArticleService.reply, sending the reply id, article id, content, picture
 * URLs and an extend string. The constructor fixes the request tag. Only the six-argument
 * executRequest or addReply starts the network call. Results and errors reach the listener through
 * onLoadSuccess and onLoadFailed.
 */
package com.lenovo.club.app.service.reply;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.reply.Reply;

public class AddReply extends NetManager<Reply> {


    private ArticleService rs;
    private long reply_id;
    private long article_id;
    private String content;
    private String pic_urls;
    private String extend;


    public AddReply(int requestTag) {
        super();
        this.requestTag = requestTag;
        rs = new ArticleService();
    }

    @Override
    public Reply asyncLoadData(ClubError error) {
        try {
            return rs.reply(sdkHeaderParams, reply_id, article_id, content, pic_urls, extend);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Failures other than MatrixException get an empty code and a reply-specific message
            // instead of the generic network text.
            processException(error, "", "回复网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Reply result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<Reply> resultListner) {
        // Records the listener without calling executeNet, so a caller that uses only this method
        // never sends a request.
        this.resultListner = resultListner;

    }

    public void executRequest(Long reply_id, Long article_id, String content, String pic_urls, String extend, ActionCallbackListner<Reply> resultListner) {
        this.resultListner = resultListner;
        addReply(reply_id, article_id, content, pic_urls, extend);
    }

    /**
     * The Long arguments are unboxed into long fields. A null reply_id or article_id therefore
     * throws NullPointerException before executeNet runs.
     */
    public void addReply(Long reply_id, Long article_id, String content, String pic_urls, String extend) {
        this.article_id = article_id;
        this.reply_id = reply_id;
        this.content = content;
        this.pic_urls = pic_urls;
        this.extend = extend;
        executeNet();
    }


}
