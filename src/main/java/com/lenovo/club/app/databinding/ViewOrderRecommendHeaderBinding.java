/*
 * Exposes the single required TextView, llAiRecommendTitle, of the view_order_recommend_header
 * layout, whose root is a LinearLayout. inflate creates the tree and hands its root to bind, which
 * looks up that one id and either builds the binding or throws.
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

public final class ViewOrderRecommendHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llAiRecommendTitle;

  private ViewOrderRecommendHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView llAiRecommendTitle) {
    this.rootView = rootView;
    this.llAiRecommendTitle = llAiRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from one and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is returned and bound. parent, if given, only
    // provides layout params until addView runs.
    View root = inflater.inflate(R.layout.view_order_recommend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderRecommendHeaderBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // With one lookup, the only way out of this block without returning is a missing
    // ll_ai_recommend_title, so the exception always names that id.
    missingId: {
      id = R.id.ll_ai_recommend_title;
      TextView llAiRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAiRecommendTitle == null) {
        break missingId;
      }

      return new ViewOrderRecommendHeaderBinding((LinearLayout) rootView, llAiRecommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
