/*
 * Wraps the dialog_verify layout, whose LinearLayout root holds a SwipeCaptchaView and a
 * DragerBlockView, so both can be reached as typed fields. inflate builds the tree and passes it
 * to bind. bind looks up view_captch and then view_drager, and only then constructs the holder.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.DragerBlockView;
import com.lenovo.club.app.widget.SwipeCaptchaView;

public final class DialogVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the constructor; bind never passes null here, since a missing view ends in an
   * exception instead.
   */
  @NonNull
  public final SwipeCaptchaView viewCaptch;

  @NonNull
  public final DragerBlockView viewDrager;

  private DialogVerifyBinding(@NonNull LinearLayout rootView, @NonNull SwipeCaptchaView viewCaptch,
      @NonNull DragerBlockView viewDrager) {
    this.rootView = rootView;
    this.viewCaptch = viewCaptch;
    this.viewDrager = viewDrager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so adding the view stays under
    // the control of attachToParent.
    View root = inflater.inflate(R.layout.dialog_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_captch;
      SwipeCaptchaView viewCaptch = ViewBindings.findChildViewById(rootView, id);
      if (viewCaptch == null) {
        break missingId;
      }

      id = R.id.view_drager;
      DragerBlockView viewDrager = ViewBindings.findChildViewById(rootView, id);
      if (viewDrager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, matching the type getRoot returns.
      return new DialogVerifyBinding((LinearLayout) rootView, viewCaptch, viewDrager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
