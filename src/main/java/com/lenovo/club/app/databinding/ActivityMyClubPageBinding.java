/*
 * Wraps the activity_my_club_page layout so callers reach each child view through a typed final
 * field instead of repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind, which looks up every required child by ID in a fixed order. If all are found, bind
 * constructs the binding; otherwise it throws, naming the first ID it could not find. The root
 * view must be a LinearLayout, because bind casts it to one.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ActivityMyClubPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout clubHistoryFragment;

  @NonNull
  public final TextView myFollowNumber;

  @NonNull
  public final TextView myFollowText;

  @NonNull
  public final ImageView myGiftImg;

  @NonNull
  public final TextView myGiftTxt;

  @NonNull
  public final ImageView myGradeImg;

  @NonNull
  public final TextView myGradeTxt;

  @NonNull
  public final TextView myIntegralNumber;

  @NonNull
  public final TextView myIntegralText;

  @NonNull
  public final TextView myPostNumber;

  @NonNull
  public final TextView myPostText;

  @NonNull
  public final TextView mySayNumber;

  @NonNull
  public final TextView mySayText;

  @NonNull
  public final ImageView myYanbaoImg;

  @NonNull
  public final TextView myYanbaoTxt;

  /**
   * Private, so instances only come from bind, which has already checked that every child argument
   * is non-null.
   */
  private ActivityMyClubPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull FrameLayout clubHistoryFragment, @NonNull TextView myFollowNumber,
      @NonNull TextView myFollowText, @NonNull ImageView myGiftImg, @NonNull TextView myGiftTxt,
      @NonNull ImageView myGradeImg, @NonNull TextView myGradeTxt,
      @NonNull TextView myIntegralNumber, @NonNull TextView myIntegralText,
      @NonNull TextView myPostNumber, @NonNull TextView myPostText,
      @NonNull TextView mySayNumber, @NonNull TextView mySayText, @NonNull ImageView myYanbaoImg,
      @NonNull TextView myYanbaoTxt) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.clubHistoryFragment = clubHistoryFragment;
    this.myFollowNumber = myFollowNumber;
    this.myFollowText = myFollowText;
    this.myGiftImg = myGiftImg;
    this.myGiftTxt = myGiftTxt;
    this.myGradeImg = myGradeImg;
    this.myGradeTxt = myGradeTxt;
    this.myIntegralNumber = myIntegralNumber;
    this.myIntegralText = myIntegralText;
    this.myPostNumber = myPostNumber;
    this.myPostText = myPostText;
    this.mySayNumber = mySayNumber;
    this.mySayText = mySayText;
    this.myYanbaoImg = myYanbaoImg;
    this.myYanbaoTxt = myYanbaoTxt;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use layout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root receives no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityMyClubPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyClubPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so that inflate returns the inflated root rather than the
    // parent. The parent is still used to build the root's layout params, and the add happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_my_club_page, parent, false);
    // A true attachToParent requires a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view tree inflated elsewhere, as long as it comes from this layout and its root
   * is a LinearLayout.
   */
  @NonNull
  public static ActivityMyClubPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its resource ID in id before searching. A break therefore leaves id
    // holding the missing view's ID, and the code after the block runs only on a break, because
    // success returns inside it.
    missingId: {
      id = R.id.back_icon;
      // Lookups run in field order, so if both back_icon and my_post_text are absent, the error
      // names back_icon.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.club_history_fragment;
      FrameLayout clubHistoryFragment = ViewBindings.findChildViewById(rootView, id);
      if (clubHistoryFragment == null) {
        break missingId;
      }

      id = R.id.my_follow_number;
      TextView myFollowNumber = ViewBindings.findChildViewById(rootView, id);
      if (myFollowNumber == null) {
        break missingId;
      }

      id = R.id.my_follow_text;
      TextView myFollowText = ViewBindings.findChildViewById(rootView, id);
      if (myFollowText == null) {
        break missingId;
      }

      id = R.id.my_gift_img;
      ImageView myGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (myGiftImg == null) {
        break missingId;
      }

      id = R.id.my_gift_txt;
      TextView myGiftTxt = ViewBindings.findChildViewById(rootView, id);
      if (myGiftTxt == null) {
        break missingId;
      }

      id = R.id.my_grade_img;
      ImageView myGradeImg = ViewBindings.findChildViewById(rootView, id);
      if (myGradeImg == null) {
        break missingId;
      }

      id = R.id.my_grade_txt;
      TextView myGradeTxt = ViewBindings.findChildViewById(rootView, id);
      if (myGradeTxt == null) {
        break missingId;
      }

      id = R.id.my_integral_number;
      TextView myIntegralNumber = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralNumber == null) {
        break missingId;
      }

      id = R.id.my_integral_text;
      TextView myIntegralText = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralText == null) {
        break missingId;
      }

      id = R.id.my_post_number;
      TextView myPostNumber = ViewBindings.findChildViewById(rootView, id);
      if (myPostNumber == null) {
        break missingId;
      }

      id = R.id.my_post_text;
      TextView myPostText = ViewBindings.findChildViewById(rootView, id);
      if (myPostText == null) {
        break missingId;
      }

      id = R.id.my_say_number;
      TextView mySayNumber = ViewBindings.findChildViewById(rootView, id);
      if (mySayNumber == null) {
        break missingId;
      }

      id = R.id.my_say_text;
      TextView mySayText = ViewBindings.findChildViewById(rootView, id);
      if (mySayText == null) {
        break missingId;
      }

      id = R.id.my_yanbao_img;
      ImageView myYanbaoImg = ViewBindings.findChildViewById(rootView, id);
      if (myYanbaoImg == null) {
        break missingId;
      }

      id = R.id.my_yanbao_txt;
      TextView myYanbaoTxt = ViewBindings.findChildViewById(rootView, id);
      if (myYanbaoTxt == null) {
        break missingId;
      }

      // Every child has been found by this point. A root of another type would still fail here
      // with a ClassCastException.
      return new ActivityMyClubPageBinding((LinearLayout) rootView, backIcon,
          clubHistoryFragment, myFollowNumber, myFollowText, myGiftImg, myGiftTxt, myGradeImg,
          myGradeTxt, myIntegralNumber, myIntegralText, myPostNumber, myPostText, mySayNumber,
          mySayText, myYanbaoImg, myYanbaoTxt);
    }
    // Turns the numeric ID back into its full resource name, in the form package:id/entry, so the
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping bind's @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
