/*
 * Pairs a presenter that pages a post's comments from a maximum comment id with a sort type, and a
 * view receiving SayComments.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.lenovosay.SayComments;

public interface SayCommentListContract {

	interface View extends BaseContract.BaseView {
		void showSayCommentList(SayComments comments);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void getSayCommentList(String sayId, long maxCommentId, int pageSize, String sortType);
	}

}
