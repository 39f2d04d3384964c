/*
 * Declares view callbacks for area lists, wait dialogs and load failures, each carrying the
 * requestCode of the request it answers.
 */
package com.lenovo.club.app.core.imall.view;

import com.lenovo.club.imall.bean.Areas;

public interface EditUserInfoView {

	public void showAreaList(Areas areas, int requestCode);

	public void showWaitDailog(int requestCode);


	public void hideWaitDailog(String content, int requestCode);

	public void hideWaitDailog(int requestCode);

	public void showLoadFailMsg(String msg, int requestCode);
	
}
