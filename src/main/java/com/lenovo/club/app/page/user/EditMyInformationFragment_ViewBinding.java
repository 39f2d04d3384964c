/*
 * Generated ButterKnife binding that fills the nickname and save-button fields of
 * EditMyInformationFragment from its inflated view and clears them on unbind.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class EditMyInformationFragment_ViewBinding implements Unbinder {
  private EditMyInformationFragment target;

  @UiThread
  public EditMyInformationFragment_ViewBinding(EditMyInformationFragment target, View source) {
    this.target = target;

    target.nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickname'", TextView.class);
    target.nickSaveBtn = Utils.findRequiredViewAsType(source, R.id.nick_save_btn, "field 'nickSaveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    EditMyInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.nickSaveBtn = null;
  }
}
