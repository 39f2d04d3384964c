/*
 * Same publish contract as the V2 one: text, images, videos, ip and theme id in, ResultBoolean out
 * to the view.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.lenovosay.ResultBoolean;

/**
 * 发布新的帖子
 * 
 */
public interface AddSayV3Contract {

	interface View extends BaseContract.BaseView {
		void showResult(ResultBoolean result);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void addSay(String content, String images, String videos, String ip, long themeId);
	}

}
