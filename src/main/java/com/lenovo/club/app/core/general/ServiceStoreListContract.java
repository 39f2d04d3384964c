/*
 * Declares a store-list view that shows a HomeModule and an action that fetches the list by code,
 * city code, second area code and id.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.home.HomeModule;

public interface ServiceStoreListContract {
    interface getListByCityView extends BaseView {
        void showResult(final HomeModule module);
    }

    interface getListByCityAction {
        void getListByCity(String code,String cityCode, String areaCode2, final String id);

    }
}
