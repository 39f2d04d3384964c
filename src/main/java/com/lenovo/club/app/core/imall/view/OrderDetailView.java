/*
 * Declares view callbacks for showing or hiding a wait dialog, an order detail, or a failure
 * message.
 */
package com.lenovo.club.app.core.imall.view;

import com.lenovo.club.imall.bean.ExDetailBean;

public interface OrderDetailView {

	public void showWaitDailog();

	public void hideWaitDailog();

	public void showOrderDetail(ExDetailBean exDetailBean);

	public void showLoadFailMsg(String msg);
	
}
