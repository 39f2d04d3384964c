/*
 * Pairs a View that receives ProductServices with a Presenter taking one cartItemId string, bound
 * through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.services.ProductServices;

/**
 * <p/>
 * Description: service详情列表
 */
public interface MallItemServiceListContract {

    /**
     * Service详情接口
     */
    interface View extends BaseContract.BaseView {

        void showProductItemServices(ProductServices productServices );
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getItemServices(String cartItemId);
    }
}
