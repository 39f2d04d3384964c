/*
 * Pairs a presenter that starts a dialog bind from two strings with a view that is handed the
 * resulting GrantDTO on success.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.GrantDTO;

public interface BindGrantDialogContract {

    interface Presenter extends BaseContract.BasePresenter<BindGrantDialogContract.View>{
        void bindGrantDialog(String id,String sn);
    }
    interface View extends BaseContract.BaseView{

        void bindDialogSuccess(GrantDTO dto);
    }
}
