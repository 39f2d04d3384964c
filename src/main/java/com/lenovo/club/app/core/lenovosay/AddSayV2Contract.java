/*
 * Pairs a view that receives a ResultBoolean with a presenter that submits text, images, videos,
 * an ip string and a theme id.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.lenovosay.ResultBoolean;

/**
 * 发布新的帖子
 * 
 */
@Deprecated
public interface AddSayV2Contract {

	interface View extends BaseContract.BaseView {
		void showResult(ResultBoolean result);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void addSay(String content, String images, String videos, String ip, long themeId);
	}

}
