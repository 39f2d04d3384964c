/*
 * Holds the dialog_update_progressbar views (a button, the psDownload progress bar and a title
 * text view), all resolved once from the inflated LinearLayout root. Callers either inflate the
 * layout through this class or pass an existing tree to bind. Both paths end in the same checked
 * lookups, so a returned object never has a null field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogUpdateProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnButton;

  /**
   * The lookup in bind assigns ps_download to this type, so a view of another class under that ID
   * raises ClassCastException.
   */
  @NonNull
  public final ProgressBar psDownload;

  @NonNull
  public final TextView tvTitle;

  private DialogUpdateProgressbarBinding(@NonNull LinearLayout rootView, @NonNull Button btnButton,
      @NonNull ProgressBar psDownload, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnButton = btnButton;
    this.psDownload = psDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; passing false keeps the new root detached
    // until the check below, while a non-null parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_update_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateProgressbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_button;
      Button btnButton = ViewBindings.findChildViewById(rootView, id);
      if (btnButton == null) {
        break missingId;
      }

      id = R.id.ps_download;
      ProgressBar psDownload = ViewBindings.findChildViewById(rootView, id);
      if (psDownload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUpdateProgressbarBinding((LinearLayout) rootView, btnButton, psDownload,
          tvTitle);
    }
    // Only a failed lookup reaches here, and the resource name of the ID that was null, such as
    // ps_download, forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
