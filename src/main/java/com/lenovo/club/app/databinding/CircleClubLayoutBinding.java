/*
 * Binds circle_club_layout, whose root is a CardView holding an AdapterViewFlipper, two
 * LinearLayouts and three TextViews. inflate creates the tree and calls bind, which looks up the
 * six children by ID one after another. The binding is built only when every lookup succeeds. The
 * first null result ends the search with a NullPointerException naming that ID. Fields are final,
 * so callers read the views through the public fields after a single bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class CircleClubLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AdapterViewFlipper clubHomeNotices;

  @NonNull
  public final LinearLayout linCircleClub;

  @NonNull
  public final LinearLayout linClubUser;

  @NonNull
  public final TextView tvArticleNum;

  @NonNull
  public final TextView tvClubMore;

  @NonNull
  public final TextView tvClubTitle;

  private CircleClubLayoutBinding(@NonNull CardView rootView,
      @NonNull AdapterViewFlipper clubHomeNotices, @NonNull LinearLayout linCircleClub,
      @NonNull LinearLayout linClubUser, @NonNull TextView tvArticleNum,
      @NonNull TextView tvClubMore, @NonNull TextView tvClubTitle) {
    this.rootView = rootView;
    this.clubHomeNotices = clubHomeNotices;
    this.linCircleClub = linCircleClub;
    this.linClubUser = linClubUser;
    this.tvArticleNum = tvArticleNum;
    this.tvClubMore = tvClubMore;
    this.tvClubTitle = tvClubTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleClubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleClubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only on request, so a null parent is allowed only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.circle_club_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleClubLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Children are checked in the order club_home_notices, lin_circle_club, lin_club_user,
    // tv_article_num, tv_club_more, tv_club_title. That order decides which missing ID gets
    // reported when several are absent.
    missingId: {
      id = R.id.club_home_notices;
      AdapterViewFlipper clubHomeNotices = ViewBindings.findChildViewById(rootView, id);
      if (clubHomeNotices == null) {
        break missingId;
      }

      id = R.id.lin_circle_club;
      LinearLayout linCircleClub = ViewBindings.findChildViewById(rootView, id);
      if (linCircleClub == null) {
        break missingId;
      }

      id = R.id.lin_club_user;
      LinearLayout linClubUser = ViewBindings.findChildViewById(rootView, id);
      if (linClubUser == null) {
        break missingId;
      }

      // For example, if tv_article_num is missing, the three earlier views have been found, id
      // equals R.id.tv_article_num, and tv_club_more and tv_club_title are never searched.
      id = R.id.tv_article_num;
      TextView tvArticleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleNum == null) {
        break missingId;
      }

      id = R.id.tv_club_more;
      TextView tvClubMore = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMore == null) {
        break missingId;
      }

      id = R.id.tv_club_title;
      TextView tvClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClubTitle == null) {
        break missingId;
      }

      // Casting to CardView requires the inflated root to be a CardView; any other root type
      // throws ClassCastException before the binding exists.
      return new CircleClubLayoutBinding((CardView) rootView, clubHomeNotices, linCircleClub,
          linClubUser, tvArticleNum, tvClubMore, tvClubTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // rather than only its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
