/*
 * Declares the city-list action, which takes a cache key, and the view that receives the loaded
 * CityValue.
 */
package com.lenovo.club.app.core.network;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.network.CityValue;

public interface AllCityConstract {

    interface AllCityView extends BaseView {

        void showAllCity(CityValue cityValue);

    }

    interface AllCityAction {

        /**
         * 获取城市列表
         */
        void allCity(String cacheKey);

    }

}
