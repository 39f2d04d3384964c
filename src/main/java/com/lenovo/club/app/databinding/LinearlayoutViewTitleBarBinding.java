/*
 * Keeps final references to the title bar layout's views, including the search field, the left and
 * right images, the text views and the divider line, so callers use fields instead of repeated id
 * lookups. Either inflate overload builds the view tree from the layout resource and passes its
 * root to bind. bind resolves eighteen children by id in a fixed order and calls the private
 * constructor only after every lookup succeeds. If any lookup fails, bind throws instead, so an
 * instance never holds a null view. The binding is read-only once built, though the views it
 * points to can still be changed.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.ClearEditText;

public final class LinearlayoutViewTitleBarBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind passes the same object in again as rlTitleBarTitleRoot,
   * so both refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText etTitleSearch;

  @NonNull
  public final FrameLayout flTitleBarRightLayout;

  @NonNull
  public final ImageView ivTitleBarImageLeft;

  @NonNull
  public final ImageView ivTitleBarImageRight;

  @NonNull
  public final ImageView ivTitleBarSearchLeft;

  @NonNull
  public final ImageView ivTitleImgDesc;

  @NonNull
  public final ImageView ivTitlebarEnd;

  @NonNull
  public final ImageView ivTitlebarRight;

  @NonNull
  public final LinearLayout llTitleBarImageLeftLayout;

  @NonNull
  public final LinearLayout llTitleLayuot;

  @NonNull
  public final RelativeLayout rlTitleBarSearchLayout;

  /**
   * Not a child lookup: bind sets this to the root view itself, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout rlTitleBarTitleRoot;

  @NonNull
  public final RelativeLayout searchRightLayout;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvTitleBarTextRight;

  @NonNull
  public final TextView tvTitleBarTextTitle;

  @NonNull
  public final TextView tvTitleSearchClose;

  /**
   * Typed and looked up as an ImageView, so callers must use image APIs on it, not text ones.
   */
  @NonNull
  public final ImageView tvTitleSearchShowtype;

  @NonNull
  public final View vTitleBarLine;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only with non-null
   * views.
   */
  private LinearlayoutViewTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText etTitleSearch, @NonNull FrameLayout flTitleBarRightLayout,
      @NonNull ImageView ivTitleBarImageLeft, @NonNull ImageView ivTitleBarImageRight,
      @NonNull ImageView ivTitleBarSearchLeft, @NonNull ImageView ivTitleImgDesc,
      @NonNull ImageView ivTitlebarEnd, @NonNull ImageView ivTitlebarRight,
      @NonNull LinearLayout llTitleBarImageLeftLayout, @NonNull LinearLayout llTitleLayuot,
      @NonNull RelativeLayout rlTitleBarSearchLayout, @NonNull RelativeLayout rlTitleBarTitleRoot,
      @NonNull RelativeLayout searchRightLayout, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvTitleBarTextRight, @NonNull TextView tvTitleBarTextTitle,
      @NonNull TextView tvTitleSearchClose, @NonNull ImageView tvTitleSearchShowtype,
      @NonNull View vTitleBarLine) {
    this.rootView = rootView;
    this.etTitleSearch = etTitleSearch;
    this.flTitleBarRightLayout = flTitleBarRightLayout;
    this.ivTitleBarImageLeft = ivTitleBarImageLeft;
    this.ivTitleBarImageRight = ivTitleBarImageRight;
    this.ivTitleBarSearchLeft = ivTitleBarSearchLeft;
    this.ivTitleImgDesc = ivTitleImgDesc;
    this.ivTitlebarEnd = ivTitlebarEnd;
    this.ivTitlebarRight = ivTitlebarRight;
    this.llTitleBarImageLeftLayout = llTitleBarImageLeftLayout;
    this.llTitleLayuot = llTitleLayuot;
    this.rlTitleBarSearchLayout = rlTitleBarSearchLayout;
    this.rlTitleBarTitleRoot = rlTitleBarTitleRoot;
    this.searchRightLayout = searchRightLayout;
    this.tvLeftTitle = tvLeftTitle;
    this.tvTitleBarTextRight = tvTitleBarTextRight;
    this.tvTitleBarTextTitle = tvTitleBarTextTitle;
    this.tvTitleSearchClose = tvTitleSearchClose;
    this.tvTitleSearchShowtype = tvTitleSearchShowtype;
    this.vTitleBarLine = vTitleBarLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from View to RelativeLayout, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static LinearlayoutViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root, so the layout_*
    // attributes on the root element have no effect until the caller adds the view to a container
    // with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearlayoutViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still inflating with false lets the inflater build the root's
    // LayoutParams from that parent. The returned View then stays the bar's root; inflating with
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.linearlayout_view_title_bar, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. Attaching happens before bind, so the root stays in the parent even if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearlayoutViewTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the throw
    // below, with id still holding the lookup that failed.
    missingId: {
      // id is set before each lookup so that, when a check fails, it names that view. For example,
      // if et_title_search is found but fl_titleBar_right_layout is not, the second check breaks
      // and the message names fl_titleBar_right_layout. Only the first missing id in this order is
      // ever reported.
      id = R.id.et_title_search;
      ClearEditText etTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (etTitleSearch == null) {
        break missingId;
      }

      id = R.id.fl_titleBar_right_layout;
      FrameLayout flTitleBarRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBarRightLayout == null) {
        break missingId;
      }

      id = R.id.iv_titleBar_image_left;
      ImageView ivTitleBarImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarImageLeft == null) {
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

      id = R.id.iv_title_img_desc;
      ImageView ivTitleImgDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImgDesc == null) {
        break missingId;
      }

      id = R.id.iv_titlebar_end;
      ImageView ivTitlebarEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivTitlebarEnd == null) {
        break missingId;
      }

      id = R.id.iv_titlebar_right;
      ImageView ivTitlebarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitlebarRight == null) {
        break missingId;
      }

      id = R.id.ll_titleBar_image_left_layout;
      LinearLayout llTitleBarImageLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBarImageLeftLayout == null) {
        break missingId;
      }

      id = R.id.ll_title_layuot;
      LinearLayout llTitleLayuot = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayuot == null) {
        break missingId;
      }

      id = R.id.rl_titleBar_search_layout;
      RelativeLayout rlTitleBarSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBarSearchLayout == null) {
        break missingId;
      }

      // No lookup and no id change here. If rootView is not a RelativeLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      RelativeLayout rlTitleBarTitleRoot = (RelativeLayout) rootView;

      id = R.id.search_right_layout;
      RelativeLayout searchRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRightLayout == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_titleBar_text_right;
      TextView tvTitleBarTextRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarTextRight == null) {
        break missingId;
      }

      id = R.id.tv_titleBar_text_title;
      TextView tvTitleBarTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_search_close;
      TextView tvTitleSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearchClose == null) {
        break missingId;
      }

      id = R.id.tv_title_search_showtype;
      ImageView tvTitleSearchShowtype = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearchShowtype == null) {
        break missingId;
      }

      id = R.id.v_titleBar_line;
      View vTitleBarLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarLine == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded above.
      return new LinearlayoutViewTitleBarBinding((RelativeLayout) rootView, etTitleSearch,
          flTitleBarRightLayout, ivTitleBarImageLeft, ivTitleBarImageRight, ivTitleBarSearchLeft,
          ivTitleImgDesc, ivTitlebarEnd, ivTitlebarRight, llTitleBarImageLeftLayout,
          llTitleLayuot, rlTitleBarSearchLayout, rlTitleBarTitleRoot, searchRightLayout,
          tvLeftTitle, tvTitleBarTextRight, tvTitleBarTextTitle, tvTitleSearchClose,
          tvTitleSearchShowtype, vTitleBarLine);
    }
    // getResourceName turns the integer id into its full resource name (package, type "id" and
    // entry), so the message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull contract: a layout that lacks a required view fails
    // immediately instead of producing a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
