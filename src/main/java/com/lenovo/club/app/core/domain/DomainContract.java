/*
 * Pairs a view that receives a Domain through showResult with a presenter whose domain call takes
 * no arguments.
 */
package com.lenovo.club.app.core.domain;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.common.Domain;

public interface DomainContract {
    /**
     * View层实现的接口
     */
    interface View extends BaseContract.BaseView {
        void showResult(Domain domain);
    }

    /**
     * Presenter需要实现的接口
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void domain();
    }
}
