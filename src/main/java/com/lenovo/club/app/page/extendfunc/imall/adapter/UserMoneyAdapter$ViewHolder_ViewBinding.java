/*
 * Binds the three coin-record row views by resource id into the UserMoneyAdapter holder and nulls
 * them in unbind. A second call to unbind throws IllegalStateException.
 */
package com.lenovo.club.app.page.extendfunc.imall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class UserMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserMoneyAdapter.ViewHolder target;

  public UserMoneyAdapter$ViewHolder_ViewBinding(UserMoneyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view found is not a TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    UserMoneyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvAction = null;
    target.tvCount = null;
  }
}
