/*
 * Binds the activity_add_say layout's eight children to typed fields under a LinearLayout root.
 * These include an emoji-capable text field, a picture RecyclerView, a MyListView, a ScrollView
 * and a TitleBar. inflate always routes through bind. bind checks the ids in a fixed order and
 * stops at the first child it does not find, so a layout that lacks several views reports only the
 * earliest one in that order.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyListView;
import com.lenovo.club.app.widget.TitleBar;
import com.rockerhieu.emojicon.widget.EmojiconEditText;

public final class ActivityAddSayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addSayProductTv;

  @NonNull
  public final EmojiconEditText etContent;

  @NonNull
  public final MyListView mallListView;

  @NonNull
  public final RelativeLayout rlRelateMall;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TitleBar tbTitleBar;

  @NonNull
  public final TextView tvContenTip;

  private ActivityAddSayBinding(@NonNull LinearLayout rootView, @NonNull TextView addSayProductTv,
      @NonNull EmojiconEditText etContent, @NonNull MyListView mallListView,
      @NonNull RelativeLayout rlRelateMall, @NonNull RecyclerView rvPicture,
      @NonNull ScrollView scrollContent, @NonNull TitleBar tbTitleBar,
      @NonNull TextView tvContenTip) {
    this.rootView = rootView;
    this.addSayProductTv = addSayProductTv;
    this.etContent = etContent;
    this.mallListView = mallListView;
    this.rlRelateMall = rlRelateMall;
    this.rvPicture = rvPicture;
    this.scrollContent = scrollContent;
    this.tbTitleBar = tbTitleBar;
    this.tvContenTip = tvContenTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that inflate returns the layout root instead of the parent.
    // The parent still supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_add_say, parent, false);
    // A null parent combined with attachToParent true throws at addView. The one-argument overload
    // avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSayBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.add_say_product_tv;
      TextView addSayProductTv = ViewBindings.findChildViewById(rootView, id);
      if (addSayProductTv == null) {
        break missingId;
      }

      // Suppose both et_content and tv_conten_tip are absent. add_say_product_tv passes, the
      // lookup for et_content breaks out, and the exception names et_content only.
      id = R.id.et_content;
      EmojiconEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.mallListView;
      MyListView mallListView = ViewBindings.findChildViewById(rootView, id);
      if (mallListView == null) {
        break missingId;
      }

      id = R.id.rl_relate_mall;
      RelativeLayout rlRelateMall = ViewBindings.findChildViewById(rootView, id);
      if (rlRelateMall == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tb_titleBar;
      TitleBar tbTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_conten_tip;
      TextView tvContenTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContenTip == null) {
        break missingId;
      }

      // Every child was found by this point. The cast requires the inflated root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new ActivityAddSayBinding((LinearLayout) rootView, addSayProductTv, etContent,
          mallListView, rlRelateMall, rvPicture, scrollContent, tbTitleBar, tvContenTip);
    }
    // Only the break path reaches this line. The resource name of the last assigned id becomes
    // part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
