/*
 * Binding class for the one-tap login fragment. The constructor looks up three views by id and
 * assigns them straight into the fragment's fields, and unbind nulls them and forgets the
 * fragment.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class LoginNationalCerFragment_ViewBinding implements Unbinder {
  private LoginNationalCerFragment target;

  public LoginNationalCerFragment_ViewBinding(LoginNationalCerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, naming the field
    // in the message.
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mCbxAgreeDeclaration = Utils.findRequiredViewAsType(source, R.id.cbx_agree_declaration, "field 'mCbxAgreeDeclaration'", CheckBox.class);
    target.mBtnUserLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnUserLogin'", Button.class);
  }

  @Override
  public void unbind() {
    LoginNationalCerFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUsername = null;
    target.mCbxAgreeDeclaration = null;
    target.mBtnUserLogin = null;
  }
}
