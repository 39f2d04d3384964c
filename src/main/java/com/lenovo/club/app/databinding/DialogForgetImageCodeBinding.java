/*
 * Binds the dialog_forget_image_code layout to typed fields: the confirm button, the image-code
 * input, the clear, close and code-image icons, and the error and change texts. The inflate
 * overloads create the view tree and hand it to bind. bind resolves all seven children by id in a
 * fixed order before building the object. If any child cannot be found, bind stops at that id and
 * throws a NullPointerException carrying its resource name, so a returned binding always has every
 * field set. getRoot returns the RelativeLayout root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogForgetImageCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText dialogEditImgCode;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImgCode;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvImgChange;

  /**
   * Private, so instances come only from bind, which supplies a non-null view for each parameter.
   */
  private DialogForgetImageCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull EditText dialogEditImgCode, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull ImageView ivImgCode, @NonNull TextView tvErrorInfo, @NonNull TextView tvImgChange) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.dialogEditImgCode = dialogEditImgCode;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivImgCode = ivImgCode;
    this.tvErrorInfo = tvErrorInfo;
    this.tvImgChange = tvImgChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgetImageCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so any layout params on the root
    // that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgetImageCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself: inflate would return parent rather than the new root
    // when attaching. Adding the view afterward with addView keeps the parent's layout params and
    // lets bind run on the layout root.
    View root = inflater.inflate(R.layout.dialog_forget_image_code, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgetImageCodeBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // btn_sure is checked first; if it and any later view are both absent, only btn_sure appears
      // in the exception.
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.dialog_edit_img_code;
      EditText dialogEditImgCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditImgCode == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img_code;
      ImageView ivImgCode = ViewBindings.findChildViewById(rootView, id);
      if (ivImgCode == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_img_change;
      TextView tvImgChange = ViewBindings.findChildViewById(rootView, id);
      if (tvImgChange == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new DialogForgetImageCodeBinding((RelativeLayout) rootView, btnSure, dialogEditImgCode,
          ivClear, ivClose, ivImgCode, tvErrorInfo, tvImgChange);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
