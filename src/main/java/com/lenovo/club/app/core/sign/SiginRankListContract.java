/*
 * Declares a presenter that fetches a ranking top list selected by an int type, and a view that
 * shows the RankTops.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.signin.rank.RankTops;

public interface SiginRankListContract {
    interface View extends BaseContract.BaseView{
        void showTopList(RankTops tops);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getRankTopList(int type);
    }
}
