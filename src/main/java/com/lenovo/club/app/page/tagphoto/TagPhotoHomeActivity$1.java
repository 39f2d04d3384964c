/*
 * Toolbar navigation click handler that finishes the enclosing TagPhotoHomeActivity, closing the
 * screen.
 */
package com.lenovo.club.app.page.tagphoto;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

class TagPhotoHomeActivity$1 implements View.OnClickListener {
	final TagPhotoHomeActivity this$0;
	
	TagPhotoHomeActivity$1(final TagPhotoHomeActivity this$0) {
		super();
		this.this$0 = this$0;
		// Hook for the Nuwa hotfix framework
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void onClick(View view) {
		this.this$0.finish();
	}
}
