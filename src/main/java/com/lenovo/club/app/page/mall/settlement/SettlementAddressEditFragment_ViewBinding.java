/*
 * Looks up the address form's views in the given root view and assigns them to the fragment's
 * fields; unbind clears them again. Utils.findRequiredViewAsType fails if a view id is missing or
 * the view has another type, and the quoted field description identifies which one.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class SettlementAddressEditFragment_ViewBinding implements Unbinder {
  private SettlementAddressEditFragment target;

  public SettlementAddressEditFragment_ViewBinding(SettlementAddressEditFragment target,
      View source) {
    this.target = target;

    target.nameEt = Utils.findRequiredViewAsType(source, R.id.edit_settlement_address_name, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.edit_settlement_address_phone, "field 'phoneEt'", EditText.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.tv_settlement_address_area, "field 'areaTv'", TextView.class);
    target.detailEt = Utils.findRequiredViewAsType(source, R.id.edit_settlement_address_detail, "field 'detailEt'", EditText.class);
    target.defaultCb = Utils.findRequiredViewAsType(source, R.id.settlement_address_default_checkbox, "field 'defaultCb'", CheckBox.class);
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.settlement_address_area_layout, "field 'areaLayout'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.settlement_address_save, "field 'tvSave'", TextView.class);
    // Bound as a plain View, so no type cast is checked for this field.
    target.mDefaultLayout = Utils.findRequiredView(source, R.id.settlement_address_default_layout, "field 'mDefaultLayout'");
  }

  @Override
  public void unbind() {
    SettlementAddressEditFragment target = this.target;
    // Unbinding works once. The target is nulled right after, so a second call throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.phoneEt = null;
    target.areaTv = null;
    target.detailEt = null;
    target.defaultCb = null;
    target.areaLayout = null;
    target.tvSave = null;
    target.mDefaultLayout = null;
  }
}
