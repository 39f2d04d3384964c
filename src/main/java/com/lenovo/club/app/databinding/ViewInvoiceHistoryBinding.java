/*
 * Binds the invoice history layout: a RecyclerView and a title TextView beneath a RelativeLayout
 * root. bind is the one path that constructs a binding, so a binding always holds both children.
 * inflate creates the tree and defers to bind, optionally attaching the root to a parent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewInvoiceHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView hlvHistoryContent;

  @NonNull
  public final TextView tvTitle;

  private ViewInvoiceHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView hlvHistoryContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hlvHistoryContent = hlvHistoryContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false. parent, when given, only
    // shapes the layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.view_invoice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInvoiceHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The RecyclerView is looked up first; if it is absent, id stays R.id.hlv_history_content and
    // tv_title is not searched.
    missingId: {
      id = R.id.hlv_history_content;
      RecyclerView hlvHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (hlvHistoryContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children were found to reach here; a root that is not a RelativeLayout fails the cast
      // with ClassCastException.
      return new ViewInvoiceHistoryBinding((RelativeLayout) rootView, hlvHistoryContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
