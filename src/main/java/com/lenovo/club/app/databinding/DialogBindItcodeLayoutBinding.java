/*
 * Holds references to the six views of the dialog_bind_itcode_layout layout under a LinearLayout
 * root. inflate builds the tree and delegates to bind, which resolves each id in turn and
 * constructs the binding only when none is missing. Otherwise bind throws a NullPointerException
 * naming the absent id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogBindItcodeLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnOk;

  public final EditText etItcode;

  public final EditText etVerifycode;

  public final ImageView ivBindCancel;

  public final TextView tvRedirectMailbox;

  public final TextView tvVerifycode;

  /**
   * Reachable only through bind, which has already checked every argument for null.
   */
  private DialogBindItcodeLayoutBinding(LinearLayout rootView, Button btnOk, EditText etItcode,
      EditText etVerifycode, ImageView ivBindCancel, TextView tvRedirectMailbox,
      TextView tvVerifycode) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etItcode = etItcode;
    this.etVerifycode = etVerifycode;
    this.ivBindCancel = ivBindCancel;
    this.tvRedirectMailbox = tvRedirectMailbox;
    this.tvVerifycode = tvVerifycode;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBindItcodeLayoutBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  public static DialogBindItcodeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects.
    // parent.addView then runs only when attachToParent is true, and a null parent at that point
    // throws.
    View root = inflater.inflate(R.layout.dialog_bind_itcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBindItcodeLayoutBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The constructor call below returns from within the block. The resource lookup and throw
    // after it therefore run only when a break leaves the block, with id holding the view that was
    // not found, for example R.id.et_verifycode when that view is absent.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_itcode;
      EditText etItcode = ViewBindings.findChildViewById(rootView, id);
      if (etItcode == null) {
        break missingId;
      }

      id = R.id.et_verifycode;
      EditText etVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifycode == null) {
        break missingId;
      }

      id = R.id.iv_bind_cancel;
      ImageView ivBindCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivBindCancel == null) {
        break missingId;
      }

      id = R.id.tv_redirect_mailbox;
      TextView tvRedirectMailbox = ViewBindings.findChildViewById(rootView, id);
      if (tvRedirectMailbox == null) {
        break missingId;
      }

      id = R.id.tv_verifycode;
      TextView tvVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifycode == null) {
        break missingId;
      }

      return new DialogBindItcodeLayoutBinding((LinearLayout) rootView, btnOk, etItcode,
          etVerifycode, ivBindCancel, tvRedirectMailbox, tvVerifycode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
