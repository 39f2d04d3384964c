/*
 * Pairs a presenter that posts comment text against a topic id and a reply id with a view that
 * receives the created SayReply.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.lenovosay.SayReply;

public interface SayAddCommentContract {

	interface View extends BaseContract.BaseView {
		void addCommentSuccess(SayReply sayReply);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void addComment(String comment, String topicId, String replyId);
	}

}
