/*
 * Fills the four @BindView fields of BindAccountFragment by finding each required view by id under
 * the given root and casting it to the field's type, and sets them back to null on unbind.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class BindAccountFragment_ViewBinding implements Unbinder {
  private BindAccountFragment target;

  public BindAccountFragment_ViewBinding(BindAccountFragment target, View source) {
    this.target = target;

    target.mIvUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'mIvUserPhoto'", ImageView.class);
    target.mEtUserMobile = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUserMobile'", EditText.class);
    target.mBtnUserBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'mBtnUserBind'", Button.class);
    target.mCbxAgree = Utils.findRequiredViewAsType(source, R.id.cbx_agree_declaration, "field 'mCbxAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BindAccountFragment target = this.target;
    // A second unbind throws instead of clearing again; target is nulled before the fields so the
    // instance cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserPhoto = null;
    target.mEtUserMobile = null;
    target.mBtnUserBind = null;
    target.mCbxAgree = null;
  }
}
