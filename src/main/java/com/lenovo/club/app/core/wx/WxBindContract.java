/*
 * Pairs the presenter and view for account binding: the presenter can query the bind state or
 * perform a bind for a user id and app name, and the view gets a BindWxResult in both cases.
 */
package com.lenovo.club.app.core.wx;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.wx.bean.BindWxResult;

public interface WxBindContract {

    interface Presenter extends BaseContract.BasePresenter<View>{
        //查询账号
        void isBindAccount(String userid, String appName);

        //绑定账号
        void bindAccount(String userid, String openId, String accessToken, String appName);
    }

    interface View extends BaseContract.BaseView{

        void  showResult(BindWxResult result);
    }
}
