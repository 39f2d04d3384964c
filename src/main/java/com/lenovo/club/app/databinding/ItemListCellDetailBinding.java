/*
 * Holds typed references to the item_list_cell_detail layout: its LinearLayout root plus ten child
 * views, one of them a RelativeLayout and the others text and avatar widgets. An instance comes
 * from inflate, which builds the layout and passes its root to bind, or from bind called directly
 * on a view already built from that layout. bind looks up every child id once, in a fixed order,
 * and fails with the name of the first id it cannot find. After construction the fields never
 * change, so callers can keep the binding for as long as they keep the root view.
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
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.ComeFromTextView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;

public final class ItemListCellDetailBinding implements ViewBinding {
  /**
   * Private root of the bound layout, exposed only through getRoot; bind fills it by casting the
   * view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView ivDetailFace;

  @NonNull
  public final RelativeLayout llDetailInfo;

  @NonNull
  public final TextView tvDetailCommentCount;

  @NonNull
  public final ComeFromTextView tvDetailFromClient;

  @NonNull
  public final TextView tvDetailReadCount;

  @NonNull
  public final SuperTextView tvDetailTitle;

  @NonNull
  public final SuperTextView tvDetailUserName;

  @NonNull
  public final TextView tvDetailUserTime;

  @NonNull
  public final TextView tvFroum;

  @NonNull
  public final TextView tvReport;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private ItemListCellDetailBinding(@NonNull LinearLayout rootView, @NonNull AvatarView ivDetailFace,
      @NonNull RelativeLayout llDetailInfo, @NonNull TextView tvDetailCommentCount,
      @NonNull ComeFromTextView tvDetailFromClient, @NonNull TextView tvDetailReadCount,
      @NonNull SuperTextView tvDetailTitle, @NonNull SuperTextView tvDetailUserName,
      @NonNull TextView tvDetailUserTime, @NonNull TextView tvFroum, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.ivDetailFace = ivDetailFace;
    this.llDetailInfo = llDetailInfo;
    this.tvDetailCommentCount = tvDetailCommentCount;
    this.tvDetailFromClient = tvDetailFromClient;
    this.tvDetailReadCount = tvDetailReadCount;
    this.tvDetailTitle = tvDetailTitle;
    this.tvDetailUserName = tvDetailUserName;
    this.tvDetailUserTime = tvDetailUserTime;
    this.tvFroum = tvFroum;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCellDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without adding the view; bind therefore always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_list_cell_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCellDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that was not
    // found; if several are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.iv_detail_face;
      AvatarView ivDetailFace = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailFace == null) {
        break missingId;
      }

      id = R.id.ll_detail_info;
      RelativeLayout llDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_detail_comment_count;
      TextView tvDetailCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_detail_from_client;
      ComeFromTextView tvDetailFromClient = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailFromClient == null) {
        break missingId;
      }

      id = R.id.tv_detail_read_count;
      TextView tvDetailReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailReadCount == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      SuperTextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_user_name;
      SuperTextView tvDetailUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailUserName == null) {
        break missingId;
      }

      id = R.id.tv_detail_user_time;
      TextView tvDetailUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailUserTime == null) {
        break missingId;
      }

      id = R.id.tv_froum;
      TextView tvFroum = ViewBindings.findChildViewById(rootView, id);
      if (tvFroum == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root element
      // to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new ItemListCellDetailBinding((LinearLayout) rootView, ivDetailFace, llDetailInfo,
          tvDetailCommentCount, tvDetailFromClient, tvDetailReadCount, tvDetailTitle,
          tvDetailUserName, tvDetailUserTime, tvFroum, tvReport);
    }
    // Converts the numeric id into its full resource name, so a missing tv_report gives a message
    // ending in the app package followed by :id/tv_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
