/*
 * Pairs a view that receives a yes/no add result with a presenter that sends text content under a
 * plid.
 */
package com.lenovo.club.app.core.im;

import com.lenovo.club.app.core.BaseContract;

public interface AddPCMessageContract {

    public interface View extends BaseContract.BaseView {
        void showAddResult(boolean isAdd);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void sendPC(String content,long plid);
    }
}
