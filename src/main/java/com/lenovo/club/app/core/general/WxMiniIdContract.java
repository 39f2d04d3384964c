/*
 * Pairs a presenter that requests a ProtocolMapping through getWxMiniId with a view that shows it.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.home.ProtocolMapping;

public interface WxMiniIdContract {
    interface View extends BaseContract.BaseView {
        void showResult(ProtocolMapping bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getWxMiniId();
    }
}
