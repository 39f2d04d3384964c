/*
 * Declares the pair of interfaces through which a home screen asks for the common top navigation
 * data and receives it.
 */
package com.lenovo.club.app.core.home;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.home.CommonTopNav;

public interface HomeCommonTopContract {

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getHomeCommonTop(int cursor, int Size);
    }
    public interface View extends BaseContract.BaseView {
        void showHomeCommonTop(CommonTopNav commonTopNav);
    }
}
