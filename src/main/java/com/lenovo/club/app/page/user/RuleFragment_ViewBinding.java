/*
 * Binds the rule fragment's progress bar and web view from an inflated view tree into its fields,
 * and clears both in a single allowed unbind().
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class RuleFragment_ViewBinding implements Unbinder {
  private RuleFragment target;

  public RuleFragment_ViewBinding(RuleFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    RuleFragment target = this.target;
    // Calling unbind() twice fails here, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mWebView = null;
  }
}
