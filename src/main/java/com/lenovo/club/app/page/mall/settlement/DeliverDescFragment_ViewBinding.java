/*
 * Binds DeliverDescFragment's content text view from its inflated layout and clears that field on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class DeliverDescFragment_ViewBinding implements Unbinder {
  private DeliverDescFragment target;

  public DeliverDescFragment_ViewBinding(DeliverDescFragment target, View source) {
    this.target = target;

    // Throws if the layout has no tv_content view of type TextView.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliverDescFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
