/*
 * Binds the dialog_goods_recycle layout, exposing two buttons, two ConstraintLayout Group helpers,
 * an icon, a nested ConstraintLayout and six text views under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks up all twelve children by id in a fixed order and
 * builds the instance only if every lookup succeeds. The first missing child stops binding with a
 * NullPointerException carrying its resource name. The Group fields let callers change the
 * visibility of several referenced widgets in one call, while the other fields address single
 * views.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogGoodsRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnSure;

  /**
   * A Group holds no children of its own; setting its visibility applies to the widgets it
   * references in the layout.
   */
  @NonNull
  public final Group groupReject;

  @NonNull
  public final Group groupRenew;

  @NonNull
  public final ImageView ivRejectService;

  /**
   * A ConstraintLayout found inside the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView tvRecyclePrice;

  @NonNull
  public final TextView tvRejectService;

  @NonNull
  public final TextView tvRenew1;

  @NonNull
  public final TextView tvRenew2;

  @NonNull
  public final TextView tvRenewName;

  @NonNull
  public final TextView tvRenewSn;

  /**
   * Only bind calls this, passing thirteen non-null references that then stay fixed.
   */
  private DialogGoodsRecycleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnSure, @NonNull Group groupReject, @NonNull Group groupRenew,
      @NonNull ImageView ivRejectService, @NonNull ConstraintLayout llContainer,
      @NonNull TextView tvRecyclePrice, @NonNull TextView tvRejectService,
      @NonNull TextView tvRenew1, @NonNull TextView tvRenew2, @NonNull TextView tvRenewName,
      @NonNull TextView tvRenewSn) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnSure = btnSure;
    this.groupReject = groupReject;
    this.groupRenew = groupRenew;
    this.ivRejectService = ivRejectService;
    this.llContainer = llContainer;
    this.tvRecyclePrice = tvRecyclePrice;
    this.tvRejectService = tvRejectService;
    this.tvRenew1 = tvRenew1;
    this.tvRenew2 = tvRenew2;
    this.tvRenewName = tvRenewName;
    this.tvRenewSn = tvRenewSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so root layout params that require a parent are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. When
    // attachToParent is true the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_goods_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsRecycleBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still identifies the missing view.
    int id;
    // Leaving this labeled block by break skips the constructor and reaches the exception; the
    // return at its end is the only successful exit.
    missingId: {
      // Checks run top to bottom, so if btn_exit and tv_renew_sn were both absent, the message
      // would name btn_exit only.
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // Group lookups use the same search as ordinary views, since a Group is itself a View in the
      // hierarchy.
      id = R.id.group_reject;
      Group groupReject = ViewBindings.findChildViewById(rootView, id);
      if (groupReject == null) {
        break missingId;
      }

      id = R.id.group_renew;
      Group groupRenew = ViewBindings.findChildViewById(rootView, id);
      if (groupRenew == null) {
        break missingId;
      }

      id = R.id.iv_reject_service;
      ImageView ivRejectService = ViewBindings.findChildViewById(rootView, id);
      if (ivRejectService == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_recycle_price;
      TextView tvRecyclePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclePrice == null) {
        break missingId;
      }

      id = R.id.tv_reject_service;
      TextView tvRejectService = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectService == null) {
        break missingId;
      }

      id = R.id.tv_renew_1;
      TextView tvRenew1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew1 == null) {
        break missingId;
      }

      id = R.id.tv_renew_2;
      TextView tvRenew2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew2 == null) {
        break missingId;
      }

      id = R.id.tv_renew_name;
      TextView tvRenewName = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewName == null) {
        break missingId;
      }

      id = R.id.tv_renew_sn;
      TextView tvRenewSn = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewSn == null) {
        break missingId;
      }

      // Every lookup returned non-null; the root must be a ConstraintLayout for this cast.
      return new DialogGoodsRecycleBinding((ConstraintLayout) rootView, btnExit, btnSure,
          groupReject, groupRenew, ivRejectService, llContainer, tvRecyclePrice, tvRejectService,
          tvRenew1, tvRenew2, tvRenewName, tvRenewSn);
    }
    // getResourceName renders the failed id as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
