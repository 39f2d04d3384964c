/*
 * Copies the toolbar and post-entry views from the inflated layout into the fragment's fields,
 * failing if either is missing or has the wrong type. unbind nulls both fields, and a second
 * unbind throws IllegalStateException.
 */
package com.lenovo.club.app.page.article;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class SmartLifeHomeFragment_ViewBinding implements Unbinder {
    private SmartLifeHomeFragment target;

    public SmartLifeHomeFragment_ViewBinding(SmartLifeHomeFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SmartLifeTopTitlebar.class);
        target.mWantToSay = Utils.findRequiredViewAsType(source, R.id.ll_wanttosay, "field 'mWantToSay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SmartLifeHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mWantToSay = null;
    }
}
