/*
 * Pairs a presenter that requests a splash ad for a page type with a view that receives it through
 * showCookie.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.common.SplashAd;

public interface SplashAdContract {
    interface View extends BaseContract.BaseView {
        void showCookie(SplashAd bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getSplashAd(int page_type);
    }
}
