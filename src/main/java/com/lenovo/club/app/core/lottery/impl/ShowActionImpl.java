/*
 * Implements the lottery requests by creating a new service object for each call, each built with
 * -1. The caller's listener and ids are then passed to executRequest. A null listener makes a call
 * return at once with no request sent.
 */
package com.lenovo.club.app.core.lottery.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.lottery.ShowAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.lottery.LotteryLottery;
import com.lenovo.club.app.service.lottery.LotteryLuckList;
import com.lenovo.club.app.service.lottery.LotteryShow;
import com.lenovo.club.lottery.LuckList;
import com.lenovo.club.lottery.Option;
import com.lenovo.club.lottery.PrizeResult;

public class ShowActionImpl extends BaseActionImpl implements ShowAction {
	
	public ShowActionImpl(Context context) {
		super(context);
	}

	@Override
	protected void initBasicInfo() {

	}

	@Override
	public void show(ActionCallbackListner<Option> listner, int activeId) {
		if (listner == null) {
			return;
		}
		// A fresh LotteryShow serves each call, and none is kept between calls.
		new LotteryShow(-1).executRequest(listner, activeId);
	}

	@Override
	public void luckList(ActionCallbackListner<LuckList> listner, long activityId, int pageIndex, long lastId) {
		if (listner == null) {
			return;
		}
		new LotteryLuckList(-1).executRequest(listner, activityId, pageIndex, lastId);
	}

	@Override
	public void lottery(ActionCallbackListner<PrizeResult> listner, int activityId) {
		if (listner == null) {
			return;
		}
		new LotteryLottery(-1).executRequest(listner, activityId);
	}

}
