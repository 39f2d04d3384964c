/*
 * Binds R.layout.item_ai_input_checkbox_text: an EditText, a RecyclerView and four text views
 * under a ConstraintLayout root. inflate produces the tree, and bind resolves the six children in
 * a set order, building the binding only when every one is present. The first missing child ends
 * binding with a NullPointerException that names its resource.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class ItemAiInputCheckboxTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as-is; the binding adds no listeners, so the caller must observe any text changes
   * itself.
   */
  @NonNull
  public final EditText etValue;

  /**
   * Holds only the RecyclerView, which shows no rows until the caller attaches an adapter.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvKeyRedDot;

  @NonNull
  public final TextView tvVerifyCode;

  private ItemAiInputCheckboxTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etValue, @NonNull RecyclerView rvList, @NonNull TextView tvItemTitle, @NonNull TextView tvKey, @NonNull TextView tvKeyRedDot, @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.rvList = rvList;
    this.tvItemTitle = tvItemTitle;
    this.tvKey = tvKey;
    this.tvKeyRedDot = tvKeyRedDot;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from this call, and nothing is attached.
   */
  @NonNull
  public static ItemAiInputCheckboxTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiInputCheckboxTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_input_checkbox_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiInputCheckboxTextBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read which ID
    // failed.
    int id;
    missingId: {
      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_key_red_dot;
      TextView tvKeyRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyRedDot == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // The cast is checked only at runtime: a root of another class throws ClassCastException,
      // not the missing-view exception.
      return new ItemAiInputCheckboxTextBinding((ConstraintLayout) rootView, etValue, rvList, tvItemTitle, tvKey, tvKeyRedDot, tvVerifyCode);
    }
    // Example: with tv_key_red_dot absent, et_value, rv_list, tv_item_title and tv_key are found,
    // the fifth lookup breaks out, and the message names tv_key_red_dot while tv_verify_code is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
