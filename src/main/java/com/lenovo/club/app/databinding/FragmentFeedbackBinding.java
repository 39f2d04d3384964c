/*
 * Binds the fragment_feedback layout, a ScrollView root holding two AppCompatEditText fields,
 * et_feedback and et_phone, and exposes them as final non-null fields. inflate builds the tree and
 * passes its root to bind. bind looks up et_feedback, then et_phone, and throws naming the first
 * one missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Both inputs share a type, so the constructor call in bind must keep feedback before phone or
   * the two fields would be swapped.
   */
  @NonNull
  public final AppCompatEditText etFeedback;

  @NonNull
  public final AppCompatEditText etPhone;

  private FragmentFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText etFeedback, @NonNull AppCompatEditText etPhone) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to the parent by hand,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_feedback;
      AppCompatEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The cast requires a ScrollView root, checked only after both inputs were found.
      return new FragmentFeedbackBinding((ScrollView) rootView, etFeedback, etPhone);
    }
    // Reached only through a break, with id left at the ID that failed; et_phone is reported only
    // when et_feedback was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
