/*
 * Follows or unfollows a forum through FollowService and reports the returned Follow to a
 * listener. Each of the four public entry points stores the listener, the forum id and a pageTag
 * naming the operation, then calls executeNet. asyncLoadData picks addFollow or destroy by that
 * tag. The Forum overloads read forum.getId(), so passing null throws before any request starts.
 * mForumId and pageTag always hold the values of the latest call on the instance.
 */
package com.lenovo.club.app.service.follow;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.follow.Follow;
import com.lenovo.club.follow.service.FollowService;
import com.lenovo.club.forums.Forum;

/**
 * 文件描述：关注
 */
public class FollowApiService extends NetManager<Follow> {

    private FollowService mFollowService = new FollowService();

    public static final int FOLLOW_SERVICE_FOLLOW = 100;
    public static final int FOLLOW_SERVICE_DESTORY = 101;

    private long mForumId;
    private int pageTag;

    @Override
    public Follow asyncLoadData(ClubError errorResult) {
        Follow follow = null;
        try {
            // If pageTag matches neither constant, for example when only executRequest(listener)
            // was called, no request is made. In that case follow stays null and errorResult is
            // left untouched.
            if (pageTag == FOLLOW_SERVICE_FOLLOW) {
                follow = mFollowService.addFollow(sdkHeaderParams, mForumId);
            } else if (pageTag == FOLLOW_SERVICE_DESTORY) {
                follow = mFollowService.destroy(sdkHeaderParams, mForumId);
            }
        } catch (MatrixException mex) {
            mex.printStackTrace();
            processException(errorResult, mex.getFactor().getErrorCode() + "", mex.getFactor().getErrorMsgCn());

        } catch (Exception e) {
            // Failures other than MatrixException get an empty error code and a follow-specific
            // network message.
            processException(errorResult, "", "关注获取网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return follow;
    }

    @Override
    public void onLoadSuccess(Follow object, int requestTag) {
        this.result = object;
        this.requestTag = requestTag;
        resultListner.onSuccess(object, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<Follow> listner) {
        this.resultListner = listner;
    }

    public void addFollow(Forum forum, ActionCallbackListner<Follow> listner) {
        this.resultListner = listner;
        this.mForumId = forum.getId();
        this.pageTag = FOLLOW_SERVICE_FOLLOW;
        executeNet();
    }

    public void destroy(Forum forum, ActionCallbackListner<Follow> listner) {
        this.resultListner = listner;
        this.mForumId = forum.getId();
        this.pageTag = FOLLOW_SERVICE_DESTORY;
        executeNet();
    }

    public void addFollow(long forum, ActionCallbackListner<Follow> listner) {
        this.resultListner = listner;
        this.mForumId = forum;
        this.pageTag = FOLLOW_SERVICE_FOLLOW;
        executeNet();
    }

    public void destroy(long forum, ActionCallbackListner<Follow> listner) {
        this.resultListner = listner;
        this.mForumId = forum;
        this.pageTag = FOLLOW_SERVICE_DESTORY;
        executeNet();
    }

}
