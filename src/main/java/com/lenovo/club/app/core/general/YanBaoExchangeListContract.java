/*
 * Declares a view that shows a YanbaoExchanges list and an action that requests it, either for a
 * timestamp range and uid or with no arguments.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.general.YanbaoExchanges;

public interface YanBaoExchangeListContract {
    interface YanBaoExchangestView extends BaseView {
        void showYanBaoExchangeList(YanbaoExchanges bean);
    }

    interface YanBaoExchangesAction extends BaseAction {
        void requestYanBaoExchanges(Long startTimestamp, Long endTimestamp, int uid);

        void requestYanBaoExchanges();
    }
}
