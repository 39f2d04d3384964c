/*
 * Binds a circle-info notice row: a nested RelativeLayout and three text views under a
 * RelativeLayout root. bind, called directly or from inflate, finds the four children by id in the
 * listed order. It then returns a holder with final fields, or throws with the resource name of
 * the first missing child.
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

public final class ItemCircleInfoNoticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a separate child found by id, distinct from the root, although both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlCircleInfo;

  @NonNull
  public final TextView tvArticleNum;

  @NonNull
  public final TextView tvArticleTime;

  @NonNull
  public final TextView tvMarqueeMessage;

  private ItemCircleInfoNoticBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCircleInfo, @NonNull TextView tvArticleNum,
      @NonNull TextView tvArticleTime, @NonNull TextView tvMarqueeMessage) {
    this.rootView = rootView;
    this.rlCircleInfo = rlCircleInfo;
    this.tvArticleNum = tvArticleNum;
    this.tvArticleTime = tvArticleTime;
    this.tvMarqueeMessage = tvMarqueeMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleInfoNoticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleInfoNoticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lets the root receive layout params. Passing false leaves attaching to the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_circle_info_notic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleInfoNoticBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.rl_circle_info;
      RelativeLayout rlCircleInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCircleInfo == null) {
        break missingId;
      }

      id = R.id.tv_article_num;
      TextView tvArticleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleNum == null) {
        break missingId;
      }

      id = R.id.tv_article_time;
      TextView tvArticleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTime == null) {
        break missingId;
      }

      id = R.id.tv_marquee_message;
      TextView tvMarqueeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMarqueeMessage == null) {
        break missingId;
      }

      // Reaching this point means all four children exist, but the cast still needs a
      // RelativeLayout root.
      return new ItemCircleInfoNoticBinding((RelativeLayout) rootView, rlCircleInfo, tvArticleNum,
          tvArticleTime, tvMarqueeMessage);
    }
    // id is overwritten before each lookup, so it names the child whose check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
