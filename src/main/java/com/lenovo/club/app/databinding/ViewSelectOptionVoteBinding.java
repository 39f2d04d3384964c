/*
 * Binds view_select_option_vote: a LinearLayout root with six children (a CheckBox, a FrameLayout,
 * an ImageView, a RadioButton and two TextViews). inflate builds the tree and calls bind. Bind
 * looks the children up under cb_option, fl_select, iv_option, rb_option, tv_option_content and
 * tv_option_num, and constructs the binding only when all six are found. The CheckBox and the
 * RadioButton are both required, so a layout holding only one of them fails to bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewSelectOptionVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOption;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final RadioButton rbOption;

  @NonNull
  public final TextView tvOptionContent;

  @NonNull
  public final TextView tvOptionNum;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only with six
   * non-null views.
   */
  private ViewSelectOptionVoteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOption,
      @NonNull FrameLayout flSelect, @NonNull ImageView ivOption, @NonNull RadioButton rbOption,
      @NonNull TextView tvOptionContent, @NonNull TextView tvOptionNum) {
    this.rootView = rootView;
    this.cbOption = cbOption;
    this.flSelect = flSelect;
    this.ivOption = ivOption;
    this.rbOption = rbOption;
    this.tvOptionContent = tvOptionContent;
    this.tvOptionNum = tvOptionNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectOptionVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectOptionVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.view_select_option_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectOptionVoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups stop at the first missing id. For example, if iv_option is absent, cb_option and
    // fl_select are found first, the error names iv_option, and rb_option is never checked.
    missingId: {
      id = R.id.cb_option;
      // The lookup is typed: a view of another class under cb_option throws ClassCastException
      // here instead of the missing-view exception.
      CheckBox cbOption = ViewBindings.findChildViewById(rootView, id);
      if (cbOption == null) {
        break missingId;
      }

      id = R.id.fl_select;
      FrameLayout flSelect = ViewBindings.findChildViewById(rootView, id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.rb_option;
      RadioButton rbOption = ViewBindings.findChildViewById(rootView, id);
      if (rbOption == null) {
        break missingId;
      }

      id = R.id.tv_option_content;
      TextView tvOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionContent == null) {
        break missingId;
      }

      id = R.id.tv_option_num;
      TextView tvOptionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNum == null) {
        break missingId;
      }

      // If the layout's top element is not a LinearLayout, the cast throws ClassCastException
      // after all six lookups succeed.
      return new ViewSelectOptionVoteBinding((LinearLayout) rootView, cbOption, flSelect, ivOption,
          rbOption, tvOptionContent, tvOptionNum);
    }
    // For example, a missing count view gives a message ending in ":id/tv_option_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
