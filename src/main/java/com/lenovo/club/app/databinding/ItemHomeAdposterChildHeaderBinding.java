/*
 * Holds direct references to the seven id-tagged child views of the
 * item_home_adposter_child_header layout, so callers can reach each one without repeated searches.
 * Both inflate overloads end in bind, which resolves every view once. bind then either returns a
 * fully populated instance or throws. The constructor is private and only bind calls it, so no
 * instance ever holds a null view.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemHomeAdposterChildHeaderBinding implements ViewBinding {
  /**
   * The layout's top-level view. The final step of bind casts it to LinearLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final LinearLayout llAdposter;

  @NonNull
  public final TextView tvSubtitleOne;

  @NonNull
  public final TextView tvSubtitleTwo;

  @NonNull
  public final TextView tvTitleOne;

  @NonNull
  public final TextView tvTitleTwo;

  private ItemHomeAdposterChildHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOne, @NonNull ImageView imgTwo, @NonNull LinearLayout llAdposter,
      @NonNull TextView tvSubtitleOne, @NonNull TextView tvSubtitleTwo,
      @NonNull TextView tvTitleOne, @NonNull TextView tvTitleTwo) {
    this.rootView = rootView;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.llAdposter = llAdposter;
    this.tvSubtitleOne = tvSubtitleOne;
    this.tvSubtitleTwo = tvSubtitleTwo;
    this.tvTitleOne = tvTitleOne;
    this.tvTitleTwo = tvTitleTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdposterChildHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdposterChildHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for it. attachToRoot stays
    // false so inflate returns this layout's root, not the parent. Passing true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_home_adposter_child_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdposterChildHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so after a break this still names the view
    // that was not found. Lookups run in alphabetical id order: with tv_subtitle_one and
    // tv_title_two both absent, the error names tv_subtitle_one.
    int id;
    missingId: {
      id = R.id.img_one;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.img_two;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.ll_adposter;
      LinearLayout llAdposter = ViewBindings.findChildViewById(rootView, id);
      if (llAdposter == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_one;
      TextView tvSubtitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleOne == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_two;
      TextView tvSubtitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleTwo == null) {
        break missingId;
      }

      id = R.id.tv_title_one;
      TextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.tv_title_two;
      TextView tvTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      return new ItemHomeAdposterChildHeaderBinding((LinearLayout) rootView, imgOne, imgTwo,
          llAdposter, tvSubtitleOne, tvSubtitleTwo, tvTitleOne, tvTitleTwo);
    }
    // getResourceName turns the numeric id into package:type/entry form, such as one ending in
    // id/img_two, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
