/*
 * Per-frame listener for the tab bar's height animation: each update writes the animator's current
 * int into the captured layout params and reapplies them, so the bar resizes step by step.
 */
package com.lenovo.club.app.page.tagphoto;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import cn.jiajixin.nuwa.Hack;

class TagPhotoHomeActivity$3 implements ValueAnimator.AnimatorUpdateListener {
	final TagPhotoHomeActivity this$0;
	final ViewGroup.LayoutParams val$layoutParams;
	
	TagPhotoHomeActivity$3(final TagPhotoHomeActivity this$0, final ViewGroup.LayoutParams val$layoutParams) {
		super();
		this.this$0 = this$0;
		this.val$layoutParams = val$layoutParams;
		// Hook for the Nuwa hotfix framework
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The Integer cast holds because startAnimation builds this animator with
		// ValueAnimator.ofInt.
		this.val$layoutParams.height = (Integer)animation.getAnimatedValue();
		this.this$0.tabLayout.setLayoutParams(this.val$layoutParams);
	}
}
