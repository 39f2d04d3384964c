/*
 * Binds the views of the change-password layout, so callers get typed, non-null references to the
 * three password inputs with their labels and divider lines, the confirm button, and the
 * forget-password and rule texts. Callers either inflate the layout through one of the inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up every child by resource id in a fixed order and builds the instance only when all
 * twelve are found; otherwise it throws, naming the first id that is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentMyChangePasswordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; it is typed
   * ConstraintLayout because bind casts the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the private constructor, which only bind calls
   * after checking each view for null, so none of them is null on a built instance.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final View confirmPasswordLine;

  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatEditText etOldPassword;

  @NonNull
  public final View newPasswordLine;

  @NonNull
  public final View oldPasswordLine;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvOldPassword;

  @NonNull
  public final TextView tvPasswordRule;

  /**
   * Private, so bind is the only way to get an instance; the arguments are stored as given.
   */
  private FragmentMyChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull View confirmPasswordLine,
      @NonNull AppCompatEditText etConfirmPassword, @NonNull AppCompatEditText etNewPassword,
      @NonNull AppCompatEditText etOldPassword, @NonNull View newPasswordLine,
      @NonNull View oldPasswordLine, @NonNull TextView tvConfirmPassword,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvNewPassword,
      @NonNull TextView tvOldPassword, @NonNull TextView tvPasswordRule) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.confirmPasswordLine = confirmPasswordLine;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.newPasswordLine = newPasswordLine;
    this.oldPasswordLine = oldPasswordLine;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvForgetPassword = tvForgetPassword;
    this.tvNewPassword = tvNewPassword;
    this.tvOldPassword = tvOldPassword;
    this.tvPasswordRule = tvPasswordRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a container are applied to the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent; a given parent still supplies layout params, and the explicit addView below does
    // the attaching. When attachToParent is true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_my_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; id is
    // assigned before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.btn_confirm;
      // A null result means no view with this id exists under rootView, and the lookups that
      // follow are skipped.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_password_line;
      View confirmPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLine == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      AppCompatEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      AppCompatEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      AppCompatEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.new_password_line;
      View newPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLine == null) {
        break missingId;
      }

      id = R.id.old_password_line;
      View oldPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordLine == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password;
      TextView tvConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      TextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_old_password;
      TextView tvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_rule;
      TextView tvPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRule == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new FragmentMyChangePasswordBinding((ConstraintLayout) rootView, btnConfirm,
          confirmPasswordLine, etConfirmPassword, etNewPassword, etOldPassword, newPasswordLine,
          oldPasswordLine, tvConfirmPassword, tvForgetPassword, tvNewPassword, tvOldPassword,
          tvPasswordRule);
    }
    // For example, if btn_confirm is found but confirm_password_line is not, id still holds
    // R.id.confirm_password_line, getResourceName yields its package-qualified name ending in
    // "id/confirm_password_line", and that string ends the exception message. Throwing here means
    // a caller never receives a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
