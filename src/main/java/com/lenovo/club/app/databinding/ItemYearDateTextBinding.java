/*
 * Binds the item_year_date_text layout, rooted at a RelativeLayout, to four children: a nested
 * RelativeLayout, a TweetTextView and two TextViews. inflate creates the tree and delegates to
 * bind. bind looks up rl_content, tv_content, tv_date and tv_year in that order and builds the
 * binding only when all four are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TweetTextView;

public final class ItemYearDateTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * TweetTextView type; a view of another class under tv_content causes a ClassCastException in
   * bind.
   */
  @NonNull
  public final TweetTextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvYear;

  private ItemYearDateTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull TweetTextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearDateTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearDateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the layout params are built; attaching happens below through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_year_date_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearDateTextBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, which is the one reported if the block is left by a
    // break.
    missingId: {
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

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root is of another type.
      return new ItemYearDateTextBinding((RelativeLayout) rootView, rlContent, tvContent, tvDate,
          tvYear);
    }
    // Reached only through a break; resolves the missing id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
