/*
 * Declares the view and presenter pair for index banners: the presenter loads banners for a
 * numeric type, optionally for a city, and the view receives them along with that type.
 */
package com.lenovo.club.app.core.idbanner;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.banners.IdxBanners;

public interface IdxBannerContact {
    interface View extends BaseContract.BaseView{

        void showBanners(IdxBanners obj, int type);
    }


    interface Presenter<T> extends BaseContract.BasePresenter<T>{

        /**
         * Each type constant is a distinct single bit (1, 2, 4, 8).
         */
        public final int TYPE_BUTTON = 0x02;
        public final int TYPE_BUTTON_CLUB = 0x04;
        public final int TYPE_BANNER = 0x01;
        public final int TYPE_BANNER_CLUB = 0x08;

        void getBanners(int type, String city_id, boolean refresh);

        void getBanners(int type, boolean refresh);

    }


}
