/*
 * Photo list page asking for list type 0 that refreshes when a RefreshEvent requests it.
 */
package com.lenovo.club.app.page.tagphoto;

import play.club.clubtag.model.RefreshEvent;

public class NewlyPhotoPage extends CommonPhotoRvPage {

	@Override
	protected int getCameraListType() {
		return 0;
	}
	
	public void onEventMainThread(RefreshEvent event) {
		if(event.needRefresh())
			onRefresh();
	}

}
