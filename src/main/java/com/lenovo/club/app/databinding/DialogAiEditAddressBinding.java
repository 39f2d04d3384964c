/*
 * Binds the dialog_ai_edit_address layout, exposing its checkbox, three edit fields, area text,
 * close icon and two text views as typed fields. bind checks the eight ids in declaration order
 * and stops at the first one missing, throwing a NullPointerException that names it. Otherwise it
 * casts the root to ConstraintLayout and builds the binding. inflate always goes through bind, so
 * the same check applies to freshly inflated views.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class DialogAiEditAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CheckBox, so its checked state is read with isChecked.
   */
  @NonNull
  public final CheckBox cbAddressDefaultCheckbox;

  /**
   * An EditText, as are etPersonPhone and etReceivePerson; their input is read through getText.
   */
  @NonNull
  public final EditText etPersonLocationDetail;

  @NonNull
  public final EditText etPersonPhone;

  @NonNull
  public final EditText etReceivePerson;

  /**
   * Typed as a TextView, not an EditText like the three fields above.
   */
  @NonNull
  public final TextView ivPersonLocationArea;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final TextView tvBottomSure;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Private; bind has checked every argument for null before this runs.
   */
  private DialogAiEditAddressBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAddressDefaultCheckbox, @NonNull EditText etPersonLocationDetail, @NonNull EditText etPersonPhone, @NonNull EditText etReceivePerson, @NonNull TextView ivPersonLocationArea, @NonNull ImageView ivTopClose, @NonNull TextView tvBottomSure, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.cbAddressDefaultCheckbox = cbAddressDefaultCheckbox;
    this.etPersonLocationDetail = etPersonLocationDetail;
    this.etPersonPhone = etPersonPhone;
    this.etReceivePerson = etReceivePerson;
    this.ivPersonLocationArea = ivPersonLocationArea;
    this.ivTopClose = ivTopClose;
    this.tvBottomSure = tvBottomSure;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the ConstraintLayout that bind cast it to.
    return rootView;
  }

  @NonNull
  public static DialogAiEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater.
    View root = inflater.inflate(R.layout.dialog_ai_edit_address, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiEditAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the failed id, which the code after the block reports.
    missingId: {
      id = R.id.cb_address_default_checkbox;
      CheckBox cbAddressDefaultCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cbAddressDefaultCheckbox == null) {
        break missingId;
      }

      id = R.id.et_person_location_detail;
      EditText etPersonLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (etPersonLocationDetail == null) {
        break missingId;
      }

      id = R.id.et_person_phone;
      EditText etPersonPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPersonPhone == null) {
        break missingId;
      }

      id = R.id.et_receive_person;
      EditText etReceivePerson = ViewBindings.findChildViewById(rootView, id);
      if (etReceivePerson == null) {
        break missingId;
      }

      id = R.id.iv_person_location_area;
      // The generic lookup takes its type from this variable, so a view of another class here
      // throws ClassCastException.
      TextView ivPersonLocationArea = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonLocationArea == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sure;
      TextView tvBottomSure = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSure == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new DialogAiEditAddressBinding((ConstraintLayout) rootView, cbAddressDefaultCheckbox, etPersonLocationDetail, etPersonPhone, etReceivePerson, ivPersonLocationArea, ivTopClose, tvBottomSure, tvTopTitle);
    }
    // Resolves the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
