/*
 * Binds the wantobuy_banner_item layout, with a RelativeLayout root, to four children found by id
 * plus wantobuyBannerContainer, which is the root itself. bind resolves the four ids in order and
 * takes the container from the cast root. A missing child stops bind with an exception naming its
 * resource, so a returned binding has every field set.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.CapsuleIamgeView;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

public final class WantobuyBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerView bannerview;

  @NonNull
  public final FrameLayout bfviewContainer;

  /**
   * Typed as CapsuleIamgeView, so the view under llParent_bg must be that class or the assignment
   * in bind fails.
   */
  @NonNull
  public final CapsuleIamgeView llParentBg;

  /**
   * The root, exposed a second time under this name; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout wantobuyBannerContainer;

  @NonNull
  public final TextView wantobuySubtitleTv;

  /**
   * Only called from bind, once all four lookups succeed.
   */
  private WantobuyBannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerView bannerview, @NonNull FrameLayout bfviewContainer,
      @NonNull CapsuleIamgeView llParentBg, @NonNull RelativeLayout wantobuyBannerContainer,
      @NonNull TextView wantobuySubtitleTv) {
    this.rootView = rootView;
    this.bannerview = bannerview;
    this.bfviewContainer = bfviewContainer;
    this.llParentBg = llParentBg;
    this.wantobuyBannerContainer = wantobuyBannerContainer;
    this.wantobuySubtitleTv = wantobuySubtitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WantobuyBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WantobuyBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.wantobuy_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WantobuyBannerItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, for use on the error path.
    int id;
    missingId: {
      id = R.id.bannerview;
      BannerView bannerview = ViewBindings.findChildViewById(rootView, id);
      if (bannerview == null) {
        break missingId;
      }

      id = R.id.bfview_container;
      FrameLayout bfviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bfviewContainer == null) {
        break missingId;
      }

      id = R.id.llParent_bg;
      CapsuleIamgeView llParentBg = ViewBindings.findChildViewById(rootView, id);
      if (llParentBg == null) {
        break missingId;
      }

      // Cast from the root rather than looked up; it sits between lookups without changing id.
      RelativeLayout wantobuyBannerContainer = (RelativeLayout) rootView;

      id = R.id.wantobuy_subtitle_tv;
      TextView wantobuySubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wantobuySubtitleTv == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout.
      return new WantobuyBannerItemBinding((RelativeLayout) rootView, bannerview, bfviewContainer,
          llParentBg, wantobuyBannerContainer, wantobuySubtitleTv);
    }
    // For example, a layout missing bfview_container reports that id; llParent_bg and
    // wantobuy_subtitle_tv are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
