/*
 * Declares order and seckill order submission, both taking a String-to-String map of request
 * fields, with one view callback that receives a SubmitOrderWrapper.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.SubmitOrderWrapper;

import java.util.Map;

public interface MallSubmitOrderV3Contract {

    public interface View extends BaseContract.BaseView{
        void submitOrderSuc(SubmitOrderWrapper result);
    }

    public interface Presenter extends BaseContract.BasePresenter<View>{
        void submitOrder(Map<String,String> map);
        void submitSecKillOrder(Map<String,String> map);
    }
}
