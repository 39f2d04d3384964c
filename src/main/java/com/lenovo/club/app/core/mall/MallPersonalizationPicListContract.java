/*
 * Links a presenter method taking one personalization ID string with a view callback that receives
 * a PersonalizationPicList; the presenter is generic over this view type.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cart.PersonalizationPicList;

public interface MallPersonalizationPicListContract {

    public interface View extends BaseContract.BaseView {
        void showPersonalizationPicList(PersonalizationPicList result);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

        void getPersonalizationPicList(String personalizationId);
    }
}
