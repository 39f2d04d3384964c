/*
 * Binds the activity's views for ButterKnife: inject looks up the tab bar and toolbar by id in the
 * source and stores them in the target's fields, and reset clears them again.
 */
package com.lenovo.club.app.page.tagphoto;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.flyco.tablayout.CommonTabLayout;
import com.lenovo.club.app.R;

public class TagPhotoHomeActivity$$ViewInjector<T extends TagPhotoHomeActivity> implements ButterKnife.Injector<T> {

    public TagPhotoHomeActivity$$ViewInjector() {
        // Hook for the Nuwa hotfix framework
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout, and castView checks the
        // view's type; the quoted field names only label the error message.
        target.tabLayout = (CommonTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields drops the activity's references to the views once the binding is
        // released.
        target.tabLayout = null;
        target.mToolbar = null;
    }
}
