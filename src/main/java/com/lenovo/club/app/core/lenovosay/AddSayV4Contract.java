/*
 * Pairs a view that receives a SayResult with a presenter that submits text, images, videos, an ip
 * string and a theme id.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.lenovosay.SayResult;

/**
 * 发布新的帖子
 *
 */
public interface AddSayV4Contract {

    interface View extends BaseContract.BaseView {
        void showResult(SayResult result);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void addSay(String content, String images, String videos, String ip, long themeId);
    }

}
