/*
 * Pairs a View that handles a DispatchBean with a Presenter offering a parameterless read call and
 * a seven-string update call, both bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.DispatchBean;

public interface MallDispatchContract {

    /**
     * 收货地址
     */
    interface View extends BaseContract.BaseView {

        void handleDispatchResult(DispatchBean dispatchBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void updateDispatchAddress(String accept,String endTime, String mobile,String tel, String email, String address, String extra);

        void getDispatchAddress();
    }
}
