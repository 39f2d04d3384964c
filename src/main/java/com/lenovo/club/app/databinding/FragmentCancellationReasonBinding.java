/*
 * Gives typed access to the fragment_cancellation_reason layout: a confirm button, a free-text
 * input, a reason list container and two text views under a RelativeLayout root. The inflate
 * overloads inflate the layout and always finish through bind, which looks up the five ids in
 * order. Only when all five are found does bind pass them to the private constructor. Any missing
 * id ends the lookup and raises a NullPointerException that carries the resource name, so no
 * partly filled binding is ever returned.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentCancellationReasonBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root is not looked up by id, it is the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final AppCompatEditText etOtherReason;

  @NonNull
  public final LinearLayout llReasonList;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private FragmentCancellationReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnYes, @NonNull AppCompatEditText etOtherReason,
      @NonNull LinearLayout llReasonList, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.etOtherReason = etOtherReason;
    this.llReasonList = llReasonList;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding to the parent happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_cancellation_reason, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationReasonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_yes;
      // The lookup result is cast to Button; a view of another class with this id throws
      // ClassCastException rather than breaking out.
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.et_other_reason;
      AppCompatEditText etOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReason == null) {
        break missingId;
      }

      id = R.id.ll_reason_list;
      LinearLayout llReasonList = ViewBindings.findChildViewById(rootView, id);
      if (llReasonList == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // tv_title is found only within this root, so the same id in other layouts does not clash
      // with it.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new FragmentCancellationReasonBinding((RelativeLayout) rootView, btnYes, etOtherReason,
          llReasonList, tvNum, tvTitle);
    }
    // If, say, only tv_num were absent, btn_yes, et_other_reason and ll_reason_list would pass,
    // the fourth check would break, and the message would name tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
