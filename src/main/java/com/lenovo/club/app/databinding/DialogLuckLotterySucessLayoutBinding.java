/*
 * Binds the lottery success dialog layout: four text views for exchange, look, mall and result
 * under a RelativeLayout root. The layout is inflated through inflate or taken as an existing
 * root, and bind resolves the four views in order. It throws, naming the first id it cannot find,
 * rather than returning a partly filled object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogLuckLotterySucessLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvMall;

  @NonNull
  public final TextView tvResult;

  private DialogLuckLotterySucessLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvExchange, @NonNull TextView tvLook, @NonNull TextView tvMall,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.tvExchange = tvExchange;
    this.tvLook = tvLook;
    this.tvMall = tvMall;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckLotterySucessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckLotterySucessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_luck_lottery_sucess_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckLotterySucessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ids checked are tv_exchange, tv_look, tv_mall and tv_result, in that order. id is
    // updated before each lookup, so it always names the view that was being searched when the
    // block exits.
    missingId: {
      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_mall;
      TextView tvMall = ViewBindings.findChildViewById(rootView, id);
      if (tvMall == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned views, so every public field is
      // non-null.
      return new DialogLuckLotterySucessLayoutBinding((RelativeLayout) rootView, tvExchange, tvLook,
          tvMall, tvResult);
    }
    // For example, if tv_mall is absent but tv_result exists, the message names tv_mall, because
    // tv_result is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
