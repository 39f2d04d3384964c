/*
 * Pairs a presenter that requests an OAID certificate with a view that receives the PemResult.
 */
package com.lenovo.club.app.core.pre;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.common.PemResult;

public interface OAIDCertContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getOAIDCert();
    }

    interface View extends BaseContract.BaseView {
        void showResult(PemResult result);
    }
}
