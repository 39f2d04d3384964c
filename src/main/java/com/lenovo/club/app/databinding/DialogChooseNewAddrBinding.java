/*
 * Binds the dialog_choose_new_addr layout, a ConstraintLayout root holding a Button, three
 * EditTexts, four LinearLayouts and a TextView, nine children in all. Inflation goes through
 * LayoutInflater and then bind. bind looks up the nine children in a fixed order and builds the
 * binding only if every one is found. Fields are final and public, so callers read the views
 * directly.
 */
package com.lenovo.club.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogChooseNewAddrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etAddrDetail;

  @NonNull
  public final EditText etAddrPhone;

  @NonNull
  public final EditText etAddrUsername;

  /**
   * The four LinearLayout fields are checked in bind in the order first, fourth, second, third, so
   * a missing ll_second is reported only if ll_first and ll_fourth were found.
   */
  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llFourth;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final TextView tvAddrArea;

  /**
   * Takes the nine children in the same order as bind finds them; only bind calls it.
   */
  private DialogChooseNewAddrBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etAddrDetail, @NonNull EditText etAddrPhone,
      @NonNull EditText etAddrUsername, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llFourth, @NonNull LinearLayout llSecond, @NonNull LinearLayout llThird,
      @NonNull TextView tvAddrArea) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAddrDetail = etAddrDetail;
    this.etAddrPhone = etAddrPhone;
    this.etAddrUsername = etAddrUsername;
    this.llFirst = llFirst;
    this.llFourth = llFourth;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.tvAddrArea = tvAddrArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root; no parent is available to resolve its layout params.
   */
  @NonNull
  public static DialogChooseNewAddrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressLint("DiscouragedApi")
  public static DialogChooseNewAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root instead of parent. A non-null
    // parent still lends layout params, and it is required when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_choose_new_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("DiscouragedApi")
  public static DialogChooseNewAddrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first missing child; with the
    // first four found and ll_first absent, id is R.id.ll_first and no later lookup runs.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_addr_detail;
      EditText etAddrDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddrDetail == null) {
        break missingId;
      }

      id = R.id.et_addr_phone;
      EditText etAddrPhone = ViewBindings.findChildViewById(rootView, id);
      if (etAddrPhone == null) {
        break missingId;
      }

      id = R.id.et_addr_username;
      EditText etAddrUsername = ViewBindings.findChildViewById(rootView, id);
      if (etAddrUsername == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_fourth;
      LinearLayout llFourth = ViewBindings.findChildViewById(rootView, id);
      if (llFourth == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.tv_addr_area;
      TextView tvAddrArea = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrArea == null) {
        break missingId;
      }

      // Reached only with all nine views found; the cast needs the root to be a ConstraintLayout.
      return new DialogChooseNewAddrBinding((ConstraintLayout) rootView, btnConfirm, etAddrDetail,
          etAddrPhone, etAddrUsername, llFirst, llFourth, llSecond, llThird, tvAddrArea);
    }
    // Converts the recorded id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
