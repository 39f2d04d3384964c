/*
 * Binds classify_title_view, a LinearLayout root with nine required children: two ImageViews, a
 * plain View named line, two RelativeLayouts and four TextViews. inflate creates the view tree and
 * calls bind. bind resolves the children by ID in alphabetical field order and constructs the
 * binding only after all nine are found. A single missing child aborts binding with a
 * NullPointerException naming the first ID that failed, so no partly filled binding is ever
 * returned.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ClassifyTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final TextView tvFyMessageCount;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSearch;

  private ClassifyTitleViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMsg,
      @NonNull ImageView ivScan, @NonNull View line, @NonNull RelativeLayout llParent,
      @NonNull RelativeLayout rlMsg, @NonNull TextView tvFyMessageCount, @NonNull TextView tvMsg,
      @NonNull TextView tvScan, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.ivScan = ivScan;
    this.line = line;
    this.llParent = llParent;
    this.rlMsg = rlMsg;
    this.tvFyMessageCount = tvFyMessageCount;
    this.tvMsg = tvMsg;
    this.tvScan = tvScan;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only through the addView below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.classify_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyTitleViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Each failed lookup leaves id at the failing ID. For instance, if rl_msg is missing, iv_msg
    // through llParent have already been found, id equals R.id.rl_msg, and the four TextView
    // lookups are skipped.
    missingId: {
      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // line is typed as View, so this lookup accepts any view type carrying the ID.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The result is assigned to RelativeLayout, so a view with this ID of another class fails
      // with ClassCastException instead of the missing-view exception.
      id = R.id.llParent;
      RelativeLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.tv_fy_message_count;
      TextView tvFyMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFyMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order.
      // The cast requires a LinearLayout root.
      return new ClassifyTitleViewBinding((LinearLayout) rootView, ivMsg, ivScan, line, llParent,
          rlMsg, tvFyMessageCount, tvMsg, tvScan, tvSearch);
    }
    // This is only reached via a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
