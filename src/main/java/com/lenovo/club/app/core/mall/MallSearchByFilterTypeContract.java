/*
 * Declares a filter search in which the presenter takes fourteen arguments and the view receives a
 * MallItemsResult.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.search.MallItemsResult;

public interface MallSearchByFilterTypeContract {

    interface View extends BaseContract.BaseView{
        void showSearchResult(MallItemsResult mallItemsResult);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        /**
         * Many adjacent String parameters mean that swapped arguments, such as shopId and
         * sourceId, still compile, so keep the order exact.
         */
        void searchByFilter(boolean isNeedResult,String keyword, String cid, String cat3Id,
                            int recordCount, String sort, long price, String parameterFilter,
                            String shopId, String sourceId, String deLiveryTime, int tmpl, String cat4Id,
                            String taxCode);
    }
}
