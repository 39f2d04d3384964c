/*
 * Pairs a View that receives a HotWorkList with a Presenter taking a single string, bound through
 * BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.search.HotWorkList;

/**
 * Description: 爱语搜-摘要的UIContract
 */

public interface MallHotSearchContract {


    interface View extends BaseContract.BaseView{

        void showResult(HotWorkList clubCommentResut);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void mallHotSearch(String k);
    }

}
