/*
 * Declares an address list query by userId, token, a long lastmodified and an int count, and a
 * view that receives a SettlementAddress plus an int code.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.SettlementAddress;

public interface MallSettlementAddressListContract {

    public interface View extends BaseContract.BaseView {
        void showSettlementAddressList(SettlementAddress result, int code);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void queryAddressList(String userId, String token, long lastmodified, int count);
    }
}
