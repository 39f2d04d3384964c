/*
 * Binds the cancellation_result_layout view tree: a RelativeLayout root with three required
 * children, which are two TextViews and a LinearLayout. Both inflate overloads hand the new tree
 * to bind. bind resolves the three children by ID in a fixed order and constructs the binding only
 * when all are found; otherwise it throws, naming the first absent ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class CancellationResultLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nullifyAccountBtn;

  @NonNull
  public final LinearLayout nullifyAccountRightsLayout;

  @NonNull
  public final TextView nullifyAccountRightsTitle;

  private CancellationResultLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nullifyAccountBtn, @NonNull LinearLayout nullifyAccountRightsLayout,
      @NonNull TextView nullifyAccountRightsTitle) {
    this.rootView = rootView;
    this.nullifyAccountBtn = nullifyAccountBtn;
    this.nullifyAccountRightsLayout = nullifyAccountRightsLayout;
    this.nullifyAccountRightsTitle = nullifyAccountRightsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The attachToParent branch below adds the root, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cancellation_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationResultLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Lookup order decides what is reported. If both nullify_account_btn and
    // nullify_account_rights_title are absent, the message names only nullify_account_btn.
    missingId: {
      id = R.id.nullify_account_btn;
      TextView nullifyAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (nullifyAccountBtn == null) {
        break missingId;
      }

      id = R.id.nullify_account_rights_layout;
      LinearLayout nullifyAccountRightsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nullifyAccountRightsLayout == null) {
        break missingId;
      }

      id = R.id.nullify_account_rights_title;
      TextView nullifyAccountRightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (nullifyAccountRightsTitle == null) {
        break missingId;
      }

      // Each field is final and set once here, so the binding holds the views found at bind time
      // and never looks them up again.
      return new CancellationResultLayoutBinding((RelativeLayout) rootView, nullifyAccountBtn,
          nullifyAccountRightsLayout, nullifyAccountRightsTitle);
    }
    // id is the last ID assigned before the break, that is, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
