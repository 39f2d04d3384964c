/*
 * Binds six views of a dialog layout to typed, non-null fields: a confirm text view, a close
 * image, a NestedScrollView, the project's RatingBar, a RecyclerView and a rating text view.
 * Inflate builds the tree and bind looks up each view by ID in field order. Bind passes them to
 * the private constructor or throws for the first one that is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.RatingBar;

public final class DialogAiPageScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView despite the btn prefix, so the view under btn_confirm must be a TextView or
   * a subclass; a Button qualifies.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * This is the RatingBar from the project's widget package, not android.widget.RatingBar, so the
   * view under rb_rating must be that class.
   */
  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final RecyclerView rvFeedbackContent;

  @NonNull
  public final TextView tvRatingText;

  private DialogAiPageScoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm, @NonNull ImageView ivClose, @NonNull NestedScrollView nsvContent, @NonNull RatingBar rbRating, @NonNull RecyclerView rvFeedbackContent, @NonNull TextView tvRatingText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.nsvContent = nsvContent;
    this.rbRating = rbRating;
    this.rvFeedbackContent = rvFeedbackContent;
    this.tvRatingText = tvRatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only for LayoutParams; attaching is done below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_page_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      // Lookups search whole subtrees below the root, so views nested inside another container,
      // such as this scroll view, are found as well.
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.rv_feedback_content;
      RecyclerView rvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_rating_text;
      TextView tvRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogAiPageScoreBinding((ConstraintLayout) rootView, btnConfirm, ivClose, nsvContent, rbRating, rvFeedbackContent, tvRatingText);
    }
    // id still holds the ID whose lookup failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
