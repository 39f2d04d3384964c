/*
 * Pairs a presenter that requests user info with an access token and a view that receives the
 * resulting WxUserInfoResult.
 */
package com.lenovo.club.app.core.wx;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.wx.bean.WxUserInfoResult;

public interface WxUserInfoContract {
    interface  Presenter extends BaseContract.BasePresenter<View>{
        void tokenUserInfo(String accessToken);
    }

    interface View extends BaseContract.BaseView{

        void showResult(WxUserInfoResult result);
    }

}
