/*
 * Pairs a view with a presenter that records the user's privacy-agreement choice, sending an agree
 * value and delivering the resulting RecordValue to the view.
 */
package com.lenovo.club.app.core.record;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.record.RecordValue;

public interface RecordPrivacyAgreeContract {

    interface View extends BaseContract.BaseView{

        /**
         * 请求结果
         * @param recordValue
         */
        void recordResult(RecordValue recordValue);

    }
    interface Presenter extends BaseContract.BasePresenter<View>{

        /**
         * 接口请求
         * @param agreeValue
         */
        void recordPrivacyAgree(String agreeValue);
    }

}
