/*
 * Holds direct references to the views of the dialog_exchange_net_flow layout, so callers can
 * reach the phone field, close icon, exchange texts and title without repeated lookups. Both
 * inflate overloads build the layout and pass it to bind. bind finds each of the seven required
 * children by id under the root and constructs the instance only when all of them are present. A
 * missing child stops binding with a NullPointerException naming the first absent id, so an
 * instance never holds a null field. The root is handed out through getRoot.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogExchangeNetFlowBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as RelativeLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llViewAddPhone;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangeRule;

  @NonNull
  public final TextView tvSuccessContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking that every argument is non-null, so each public field is
   * set once and never changes.
   */
  private DialogExchangeNetFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPhoneNumber, @NonNull ImageView ivClose,
      @NonNull LinearLayout llViewAddPhone, @NonNull TextView tvExchange,
      @NonNull TextView tvExchangeRule, @NonNull TextView tvSuccessContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.ivClose = ivClose;
    this.llViewAddPhone = llViewAddPhone;
    this.tvExchange = tvExchange;
    this.tvExchangeRule = tvExchangeRule;
    this.tvSuccessContent = tvSuccessContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static DialogExchangeNetFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeNetFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so layout params still come from parent when it is
    // non-null, while attaching is done separately below; attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_exchange_net_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind gives inflate and bind the same child lookup and the same failure
    // behaviour.
    return bind(root);
  }

  @NonNull
  public static DialogExchangeNetFlowBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found, which the
    // error message below reports.
    int id;
    // A null from any lookup breaks out of this labeled block and skips the constructor; the
    // return at its end is the only way to finish without the exception.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first in this
      // order is named; with both iv_close and tv_title missing, the exception cites iv_close.
      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_view_add_phone;
      LinearLayout llViewAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (llViewAddPhone == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchange_rule;
      TextView tvExchangeRule = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRule == null) {
        break missingId;
      }

      id = R.id.tv_success_content;
      TextView tvSuccessContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type fails
      // here with ClassCastException instead of the missing-id error.
      return new DialogExchangeNetFlowBinding((RelativeLayout) rootView, etPhoneNumber, ivClose,
          llViewAddPhone, tvExchange, tvExchangeRule, tvSuccessContent, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
