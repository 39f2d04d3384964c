/*
 * Declares four address operations on the presenter and four success callbacks on the view, each
 * callback taking a SettlementResult.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.SettlementResult;

import java.util.HashMap;

public interface MallSettlementAddressManageContract {

    interface View extends BaseContract.BaseView{
        void addressAddSuccess(SettlementResult result);
        void addressUpdateSuccess(SettlementResult result);
        void setAddressDefaultSuccess(SettlementResult result);
        void addressDeleteSuccess(SettlementResult result);
    }

    public interface Presenter extends BaseContract.BasePresenter<View>{
        /**
         * Add and update take free-form String-to-String maps, so the compiler does not check the
         * key names.
         */
        void addAddress(HashMap<String,String> params);
        void updateAddress(HashMap<String,String> params);
        /**
         * Set-default and delete share the argument order lastUpdateTime, orgIds, addressId.
         */
        void setDefaultAddress(String lastUpdateTime,String orgIds,String addressId);
        void deleteAddress(String lastUpdateTime,String orgIds,String addressId);
    }
}
