/*
 * Declares a parameterless recommendation query on the presenter, and a view that receives a List
 * of RecommendData items to show.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.signin.RecommendData;

import java.util.List;

public class SigninRecommendContract {
    public interface View extends BaseContract.BaseView{
        void showSigninRecommendData(List<RecommendData> recommendDatas);
    }

    public interface  Presenter extends BaseContract.BasePresenter<View>{
        void querySigninRecommendData();
    }
}
