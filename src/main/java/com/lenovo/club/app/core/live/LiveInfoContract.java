/*
 * Pairs a view that receives LiveInfo with a presenter that requests it by an id string.
 */
package com.lenovo.club.app.core.live;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.live.bean.LiveInfo;

public interface LiveInfoContract {

    interface View extends BaseContract.BaseView{
        void setLiveInfo(LiveInfo liveInfo);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getLiveInfo(String liveId);
    }
}
