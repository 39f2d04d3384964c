/*
 * Binds view_select_vote_postdetail: a LinearLayout root with eight required children (two
 * LinearLayouts, five TextViews and a RelativeLayout). inflate builds the tree and calls bind.
 * Bind resolves ll_content, tv_look_result, tv_num, tv_submit, tv_title, tv_vote_state, view_state
 * and view_submit in that order. It constructs the binding only when every one of them is present.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewSelectVotePostdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvLookResult;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoteState;

  @NonNull
  public final LinearLayout viewState;

  @NonNull
  public final RelativeLayout viewSubmit;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only with eight
   * non-null views.
   */
  private ViewSelectVotePostdetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvLookResult, @NonNull TextView tvNum,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull TextView tvVoteState,
      @NonNull LinearLayout viewState, @NonNull RelativeLayout viewSubmit) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvLookResult = tvLookResult;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvVoteState = tvVoteState;
    this.viewState = viewState;
    this.viewSubmit = viewSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectVotePostdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectVotePostdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.view_select_vote_postdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectVotePostdetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups stop at the first missing id. For example, if both tv_num and view_submit are
    // absent, the message names tv_num, because it comes third and view_submit comes last.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_look_result;
      TextView tvLookResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLookResult == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vote_state;
      TextView tvVoteState = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteState == null) {
        break missingId;
      }

      id = R.id.view_state;
      // view_state must be a LinearLayout and view_submit a RelativeLayout. Another class under
      // either id throws ClassCastException at the assignment rather than the missing-view
      // exception.
      LinearLayout viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }

      id = R.id.view_submit;
      RelativeLayout viewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmit == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a LinearLayout then
      // throws ClassCastException at this cast.
      return new ViewSelectVotePostdetailBinding((LinearLayout) rootView, llContent, tvLookResult,
          tvNum, tvSubmit, tvTitle, tvVoteState, viewState, viewSubmit);
    }
    // For example, a missing submit text gives a message ending in ":id/tv_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
