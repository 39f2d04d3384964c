/*
 * Pairs a presenter call without arguments with a view that shows the NewTopNavigation result.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.NewTopNavigation;

public interface MallTopNavigationContract {

    interface View extends BaseContract.BaseView{
        void showResult(NewTopNavigation result);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getTopNavigation();
    }
}
