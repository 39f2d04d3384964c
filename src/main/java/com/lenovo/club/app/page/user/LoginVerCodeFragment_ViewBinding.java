/*
 * Looks up the nine views LoginVerCodeFragment uses from its layout, stores them in the fragment's
 * fields, and sets every field back to null on unbind so the fragment keeps no views after
 * teardown.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class LoginVerCodeFragment_ViewBinding implements Unbinder {

    private LoginVerCodeFragment target;

    /**
     * Each lookup throws at bind time if its id is absent or the view has the wrong type, and the
     * message names the field; that makes a layout missing any of the nine views fail at once.
     */
    @UiThread
    public LoginVerCodeFragment_ViewBinding(LoginVerCodeFragment target, View source) {
        this.target = target;

        // This field is looked up as a plain View with no type check, unlike the other eight,
        // which are cast to TextView, EditText, CheckBox or Button.
        target.mllUsername = Utils.findRequiredView(source, R.id.ll_username, "field 'mllUsername'");
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        // The layout needs both tv_username and et_username, since both are required.
        target.mEtUserMobile = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUserMobile'", EditText.class);
        target.mEtVerifycode = Utils.findRequiredViewAsType(source, R.id.et_vercode, "field 'mEtVerifycode'", EditText.class);
        target.mTvGetVerifycode = Utils.findRequiredViewAsType(source, R.id.tv_get_verifycode, "field 'mTvGetVerifycode'", TextView.class);
        target.mCbxAgreeDeclaration = Utils.findRequiredViewAsType(source, R.id.cbx_agree_declaration, "field 'mCbxAgreeDeclaration'", CheckBox.class);
        target.mTvUseLegal = Utils.findRequiredViewAsType(source, R.id.tv_use_legal, "field 'mTvUseLegal'", TextView.class);
        target.mTvPrivacyProtocol = Utils.findRequiredViewAsType(source, R.id.tv_privacy_protocol, "field 'mTvPrivacyProtocol'", TextView.class);
        target.mBtnUserLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnUserLogin'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginVerCodeFragment target = this.target;
        // Clearing target before the fields makes unbind usable once; a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mllUsername = null;
        target.mTvUsername = null;
        target.mEtUserMobile = null;
        target.mEtVerifycode = null;
        target.mTvGetVerifycode = null;
        target.mCbxAgreeDeclaration = null;
        target.mTvUseLegal = null;
        target.mTvPrivacyProtocol = null;
        target.mBtnUserLogin = null;
    }
}
