/*
 * Declares paging through a user's favorites from a last id and page size, delivering Favorites to
 * a callback.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.favorite.Favorites;

public interface FavoriteListAction extends BaseAction{

    void getFavorites (ActionCallbackListner<Favorites> callBack, long lastId, int pageSize,
                      boolean isMinusLastId, String userId);
}
