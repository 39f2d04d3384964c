/*
 * Connects AddressSettingEditFragment's annotated view fields to views in an inflated layout and
 * clears them later. The constructor looks up each id in the given root and casts it, and unbind
 * sets those fields back to null, once.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class AddressSettingEditFragment_ViewBinding implements Unbinder {
    private AddressSettingEditFragment target;

    public AddressSettingEditFragment_ViewBinding(AddressSettingEditFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field in the message.
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.edit_settlement_address_name, "field 'nameEt'", EditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.edit_settlement_address_phone, "field 'phoneEt'", EditText.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.tv_settlement_address_area, "field 'areaTv'", TextView.class);
        target.detailEt = Utils.findRequiredViewAsType(source, R.id.edit_settlement_address_detail, "field 'detailEt'", EditText.class);
        target.defaultCb = Utils.findRequiredViewAsType(source, R.id.settlement_address_default_checkbox, "field 'defaultCb'", CheckBox.class);
        target.areaLayout = Utils.findRequiredViewAsType(source, R.id.settlement_address_area_layout, "field 'areaLayout'", RelativeLayout.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.settlement_address_save, "field 'tvSave'", TextView.class);
        target.mDefaultLayout = Utils.findRequiredView(source, R.id.settlement_address_default_layout, "field 'mDefaultLayout'");
    }

    @Override
    public void unbind() {
        AddressSettingEditFragment target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of running
        // twice.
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
