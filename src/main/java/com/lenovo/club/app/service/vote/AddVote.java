/*
 * Sends a request to create a vote post and hands the result to a callback. A caller passes all
 * vote fields to executRequest, which stores the callback. addVote then copies the fields into
 * this object and calls executeNet, and asyncLoadData reads those fields to call
 * VoteService.addVote. Success and failure are forwarded through onLoadSuccess and onLoadFailed to
 * the stored listener.
 */
package com.lenovo.club.app.service.vote;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.vote.Vote;
import com.lenovo.club.vote.service.VoteService;

public class AddVote extends NetManager<Vote> {
    private VoteService vs;

    private String content;
    private int forum_id ; 
    private String subject ; 
    private String pic_urls ; 
    private String extend ; 
    private boolean multiple ; 
    private String[] optionsContent ;
    private int maxChoices ; 
    private long expiration ;

    private boolean isVisible ; 
 
    public AddVote(int requestTag) {
        super();
        this.requestTag = requestTag;
        vs = new VoteService();
    }

    /**
     * Returns null on any failure. A MatrixException passes its error code as a string and its
     * Chinese message to processException, while any other exception gets an empty code and a
     * fixed message.
     */
    @Override
    public Vote asyncLoadData(ClubError ce) {
        Vote vote = null;
        try {
            vote = vs.addVote(sdkHeaderParams,content,forum_id,subject,pic_urls,extend,multiple,optionsContent,maxChoices,expiration,isVisible);
        } catch (MatrixException me) {
            me.printStackTrace();
            this.processException(ce, me.getFactor().getErrorCode() + "", me.getFactor().getErrorMsgCn());

            SDKLogger.debug("Error--:ErrorCode= " + me.getFactor().getErrorCode()
                    + " ;Error_cn" + me.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            this.processException(ce, "", "发帖网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return vote;
    }

    @Override
    public void onLoadSuccess(Vote data, int result) {    	
        this.result = data;
        // requestTag is overwritten with the result argument, so it reflects the completed call
        // instead of the constructor value.
        this.requestTag = result;
        resultListner.onSuccess(data, result);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResultOther) {
        this.requestErrorResult = requestErrorResultOther;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<Vote> callbackListner) {
        // Only registers the callback; no request is sent until addVote is called.
        this.resultListner = callbackListner;
    }

    public void executRequest(String content, int forum_id, String subject, String pic_urls, String extend, boolean multiple,
        String[] optionsContent, int maxChoices, long expiration, boolean isVisible, ActionCallbackListner<Vote> callbackListner) {
        this.resultListner = callbackListner;
        addVote(content, forum_id, subject, pic_urls, extend, multiple, optionsContent, maxChoices, expiration, isVisible);
    }
    public void addVote(String content, int forum_id, String subject, String pic_urls, String extend, boolean multiple,
            String[] optionsContent, int maxChoices, long expiration, boolean isVisible){
// These assignments come before executeNet because asyncLoadData sends whatever the fields hold.
this.content=content;
this.forum_id=forum_id;
this.subject=subject;
this.pic_urls=pic_urls;
this.extend=extend;
this.multiple=multiple;
this.optionsContent=optionsContent;
this.maxChoices=maxChoices;
this.expiration=expiration;
this.isVisible=isVisible;

        executeNet();
    }
}
