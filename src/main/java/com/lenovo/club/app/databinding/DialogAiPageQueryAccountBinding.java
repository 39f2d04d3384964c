/*
 * Binds six views of a dialog layout to typed, non-null fields: two EditTexts, a close image, a
 * LinearLayout, a RecyclerView and a TextView. Inflate builds the tree and bind finds each view by
 * ID, in the same order as the fields. A binding exists only once every lookup has succeeded;
 * otherwise bind throws a NullPointerException naming the first absent ID.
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

public final class DialogAiPageQueryAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAccountPhone;

  @NonNull
  public final EditText etAccountVercode;

  @NonNull
  public final ImageView ivTopClose;

  /**
   * Only the LinearLayout itself is bound; bind looks up no views inside it.
   */
  @NonNull
  public final LinearLayout llAiBottomButton;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final TextView tvGetVercode;

  private DialogAiPageQueryAccountBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAccountPhone, @NonNull EditText etAccountVercode, @NonNull ImageView ivTopClose, @NonNull LinearLayout llAiBottomButton, @NonNull RecyclerView rvHistoryList, @NonNull TextView tvGetVercode) {
    this.rootView = rootView;
    this.etAccountPhone = etAccountPhone;
    this.etAccountVercode = etAccountVercode;
    this.ivTopClose = ivTopClose;
    this.llAiBottomButton = llAiBottomButton;
    this.rvHistoryList = rvHistoryList;
    this.tvGetVercode = tvGetVercode;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageQueryAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageQueryAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attaching is manual, so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.dialog_ai_page_query_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageQueryAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its ID in id before searching. For example, if ll_ai_bottom_button is
      // absent, three lookups succeed, the fourth breaks with id set to that ID, and
      // rv_history_list and tv_get_vercode are never searched.
      id = R.id.et_account_phone;
      EditText etAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (etAccountPhone == null) {
        break missingId;
      }

      id = R.id.et_account_vercode;
      EditText etAccountVercode = ViewBindings.findChildViewById(rootView, id);
      if (etAccountVercode == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.ll_ai_bottom_button;
      LinearLayout llAiBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llAiBottomButton == null) {
        break missingId;
      }

      id = R.id.rv_history_list;
      RecyclerView rvHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.tv_get_vercode;
      TextView tvGetVercode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVercode == null) {
        break missingId;
      }

      // Casting the root needs a ConstraintLayout top element; another type throws
      // ClassCastException.
      return new DialogAiPageQueryAccountBinding((ConstraintLayout) rootView, etAccountPhone, etAccountVercode, ivTopClose, llAiBottomButton, rvHistoryList, tvGetVercode);
    }
    // Reached only after a break; the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
