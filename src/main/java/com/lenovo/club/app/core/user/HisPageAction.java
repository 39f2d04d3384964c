/*
 * Declares two callback-based loads for a user page. One loads the User itself, and the other
 * loads a page of Articles filtered by module, parent and last id.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.article.Articles;
import com.lenovo.club.user.User;

public interface HisPageAction {
    void showUser(ActionCallbackListner<User> callBack, int deviceType, long currentId, int tenant);

    void getArticleList (ActionCallbackListner<Articles> callBack, int moduleId,
                         long otherId, long lastId, long parentId, int pageSize, boolean isMinusLastId);
}
