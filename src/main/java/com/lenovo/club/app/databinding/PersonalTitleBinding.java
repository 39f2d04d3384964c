/*
 * Binds the personal_title layout, whose root is a Toolbar, to typed fields for its setting and
 * scan icons, coin row, photo, background, inner layout and name text. The inflate overloads build
 * the tree detached, add it to the parent only when asked, and pass the root to bind. bind
 * resolves the ids in a fixed order, stopping at the first one not found and throwing a
 * NullPointerException with its resource name. The personal_user_title field is not looked up but
 * is the root itself.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.RoundImageView;

public final class PersonalTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgPersonalToolbarSetting;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final RoundImageView personalToolbarPhotoImg;

  @NonNull
  public final ImageView personalToolbarScanImg;

  /**
   * Same object as rootView: bind fills it by casting the root, and since the imported Toolbar is
   * this same class the two fields differ only in name.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar personalUserTitle;

  @NonNull
  public final ImageView personalUserTitleBg;

  @NonNull
  public final RelativeLayout personalUserTitleRl;

  @NonNull
  public final TextView tvPersonalToolbarName;

  /**
   * Private; only bind calls it, after every child lookup returned non-null.
   */
  private PersonalTitleBinding(@NonNull Toolbar rootView,
      @NonNull ImageView imgPersonalToolbarSetting, @NonNull LinearLayout llCoin,
      @NonNull RoundImageView personalToolbarPhotoImg, @NonNull ImageView personalToolbarScanImg,
      @NonNull androidx.appcompat.widget.Toolbar personalUserTitle,
      @NonNull ImageView personalUserTitleBg, @NonNull RelativeLayout personalUserTitleRl,
      @NonNull TextView tvPersonalToolbarName) {
    this.rootView = rootView;
    this.imgPersonalToolbarSetting = imgPersonalToolbarSetting;
    this.llCoin = llCoin;
    this.personalToolbarPhotoImg = personalToolbarPhotoImg;
    this.personalToolbarScanImg = personalToolbarScanImg;
    this.personalUserTitle = personalUserTitle;
    this.personalUserTitleBg = personalUserTitleBg;
    this.personalUserTitleRl = personalUserTitleRl;
    this.tvPersonalToolbarName = tvPersonalToolbarName;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.personal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id naming it; for example, with ll_coin absent, id is
    // R.id.ll_coin and later ids such as tv_personal_toolbar_name are never checked.
    missingId: {
      id = R.id.img_personal_toolbar_setting;
      ImageView imgPersonalToolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonalToolbarSetting == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.personal_toolbar_photo_img;
      RoundImageView personalToolbarPhotoImg = ViewBindings.findChildViewById(rootView, id);
      if (personalToolbarPhotoImg == null) {
        break missingId;
      }

      id = R.id.personal_toolbar_scan_img;
      ImageView personalToolbarScanImg = ViewBindings.findChildViewById(rootView, id);
      if (personalToolbarScanImg == null) {
        break missingId;
      }

      // No lookup or null check: the root is used directly, so this step cannot break out, but a
      // root that is not a Toolbar throws ClassCastException here, before the three remaining ids
      // are checked.
      androidx.appcompat.widget.Toolbar personalUserTitle = (androidx.appcompat.widget.Toolbar) rootView;

      id = R.id.personal_user_title_bg;
      ImageView personalUserTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (personalUserTitleBg == null) {
        break missingId;
      }

      id = R.id.personal_user_title_rl;
      RelativeLayout personalUserTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (personalUserTitleRl == null) {
        break missingId;
      }

      id = R.id.tv_personal_toolbar_name;
      TextView tvPersonalToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalToolbarName == null) {
        break missingId;
      }

      return new PersonalTitleBinding((Toolbar) rootView, imgPersonalToolbarSetting, llCoin,
          personalToolbarPhotoImg, personalToolbarScanImg, personalUserTitle, personalUserTitleBg,
          personalUserTitleRl, tvPersonalToolbarName);
    }
    // Only reached via break; getResourceName gives the package:type/entry form of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
