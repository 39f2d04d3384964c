/*
 * Connects the six annotated view fields of BindWeChatFragment to views looked up by id in the
 * given root, and sets them back to null on unbind.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class BindWeChatFragment_ViewBinding implements Unbinder {
  private BindWeChatFragment target;

  /**
   * Each lookup throws an exception naming the field if its id is missing or the view has a
   * different type, so the layout must contain all six views.
   */
  public BindWeChatFragment_ViewBinding(BindWeChatFragment target, View source) {
    this.target = target;

    target.mIvUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'mIvUserPhoto'", ImageView.class);
    target.mEtUserMobile = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUserMobile'", EditText.class);
    target.mEtVerifycode = Utils.findRequiredViewAsType(source, R.id.et_vercode, "field 'mEtVerifycode'", EditText.class);
    target.mTvGetVerifycode = Utils.findRequiredViewAsType(source, R.id.tv_get_verifycode, "field 'mTvGetVerifycode'", TextView.class);
    target.mBtnUserBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'mBtnUserBind'", Button.class);
    target.mCbxAgree = Utils.findRequiredViewAsType(source, R.id.cbx_agree_declaration, "field 'mCbxAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BindWeChatFragment target = this.target;
    // A second unbind throws because the first one clears the target reference; nulling the fields
    // leaves the fragment holding no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserPhoto = null;
    target.mEtUserMobile = null;
    target.mEtVerifycode = null;
    target.mTvGetVerifycode = null;
    target.mBtnUserBind = null;
    target.mCbxAgree = null;
  }
}
