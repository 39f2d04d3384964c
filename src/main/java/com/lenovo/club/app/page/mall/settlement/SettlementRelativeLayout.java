/*
 * A RelativeLayout for the main part of the settlement page that only accepts children
 * implementing SettlementViewInterface. Each of the four overridden addView overloads checks the
 * child first. On a match it passes the child straight to RelativeLayout; otherwise it throws a
 * RuntimeException, so a wrong child fails loudly instead of being added. The constructors only
 * forward to RelativeLayout.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 结算页面主体部分，只接受实现了 SettlementViewInterface 的子视图
 */
public class SettlementRelativeLayout extends RelativeLayout {
	public SettlementRelativeLayout(Context context) {
		super(context);
	}

	public SettlementRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SettlementRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * A null child fails this check too, so it throws the same RuntimeException instead of
	 * reaching RelativeLayout.
	 */
	@Override
	public void addView(View child) {
		if (child != null && child instanceof SettlementViewInterface) {
			super.addView(child);
		} else {
			throw new RuntimeException("The view cannot be added to the layout");
		}
	}

	@Override
	public void addView(View child, int index) {
		if (child != null && child instanceof SettlementViewInterface) {
			super.addView(child, index);
		} else {
			throw new RuntimeException("The view cannot be added to the layout");
		}

	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		if (child != null && child instanceof SettlementViewInterface) {
			super.addView(child, params);
		} else {
			throw new RuntimeException("The view cannot be added to the layout");
		}
	}

	/**
	 * Only these four addView overloads carry the SettlementViewInterface check.
	 */
	@Override
	public void addView(View child, int width, int height) {
		if (child != null && child instanceof SettlementViewInterface) {
			super.addView(child, width, height);
		} else {
			throw new RuntimeException("The view cannot be added to the layout");
		}
	}
}
