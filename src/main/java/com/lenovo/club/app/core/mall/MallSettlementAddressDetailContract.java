/*
 * Pairs a presenter taking addressId, lastUpdateTime and orgIds with a view receiving a
 * SettlementAddressDetail; addressId comes first here but last in the address-manage presenter.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.SettlementAddressDetail;

public interface MallSettlementAddressDetailContract {

    public interface View extends BaseContract.BaseView{
        void showSettlementAddressDetail(SettlementAddressDetail result);
    }
    public interface Presenter extends BaseContract.BasePresenter<View>{
        void getAddressDetail(String addressId,String lastUpdateTime,String orgIds);
    }
}
