/*
 * Looks up each view of the About layout by id and stores it in the matching AboutClubFragment
 * field, then clears those fields on request. The constructor does all the lookups at once, so a
 * layout missing any listed id fails when the fragment binds rather than later at use. unbind may
 * run only once per binding.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class AboutClubFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills; it is set to null by unbind, which marks the
   * binding as released.
   */
  private AboutClubFragment target;

  public AboutClubFragment_ViewBinding(AboutClubFragment target, View source) {
    this.target = target;

    // The required lookups throw if the id is absent. The AsType versions also cast the view to
    // the given class, and the quoted field name goes into that error message.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersion'", TextView.class);
    target.id_photo_rl = Utils.findRequiredView(source, R.id.id_photo_rl, "field 'id_photo_rl'");
    target.eCommerce_rule_rl = Utils.findRequiredView(source, R.id.eCommerce_rule_rl, "field 'eCommerce_rule_rl'");
    target.privacy_rl = Utils.findRequiredView(source, R.id.privacy_rl, "field 'privacy_rl'");
    target.child_rl = Utils.findRequiredView(source, R.id.child_rl, "field 'child_rl'");
    target.third_info_share_list_rl = Utils.findRequiredView(source, R.id.third_info_share_list_rl, "field 'third_info_share_list_rl'");
    target.software_license_rl = Utils.findRequiredView(source, R.id.software_license_rl, "field 'software_license_rl'");
    target.source_license_rl = Utils.findRequiredView(source, R.id.source_license_rl, "field 'source_license_rl'");
    target.etHost = Utils.findRequiredViewAsType(source, R.id.et_host, "field 'etHost'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.llHost = Utils.findRequiredViewAsType(source, R.id.ll_host, "field 'llHost'", LinearLayout.class);
    target.mBeiAnLayout = Utils.findRequiredViewAsType(source, R.id.beian_layout, "field 'mBeiAnLayout'", LinearLayout.class);
    target.mBeiAnAlgorithmLayout = Utils.findRequiredViewAsType(source, R.id.beian_algorithm_layout, "field 'mBeiAnAlgorithmLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AboutClubFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding drops its reference to the
    // fragment while the local copy finishes the work.
    this.target = null;

    target.iv_icon = null;
    target.mVersion = null;
    target.id_photo_rl = null;
    target.eCommerce_rule_rl = null;
    target.privacy_rl = null;
    target.child_rl = null;
    target.third_info_share_list_rl = null;
    target.software_license_rl = null;
    target.source_license_rl = null;
    target.etHost = null;
    target.btnSave = null;
    target.root = null;
    target.llHost = null;
    target.mBeiAnLayout = null;
    target.mBeiAnAlgorithmLayout = null;
  }
}
