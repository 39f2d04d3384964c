/*
 * Declares a search view that receives a MallItemsResult and a presenter offering three search
 * overloads of 13, 14 and 24 parameters.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.search.MallItemsResult;

public interface MallSearchContract {

    interface View extends BaseContract.BaseView{
        void showSearchResult(MallItemsResult mallItemsResult);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{


        /**
         * Its 13 parameter types match, in order, the first 13 of the next overload, so arity
         * alone selects between them: one more trailing String reaches the other overload.
         */
        void search(int cid,
                    int searchAreaId,
                    String searchWord,
                    String goodsIds,
                    String tagFilter,
                    int sortId,
                    String sortOrder,
                    long priceStart,
                    int perPageSize,
                    boolean isHaveStock,
                    String attrFilter,
                    int modId,
                    boolean storeAttachGoods);

        /**
         * Category levels differ in type here: cat3Id is a String, while cat1Id, cat2Id and cat4Id
         * are ints.
         */
        void search(int cat1Id,
                    int cat2Id,
                    String cat3Id,
                    String goodsIds,
                    String tagFilter,
                    int ruleId,
                    String query,
                    long price,
                    int cat4Id,
                    boolean itemFilter,
                    String taxCode,
                    int areaId,
                    boolean showKeyWordUrl,
                    String deLiveryTime);

        /**
         * The only overload that starts with a boolean; its cat3Id is an int, cat2Id and cat4Id
         * are Strings, price is an int and areaId is a long, unlike the previous overload.
         */
        void search(boolean needResult,
                    String stype,
                    String cid,
                    int levelType,
                    int cat3Id,
                    String sort,
                    String cat4Id,
                    String query,
                    int price,
                    String cat2Id,
                    long areaId,
                    int cat1Id,
                    boolean prorityBestCoupon,
                    String taxCode,
                    int cat0Id,
                    boolean showKeyWordUrl,
                    String deLiveryTime,
                    String deliverySiteId,
                    String fsType,
                    String adFlag,
                    String screenSrc,
                    String searchMode,
                    String keySearchMode,
                    String doubleOldPrice);



    }
}
