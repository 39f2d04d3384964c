/*
 * Pairs a view that receives the created SayDetail with a presenter that submits text, images,
 * videos and a theme id.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.lenovosay.SayDetail;

/**
 * 发布新的帖子
 * 
 */
@Deprecated
public interface AddSayContract {

	interface View extends BaseContract.BaseView {
		void showResult(SayDetail sayDetail);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void addSay(String content, String images, String videos, long themeId);
	}

}
