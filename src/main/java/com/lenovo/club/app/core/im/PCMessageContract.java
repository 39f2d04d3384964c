/*
 * Pairs a view that receives PCMessages with a presenter that fetches one page by index and size,
 * with no user id in the call.
 */
package com.lenovo.club.app.core.im;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.directmessage.PCMessages;

public interface PCMessageContract {

    public interface View extends BaseContract.BaseView {
        void showPCMessages(PCMessages messages);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getPmList(int pageIndex,int pageSize);
    }
}
