/*
 * Maps the dialog_bind_mydevice_yanbao layout's views onto eleven typed fields under a
 * LinearLayout root. Creating a binding goes from inflate to bind to the private constructor:
 * inflate builds the tree, bind finds each required child by id in a fixed order, and the
 * constructor only stores what bind found. When any child is absent, no binding is returned;
 * instead bind throws a NullPointerException that names the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.CommonTabLayout;

public final class DialogBindMydeviceYanbaoBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A view field whose name matches the static bind method. Java keeps field and method names
   * apart, so neither hides the other.
   */
  public final TextView bind;

  public final TextView btnConfirm;

  public final EditText etIdNumber;

  public final ImageView imgCloseDialog;

  public final LinearLayout layoutConfirm;

  public final RelativeLayout relativeBg;

  public final CommonTabLayout tabLayout;

  public final TextView tvErrorTips;

  public final TextView tvIdSeach;

  public final TextView tvIdType;

  public final View viewPagerLine;

  /**
   * Takes the views without checking them, relying on bind having rejected every null. All eleven
   * child fields plus the root are therefore set.
   */
  private DialogBindMydeviceYanbaoBinding(LinearLayout rootView, TextView bind,
      TextView btnConfirm, EditText etIdNumber, ImageView imgCloseDialog, LinearLayout layoutConfirm,
      RelativeLayout relativeBg, CommonTabLayout tabLayout, TextView tvErrorTips,
      TextView tvIdSeach, TextView tvIdType, View viewPagerLine) {
    this.rootView = rootView;
    this.bind = bind;
    this.btnConfirm = btnConfirm;
    this.etIdNumber = etIdNumber;
    this.imgCloseDialog = imgCloseDialog;
    this.layoutConfirm = layoutConfirm;
    this.relativeBg = relativeBg;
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

  public static DialogBindMydeviceYanbaoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBindMydeviceYanbaoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout's root instead of parent. That root is
    // added to parent next when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_mydevice_yanbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBindMydeviceYanbaoBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With eleven lookups, a missing view ends the chain at its own position, and views checked
    // later are never looked up, so the message reports just the first gap. For example, if
    // relative_bg is missing, id equals R.id.relative_bg when the break jumps past the block.
    missingId: {
      id = R.id.bind;
      // This local named bind is a TextView, unrelated to the method it sits in.
      TextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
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

      id = R.id.img_close_dialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.relative_bg;
      RelativeLayout relativeBg = ViewBindings.findChildViewById(rootView, id);
      if (relativeBg == null) {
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

      return new DialogBindMydeviceYanbaoBinding((LinearLayout) rootView, bind, btnConfirm,
          etIdNumber, imgCloseDialog, layoutConfirm, relativeBg, tabLayout, tvErrorTips, tvIdSeach,
          tvIdType, viewPagerLine);
    }
    // Reached only through a break. getResourceName converts the saved id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
