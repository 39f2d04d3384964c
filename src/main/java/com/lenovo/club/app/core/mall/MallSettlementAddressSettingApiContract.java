/*
 * Declares a four-level region lookup in which each presenter call adds one parent level and each
 * level has a view callback taking a SettlementBorough.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.SettlementBorough;

public interface MallSettlementAddressSettingApiContract {

    interface View extends BaseContract.BaseView{

        void getProvinceSuccess(SettlementBorough result);
        void getCitySuccess(SettlementBorough result);
        void getCountySuccess(SettlementBorough result);
        void getTownSuccess(SettlementBorough result);

    }

    public interface Presenter extends BaseContract.BasePresenter<View>{


        /**
         * Every call ends with appVer; getTown's third parent argument is named country.
         */
        void getProvince(String appVer);
        void getCity(String province,String appVer);
        void getCounty(String province,String city,String appVer);
        void getTown(String province,String city,String country,String appVer);


    }
}
