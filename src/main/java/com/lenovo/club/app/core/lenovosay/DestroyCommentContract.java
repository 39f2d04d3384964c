/*
 * Pairs a presenter that deletes a comment by its reply id with a view that receives the
 * DeleteComment result.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.lenovosay.DeleteComment;

public interface DestroyCommentContract {

	interface View extends BaseContract.BaseView {
		void deleteCommentSuc(DeleteComment result);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void destroyComment(long replyId);
	}
	
}
