/*
 * Binds the dialog_upload_img layout, giving callers its ImageView and message text view from a
 * LinearLayout root. bind finds iv_image first and message second, and either returns the full
 * holder or throws.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogUploadImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView message;

  private DialogUploadImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root is created detached and without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadImgBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces nested ifs. Each failed lookup breaks out with id naming the view
    // that was not found, so the throw below can report it.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new DialogUploadImgBinding((LinearLayout) rootView, ivImage, message);
    }
    // getResourceName turns the numeric ID into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
