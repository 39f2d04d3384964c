/*
 * Binds a MallClassifyMenuAdapter.ViewHolder to a menu row. The constructor finds the tag view and
 * the text view by id, and any missing one fails at once. unbind clears both fields and refuses a
 * second call.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class MallClassifyMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallClassifyMenuAdapter.ViewHolder target;

  public MallClassifyMenuAdapter$ViewHolder_ViewBinding(MallClassifyMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.viewTag = Utils.findRequiredView(source, R.id.classify_menu_tag, "field 'viewTag'");
    target.menuTv = Utils.findRequiredViewAsType(source, R.id.classify_menu_text, "field 'menuTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MallClassifyMenuAdapter.ViewHolder target = this.target;
    // Throws if bindings were cleared already, so double unbinding shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTag = null;
    target.menuTv = null;
  }
}
