/*
 * Binds MySysMsgDetailFragment's three text views, title, time and content, from their view ids on
 * inject, and clears them on reset. findRequiredView gets each field's description for its error
 * when a view is absent, and castView checks that it is a TextView.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;

public class MySysMsgDetailFragment$$ViewInjector<T extends MySysMsgDetailFragment> implements ButterKnife.Injector<T> {
    public MySysMsgDetailFragment$$ViewInjector() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.sysMsgTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sys_msg_title, "field 'sysMsgTitle'"), R.id.tv_sys_msg_title, "field 'sysMsgTitle'");
        target.sysMsgTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sys_msg_time, "field 'sysMsgTime'"), R.id.tv_sys_msg_time, "field 'sysMsgTime'");
        target.sysMsgContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sys_msg_content, "field 'sysMsgContent'"), R.id.tv_sys_msg_content, "field 'sysMsgContent'");
    }

    @Override
    public void reset(T target) {
        // After reset all three fields are null, so they must not be read once the fragment's view
        // is destroyed.
        target.sysMsgTitle = null;
        target.sysMsgTime = null;
        target.sysMsgContent = null;
    }
}
