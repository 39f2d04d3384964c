/*
 * Row click handler for MineGalleryAdapter: opens a preview of the adapter's whole picture list,
 * starting at the row position captured when the row was bound.
 */
package com.lenovo.club.app.page.tagphoto.adapter;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

class MineGalleryAdapter$1 implements View.OnClickListener {
	final MineGalleryAdapter this$0;
	final int val$position;
	
	MineGalleryAdapter$1(final MineGalleryAdapter this$0, final int val$position) {
		super();
		this.this$0 = this$0;
		this.val$position = val$position;
		// Hook for the Nuwa hotfix framework
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void onClick(View view) {
		this.this$0.previewImage(view.getContext(), this.this$0.mPicInfos, this.val$position);
	}
}
