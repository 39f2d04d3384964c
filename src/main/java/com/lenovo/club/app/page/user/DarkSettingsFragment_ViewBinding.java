/*
 * Butter Knife binding for DarkSettingsFragment. The constructor looks up four views in the
 * inflated source and assigns them to the fragment's fields. findRequiredView and
 * findRequiredViewAsType throw if a view is missing; the typed lookup also requires a
 * ToggleButton. unbind nulls those fields and drops the target, and it may run only once.
 */
package com.lenovo.club.app.page.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.togglebutton.ToggleButton;

/**
 * 深色模式设置
 */
public class DarkSettingsFragment_ViewBinding implements Unbinder {
  private DarkSettingsFragment target;

  @UiThread
  public DarkSettingsFragment_ViewBinding(DarkSettingsFragment target, View source) {
    this.target = target;

    // The quoted field names appear in the exception message when a lookup fails.
    target.customDarkBtn = Utils.findRequiredViewAsType(source, R.id.custom_dark_btn, "field 'customDarkBtn'", ToggleButton.class);
    target.systemDarkBtn = Utils.findRequiredViewAsType(source, R.id.system_dark_btn, "field 'systemDarkBtn'", ToggleButton.class);
    target.customDark = Utils.findRequiredView(source, R.id.custom_dark, "field 'customDark'");
    target.systemDark = Utils.findRequiredView(source, R.id.system_dark, "field 'systemDark'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DarkSettingsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customDarkBtn = null;
    target.systemDarkBtn = null;
    target.customDark = null;
    target.systemDark = null;
  }
}
