/*
 * Binds a MallSecondTypeAdapter.ViewHolder's title text view, MyGridView and divider line from the
 * row view in the constructor, and unbind sets them back to null. The divider is looked up with
 * findRequiredView as a plain View, so its class is not checked. Missing ids throw, naming the
 * quoted field.
 */
package com.lenovo.club.app.page.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyGridView;

public class MallSecondTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallSecondTypeAdapter.ViewHolder target;

  public MallSecondTypeAdapter$ViewHolder_ViewBinding(MallSecondTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvSecondTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_type_title, "field 'mTvSecondTypeTitle'", TextView.class);
    target.mGvThirdType = Utils.findRequiredViewAsType(source, R.id.gv_third_type, "field 'mGvThirdType'", MyGridView.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
  }

  @Override
  public void unbind() {
    MallSecondTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws because the target is cleared first.
    this.target = null;

    target.mTvSecondTypeTitle = null;
    target.mGvThirdType = null;
    target.mVLine = null;
  }
}
