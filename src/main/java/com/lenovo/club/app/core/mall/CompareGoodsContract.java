/*
 * Pairs a View that receives a CompareResut with a Presenter bound to that View type through
 * BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.search.CompareResut;

/**
 * Description: 爱语搜详情的对比UIContract
 */

public interface CompareGoodsContract {

    interface View extends BaseContract.BaseView{

        void showResult(CompareResut clubCommentResut);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void compare(String k);
    }

}
