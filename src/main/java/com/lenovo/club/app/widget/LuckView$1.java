package com.lenovo.club.app.widget;

/**
 * Forwards the lottery state callbacks to the listener set on the LuckView.
 */
class LuckView$1 implements com.lenovo.club.app.page.mall.order.PaymentLotteryView.LuckStateListener {
	final LuckView luckView;

	LuckView$1(LuckView luckview) {
		luckView = luckview;
	}
	
	@Override
	public void luckStateStart() {
		// The listener is read on each call, so a missing one is skipped and a later setter still
		// takes effect.
		if (luckView.luckStateListener != null) {
			luckView.luckStateListener.luckStateStart();
		}

	}

	@Override
	public void luckStateEnd() {
		if (luckView.luckStateListener != null) {
			luckView.luckStateListener.luckStateEnd();
		}

	}

}
