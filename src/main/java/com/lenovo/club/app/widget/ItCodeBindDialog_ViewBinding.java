/*
 * Copies six views from a source view into the fields of an ItCodeBindDialog and clears them again
 * in unbind. Each field gets the view found under its id, cast to the field's type. The id and
 * type must match, because findRequiredViewAsType throws instead of returning null. After unbind
 * the binder is spent.
 */
package com.lenovo.club.app.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class ItCodeBindDialog_ViewBinding implements Unbinder {

    private ItCodeBindDialog target;


    public ItCodeBindDialog_ViewBinding(ItCodeBindDialog target) {
        // The dialog window's decor view is the root that is searched, so the dialog's layout must
        // already be in its window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ItCodeBindDialog_ViewBinding(ItCodeBindDialog target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing any of these six ids fails here at bind
        // time rather than later.
        target.mEtItcode = Utils.findRequiredViewAsType(source, R.id.et_itcode, "field 'mEtItcode'", EditText.class);
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'mEtVerifyCode'", EditText.class);
        target.mTvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verifycode, "field 'mTvVerifyCode'", TextView.class);
        target.mTvRedirect2Mailbox = Utils.findRequiredViewAsType(source, R.id.tv_redirect_mailbox, "field 'mTvRedirect2Mailbox'", TextView.class);
        target.mIvBindCancel = Utils.findRequiredViewAsType(source, R.id.iv_bind_cancel, "field 'mIvBindCancel'", ImageView.class);
        target.mBtnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    }

    @Override
    public void unbind() {
        ItCodeBindDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above and throw.
        this.target = null;

        target.mEtItcode = null;
        target.mEtVerifyCode = null;
        target.mTvVerifyCode = null;
        target.mTvRedirect2Mailbox = null;
        target.mIvBindCancel = null;
        target.mBtnOk = null;
    }
}
