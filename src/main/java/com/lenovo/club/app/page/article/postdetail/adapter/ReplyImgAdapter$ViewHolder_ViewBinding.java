/*
 * Binds the text view and the image view of a reply picture cell into ReplyImgAdapter.ViewHolder,
 * and nulls them on unbind. A second unbind throws instead of passing silently.
 */
package com.lenovo.club.app.page.article.postdetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class ReplyImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReplyImgAdapter.ViewHolder target;

  public ReplyImgAdapter$ViewHolder_ViewBinding(ReplyImgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReplyImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_title = null;
  }
}
