/*
 * Binds the fragment_login_password_vercode layout to typed fields: six EditText boxes code1 to
 * code6, a LinearLayout container and three TextViews. inflate creates the view tree and passes
 * its root to bind. bind resolves the ten child ids in a fixed order and either returns a binding
 * or throws NullPointerException naming the first id it could not find. The root must be a
 * ConstraintLayout, and getRoot returns it unchanged.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentLoginPasswordVercodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText code1;

  @NonNull
  public final EditText code2;

  @NonNull
  public final EditText code3;

  @NonNull
  public final EditText code4;

  @NonNull
  public final EditText code5;

  @NonNull
  public final EditText code6;

  /**
   * Looked up separately from the six boxes. bind does not check that code1 to code6 actually sit
   * inside this container.
   */
  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind once all ten views are known to be non-null; each
   * argument is stored as given.
   */
  private FragmentLoginPasswordVercodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText code1, @NonNull EditText code2, @NonNull EditText code3,
      @NonNull EditText code4, @NonNull EditText code5, @NonNull EditText code6,
      @NonNull LinearLayout codeContainer, @NonNull TextView hintText, @NonNull TextView resendText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.code6 = code6;
    this.codeContainer = codeContainer;
    this.hintText = hintText;
    this.resendText = resendText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPasswordVercodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasswordVercodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent. That root is
    // what bind needs, so attaching is done separately, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_password_vercode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPasswordVercodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run from code1 to title. The first null ends the block, so ids after it are never
    // searched.
    missingId: {
      id = R.id.code1;
      EditText code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      EditText code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      EditText code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code4;
      EditText code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.code5;
      EditText code5 = ViewBindings.findChildViewById(rootView, id);
      if (code5 == null) {
        break missingId;
      }

      id = R.id.code6;
      EditText code6 = ViewBindings.findChildViewById(rootView, id);
      if (code6 == null) {
        break missingId;
      }

      id = R.id.codeContainer;
      LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.resendText;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, even though all ten lookups succeeded.
      return new FragmentLoginPasswordVercodeBinding((ConstraintLayout) rootView, code1, code2,
          code3, code4, code5, code6, codeContainer, hintText, resendText, title);
    }
    // Example: code1 to code5 are present but code6 is absent. id was last set to R.id.code6, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
