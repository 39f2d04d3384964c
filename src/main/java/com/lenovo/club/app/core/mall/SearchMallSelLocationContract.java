/*
 * Pairs a view that receives a MallSelLocationResult with a presenter whose mallSelLocation call
 * takes one location string as its argument.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.search.MallSelLocationResult;

public interface SearchMallSelLocationContract {
    interface View extends BaseContract.BaseView {
        void showResult(MallSelLocationResult result);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void mallSelLocation(String location);
    }
}
