/*
 * Binds the invoice-preview layout, exposing an empty-state view, a frame container and a download
 * text view. inflate hands the new root to bind, which finds each view by id and throws, naming
 * the id, on the first miss. Unlike the other bindings here, the private root is named rootLayout,
 * because the public rootView field is a child FrameLayout, not the top-level view.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentInvoicePreviewBinding implements ViewBinding {
  /**
   * The actual top-level view, and the one getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * Despite its name, this is the child found under the id rootView, not the layout root. Use
   * getRoot for the top-level view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDownload;

  private FragmentInvoicePreviewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull EmptyLayout errorLayout, @NonNull FrameLayout rootView,
      @NonNull TextView tvDownload) {
    this.rootLayout = rootLayout;
    this.errorLayout = errorLayout;
    this.rootView = rootView;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentInvoicePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoice_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named frameRootView so it does not shadow the method's rootView parameter, which is still
      // needed for the cast and the error message.
      FrameLayout frameRootView = ViewBindings.findChildViewById(rootView, id);
      if (frameRootView == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The top-level element must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentInvoicePreviewBinding((RelativeLayout) rootView, errorLayout,
          frameRootView, tvDownload);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
