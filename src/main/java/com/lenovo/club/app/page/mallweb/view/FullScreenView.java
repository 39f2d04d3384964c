/*
 * A FrameLayout whose onTouchEvent always returns true, so touch events that reach it and that no
 * child consumes are handled here rather than passed back to its parent.
 */
package com.lenovo.club.app.page.mallweb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FullScreenView extends FrameLayout {


	public FullScreenView(Context context) {
		super(context);
	}

	public FullScreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FullScreenView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
