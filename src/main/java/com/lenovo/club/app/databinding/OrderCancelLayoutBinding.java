/*
 * Holds typed references to the views of the order_cancel_layout resource, so callers reach them
 * without their own lookups. Either inflate overload inflates that layout and passes its root to
 * bind. bind can also be called alone on a view inflated elsewhere. It looks up ten children by id
 * in a fixed order and only then runs the private constructor, so an instance exists only when
 * every required view was found. A missing child ends bind with a NullPointerException naming that
 * view, and a root that is not a RelativeLayout ends it with a ClassCastException.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class OrderCancelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelDialogClose;

  @NonNull
  public final TextView cancelDialogCommit;

  @NonNull
  public final CheckBox cancelDialogFallbackCheckbox;

  @NonNull
  public final LinearLayout cancelDialogFallbackShopcart;

  @NonNull
  public final View cancelDialogLine;

  @NonNull
  public final LinearLayout cancelDialogReasonList;

  @NonNull
  public final TextView cancelDialogReasonTitle;

  @NonNull
  public final LinearLayout cancelDialogRules;

  @NonNull
  public final TextView cancelDialogRulesTv;

  @NonNull
  public final RelativeLayout cancelDialogTitle;

  /**
   * Not found by id: bind assigns the root view itself, so this field and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  private OrderCancelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelDialogClose, @NonNull TextView cancelDialogCommit,
      @NonNull CheckBox cancelDialogFallbackCheckbox,
      @NonNull LinearLayout cancelDialogFallbackShopcart, @NonNull View cancelDialogLine,
      @NonNull LinearLayout cancelDialogReasonList, @NonNull TextView cancelDialogReasonTitle,
      @NonNull LinearLayout cancelDialogRules, @NonNull TextView cancelDialogRulesTv,
      @NonNull RelativeLayout cancelDialogTitle, @NonNull RelativeLayout dialogContainer) {
    this.rootView = rootView;
    this.cancelDialogClose = cancelDialogClose;
    this.cancelDialogCommit = cancelDialogCommit;
    this.cancelDialogFallbackCheckbox = cancelDialogFallbackCheckbox;
    this.cancelDialogFallbackShopcart = cancelDialogFallbackShopcart;
    this.cancelDialogLine = cancelDialogLine;
    this.cancelDialogReasonList = cancelDialogReasonList;
    this.cancelDialogReasonTitle = cancelDialogReasonTitle;
    this.cancelDialogRules = cancelDialogRules;
    this.cancelDialogRulesTv = cancelDialogRulesTv;
    this.cancelDialogTitle = cancelDialogTitle;
    this.dialogContainer = dialogContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, and nothing is
    // attached. The caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attachToParent is true. The parent only lets the
    // inflater create fitting layout params, and bind then receives the layout's own root instead
    // of the parent. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.order_cancel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    // Lookups run in field order and stop at the first absent view, leaving its id in id. For
    // example, if cancel_dialog_close is found but cancel_dialog_commit is not, the break leaves
    // id as R.id.cancel_dialog_commit and only that name is reported, even if later views are
    // missing too.
    missingId: {
      id = R.id.cancel_dialog_close;
      ImageView cancelDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogClose == null) {
        break missingId;
      }

      id = R.id.cancel_dialog_commit;
      TextView cancelDialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogCommit == null) {
        break missingId;
      }

      id = R.id.cancel_dialog_fallback_checkbox;
      CheckBox cancelDialogFallbackCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogFallbackCheckbox == null) {
        break missingId;
      }

      id = R.id.cancel_dialog_fallback_shopcart;
      LinearLayout cancelDialogFallbackShopcart = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogFallbackShopcart == null) {
        break missingId;
      }

      id = R.id.cancel_dialog_line;
      View cancelDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogLine == null) {
        break missingId;
      }

      id = R.id.cancel_dialog_reason_list;
      LinearLayout cancelDialogReasonList = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogReasonList == null) {
        break missingId;
      }

      id = R.id.cancel_dialog_reason_title;
      TextView cancelDialogReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogReasonTitle == null) {
        break missingId;
      }

      id = R.id.cancel_dialog_rules;
      LinearLayout cancelDialogRules = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogRules == null) {
        break missingId;
      }

      id = R.id.cancel_dialog_rules_tv;
      TextView cancelDialogRulesTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogRulesTv == null) {
        break missingId;
      }

      id = R.id.cancel_dialog_title;
      RelativeLayout cancelDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogTitle == null) {
        break missingId;
      }

      // The container needs no lookup and cannot be missing, since it is the root.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      // Both casts require a RelativeLayout root. Any other root type throws ClassCastException
      // here, after every child lookup has already succeeded.
      return new OrderCancelLayoutBinding((RelativeLayout) rootView, cancelDialogClose,
          cancelDialogCommit, cancelDialogFallbackCheckbox, cancelDialogFallbackShopcart,
          cancelDialogLine, cancelDialogReasonList, cancelDialogReasonTitle, cancelDialogRules,
          cancelDialogRulesTv, cancelDialogTitle, dialogContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
