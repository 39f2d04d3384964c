/*
 * Photo list page asking for list type 1 that ignores Integer events.
 */
package com.lenovo.club.app.page.tagphoto;

public class JingHuaPhotoPage extends CommonPhotoRvPage {

    @Override
    protected int getCameraListType() {
        return 1;
    }

    @Override
    public void onEventMainThread(Integer notifyEntity) {
    }

}
