/*
 * Declares a view that shows a PersonalizationPostionList and a presenter with three overloads of
 * one position lookup.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList;

public interface MallPersonalizationPostionContract {

    interface View extends BaseContract.BaseView {
        void showPersonalizationPosition(PersonalizationPostionList result);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Each overload extends the previous one's arguments: line alone, then line and category,
         * then gid and modelId as well.
         */
        void getPersonalizationPostion(String line);

        void getPersonalizationPostion(String line, String category);

        void getPersonalizationPostion(String line, String category, String gid, String modelId);

    }
}
