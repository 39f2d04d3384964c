/*
 * Declares a presenter taking an article id, page index, page size and an int order type, and a
 * view that receives Replys.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.reply.Replys;

public interface WonderfulReplysContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void wonderfulReplys(long articleId, int pageIndex, int pageSize, int orderType);
    }

    interface View extends BaseContract.BaseView {

        void showWonderfulReplys(Replys replys);
    }

}
