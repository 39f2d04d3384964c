/*
 * Links a forum-subject request by forum id to the view call that shows the resulting Forum.
 */
package com.lenovo.club.app.core.forums;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.forums.Forum;

public interface ForumSubjectContract {

    interface View extends BaseContract.BaseView{

        void showForum(Forum forum);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void getForumSubject(int fid);
    }
}
