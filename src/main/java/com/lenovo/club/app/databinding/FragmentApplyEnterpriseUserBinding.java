/*
 * Binds the enterprise-user application layout, whose root is a ScrollView, to seven typed fields
 * covering two buttons, three text inputs, an error layout and a text view. Both inflate overloads
 * end in bind, which checks every child id in turn and throws on the first one that is missing.
 * The private constructor runs only after all seven lookups succeed.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentApplyEnterpriseUserBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView, the type bind casts the root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnSendEmail;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final AppCompatEditText etEnterpriseAccount;

  @NonNull
  public final AppCompatEditText etEnterpriseName;

  @NonNull
  public final AppCompatEditText etEnterpriseTaxNumber;

  @NonNull
  public final TextView tvWranning;

  private FragmentApplyEnterpriseUserBinding(@NonNull ScrollView rootView, @NonNull Button btnApply,
      @NonNull Button btnSendEmail, @NonNull EmptyLayout errorLayout,
      @NonNull AppCompatEditText etEnterpriseAccount, @NonNull AppCompatEditText etEnterpriseName,
      @NonNull AppCompatEditText etEnterpriseTaxNumber, @NonNull TextView tvWranning) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnSendEmail = btnSendEmail;
    this.errorLayout = errorLayout;
    this.etEnterpriseAccount = etEnterpriseAccount;
    this.etEnterpriseName = etEnterpriseName;
    this.etEnterpriseTaxNumber = etEnterpriseTaxNumber;
    this.tvWranning = tvWranning;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyEnterpriseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation and is attached afterward only on
   * request; a true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static FragmentApplyEnterpriseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_apply_enterprise_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyEnterpriseUserBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the failed view; for instance,
    // if btn_apply and btn_send_email exist but error_layout does not, the exception reports
    // error_layout and the three edit-text lookups never run.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_send_email;
      Button btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.et_enterprise_account;
      AppCompatEditText etEnterpriseAccount = ViewBindings.findChildViewById(rootView, id);
      if (etEnterpriseAccount == null) {
        break missingId;
      }

      id = R.id.et_enterprise_name;
      AppCompatEditText etEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (etEnterpriseName == null) {
        break missingId;
      }

      id = R.id.et_enterprise_tax_number;
      AppCompatEditText etEnterpriseTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (etEnterpriseTaxNumber == null) {
        break missingId;
      }

      id = R.id.tv_wranning;
      TextView tvWranning = ViewBindings.findChildViewById(rootView, id);
      if (tvWranning == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the ScrollView cast throws if the
      // root is some other class.
      return new FragmentApplyEnterpriseUserBinding((ScrollView) rootView, btnApply, btnSendEmail,
          errorLayout, etEnterpriseAccount, etEnterpriseName, etEnterpriseTaxNumber, tvWranning);
    }
    // The resource name, not the raw integer, goes into the message, so the failing entry can be
    // read directly from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
