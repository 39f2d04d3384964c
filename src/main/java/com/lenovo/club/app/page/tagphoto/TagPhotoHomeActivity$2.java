/*
 * Tab selection listener for the activity's CommonTabLayout: selecting a tab forwards its index to
 * SwitchTo, which shows the matching fragment, while reselecting the current tab does nothing.
 */
package com.lenovo.club.app.page.tagphoto;

import cn.jiajixin.nuwa.Hack;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TagPhotoHomeActivity$2 implements OnTabSelectListener
{
    final TagPhotoHomeActivity this$0;

    TagPhotoHomeActivity$2(final TagPhotoHomeActivity this$0) {
        this.this$0 = this$0;
        // Hook for the Nuwa hotfix framework
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onTabSelect(int position) {
        this$0.SwitchTo(position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
