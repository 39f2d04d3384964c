/*
 * Gathers the views of the fragment_order_center layout into one object, so a fragment reads them
 * through fields instead of looking up ids itself. Both inflate methods end in bind, and a caller
 * may also pass an already inflated root to bind directly. bind looks up each of the thirteen
 * required children by id in a fixed order and builds the instance only when every one is found;
 * otherwise it throws, so a constructed binding never holds a null view. The root is kept private
 * and returned by getRoot.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentOrderCenterBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView imgOrderNoticeClose;

  @NonNull
  public final ImageView ivTitleBarImageRight;

  @NonNull
  public final ImageView ivTitleBarSearchLeft;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlOrderNotice;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final RelativeLayout tbTitleBar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderNoticeBut;

  @NonNull
  public final TextView tvOrderNoticeTitle;

  @NonNull
  public final TextView tvTitleSearch;

  @NonNull
  public final View viewNotice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentOrderCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ImageView imgOrderNoticeClose,
      @NonNull ImageView ivTitleBarImageRight, @NonNull ImageView ivTitleBarSearchLeft,
      @NonNull ViewPager pager, @NonNull RelativeLayout rlOrderNotice,
      @NonNull CommonTabLayout tabLayout, @NonNull RelativeLayout tbTitleBar,
      @NonNull TextView tvNum, @NonNull TextView tvOrderNoticeBut,
      @NonNull TextView tvOrderNoticeTitle, @NonNull TextView tvTitleSearch,
      @NonNull View viewNotice) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.imgOrderNoticeClose = imgOrderNoticeClose;
    this.ivTitleBarImageRight = ivTitleBarImageRight;
    this.ivTitleBarSearchLeft = ivTitleBarSearchLeft;
    this.pager = pager;
    this.rlOrderNotice = rlOrderNotice;
    this.tabLayout = tabLayout;
    this.tbTitleBar = tbTitleBar;
    this.tvNum = tvNum;
    this.tvOrderNoticeBut = tvOrderNoticeBut;
    this.tvOrderNoticeTitle = tvOrderNoticeTitle;
    this.tvTitleSearch = tvTitleSearch;
    this.viewNotice = viewNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams generated from a parent, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentOrderCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot set to false lets the parent build LayoutParams from
    // the root's layout_* attributes. The call then returns the layout's own root rather than the
    // parent, and adding the root is left to the next step.
    View root = inflater.inflate(R.layout.fragment_order_center, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    // Lookups stop at the first miss. For example, if both pager and tab_layout are absent, id
    // still holds R.id.pager when the block is left, so the exception names pager.
    missingId: {
      id = R.id.error_layout;
      // findChildViewById returns null when no view with this id lies below the root. Its generic
      // result is cast to the local's declared type, so a view of another class with this id fails
      // with a ClassCastException instead.
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.img_order_notice_close;
      ImageView imgOrderNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderNoticeClose == null) {
        break missingId;
      }

      id = R.id.iv_titleBar_image_right;
      ImageView ivTitleBarImageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarImageRight == null) {
        break missingId;
      }

      id = R.id.iv_titleBar_search_left;
      ImageView ivTitleBarSearchLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarSearchLeft == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rl_order_notice;
      RelativeLayout rlOrderNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderNotice == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tb_titleBar;
      RelativeLayout tbTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order_notice_but;
      TextView tvOrderNoticeBut = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoticeBut == null) {
        break missingId;
      }

      id = R.id.tv_order_notice_title;
      TextView tvOrderNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_search;
      TextView tvTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearch == null) {
        break missingId;
      }

      id = R.id.view_notice;
      View viewNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewNotice == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new FragmentOrderCenterBinding((RelativeLayout) rootView, errorLayout,
          imgOrderNoticeClose, ivTitleBarImageRight, ivTitleBarSearchLeft, pager, rlOrderNotice,
          tabLayout, tbTitleBar, tvNum, tvOrderNoticeBut, tvOrderNoticeTitle, tvTitleSearch,
          viewNotice);
    }
    // Turns the numeric id held at the failed step into its resource name, in package:id/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException because the absent view would otherwise end up in a field marked
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
