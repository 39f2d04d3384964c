/*
 * Binds two ImageViews by resource id into fields of an AdvertiseDialog, and unbind nulls those
 * fields again. The one-argument constructor searches the dialog window's decor view.
 */
package com.lenovo.club.app.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class AdvertiseDialog_ViewBinding implements Unbinder {
    private AdvertiseDialog target;

    @UiThread
    public AdvertiseDialog_ViewBinding(AdvertiseDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvertiseDialog_ViewBinding(AdvertiseDialog target, View source) {
        this.target = target;

        // Throws if either view is missing or is not an ImageView.
        target.mAdContentIv = Utils.findRequiredViewAsType(source, R.id.iv_advertise_content, "field 'mAdContentIv'", ImageView.class);
        target.mCancelIv = Utils.findRequiredViewAsType(source, R.id.iv_advertise_cancel, "field 'mCancelIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertiseDialog target = this.target;
        // Each binding can be unbound only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdContentIv = null;
        target.mCancelIv = null;
    }
}
