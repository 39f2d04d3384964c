/*
 * Declares a parameterless presenter request and a view, bound through BasePresenter, whose single
 * callback receives a WantoBuyTopAll object.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.WantoBuyTopAll;

public interface WantoBuyTopBannerContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getWantoBuyTopBanner();
    }

    interface View extends BaseContract.BaseView {

        void showWantoBuyTopBanner(WantoBuyTopAll wantns);
    }

}
