/*
 * Holds typed references to the views of R.layout.fragment_bind_third_account, whose root is a
 * ScrollView holding five similar rows, each with an icon, a status TextView, an arrow image and a
 * RelativeLayout container, plus an error layout and a LinearLayout. Both inflate methods build
 * the view tree and pass it to bind. bind looks up every required child by id and builds the
 * object only when all of them are found; otherwise it throws, naming the first missing id. An
 * instance holds nothing but these final references, so it is tied to the one view tree it was
 * built from.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentBindThirdAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView aliplayPageArraw;

  @NonNull
  public final RelativeLayout aliplayPageRl;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivAliplay;

  @NonNull
  public final ImageView ivNationalCer;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView nationalCerPageArraw;

  @NonNull
  public final RelativeLayout nationalCerPageRl;

  @NonNull
  public final ImageView qqPageArraw;

  @NonNull
  public final RelativeLayout qqPageRl;

  /**
   * A LinearLayout found by id inside the ScrollView, not the root itself; only the letter case
   * separates it from the private rootView.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final ImageView sinaPageArraw;

  @NonNull
  public final RelativeLayout sinaPageRl;

  @NonNull
  public final TextView tvAliplayBindStatus;

  @NonNull
  public final TextView tvNationalCerBindStatus;

  @NonNull
  public final TextView tvQqBindStatus;

  @NonNull
  public final TextView tvSinaBindStatus;

  @NonNull
  public final TextView tvWechatBindStatus;

  @NonNull
  public final ImageView wechatPageArraw;

  @NonNull
  public final RelativeLayout wechatPageRl;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null; the constructor itself checks nothing.
   */
  private FragmentBindThirdAccountBinding(@NonNull ScrollView rootView,
      @NonNull ImageView aliplayPageArraw, @NonNull RelativeLayout aliplayPageRl,
      @NonNull EmptyLayout errorLayout, @NonNull ImageView ivAliplay,
      @NonNull ImageView ivNationalCer, @NonNull ImageView ivQq, @NonNull ImageView ivSina,
      @NonNull ImageView ivWechat, @NonNull ImageView nationalCerPageArraw,
      @NonNull RelativeLayout nationalCerPageRl, @NonNull ImageView qqPageArraw,
      @NonNull RelativeLayout qqPageRl, @NonNull LinearLayout rootview,
      @NonNull ImageView sinaPageArraw, @NonNull RelativeLayout sinaPageRl,
      @NonNull TextView tvAliplayBindStatus, @NonNull TextView tvNationalCerBindStatus,
      @NonNull TextView tvQqBindStatus, @NonNull TextView tvSinaBindStatus,
      @NonNull TextView tvWechatBindStatus, @NonNull ImageView wechatPageArraw,
      @NonNull RelativeLayout wechatPageRl) {
    this.rootView = rootView;
    this.aliplayPageArraw = aliplayPageArraw;
    this.aliplayPageRl = aliplayPageRl;
    this.errorLayout = errorLayout;
    this.ivAliplay = ivAliplay;
    this.ivNationalCer = ivNationalCer;
    this.ivQq = ivQq;
    this.ivSina = ivSina;
    this.ivWechat = ivWechat;
    this.nationalCerPageArraw = nationalCerPageArraw;
    this.nationalCerPageRl = nationalCerPageRl;
    this.qqPageArraw = qqPageArraw;
    this.qqPageRl = qqPageRl;
    this.rootview = rootview;
    this.sinaPageArraw = sinaPageArraw;
    this.sinaPageRl = sinaPageRl;
    this.tvAliplayBindStatus = tvAliplayBindStatus;
    this.tvNationalCerBindStatus = tvNationalCerBindStatus;
    this.tvQqBindStatus = tvQqBindStatus;
    this.tvSinaBindStatus = tvSinaBindStatus;
    this.tvWechatBindStatus = tvWechatBindStatus;
    this.wechatPageArraw = wechatPageArraw;
    this.wechatPageRl = wechatPageRl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, which is the top of the tree the public fields
    // belong to.
    return rootView;
  }

  @NonNull
  public static FragmentBindThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params that
    // fit the parent's type; attaching, if requested, happens just below.
    View root = inflater.inflate(R.layout.fragment_bind_third_account, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking a required id fails exactly as a direct
    // bind call would.
    return bind(root);
  }

  @NonNull
  public static FragmentBindThirdAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so reaching the code after
    // it always means a view was missing, and id still holds that view's id. Lookups run in a
    // fixed order, so when several views are absent only the first in this order is reported.
    missingId: {
      id = R.id.aliplay_page_arraw;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // if the root is not a ViewGroup. The result is cast to the declared type on assignment, so
      // a view carrying this id but of another class throws ClassCastException instead of breaking
      // out.
      ImageView aliplayPageArraw = ViewBindings.findChildViewById(rootView, id);
      if (aliplayPageArraw == null) {
        break missingId;
      }

      id = R.id.aliplay_page_rl;
      RelativeLayout aliplayPageRl = ViewBindings.findChildViewById(rootView, id);
      if (aliplayPageRl == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_aliplay;
      ImageView ivAliplay = ViewBindings.findChildViewById(rootView, id);
      if (ivAliplay == null) {
        break missingId;
      }

      id = R.id.iv_national_cer;
      ImageView ivNationalCer = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalCer == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_sina;
      ImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.national_cer_page_arraw;
      ImageView nationalCerPageArraw = ViewBindings.findChildViewById(rootView, id);
      if (nationalCerPageArraw == null) {
        break missingId;
      }

      id = R.id.national_cer_page_rl;
      RelativeLayout nationalCerPageRl = ViewBindings.findChildViewById(rootView, id);
      if (nationalCerPageRl == null) {
        break missingId;
      }

      id = R.id.qq_page_arraw;
      ImageView qqPageArraw = ViewBindings.findChildViewById(rootView, id);
      if (qqPageArraw == null) {
        break missingId;
      }

      id = R.id.qq_page_rl;
      RelativeLayout qqPageRl = ViewBindings.findChildViewById(rootView, id);
      if (qqPageRl == null) {
        break missingId;
      }

      // This lookup finds the descendant LinearLayout with id rootview; the root passed in is
      // never matched, because only its children are searched.
      id = R.id.rootview;
      LinearLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.sina_page_arraw;
      ImageView sinaPageArraw = ViewBindings.findChildViewById(rootView, id);
      if (sinaPageArraw == null) {
        break missingId;
      }

      id = R.id.sina_page_rl;
      RelativeLayout sinaPageRl = ViewBindings.findChildViewById(rootView, id);
      if (sinaPageRl == null) {
        break missingId;
      }

      id = R.id.tv_aliplay_bind_status;
      TextView tvAliplayBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAliplayBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_national_cer_bind_status;
      TextView tvNationalCerBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalCerBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_qq_bind_status;
      TextView tvQqBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQqBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_sina_bind_status;
      TextView tvSinaBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSinaBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_wechat_bind_status;
      TextView tvWechatBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatBindStatus == null) {
        break missingId;
      }

      id = R.id.wechat_page_arraw;
      ImageView wechatPageArraw = ViewBindings.findChildViewById(rootView, id);
      if (wechatPageArraw == null) {
        break missingId;
      }

      id = R.id.wechat_page_rl;
      RelativeLayout wechatPageRl = ViewBindings.findChildViewById(rootView, id);
      if (wechatPageRl == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; any other root type throws ClassCastException
      // here even after all twenty-two children were found.
      return new FragmentBindThirdAccountBinding((ScrollView) rootView, aliplayPageArraw,
          aliplayPageRl, errorLayout, ivAliplay, ivNationalCer, ivQq, ivSina, ivWechat,
          nationalCerPageArraw, nationalCerPageRl, qqPageArraw, qqPageRl, rootview, sinaPageArraw,
          sinaPageRl, tvAliplayBindStatus, tvNationalCerBindStatus, tvQqBindStatus, tvSinaBindStatus,
          tvWechatBindStatus, wechatPageArraw, wechatPageRl);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
