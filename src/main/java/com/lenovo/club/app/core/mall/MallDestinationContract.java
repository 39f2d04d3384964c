/*
 * Pairs a View that receives a Destination with a Presenter taking a string countryId and an int
 * regionId, bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.search.Destination;

/**
 * Description: 爱语搜代购地址信息的UI
 */

public interface MallDestinationContract {

    /**
     * Description : 爱语搜代购地址信息的UI
     */
    interface View extends BaseContract.BaseView {


        void showResult(Destination destination);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void destination(String countryId, int regionId);

    }

}
