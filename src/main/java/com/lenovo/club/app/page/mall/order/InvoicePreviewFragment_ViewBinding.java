/*
 * Looks up three views by id in a source view, stores them in an InvoicePreviewFragment's fields,
 * and clears those fields again on unbind.
 */
package com.lenovo.club.app.page.mall.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class InvoicePreviewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings are already cleared.
   */
  private InvoicePreviewFragment target;

  public InvoicePreviewFragment_ViewBinding(InvoicePreviewFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name goes into
    // that error.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", ViewGroup.class);
    target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mTvDownload'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any second unbind call fail at the check above.
    this.target = null;

    target.emptyLayout = null;
    target.mRootView = null;
    target.mTvDownload = null;
  }
}
