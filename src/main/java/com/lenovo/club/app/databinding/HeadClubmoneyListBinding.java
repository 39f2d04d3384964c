/*
 * Binds the head_clubmoney_list layout, a LinearLayout root with three TextViews, to typed fields.
 * inflate expands it detached, optionally adds it to the parent, and passes the root to bind. bind
 * resolves tvMoneyRule, tv_user_mony_count and tvdesc in that order and returns a binding only
 * when all three exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class HeadClubmoneyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoneyRule;

  @NonNull
  public final TextView tvUserMonyCount;

  @NonNull
  public final TextView tvdesc;

  private HeadClubmoneyListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMoneyRule,
      @NonNull TextView tvUserMonyCount, @NonNull TextView tvdesc) {
    this.rootView = rootView;
    this.tvMoneyRule = tvMoneyRule;
    this.tvUserMonyCount = tvUserMonyCount;
    this.tvdesc = tvdesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadClubmoneyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadClubmoneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; a true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.head_clubmoney_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadClubmoneyListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The IDs mix camelCase and snake_case, for example tv_user_mony_count feeding
    // tvUserMonyCount, and each lookup uses the R.id name exactly. id is set before every search
    // so a break leaves the missing one in it.
    missingId: {
      id = R.id.tvMoneyRule;
      TextView tvMoneyRule = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyRule == null) {
        break missingId;
      }

      id = R.id.tv_user_mony_count;
      TextView tvUserMonyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMonyCount == null) {
        break missingId;
      }

      id = R.id.tvdesc;
      TextView tvdesc = ViewBindings.findChildViewById(rootView, id);
      if (tvdesc == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new HeadClubmoneyListBinding((LinearLayout) rootView, tvMoneyRule, tvUserMonyCount,
          tvdesc);
    }
    // Reached only after a break; getResourceName gives the package:type/name of the ID that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
