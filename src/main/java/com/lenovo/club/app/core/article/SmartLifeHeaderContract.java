/*
 * Declares a presenter taking a user id, appOrDevId and an index-cache flag, and a view that
 * receives SmartLifeHeaderTypes and returns a cache key per type string.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.SmartLifeHeaderTypes;

public interface SmartLifeHeaderContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void querySmartLifeHeader(int userId, int appOrDevId, boolean isIndexCache);
    }

    interface View extends BaseContract.BaseView {

        void showHeader(SmartLifeHeaderTypes smartLifeHeaderTypes);

        String getCacheKey(String type);
    }
}
