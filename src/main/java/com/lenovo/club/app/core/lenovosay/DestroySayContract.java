/*
 * Pairs a presenter that deletes a post by its article id with a view that receives the
 * DeleteActionResult.
 */
package com.lenovo.club.app.core.lenovosay;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.lenovosay.DeleteActionResult;

public interface DestroySayContract {

	interface View extends BaseContract.BaseView {
		void deleteArticleSuc(DeleteActionResult result);
	}

	interface Presenter extends BaseContract.BasePresenter<View> {
		void destroyArticle(long articleId);
	}
	
}
