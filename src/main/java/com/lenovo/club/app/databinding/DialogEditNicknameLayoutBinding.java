/*
 * Binds the dialog_edit_nickname_layout layout: a LinearLayout root holding two Buttons and an
 * EditText that bind finds by id. inflate creates the tree and passes the root to bind. bind
 * builds the instance only when all three children exist, and otherwise throws with the missing
 * id's name. The result offers the views as final public fields and the root through getRoot.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogEditNicknameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etNickname;

  /**
   * Private so every instance comes from bind, with all three views already found.
   */
  private DialogEditNicknameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull EditText etNickname) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etNickname = etNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches getRoot() elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if present, only lets the inflater build the root's LayoutParams. The view is
    // attached only in the branch below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_nickname_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNicknameLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // btn_cancel is checked first, then btn_ok, then et_nickname; that order decides which id
      // the exception names when more than one is absent.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogEditNicknameLayoutBinding((LinearLayout) rootView, btnCancel, btnOk,
          etNickname);
    }
    // Names the id that failed, for example one ending in ":id/et_nickname" when both buttons
    // exist but the EditText does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
