/*
 * Binds the item_ai_header layout, a LinearLayout root with one required TextView child, either by
 * inflating it through inflate or from an existing tree through bind.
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

public final class ItemAiHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llAiRecommendTitle;

  private ItemAiHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ItemAiHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its value survives the break and can name the
    // missing view in the exception below.
    int id;
    missingId: {
      id = R.id.ll_ai_recommend_title;
      TextView llAiRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      // A null lookup jumps past the return to the lines after the block. With only one child
      // checked, any exception here names ll_ai_recommend_title.
      if (llAiRecommendTitle == null) {
        break missingId;
      }

      return new ItemAiHeaderBinding((LinearLayout) rootView, llAiRecommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
