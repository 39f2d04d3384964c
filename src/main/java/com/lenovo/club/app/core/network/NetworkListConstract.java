/*
 * Declares two ways to load service points, the nearest ones for a location and city or the whole
 * national list, and the view that receives either as a NetWorkValue.
 */
package com.lenovo.club.app.core.network;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.network.NetWorkValue;

public interface NetworkListConstract {

    interface NetworkListView extends BaseView {

        void showNetworkList(NetWorkValue networkList);

    }

    interface NetworkListAction {
        /**
          * 检索最近网点
         */
        void acquireCityNetworkList(String user_lng, String user_lat, String city_code, String mobile);

        /**
         * 获取全国网点的列表信息
         */
        void acquireAllNetworkList();

    }

}
