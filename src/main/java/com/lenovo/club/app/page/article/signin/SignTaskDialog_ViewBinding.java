/*
 * Assigns the tv_content and sign_task_dialog_msg views to fields of SignTaskDialog, searching the
 * dialog's window decor view by default. unbind clears those fields again.
 */
package com.lenovo.club.app.page.article.signin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class SignTaskDialog_ViewBinding implements Unbinder {
  private SignTaskDialog target;

  public SignTaskDialog_ViewBinding(SignTaskDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignTaskDialog_ViewBinding(SignTaskDialog target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.sign_task_dialog_msg, "field 'mTvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    SignTaskDialog target = this.target;
    // unbind may run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvMsg = null;
  }
}
