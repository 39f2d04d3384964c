/*
 * Binds the view_submit_votey layout, a LinearLayout root, to eleven child views of several widget
 * types. inflate creates the tree and calls bind, which looks up each id under the root in a fixed
 * order and passes the results to the private constructor. The first id that cannot be found stops
 * bind with a NullPointerException naming it, so no binding ever holds a null field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.BottomLineEditText;

public final class ViewSubmitVoteyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cboxVisibale;

  /**
   * Typed as the app's own BottomLineEditText, so the view under this id must be of that class, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BottomLineEditText etDayNum;

  @NonNull
  public final BottomLineEditText etNum;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMulInfo;

  @NonNull
  public final LinearLayout llVote;

  @NonNull
  public final RadioButton rbMul;

  @NonNull
  public final RadioButton rbSingle;

  /**
   * Looked up independently of rbMul and rbSingle; bind does not check that the buttons sit inside
   * this group.
   */
  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvVoteSwitch;

  /**
   * Arguments arrive in the same order bind looks them up, and only bind calls this.
   */
  private ViewSubmitVoteyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cboxVisibale,
      @NonNull BottomLineEditText etDayNum, @NonNull BottomLineEditText etNum,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMulInfo,
      @NonNull LinearLayout llVote, @NonNull RadioButton rbMul, @NonNull RadioButton rbSingle,
      @NonNull RadioGroup rgTab, @NonNull TextView tvAdd, @NonNull TextView tvVoteSwitch) {
    this.rootView = rootView;
    this.cboxVisibale = cboxVisibale;
    this.etDayNum = etDayNum;
    this.etNum = etNum;
    this.llContent = llContent;
    this.llMulInfo = llMulInfo;
    this.llVote = llVote;
    this.rbMul = rbMul;
    this.rbSingle = rbSingle;
    this.rgTab = rgTab;
    this.tvAdd = tvAdd;
    this.tvVoteSwitch = tvVoteSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubmitVoteyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached binding with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubmitVoteyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with attachment done afterwards, so the returned view is always the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.view_submit_votey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubmitVoteyBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup. After a break it names the view that was missing, and every id
    // after it goes unchecked.
    int id;
    missingId: {
      id = R.id.cbox_visibale;
      CheckBox cboxVisibale = ViewBindings.findChildViewById(rootView, id);
      if (cboxVisibale == null) {
        break missingId;
      }

      // Each step follows the same pattern: set id, look it up, break out if absent. Adding a view
      // means adding a step here along with a field and a constructor argument.
      id = R.id.et_day_num;
      BottomLineEditText etDayNum = ViewBindings.findChildViewById(rootView, id);
      if (etDayNum == null) {
        break missingId;
      }

      id = R.id.et_num;
      BottomLineEditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_mul_info;
      LinearLayout llMulInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMulInfo == null) {
        break missingId;
      }

      id = R.id.ll_vote;
      LinearLayout llVote = ViewBindings.findChildViewById(rootView, id);
      if (llVote == null) {
        break missingId;
      }

      id = R.id.rb_mul;
      RadioButton rbMul = ViewBindings.findChildViewById(rootView, id);
      if (rbMul == null) {
        break missingId;
      }

      id = R.id.rb_single;
      RadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_vote_switch;
      TextView tvVoteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteSwitch == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast needs the inflated root to be a LinearLayout.
      return new ViewSubmitVoteyBinding((LinearLayout) rootView, cboxVisibale, etDayNum, etNum,
          llContent, llMulInfo, llVote, rbMul, rbSingle, rgTab, tvAdd, tvVoteSwitch);
    }
    // For example, with rg_tab absent the first eight lookups pass, id is R.id.rg_tab, and the
    // message names rg_tab. tv_add and tv_vote_switch are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
