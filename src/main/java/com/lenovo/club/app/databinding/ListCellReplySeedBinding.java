/*
 * Binds the reply-seed list cell exactly as ListCellReplyBinding binds the reply cell: the same
 * seventeen child IDs, the same view types and the same RelativeLayout root, differing only in the
 * layout resource inflated. inflate builds the layout and hands its root to bind, which checks
 * each ID in order and builds the holder only when none is missing. Because both classes bind by
 * ID, a view from either layout passes the other's bind whenever it contains all seventeen IDs
 * with matching types.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.lenovo.club.app.widget.ExpandableTextView;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.app.widget.TweetTextView;

public final class ListCellReplySeedBinding implements ViewBinding {
  /**
   * Private root, surfaced through getRoot as a RelativeLayout; the fields below are children
   * found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final MyGridView hlvImgListview;

  @NonNull
  public final AvatarView ivTweetFace;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ComeFromTextView tvClientFrom;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyPraise;

  @NonNull
  public final TextView tvReplyType;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final FrameLayout tvReportOrDelete;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TweetTextView tvTitle;

  @NonNull
  public final TextView tvTweetName;

  @NonNull
  public final TextView tvTweetTime;

  /**
   * Reached only from bind. The seventeen parameters after the root, mostly TextViews, are passed
   * by position, so their order in the call must line up with this list.
   */
  private ListCellReplySeedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton expandCollapse, @NonNull ExpandableTextView expandTextView,
      @NonNull MyGridView hlvImgListview, @NonNull AvatarView ivTweetFace,
      @NonNull LinearLayout llName, @NonNull ComeFromTextView tvClientFrom,
      @NonNull TextView tvDelete, @NonNull TextView tvGroupName, @NonNull TextView tvReply,
      @NonNull TextView tvReplyPraise, @NonNull TextView tvReplyType, @NonNull TextView tvReport,
      @NonNull FrameLayout tvReportOrDelete, @NonNull TextView tvSelf,
      @NonNull TweetTextView tvTitle, @NonNull TextView tvTweetName,
      @NonNull TextView tvTweetTime) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.hlvImgListview = hlvImgListview;
    this.ivTweetFace = ivTweetFace;
    this.llName = llName;
    this.tvClientFrom = tvClientFrom;
    this.tvDelete = tvDelete;
    this.tvGroupName = tvGroupName;
    this.tvReply = tvReply;
    this.tvReplyPraise = tvReplyPraise;
    this.tvReplyType = tvReplyType;
    this.tvReport = tvReport;
    this.tvReportOrDelete = tvReportOrDelete;
    this.tvSelf = tvSelf;
    this.tvTitle = tvTitle;
    this.tvTweetName = tvTweetName;
    this.tvTweetTime = tvTweetTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellReplySeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement entirely to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellReplySeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates list_cell_reply_seed rather than list_cell_reply. With attachToRoot false, the
    // inflater uses parent only to generate layout parameters.
    View root = inflater.inflate(R.layout.list_cell_reply_seed, parent, false);
    // When this is true, parent is required: a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated anywhere as long as it contains the required IDs. It returns a
   * complete holder or throws, never null.
   */
  @NonNull
  public static ListCellReplySeedBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception path below knows which ID was last tried and
    // not found.
    int id;
    // Each break jumps past the return to the exception code after the block. The block cannot be
    // left any other way, because it ends in a return.
    missingId: {
      id = R.id.expand_collapse;
      ImageButton expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      ExpandableTextView expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.hlv_img_listview;
      MyGridView hlvImgListview = ViewBindings.findChildViewById(rootView, id);
      if (hlvImgListview == null) {
        break missingId;
      }

      // Worked case: if expand_collapse through hlv_img_listview are found but iv_tweet_face is
      // not, id is R.id.iv_tweet_face at the break and the remaining thirteen lookups are skipped.
      id = R.id.iv_tweet_face;
      AvatarView ivTweetFace = ViewBindings.findChildViewById(rootView, id);
      if (ivTweetFace == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_client_from;
      ComeFromTextView tvClientFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvClientFrom == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_praise;
      TextView tvReplyPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyPraise == null) {
        break missingId;
      }

      id = R.id.tv_reply_type;
      TextView tvReplyType = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyType == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_report_or_delete;
      FrameLayout tvReportOrDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvReportOrDelete == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TweetTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tweet_name;
      TextView tvTweetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTweetName == null) {
        break missingId;
      }

      id = R.id.tv_tweet_time;
      TextView tvTweetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTweetTime == null) {
        break missingId;
      }

      // Runs only when all seventeen references are non-null. The cast throws ClassCastException
      // if the bound root is not a RelativeLayout.
      return new ListCellReplySeedBinding((RelativeLayout) rootView, expandCollapse,
          expandTextView, hlvImgListview, ivTweetFace, llName, tvClientFrom, tvDelete, tvGroupName,
          tvReply, tvReplyPraise, tvReplyType, tvReport, tvReportOrDelete, tvSelf, tvTitle,
          tvTweetName, tvTweetTime);
    }
    // getResourceName turns the integer ID into its full resource name, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
