/*
 * Declares the forum list screen's single display call and the presenter's two loaders, which
 * differ by request version, plus a way to overwrite the cached list.
 */
package com.lenovo.club.app.core.forums;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.forums.Forums;

public interface ForumContract {

    interface View extends BaseContract.BaseView{

        void showForums(Forums forums);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void getForumsList_v2(String lenovoId);

        /**
         *获取论坛列表
         * @param lenovoId
         */
        void getForumsList(String lenovoId);

        void saveNewCache(Forums cache);
    }
}
