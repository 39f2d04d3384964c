/*
 * Takes the same long gid and int moudle inputs as the item limit contract, but the view receives
 * a MallItemsResult instead of VipItems.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.search.MallItemsResult;

public interface MallVipItemsContract {
    interface View extends BaseContract.BaseView {
        void showVipItems(MallItemsResult result);
    }
    public interface Presenter extends BaseContract.BasePresenter<View> {

        void getVipItems(long gid, int moudle);
    }
}
