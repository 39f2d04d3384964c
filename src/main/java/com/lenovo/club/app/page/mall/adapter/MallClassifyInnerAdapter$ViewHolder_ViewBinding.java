/*
 * Binds a MallClassifyInnerAdapter.ViewHolder to its row. The constructor looks up the image and
 * text views by id, casts them and fails if either is missing. unbind clears those fields and can
 * run only once.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AnyCornerImageView;

public class MallClassifyInnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallClassifyInnerAdapter.ViewHolder target;

  public MallClassifyInnerAdapter$ViewHolder_ViewBinding(MallClassifyInnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvInner = Utils.findRequiredViewAsType(source, R.id.iv_classify_inner, "field 'mIvInner'", AnyCornerImageView.class);
    target.mTvInner = Utils.findRequiredViewAsType(source, R.id.tv_classify_inner, "field 'mTvInner'", TextView.class);
  }

  @Override
  public void unbind() {
    MallClassifyInnerAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvInner = null;
    target.mTvInner = null;
  }
}
