/*
 * Binds the seven views of an AddDevicesDilaog's content to its fields and clears them again.
 * inject looks up each id in source through the finder and casts the result to the field's type.
 * reset nulls the same seven fields, so inject and reset must be kept in step whenever a bound
 * field is added or removed.
 */
package com.lenovo.club.app.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;

public class AddDevicesDilaog$$ViewInjector<T extends AddDevicesDilaog> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field description is passed both to the required lookup and to the cast, so
    // ButterKnife's error for a missing id or a wrong view type names the field involved.
    target.rbPc = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_pc, "field 'rbPc'"), R.id.rb_pc, "field 'rbPc'");
    target.rbPhone = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_phone, "field 'rbPhone'"), R.id.rb_phone, "field 'rbPhone'");
    target.rgAddDeviceType = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_addDeviceType, "field 'rgAddDeviceType'"), R.id.rg_addDeviceType, "field 'rgAddDeviceType'");
    target.etDeviceId = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_devcieId, "field 'etDeviceId'"), R.id.et_devcieId, "field 'etDeviceId'");
    target.btnOk = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_ok_ok, "field 'btnOk'"), R.id.btn_ok_ok, "field 'btnOk'");
    target.btnCancle = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle'"), R.id.btn_cancle, "field 'btnCancle'");
    target.tv_id_type_desc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_id_type_desc, "field 'tv_id_type_desc'"), R.id.tv_id_type_desc, "field 'tv_id_type_desc'");
  }

  @Override
  public void reset(T target) {
    // Clearing every field that inject set stops the dialog from keeping references to views after
    // it is reset. A field missed here keeps its old view.
    target.rbPc = null;
    target.rbPhone = null;
    target.rgAddDeviceType = null;
    target.etDeviceId = null;
    target.btnOk = null;
    target.btnCancle = null;
    target.tv_id_type_desc = null;
  }
}
