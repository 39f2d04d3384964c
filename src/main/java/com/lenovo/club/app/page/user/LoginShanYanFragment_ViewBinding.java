/*
 * Fills the three view fields of LoginShanYanFragment from its inflated layout and clears them
 * again on unbind.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class LoginShanYanFragment_ViewBinding implements Unbinder {

    private LoginShanYanFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type, and the error names
     * the field.
     */
    @UiThread
    public LoginShanYanFragment_ViewBinding(LoginShanYanFragment target, View source) {
        this.target = target;

        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        target.mCbxAgreeDeclaration = Utils.findRequiredViewAsType(source, R.id.cbx_agree_declaration, "field 'mCbxAgreeDeclaration'", CheckBox.class);
        target.mBtnUserLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnUserLogin'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginShanYanFragment target = this.target;
        // Bindings can be cleared only once; target is cleared first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUsername = null;
        target.mCbxAgreeDeclaration = null;
        target.mBtnUserLogin = null;
    }
}
