/*
 * Declares paging a user's timeline of Articles from a last id and module, and deleting one
 * Article with a Boolean result.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Articles;

public interface MyPostAction {
    void userTimeline(ActionCallbackListner<Articles> callBack, long userId,
                      long lastId, int moduleId, boolean isMinusLastId, String userAuth);

    void deletePost(ActionCallbackListner<Boolean> callBack, Article currentActivity);

}
