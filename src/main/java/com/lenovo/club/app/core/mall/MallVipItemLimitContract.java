/*
 * Pairs a presenter taking a long gid and an int moudle with a view that shows VipItems; the VIP
 * items contract takes the same inputs.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.vip.VipItems;

public interface MallVipItemLimitContract {

    public interface View extends BaseContract.BaseView {
        void showVipItems(VipItems result);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

        void getVipItems(long gid, int moudle);

    }
}
