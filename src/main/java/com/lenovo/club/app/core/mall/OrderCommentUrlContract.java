/*
 * Pairs a presenter call without arguments with a view that shows the returned Comment result.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.Comment;

public interface OrderCommentUrlContract {
    public interface View extends BaseContract.BaseView{
        void showResult(Comment result);
    }
    public interface Presenter extends BaseContract.BasePresenter<View>{
        void getCommentUrl();
    }
}
