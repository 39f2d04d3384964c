/*
 * Binds the header_add_post layout: a LinearLayout root with a BottomLineEditText, a
 * BottomLineTextView and a plain TextView. inflate builds the tree and passes the root to bind.
 * bind finds et_add_title, tv_add_plate and tv_subject_theme in that order. It either builds the
 * binding with all three or throws a NullPointerException naming the first missing ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.BottomLineEditText;
import com.lenovo.club.app.widget.BottomLineTextView;

public final class HeaderAddPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BottomLineEditText, so the view under et_add_title must be that class or a subclass.
   * A view of another class fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final BottomLineEditText etAddTitle;

  @NonNull
  public final BottomLineTextView tvAddPlate;

  @NonNull
  public final TextView tvSubjectTheme;

  private HeaderAddPostBinding(@NonNull LinearLayout rootView,
      @NonNull BottomLineEditText etAddTitle, @NonNull BottomLineTextView tvAddPlate,
      @NonNull TextView tvSubjectTheme) {
    this.rootView = rootView;
    this.etAddTitle = etAddTitle;
    this.tvAddPlate = tvAddPlate;
    this.tvSubjectTheme = tvSubjectTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root the parent's layout params
    // but returns the root itself, which bind needs. A true attachToParent then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_add_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAddPostBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the first of the three views not
    // found.
    missingId: {
      id = R.id.et_add_title;
      BottomLineEditText etAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (etAddTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_plate;
      BottomLineTextView tvAddPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlate == null) {
        break missingId;
      }

      id = R.id.tv_subject_theme;
      TextView tvSubjectTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTheme == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the cast requires a
      // LinearLayout root.
      return new HeaderAddPostBinding((LinearLayout) rootView, etAddTitle, tvAddPlate,
          tvSubjectTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
