/*
 * Binds R.layout.layout_mobile_seed_detail. bind finds hlv_img_listview, tv_comment_amount and
 * tv_detail_desc in that order and stores them as typed fields on a LinearLayout root. Each result
 * is cast to the field's declared type, so the layout elements must be MyGridView, TextView and
 * TweetTextView, or subclasses of those. A missing id stops the lookups at that point and ends in
 * a NullPointerException that names it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.app.widget.TweetTextView;

public final class LayoutMobileSeedDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView hlvImgListview;

  @NonNull
  public final TextView tvCommentAmount;

  @NonNull
  public final TweetTextView tvDetailDesc;

  private LayoutMobileSeedDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView hlvImgListview, @NonNull TextView tvCommentAmount,
      @NonNull TweetTextView tvDetailDesc) {
    this.rootView = rootView;
    this.hlvImgListview = hlvImgListview;
    this.tvCommentAmount = tvCommentAmount;
    this.tvDetailDesc = tvDetailDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileSeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMobileSeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching, when requested, is a separate addView call, so a
    // null parent together with a true flag throws.
    View root = inflater.inflate(R.layout.layout_mobile_seed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMobileSeedDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if only tv_detail_desc is absent, both earlier lookups succeed, id ends as
    // R.id.tv_detail_desc, and the message ends with id/tv_detail_desc.
    missingId: {
      id = R.id.hlv_img_listview;
      MyGridView hlvImgListview = ViewBindings.findChildViewById(rootView, id);
      if (hlvImgListview == null) {
        break missingId;
      }

      id = R.id.tv_comment_amount;
      TextView tvCommentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAmount == null) {
        break missingId;
      }

      id = R.id.tv_detail_desc;
      TweetTextView tvDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDesc == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast requires the layout's top element to
      // be a LinearLayout.
      return new LayoutMobileSeedDetailBinding((LinearLayout) rootView, hlvImgListview,
          tvCommentAmount, tvDetailDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
