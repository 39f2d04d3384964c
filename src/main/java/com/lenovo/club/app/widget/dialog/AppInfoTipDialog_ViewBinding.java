/*
 * Binds four TextViews by resource id into fields of an AppInfoTipDialog, and unbind nulls them
 * again. The one-argument constructor searches from the dialog window's decor view, so the
 * dialog's content must be set before binding.
 */
package com.lenovo.club.app.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class AppInfoTipDialog_ViewBinding implements Unbinder {
    private AppInfoTipDialog target;

    @UiThread
    public AppInfoTipDialog_ViewBinding(AppInfoTipDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppInfoTipDialog_ViewBinding(AppInfoTipDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvIsRemind = Utils.findRequiredViewAsType(source, R.id.tv_is_remind, "field 'mTvIsRemind'", TextView.class);
        // mIvAgree and mIvExit are bound as TextView like the other two fields.
        target.mIvAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'mIvAgree'", TextView.class);
        target.mIvExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'mIvExit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppInfoTipDialog target = this.target;
        // Guards against a second unbind, which would otherwise pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the binding holds no reference to the dialog
        // afterwards.
        this.target = null;

        target.mTvContent = null;
        target.mTvIsRemind = null;
        target.mIvAgree = null;
        target.mIvExit = null;
    }
}
