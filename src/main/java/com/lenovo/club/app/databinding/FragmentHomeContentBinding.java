/*
 * Connects the fragment_home_content layout's views to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id, then either returns a
 * binding holding them all or throws, naming the first id it could not find. The root must be a
 * RelativeLayout, and it is exposed both by getRoot and as homeFrame.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.ContentTabLayoutView;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.app.widget.homeview.ParentRecyclerView;

public final class FragmentHomeContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomAdvertImg;

  @NonNull
  public final ContentTabLayoutView contentTabLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so homeFrame and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout homeFrame;

  @NonNull
  public final ParentRecyclerView parentRv;

  /**
   * Private, so a binding exists only after bind has found every required view.
   */
  private FragmentHomeContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomAdvertImg, @NonNull ContentTabLayoutView contentTabLayout,
      @NonNull EmptyLayout errorLayout, @NonNull RelativeLayout homeFrame,
      @NonNull ParentRecyclerView parentRv) {
    this.rootView = rootView;
    this.bottomAdvertImg = bottomAdvertImg;
    this.contentTabLayout = contentTabLayout;
    this.errorLayout = errorLayout;
    this.homeFrame = homeFrame;
    this.parentRv = parentRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is added to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that root is the layout's own root rather than parent. Adding
    // it afterwards gives the same result, but parent must then be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottom_advert_img;
      ImageView bottomAdvertImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdvertImg == null) {
        break missingId;
      }

      id = R.id.content_tab_layout;
      ContentTabLayoutView contentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTabLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // Taken by cast rather than searched for, because findChildViewById looks among rootView's
      // children. A root that is not a RelativeLayout throws ClassCastException here, before
      // parent_rv is checked.
      RelativeLayout homeFrame = (RelativeLayout) rootView;

      id = R.id.parent_rv;
      ParentRecyclerView parentRv = ViewBindings.findChildViewById(rootView, id);
      if (parentRv == null) {
        break missingId;
      }

      return new FragmentHomeContentBinding((RelativeLayout) rootView, bottomAdvertImg,
          contentTabLayout, errorLayout, homeFrame, parentRv);
    }
    // Example: bottom_advert_img is found but content_tab_layout is not. id still holds
    // R.id.content_tab_layout, so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
