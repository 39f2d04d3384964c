/*
 * Photo list page that gives 2 as its camera list type and ignores Integer update events.
 */
package com.lenovo.club.app.page.tagphoto;

import cn.jiajixin.nuwa.Hack;

public class RecommendPhotoPage extends CommonPhotoRvPage {

    public RecommendPhotoPage() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected int getCameraListType() {
      return  2;
    }

    @Override
    public void onEventMainThread(Integer updateType) {
              //do nonthing
    }
}
