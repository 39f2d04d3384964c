/*
 * Declares a presenter taking smartId, appOrDevId, a long user id and a refresh flag, and a view
 * whose callback receives a SmartLifeList.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.SmartLifeList;

public interface SmartLifeListV3Contract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void querySmartLifeListV3(int smartId, int appOrDevId, long userId, boolean isRefresh);

    }

    interface View extends BaseContract.BaseView {

        void showListData(SmartLifeList smartLifeList);

    }
}
