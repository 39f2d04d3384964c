/*
 * Connects the three TextView fields of YanbaoRecordAdapter.ViewHolder to the views of one record
 * row, and releases them in unbind. A required lookup fails if a view is missing or has the wrong
 * type. A second unbind throws because the target is already cleared.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class YanbaoRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YanbaoRecordAdapter.ViewHolder target;

  public YanbaoRecordAdapter$ViewHolder_ViewBinding(YanbaoRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvYanbaoDes = Utils.findRequiredViewAsType(source, R.id.tv_yanbao_des, "field 'mTvYanbaoDes'", TextView.class);
    target.mTvYanbaoSource = Utils.findRequiredViewAsType(source, R.id.tv_yanbao_source, "field 'mTvYanbaoSource'", TextView.class);
    target.mTvYanbaoTime = Utils.findRequiredViewAsType(source, R.id.tv_yanbao_time, "field 'mTvYanbaoTime'", TextView.class);
  }

  @Override
  public void unbind() {
    YanbaoRecordAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be freed while the holder remains.
    target.mTvYanbaoDes = null;
    target.mTvYanbaoSource = null;
    target.mTvYanbaoTime = null;
  }
}
