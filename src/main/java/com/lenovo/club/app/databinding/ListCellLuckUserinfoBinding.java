/*
 * Binds the list_cell_luck_userinfo layout, a LinearLayout root with a user-name text and a reward
 * text. inflate builds the tree and hands the root to bind, which resolves both text views by id
 * and returns them in a holder. An absent one makes bind throw a NullPointerException naming that
 * id.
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

@SuppressWarnings("ALL")
public final class ListCellLuckUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserReward;

  private ListCellLuckUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUserName, @NonNull TextView tvUserReward) {
    this.rootView = rootView;
    this.tvUserName = tvUserName;
    this.tvUserReward = tvUserReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellLuckUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellLuckUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the view gets layout params for that parent; it
    // joins parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_cell_luck_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellLuckUserinfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after tv_user_name was found; if this lookup fails, id now holds
      // tv_user_reward and the message names it.
      id = R.id.tv_user_reward;
      TextView tvUserReward = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReward == null) {
        break missingId;
      }

      return new ListCellLuckUserinfoBinding((LinearLayout) rootView, tvUserName, tvUserReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
