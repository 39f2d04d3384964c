/*
 * Gives typed access to the views of the dialog_bind_device_yanbao layout, whose root is a
 * LinearLayout. inflate produces the view tree and forwards it to bind. bind fetches eight
 * required children by id, one after another, and calls the private constructor only when all are
 * present. A missing child stops the process with a NullPointerException carrying that child's
 * resource name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.CommonTabLayout;

public final class DialogBindDeviceYanbaoBinding implements ViewBinding {
  /**
   * Set from bind's cast of the given view to LinearLayout. getRoot returns this same instance on
   * each call.
   */
  private final LinearLayout rootView;

  public final TextView btnCancle;

  public final TextView btnConfirm;

  public final EditText etIdNumber;

  public final CommonTabLayout tabLayout;

  public final TextView tvErrorTips;

  public final TextView tvIdSeach;

  public final TextView tvIdType;

  public final View viewPagerLine;

  private DialogBindDeviceYanbaoBinding(LinearLayout rootView, TextView btnCancle,
      TextView btnConfirm, EditText etIdNumber, CommonTabLayout tabLayout, TextView tvErrorTips,
      TextView tvIdSeach, TextView tvIdType, View viewPagerLine) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnConfirm = btnConfirm;
    this.etIdNumber = etIdNumber;
    this.tabLayout = tabLayout;
    this.tvErrorTips = tvErrorTips;
    this.tvIdSeach = tvIdSeach;
    this.tvIdType = tvIdType;
    this.viewPagerLine = viewPagerLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBindDeviceYanbaoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBindDeviceYanbaoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is never passed to the inflater, so the result is the layout root rather than parent.
    // The root is added to parent afterwards only when asked.
    View root = inflater.inflate(R.layout.dialog_bind_device_yanbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBindDeviceYanbaoBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Checks run in declaration order, so if several views are missing only the first is reported.
    // A view found under an id but of a class other than the local's type, such as tab_layout not
    // being a CommonTabLayout, fails with a ClassCastException at the assignment instead of
    // reaching the throw below.
    missingId: {
      id = R.id.btn_cancle;
      TextView btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_id_seach;
      TextView tvIdSeach = ViewBindings.findChildViewById(rootView, id);
      if (tvIdSeach == null) {
        break missingId;
      }

      id = R.id.tv_id_type;
      TextView tvIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.view_pager_line;
      View viewPagerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLine == null) {
        break missingId;
      }

      return new DialogBindDeviceYanbaoBinding((LinearLayout) rootView, btnCancle, btnConfirm,
          etIdNumber, tabLayout, tvErrorTips, tvIdSeach, tvIdType, viewPagerLine);
    }
    // getResourceName yields the package:type/entry form of the saved id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
