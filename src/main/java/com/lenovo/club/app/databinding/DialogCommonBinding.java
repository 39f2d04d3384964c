/*
 * Holds the views of the dialog_common layout: a LinearLayout root containing a DialogTitleView, a
 * FrameLayout, a LinearLayout buttonBar, two Buttons and two views typed as plain View. The
 * inflate methods produce the view tree and pass its root to bind, which requires all seven
 * children and returns a binding whose fields are never null.
 */
package com.lenovo.club.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.dialog.DialogTitleView;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonBar;

  /**
   * buttonBarDivider and buttonDivder are typed as plain View, so bind accepts any view type under
   * their ids.
   */
  @NonNull
  public final View buttonBarDivider;

  @NonNull
  public final View buttonDivder;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final DialogTitleView dialogHeader;

  @NonNull
  public final Button negativeBt;

  @NonNull
  public final Button positiveBt;

  private DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonBar,
      @NonNull View buttonBarDivider, @NonNull View buttonDivder,
      @NonNull FrameLayout contentContainer, @NonNull DialogTitleView dialogHeader,
      @NonNull Button negativeBt, @NonNull Button positiveBt) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.buttonBarDivider = buttonBarDivider;
    this.buttonDivder = buttonDivder;
    this.contentContainer = contentContainer;
    this.dialogHeader = dialogHeader;
    this.negativeBt = negativeBt;
    this.positiveBt = positiveBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), leaving the root unattached.
   */
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressLint("DiscouragedApi")
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, not parent; parent, if given,
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("DiscouragedApi")
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, and a null lookup leaves the block at once; with
    // button_bar present and button_bar_divider missing, id stays R.id.button_bar_divider and the
    // remaining five are not searched.
    missingId: {
      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.button_bar_divider;
      View buttonBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarDivider == null) {
        break missingId;
      }

      id = R.id.button_divder;
      View buttonDivder = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivder == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      DialogTitleView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.negative_bt;
      Button negativeBt = ViewBindings.findChildViewById(rootView, id);
      if (negativeBt == null) {
        break missingId;
      }

      id = R.id.positive_bt;
      Button positiveBt = ViewBindings.findChildViewById(rootView, id);
      if (positiveBt == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new DialogCommonBinding((LinearLayout) rootView, buttonBar, buttonBarDivider,
          buttonDivder, contentContainer, dialogHeader, negativeBt, positiveBt);
    }
    // The message carries the resource name of the first missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
