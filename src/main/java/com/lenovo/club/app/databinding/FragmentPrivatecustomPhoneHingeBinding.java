/*
 * Holds typed references to the views of the fragment_privatecustom_phone_hinge layout, so callers
 * can reach them without their own id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind can also be called directly on a tree that was inflated elsewhere. bind
 * resolves fourteen child ids in a fixed order and only then calls the private constructor, so
 * every public field is non-null for the life of the object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.customize.view.CustomizeCInputView;
import com.lenovo.club.app.page.customize.view.PrivateCustomBottomView;
import com.lenovo.club.app.page.shopcart.view.IconFontTextView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentPrivatecustomPhoneHingeBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. It is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrivateCustomBottomView bottomView;

  @NonNull
  public final ConstraintLayout clBaseContainer;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final CustomizeCInputView inputView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvOfficialSignature;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final IconFontTextView tvBlack;

  @NonNull
  public final IconFontTextView tvContentPreview;

  @NonNull
  public final IconFontTextView tvGray;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  /**
   * Private, so bind is the only way to create an instance, and every argument it passes has
   * already passed a null check. The constructor itself only stores the references.
   */
  private FragmentPrivatecustomPhoneHingeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrivateCustomBottomView bottomView, @NonNull ConstraintLayout clBaseContainer,
      @NonNull EmptyLayout emptyLayout, @NonNull CustomizeCInputView inputView,
      @NonNull ImageView ivBg, @NonNull RecyclerView rvOfficialSignature,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tablayout,
      @NonNull ConstraintLayout topView, @NonNull IconFontTextView tvBlack,
      @NonNull IconFontTextView tvContentPreview, @NonNull IconFontTextView tvGray,
      @NonNull TextView tvTips1, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.clBaseContainer = clBaseContainer;
    this.emptyLayout = emptyLayout;
    this.inputView = inputView;
    this.ivBg = ivBg;
    this.rvOfficialSignature = rvOfficialSignature;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tablayout = tablayout;
    this.topView = topView;
    this.tvBlack = tvBlack;
    this.tvContentPreview = tvContentPreview;
    this.tvGray = tvGray;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so LayoutInflater does not build layout params for the root from its
   * layout_ attributes. The caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentPrivatecustomPhoneHingeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivatecustomPhoneHingeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so LayoutInflater can create layout params that suit it,
    // while attachment is always false. Adding the view separately below means bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_privatecustom_phone_hinge, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivatecustomPhoneHingeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup. When a lookup returns null and the break leaves this
    // block, id still names the view that was missing. Only the first missing view in this order
    // is reported, even if later ones are also absent.
    missingId: {
      id = R.id.bottom_view;
      PrivateCustomBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cl_base_container;
      ConstraintLayout clBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBaseContainer == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.input_view;
      CustomizeCInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rv_official_signature;
      RecyclerView rvOfficialSignature = ViewBindings.findChildViewById(rootView, id);
      if (rvOfficialSignature == null) {
        break missingId;
      }

      id = R.id.swipe_refreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_black;
      IconFontTextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_content_preview;
      IconFontTextView tvContentPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPreview == null) {
        break missingId;
      }

      id = R.id.tv_gray;
      IconFontTextView tvGray = ViewBindings.findChildViewById(rootView, id);
      if (tvGray == null) {
        break missingId;
      }

      id = R.id.tv_tips_1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, which is a different failure from the missing-view
      // error below.
      return new FragmentPrivatecustomPhoneHingeBinding((ConstraintLayout) rootView, bottomView,
          clBaseContainer, emptyLayout, inputView, ivBg, rvOfficialSignature, swipeRefreshLayout,
          tablayout, topView, tvBlack, tvContentPreview, tvGray, tvTips1, tvTips2);
    }
    // Example: if tv_gray is absent, id holds R.id.tv_gray. getResourceName returns a name of the
    // form package:id/tv_gray, so the thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
