/*
 * Wraps the view tree of the dialog_ai_page_charging layout and exposes six children as typed
 * fields: a LinearLayout, an EditText, an ImageView, a RecyclerView and two TextViews. The inflate
 * methods inflate the layout and then call bind, and bind can also bind a tree inflated elsewhere.
 * bind returns an instance only when all six ids are found under the root, so every public field
 * is non-null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class DialogAiPageChargingBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The cast in bind means a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clearLl;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView tvBottomBtn;

  @NonNull
  public final TextView tvHistory;

  /**
   * Private, so construction happens only in bind, after each argument has passed its null check.
   */
  private DialogAiPageChargingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clearLl, @NonNull EditText etValue, @NonNull ImageView ivTopClose, @NonNull RecyclerView rlList, @NonNull TextView tvBottomBtn, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.clearLl = clearLl;
    this.etValue = etValue;
    this.ivTopClose = ivTopClose;
    this.rlList = rlList;
    this.tvBottomBtn = tvBottomBtn;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageChargingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ai_page_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageChargingBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in the order clear_ll, et_value, iv_top_close, rl_list, tv_bottom_btn,
    // tv_history. Because id is set before each lookup, a break leaves it naming the first id not
    // found.
    missingId: {
      id = R.id.clear_ll;
      LinearLayout clearLl = ViewBindings.findChildViewById(rootView, id);
      if (clearLl == null) {
        break missingId;
      }

      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn;
      TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      return new DialogAiPageChargingBinding((ConstraintLayout) rootView, clearLl, etValue, ivTopClose, rlList, tvBottomBtn, tvHistory);
    }
    // For a missing et_value, the message ends with its full resource name in package:id/et_value
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
