/*
 * Connects the six view fields of YanBaoExchangesAdapter.ViewHolder to the views of one inflated
 * row, and later clears them again. The constructor looks up each view by ID with its expected
 * type. unbind nulls the fields and can be called once per binding.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class YanBaoExchangesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YanBaoExchangesAdapter.ViewHolder target;

  public YanBaoExchangesAdapter$ViewHolder_ViewBinding(YanBaoExchangesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from source or the view has a different
    // type; the quoted field name appears in that error.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvYanbaoType = Utils.findRequiredViewAsType(source, R.id.iv_yanbao_type, "field 'mIvYanbaoType'", ImageView.class);
    target.mTvTaskSubject = Utils.findRequiredViewAsType(source, R.id.tv_task_subject, "field 'mTvTaskSubject'", TextView.class);
    target.mTvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'mTvTaskContent'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    YanBaoExchangesAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views alive.
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mIvYanbaoType = null;
    target.mTvTaskSubject = null;
    target.mTvTaskContent = null;
    target.mIvStatus = null;
  }
}
