/*
 * Pairs a View that receives Classifications with a Presenter whose single call takes no
 * arguments, bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.Classifications;

/**
 * description ： 商城一级分类列表UI契约接口 .<br/>
 */
public interface MallClassificationContract {

    /**
     * 一级商品分类列表UI
     */
    interface View extends BaseContract.BaseView {

        void showClassifications(Classifications classifications);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Takes no arguments, so the caller cannot narrow the request.
         */
        void mallClassification();


    }
}
