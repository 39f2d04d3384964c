/*
 * Pairs a view that displays prompt info with a presenter that loads it, and fixes the error code
 * 0x98 (152 decimal) used for prompt failures.
 */
package com.lenovo.club.app.core.membercenter;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.membercenter.PromptInfo;

public interface PromptContract {

    interface View extends BaseContract.BaseView{
        void showPromptInfo(PromptInfo promptInfo);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        int ERROR_PROMPT = 0x98;

        void getPromptInfo();
    }
}
