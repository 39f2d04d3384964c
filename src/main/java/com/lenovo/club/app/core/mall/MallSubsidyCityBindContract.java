/*
 * Pairs a view with a presenter for binding a subsidy city: the presenter sends province, city and
 * area ids with their display texts, and the view receives the bind result.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.SubsidyCityBindResult;

public interface MallSubsidyCityBindContract {

    interface View extends BaseContract.BaseView{

        void subsidyCityBind(SubsidyCityBindResult subsidyCityBindResult);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{

        void subsidyCityBind(String bindProvinceId,String bindProvinceText,
                             String bindCityId,String bindCityText,
                             String bindAreaId,String bindAreaText);
    }
}
