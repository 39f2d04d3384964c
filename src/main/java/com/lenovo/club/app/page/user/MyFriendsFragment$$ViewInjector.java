/*
 * Binds MyFriendsFragment's grid from the view with id gview_friends when inject runs, and clears
 * it on reset. findRequiredView gets the field description for its error if the view is absent,
 * and castView checks that the view is a GridView.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;

public class MyFriendsFragment$$ViewInjector<T extends MyFriendsFragment> implements ButterKnife.Injector<T> {
    public MyFriendsFragment$$ViewInjector() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.friendsGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gview_friends, "field 'friendsGridView'"), R.id.gview_friends, "field 'friendsGridView'");
    }

    @Override
    public void reset(T target) {
        target.friendsGridView = null;
    }
}
