/*
 * Connects the fragment's three widget fields to views looked up by id in the inflated layout,
 * following the ButterKnife binding pattern. The fragment calls unbind when its view is destroyed,
 * which sets those fields back to null.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class BindAccountPasswordFragment_ViewBinding implements Unbinder {
  private BindAccountPasswordFragment target;

  public BindAccountPasswordFragment_ViewBinding(BindAccountPasswordFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mIvUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'mIvUserPhoto'", ImageView.class);
    target.mEtUserPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtUserPassword'", EditText.class);
    target.mBtnUserBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'mBtnUserBind'", Button.class);
  }

  @Override
  public void unbind() {
    BindAccountPasswordFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserPhoto = null;
    target.mEtUserPassword = null;
    target.mBtnUserBind = null;
  }
}
