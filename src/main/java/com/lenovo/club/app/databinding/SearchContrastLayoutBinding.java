/*
 * Binds search_contrast_layout, a RelativeLayout holding a comparison dialog. It contains a close
 * button, title, checked-count and delete texts, a ScrollView, a LinearLayout goods list, a
 * go-details text, a commit area, and separate loading and error parts with their own LoadingBar,
 * image and text. bind resolves all fifteen children before constructing anything, so a binding
 * either has every field set or is never created. The loading and error parts are exposed both as
 * their RelativeLayouts and as their inner views, so code can reach either the whole part or a
 * single child.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

public final class SearchContrastLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contrastDialogClose;

  @NonNull
  public final RelativeLayout contrastLoading;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final LoadingBar loadingBar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View refundDialogLine;

  @NonNull
  public final RelativeLayout relativeError;

  @NonNull
  public final RelativeLayout rlContrastDialog;

  @NonNull
  public final ScrollView scDialogRules;

  /**
   * A LinearLayout has no adapter, so any goods rows shown here are its direct child views.
   */
  @NonNull
  public final LinearLayout searchDialogGoodsList;

  @NonNull
  public final TextView tvContrastCheckedCount;

  @NonNull
  public final TextView tvContrastDelete;

  @NonNull
  public final TextView tvContrastDialogTitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGoDetails;

  /**
   * Typed as a RelativeLayout container, so any text inside it must be reached through that
   * layout's own children.
   */
  @NonNull
  public final RelativeLayout tvRefundDialogCommit;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private SearchContrastLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contrastDialogClose, @NonNull RelativeLayout contrastLoading,
      @NonNull ImageView imgError, @NonNull LoadingBar loadingBar, @NonNull View refundDialogLine,
      @NonNull RelativeLayout relativeError, @NonNull RelativeLayout rlContrastDialog,
      @NonNull ScrollView scDialogRules, @NonNull LinearLayout searchDialogGoodsList,
      @NonNull TextView tvContrastCheckedCount, @NonNull TextView tvContrastDelete,
      @NonNull TextView tvContrastDialogTitle, @NonNull TextView tvError,
      @NonNull TextView tvGoDetails, @NonNull RelativeLayout tvRefundDialogCommit) {
    this.rootView = rootView;
    this.contrastDialogClose = contrastDialogClose;
    this.contrastLoading = contrastLoading;
    this.imgError = imgError;
    this.loadingBar = loadingBar;
    this.refundDialogLine = refundDialogLine;
    this.relativeError = relativeError;
    this.rlContrastDialog = rlContrastDialog;
    this.scDialogRules = scDialogRules;
    this.searchDialogGoodsList = searchDialogGoodsList;
    this.tvContrastCheckedCount = tvContrastCheckedCount;
    this.tvContrastDelete = tvContrastDelete;
    this.tvContrastDialogTitle = tvContrastDialogTitle;
    this.tvError = tvError;
    this.tvGoDetails = tvGoDetails;
    this.tvRefundDialogCommit = tvRefundDialogCommit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContrastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContrastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern as the other bindings: parent only informs layout params, attaching
    // happens in the addView below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.search_contrast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContrastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in the same order as the fields. The first null one ends the block with
    // id still set to that view's id, so later lookups are skipped and never reported. For
    // example, if relative_error is absent, the five lookups before it succeed and the message
    // names relative_error, even if tv_error is also absent.
    missingId: {
      id = R.id.contrast_dialog_close;
      ImageView contrastDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (contrastDialogClose == null) {
        break missingId;
      }

      id = R.id.contrast_loading;
      RelativeLayout contrastLoading = ViewBindings.findChildViewById(rootView, id);
      if (contrastLoading == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      // Looked up under the root independently of contrast_loading, and both ids must exist for
      // binding to succeed.
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.refund_dialog_line;
      View refundDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (refundDialogLine == null) {
        break missingId;
      }

      id = R.id.relative_error;
      RelativeLayout relativeError = ViewBindings.findChildViewById(rootView, id);
      if (relativeError == null) {
        break missingId;
      }

      id = R.id.rl_contrast_dialog;
      RelativeLayout rlContrastDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlContrastDialog == null) {
        break missingId;
      }

      id = R.id.sc_dialog_rules;
      ScrollView scDialogRules = ViewBindings.findChildViewById(rootView, id);
      if (scDialogRules == null) {
        break missingId;
      }

      id = R.id.search_dialog_goods_list;
      LinearLayout searchDialogGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (searchDialogGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_contrast_checked_count;
      TextView tvContrastCheckedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContrastCheckedCount == null) {
        break missingId;
      }

      id = R.id.tv_contrast_delete;
      TextView tvContrastDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvContrastDelete == null) {
        break missingId;
      }

      id = R.id.tv_contrast_dialog_title;
      TextView tvContrastDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContrastDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_go_details;
      TextView tvGoDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetails == null) {
        break missingId;
      }

      id = R.id.tv_refund_dialog_commit;
      RelativeLayout tvRefundDialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDialogCommit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A different root type throws
      // ClassCastException instead of the NullPointerException used for missing children.
      return new SearchContrastLayoutBinding((RelativeLayout) rootView, contrastDialogClose,
          contrastLoading, imgError, loadingBar, refundDialogLine, relativeError, rlContrastDialog,
          scDialogRules, searchDialogGoodsList, tvContrastCheckedCount, tvContrastDelete,
          tvContrastDialogTitle, tvError, tvGoDetails, tvRefundDialogCommit);
    }
    // Runs only after a break; the resource name makes the message readable where the raw integer
    // id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
