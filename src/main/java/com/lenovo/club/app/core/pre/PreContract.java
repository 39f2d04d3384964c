/*
 * Pairs a presenter that sends a key, timestamp and nonce with a view that receives the resulting
 * NeedResult.
 */
package com.lenovo.club.app.core.pre;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.common.NeedResult;

public interface PreContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getNeed(String key, String tiemStamp, String nonce);
    }

    interface View extends BaseContract.BaseView {
        void showResult(NeedResult result);
    }
}
