/*
 * Binds item_notice_ads: a LinearLayout root containing a plain View with id line, two
 * LinearLayout rows and a text view for each row. The inflate methods produce the tree and pass it
 * to bind. bind looks up all five children by id and throws as soon as one is missing; otherwise
 * every field is filled.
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

public final class ItemNoticeAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any widget type with id line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAdBottom;

  @NonNull
  public final LinearLayout llAdTop;

  @NonNull
  public final TextView tvAdBottom;

  @NonNull
  public final TextView tvAdTop;

  private ItemNoticeAdsBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llAdBottom, @NonNull LinearLayout llAdTop,
      @NonNull TextView tvAdBottom, @NonNull TextView tvAdTop) {
    this.rootView = rootView;
    this.line = line;
    this.llAdBottom = llAdBottom;
    this.llAdTop = llAdTop;
    this.tvAdBottom = tvAdBottom;
    this.tvAdTop = tvAdTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in the order line, llAdBottom, llAdTop, tvAdBottom, tvAdTop. If llAdTop is
    // missing, the first two succeed, the third breaks, and the last two are never searched.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAdBottom;
      LinearLayout llAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (llAdBottom == null) {
        break missingId;
      }

      id = R.id.llAdTop;
      LinearLayout llAdTop = ViewBindings.findChildViewById(rootView, id);
      if (llAdTop == null) {
        break missingId;
      }

      id = R.id.tvAdBottom;
      TextView tvAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBottom == null) {
        break missingId;
      }

      id = R.id.tvAdTop;
      TextView tvAdTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTop == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping llAdBottom and llAdTop would
      // still compile but bind the wrong rows.
      return new ItemNoticeAdsBinding((LinearLayout) rootView, line, llAdBottom, llAdTop,
          tvAdBottom, tvAdTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException whose message ends with the missing id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
