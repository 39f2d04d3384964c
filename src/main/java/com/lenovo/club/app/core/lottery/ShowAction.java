/*
 * Declares three lottery requests, show, luckList and lottery, each answering through the given
 * callback.
 */
package com.lenovo.club.app.core.lottery;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.lottery.LuckList;
import com.lenovo.club.lottery.Option;
import com.lenovo.club.lottery.PrizeResult;

public interface ShowAction extends BaseAction {

	void  show(ActionCallbackListner<Option> callbackListner, int activityId);

	/**
	 * Paging uses a page number plus the last prize time already seen.
	 */
	void luckList(ActionCallbackListner<LuckList> callbackListner, long activityId, int nextPageNumber, long lastPrizeTime);

	void lottery(ActionCallbackListner<PrizeResult> callbackListner, int activityId);
}
