/*
 * Declares a presenter that checks an address given by province, city, district and town IDs plus
 * an int weight, and a view showing the SettlementAddressCheckResult.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.SettlementAddressCheckResult;

public interface MallSettlementAddressCheckContract {
    interface View extends BaseContract.BaseView {

        void showAddressCheckResult(SettlementAddressCheckResult result);

    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getSettlementAddressCheck(String provinceId, String cityId, String districtId, String townId, int weight);

    }
}
