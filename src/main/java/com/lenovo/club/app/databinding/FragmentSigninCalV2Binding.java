/*
 * Binds the views of the fragment_signin_cal_v2 layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate method builds the layout and passes the new tree to
 * bind. bind looks up the ten required child ids in a fixed order and then calls the private
 * constructor. If any id is absent, bind throws instead of returning, so every instance holds all
 * ten views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyGridView;

public final class FragmentSigninCalV2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView days;

  @NonNull
  public final MyGridView gvCal;

  @NonNull
  public final LinearLayout llCalTitle;

  @NonNull
  public final RelativeLayout rlConsumeMoney;

  @NonNull
  public final RelativeLayout rlGetMoney;

  @NonNull
  public final TextView tvBounus;

  @NonNull
  public final TextView tvNowDate;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvSingTop;

  @NonNull
  public final TextView tvUserMoney;

  private FragmentSigninCalV2Binding(@NonNull ScrollView rootView, @NonNull TextView days,
      @NonNull MyGridView gvCal, @NonNull LinearLayout llCalTitle,
      @NonNull RelativeLayout rlConsumeMoney, @NonNull RelativeLayout rlGetMoney,
      @NonNull TextView tvBounus, @NonNull TextView tvNowDate, @NonNull TextView tvReload,
      @NonNull TextView tvSingTop, @NonNull TextView tvUserMoney) {
    this.rootView = rootView;
    this.days = days;
    this.gvCal = gvCal;
    this.llCalTitle = llCalTitle;
    this.rlConsumeMoney = rlConsumeMoney;
    this.rlGetMoney = rlGetMoney;
    this.tvBounus = tvBounus;
    this.tvNowDate = tvNowDate;
    this.tvReload = tvReload;
    this.tvSingTop = tvSingTop;
    this.tvUserMoney = tvUserMoney;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninCalV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninCalV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater while attaching is forced off, so the parent can shape
    // the root's layout params without the view being added yet. The add happens on the next
    // lines, and only when requested.
    View root = inflater.inflate(R.layout.fragment_signin_cal_v2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninCalV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, if days is present but gv_cal
      // is absent, the break leaves id equal to R.id.gv_cal, and the message names that resource.
      // A view of the wrong class under an id fails the assignment with ClassCastException.
      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.gv_cal;
      MyGridView gvCal = ViewBindings.findChildViewById(rootView, id);
      if (gvCal == null) {
        break missingId;
      }

      id = R.id.llCalTitle;
      LinearLayout llCalTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCalTitle == null) {
        break missingId;
      }

      id = R.id.rlConsumeMoney;
      RelativeLayout rlConsumeMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlConsumeMoney == null) {
        break missingId;
      }

      id = R.id.rlGetMoney;
      RelativeLayout rlGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlGetMoney == null) {
        break missingId;
      }

      id = R.id.tvBounus;
      TextView tvBounus = ViewBindings.findChildViewById(rootView, id);
      if (tvBounus == null) {
        break missingId;
      }

      id = R.id.tvNowDate;
      TextView tvNowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNowDate == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tvSingTop;
      TextView tvSingTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSingTop == null) {
        break missingId;
      }

      id = R.id.tvUserMoney;
      TextView tvUserMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMoney == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeed. The cast requires the layout's
      // root to be a ScrollView.
      return new FragmentSigninCalV2Binding((ScrollView) rootView, days, gvCal, llCalTitle,
          rlConsumeMoney, rlGetMoney, tvBounus, tvNowDate, tvReload, tvSingTop, tvUserMoney);
    }
    // This line runs only after a break, and turns the numeric id into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
