/*
 * Pairs a View that receives MallHotKeys with a Presenter taking an int count, bound through
 * BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.search.MallHotKeys;

/**
 * Description: 爱语搜热词的UIContract
 */

public interface MallHotkeysContract {


    interface View extends BaseContract.BaseView{

        void showResult(MallHotKeys hotKeys);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void mallHotkey(int count);
    }

}
