/*
 * Fetches one forum's subject list by forum id and shows it with an extra leading entry, using
 * itself as the request callback.
 */
package com.lenovo.club.app.core.forums.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.forums.ForumSubjectContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.forums.ForumSubjectApiService;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.forums.ForumSubject;

import java.util.ArrayList;

public class ForumSunjectPresenterImpl extends BasePresenterImpl<ForumSubjectContract.View>
        implements ForumSubjectContract.Presenter<ForumSubjectContract.View>, ActionCallbackListner<Forum> {

    /**
     * Replaced on each getForumSubject call; only the latest service object is kept.
     */
    private ForumSubjectApiService mSubjectApiService;

    @Override
    public void onSuccess(Forum forum, int tag) {
        if (mView != null) {
            // 在主题列表最前面插入"全部"
            ForumSubject all = new ForumSubject();
            all.setName("全部");
            // Tid 0 marks the added entry. If the server returns subjects A and B, the view
            // receives the added entry, then A, then B.
            all.setTid(0L);
            ArrayList<ForumSubject> forums = new ArrayList<>();
            forums.add(all);
            forums.addAll(forum.getForumSubjects());
            // The Forum from the response is changed in place, so the view receives the same
            // object with the new list.
            forum.setForumSubjects(forums);
            mView.showForum(forum);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }

    @Override
    public void getForumSubject(int fid) {
        if (mView != null) {
            mView.showWaitDailog();
            mSubjectApiService = new ForumSubjectApiService();
            mSubjectApiService.buildRequestParams(fid).executRequest(this);
        }
    }
}
