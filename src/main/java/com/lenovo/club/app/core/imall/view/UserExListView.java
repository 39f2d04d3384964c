/*
 * Declares view callbacks for showing or hiding a wait dialog, a goods list, or a failure message.
 */
package com.lenovo.club.app.core.imall.view;

import com.lenovo.club.imall.bean.ExGoodsListBean;

public interface UserExListView {

	public void showWaitDailog();

	public void hideWaitDailog();

	public void showUserExGoodsList(ExGoodsListBean goodsList);

	public void showLoadFailMsg(String msg);
	
}
