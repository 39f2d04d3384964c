/*
 * Binds the item_year_date_pic_text layout, rooted at a RelativeLayout, and exposes an ImageView,
 * a nested RelativeLayout, a TweetTextView and three TextViews. inflate builds the tree and passes
 * its root to bind. bind resolves the six children by id in order and only then builds the
 * binding. Any child that cannot be found stops bind with a NullPointerException naming that
 * child's resource id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TweetTextView;

public final class ItemYearDatePicTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPreviousPic;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Typed as TweetTextView, not a plain TextView; if tv_content is a plain TextView in the layout,
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TweetTextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPicNumDesc;

  @NonNull
  public final TextView tvYear;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private ItemYearDatePicTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPreviousPic, @NonNull RelativeLayout rlContent,
      @NonNull TweetTextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvPicNumDesc,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivPreviousPic = ivPreviousPic;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvPicNumDesc = tvPicNumDesc;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearDatePicTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearDatePicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root parent-typed layout params;
    // the addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_year_date_pic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearDatePicTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left on the missing view, so a missing tv_date is
    // reported even if tv_year would also be missing.
    missingId: {
      id = R.id.iv_previous_pic;
      ImageView ivPreviousPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousPic == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TweetTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_pic_num_desc;
      TextView tvPicNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNumDesc == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all six views were found; rootView must be a RelativeLayout or the cast
      // throws.
      return new ItemYearDatePicTextBinding((RelativeLayout) rootView, ivPreviousPic, rlContent,
          tvContent, tvDate, tvPicNumDesc, tvYear);
    }
    // Turns the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
