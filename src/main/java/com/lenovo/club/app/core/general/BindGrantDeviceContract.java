/*
 * Pairs a presenter that starts a device bind from two strings with a view that receives the
 * resulting GrantDTO on success.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.GrantDTO;

public interface BindGrantDeviceContract {

    interface Presenter extends BaseContract.BasePresenter<BindGrantDeviceContract.View>{
        void bindGrantDevice(String id,String sn);
    }
    interface View extends BaseContract.BaseView{

        void bindDeviceSuccess(GrantDTO dto);
    }
}
