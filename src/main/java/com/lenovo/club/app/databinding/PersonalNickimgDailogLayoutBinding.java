/*
 * Gives typed, final access to the views of the personal_nickimg_dailog_layout layout, so callers
 * skip repeated lookups. Both inflate overloads build the tree without letting the inflater attach
 * it, add it to the parent themselves only when asked, and pass the root to bind. bind looks up
 * each required child by id in a fixed order. If all are found it wraps the root as a
 * RelativeLayout; otherwise the first id not found ends the search and a NullPointerException
 * names it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.RoundImageView;

public final class PersonalNickimgDailogLayoutBinding implements ViewBinding {
  /**
   * Root of the tree this binding wraps, taken from the view passed to bind; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final LinearLayout nickLl;

  @NonNull
  public final RoundImageView personalClubImg;

  @NonNull
  public final CheckBox personalClubImgCheck;

  @NonNull
  public final RelativeLayout personalClubImgLayout;

  @NonNull
  public final RoundImageView personalMallImg;

  @NonNull
  public final CheckBox personalMallImgCheck;

  @NonNull
  public final RelativeLayout personalMallImgLayout;

  @NonNull
  public final TextView personalNicknameCommit;

  @NonNull
  public final EditText personalNicknameEdit;

  @NonNull
  public final RelativeLayout shopcartLoading;

  /**
   * Private, so only bind creates instances, and bind calls it only after every lookup returned
   * non-null, which is what backs the NonNull marks on the public fields.
   */
  private PersonalNickimgDailogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingBar loadingBar, @NonNull LinearLayout nickLl,
      @NonNull RoundImageView personalClubImg, @NonNull CheckBox personalClubImgCheck,
      @NonNull RelativeLayout personalClubImgLayout, @NonNull RoundImageView personalMallImg,
      @NonNull CheckBox personalMallImgCheck, @NonNull RelativeLayout personalMallImgLayout,
      @NonNull TextView personalNicknameCommit, @NonNull EditText personalNicknameEdit,
      @NonNull RelativeLayout shopcartLoading) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.nickLl = nickLl;
    this.personalClubImg = personalClubImg;
    this.personalClubImgCheck = personalClubImgCheck;
    this.personalClubImgLayout = personalClubImgLayout;
    this.personalMallImg = personalMallImg;
    this.personalMallImgCheck = personalMallImgCheck;
    this.personalMallImgLayout = personalMallImgLayout;
    this.personalNicknameCommit = personalNicknameCommit;
    this.personalNicknameEdit = personalNicknameEdit;
    this.shopcartLoading = shopcartLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalNickimgDailogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false the root stays detached, and its own layout_
    // attributes have no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalNickimgDailogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so the flag here is always false.
    View root = inflater.inflate(R.layout.personal_nickimg_dailog_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PersonalNickimgDailogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still set to the one that failed; for
    // example, if loadingBar is found but nick_ll is not, id holds R.id.nick_ll when the name is
    // built below.
    missingId: {
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.nick_ll;
      LinearLayout nickLl = ViewBindings.findChildViewById(rootView, id);
      if (nickLl == null) {
        break missingId;
      }

      id = R.id.personal_club_img;
      RoundImageView personalClubImg = ViewBindings.findChildViewById(rootView, id);
      if (personalClubImg == null) {
        break missingId;
      }

      id = R.id.personal_club_img_check;
      CheckBox personalClubImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (personalClubImgCheck == null) {
        break missingId;
      }

      id = R.id.personal_club_img_layout;
      RelativeLayout personalClubImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalClubImgLayout == null) {
        break missingId;
      }

      id = R.id.personal_mall_img;
      RoundImageView personalMallImg = ViewBindings.findChildViewById(rootView, id);
      if (personalMallImg == null) {
        break missingId;
      }

      id = R.id.personal_mall_img_check;
      CheckBox personalMallImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (personalMallImgCheck == null) {
        break missingId;
      }

      id = R.id.personal_mall_img_layout;
      RelativeLayout personalMallImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalMallImgLayout == null) {
        break missingId;
      }

      id = R.id.personal_nickname_commit;
      TextView personalNicknameCommit = ViewBindings.findChildViewById(rootView, id);
      if (personalNicknameCommit == null) {
        break missingId;
      }

      id = R.id.personal_nickname_edit;
      EditText personalNicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (personalNicknameEdit == null) {
        break missingId;
      }

      id = R.id.shopcart_loading;
      RelativeLayout shopcartLoading = ViewBindings.findChildViewById(rootView, id);
      if (shopcartLoading == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the root itself to be a
      // RelativeLayout, or it throws ClassCastException.
      return new PersonalNickimgDailogLayoutBinding((RelativeLayout) rootView, loadingBar, nickLl,
          personalClubImg, personalClubImgCheck, personalClubImgLayout, personalMallImg,
          personalMallImgCheck, personalMallImgLayout, personalNicknameCommit,
          personalNicknameEdit, shopcartLoading);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view's XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
