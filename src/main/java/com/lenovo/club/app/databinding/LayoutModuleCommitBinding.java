/*
 * Binds R.layout.layout_module_commit, a LinearLayout root holding an AutoCompleteTextView, an
 * EditText, a RelativeLayout, a TextView and a plain View. bind looks up the five children by id
 * in field order and passes them to the private constructor, so every binding instance has all
 * five set. inflate builds the tree and optionally attaches it to a parent before bind runs.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutModuleCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding sets no adapter, so this AutoCompleteTextView offers no suggestions until the
   * caller supplies one.
   */
  @NonNull
  public final AutoCompleteTextView etCsCode;

  @NonNull
  public final EditText etOrderNoteContent;

  @NonNull
  public final RelativeLayout orderNoteCsCodeLayout;

  @NonNull
  public final TextView tvOrderNoteTitle;

  /**
   * Typed as plain View, so the layout element with this id may be of any view class, but only
   * View methods are available without a cast.
   */
  @NonNull
  public final View viewCommitDivider;

  private LayoutModuleCommitBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView etCsCode, @NonNull EditText etOrderNoteContent,
      @NonNull RelativeLayout orderNoteCsCodeLayout, @NonNull TextView tvOrderNoteTitle,
      @NonNull View viewCommitDivider) {
    this.rootView = rootView;
    this.etCsCode = etCsCode;
    this.etOrderNoteContent = etOrderNoteContent;
    this.orderNoteCsCodeLayout = orderNoteCsCodeLayout;
    this.tvOrderNoteTitle = tvOrderNoteTitle;
    this.viewCommitDivider = viewCommitDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModuleCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModuleCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the inflated root, not the parent, reaches bind. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_module_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModuleCommitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The five lookups run in field order. If only view_commit_divider is missing, the four before
    // it are found, id ends at R.id.view_commit_divider, and the message names
    // id/view_commit_divider.
    missingId: {
      id = R.id.et_cs_code;
      AutoCompleteTextView etCsCode = ViewBindings.findChildViewById(rootView, id);
      if (etCsCode == null) {
        break missingId;
      }

      id = R.id.et_order_note_content;
      EditText etOrderNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNoteContent == null) {
        break missingId;
      }

      id = R.id.order_note_cs_code_layout;
      RelativeLayout orderNoteCsCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderNoteCsCodeLayout == null) {
        break missingId;
      }

      id = R.id.tv_order_note_title;
      TextView tvOrderNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoteTitle == null) {
        break missingId;
      }

      id = R.id.view_commit_divider;
      View viewCommitDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCommitDivider == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new LayoutModuleCommitBinding((LinearLayout) rootView, etCsCode, etOrderNoteContent,
          orderNoteCsCodeLayout, tvOrderNoteTitle, viewCommitDivider);
    }
    // The resource name is looked up only on failure, so a successful bind never calls
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
