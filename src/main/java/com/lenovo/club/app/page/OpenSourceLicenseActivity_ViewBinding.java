/*
 * Binds the license text view and OK button of OpenSourceLicenseActivity by id and clears them on
 * unbind.
 */
package com.lenovo.club.app.page;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class OpenSourceLicenseActivity_ViewBinding implements Unbinder {
  private OpenSourceLicenseActivity target;

  /**
   * The single-argument form uses the activity window's decor view as the root for the lookup.
   */
  public OpenSourceLicenseActivity_ViewBinding(OpenSourceLicenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenSourceLicenseActivity_ViewBinding(OpenSourceLicenseActivity target, View source) {
    this.target = target;

    target.tv_license = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tv_license'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenSourceLicenseActivity target = this.target;
    // Unbinding works once; later calls throw because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_license = null;
    target.tv_ok = null;
  }
}
