/*
 * Binds the fragment_signin_cal_v3 layout, whose root is a LinearLayout, to twenty-two typed view
 * fields. The inflate overloads create the view tree and hand it to bind. bind resolves each
 * required id one after another, stopping at the first gap. It returns a fully populated binding
 * or throws a NullPointerException naming the absent resource. Because every field is final and
 * set only by the private constructor, a binding never changes after bind returns it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyGridView;

import it.sephiroth.android.library.widget.HListView;

public final class FragmentSigninCalV3Binding implements ViewBinding {
  /**
   * Hidden behind getRoot, which returns it typed as LinearLayout so callers can add it to a
   * container or hand it to a fragment.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout listHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout siginPointLinearLayout;

  @NonNull
  public final LinearLayout siginYanbaoLinearLayout;

  /**
   * The calendar strip uses the third-party HListView widget, so the layout must declare that
   * class under sign_calendar, or bind's assignment fails with ClassCastException.
   */
  @NonNull
  public final HListView signCalendar;

  @NonNull
  public final TextView signDuibaHome;

  /**
   * MyGridView is the app's own widget, and the sign_duiba_product_gv view must be that class or a
   * subclass.
   */
  @NonNull
  public final MyGridView signDuibaProductGv;

  @NonNull
  public final LinearLayout signDuibaProductList;

  @NonNull
  public final LinearLayout signDuibaTitleLayout;

  @NonNull
  public final LinearLayout signTaskLl;

  @NonNull
  public final ImageView signTaskTop;

  @NonNull
  public final RelativeLayout signTaskTopRl;

  @NonNull
  public final TextView signTaskTopTv;

  @NonNull
  public final TextView signUserDosign;

  @NonNull
  public final TextView signUserPoint;

  @NonNull
  public final TextView signUserYanbao;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvNowDate;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvSingTop;

  /**
   * Typed as plain View, so the view2 id matches whatever widget class the layout places there;
   * only its presence is checked.
   */
  @NonNull
  public final View view2;

  /**
   * Takes the root first and then the children in the same order bind finds them. Since every
   * argument is a View subtype, two neighbours of the same type can be swapped without a compile
   * error, so the order here and in bind must stay matched.
   */
  private FragmentSigninCalV3Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout listHead, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout siginPointLinearLayout, @NonNull LinearLayout siginYanbaoLinearLayout,
      @NonNull HListView signCalendar, @NonNull TextView signDuibaHome,
      @NonNull MyGridView signDuibaProductGv, @NonNull LinearLayout signDuibaProductList,
      @NonNull LinearLayout signDuibaTitleLayout, @NonNull LinearLayout signTaskLl,
      @NonNull ImageView signTaskTop, @NonNull RelativeLayout signTaskTopRl,
      @NonNull TextView signTaskTopTv, @NonNull TextView signUserDosign,
      @NonNull TextView signUserPoint, @NonNull TextView signUserYanbao, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView tvNowDate, @NonNull TextView tvReload,
      @NonNull TextView tvSingTop, @NonNull View view2) {
    this.rootView = rootView;
    this.listHead = listHead;
    this.recyclerView = recyclerView;
    this.siginPointLinearLayout = siginPointLinearLayout;
    this.siginYanbaoLinearLayout = siginYanbaoLinearLayout;
    this.signCalendar = signCalendar;
    this.signDuibaHome = signDuibaHome;
    this.signDuibaProductGv = signDuibaProductGv;
    this.signDuibaProductList = signDuibaProductList;
    this.signDuibaTitleLayout = signDuibaTitleLayout;
    this.signTaskLl = signTaskLl;
    this.signTaskTop = signTaskTop;
    this.signTaskTopRl = signTaskTopRl;
    this.signTaskTopTv = signTaskTopTv;
    this.signUserDosign = signUserDosign;
    this.signUserPoint = signUserPoint;
    this.signUserYanbao = signUserYanbao;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.tvNowDate = tvNowDate;
    this.tvReload = tvReload;
    this.tvSingTop = tvSingTop;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninCalV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers that will attach the root themselves; with no parent, the root's own
    // layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninCalV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the layout's root rather than the
    // parent. That root is what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_signin_cal_v3, parent, false);
    // Adding the view by hand keeps the same result as attaching during inflation, but only after
    // inflation has finished. A null parent with this flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninCalV3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so on a break the variable holds the first
      // id that was not found. For example, if list_head and recyclerView are found but
      // sigin_point_linearLayout is not, the exception names sigin_point_linearLayout, and the
      // later ids are never searched.
      id = R.id.list_head;
      RelativeLayout listHead = ViewBindings.findChildViewById(rootView, id);
      if (listHead == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sigin_point_linearLayout;
      LinearLayout siginPointLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (siginPointLinearLayout == null) {
        break missingId;
      }

      id = R.id.sigin_yanbao_linearLayout;
      LinearLayout siginYanbaoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (siginYanbaoLinearLayout == null) {
        break missingId;
      }

      // Lookups search below rootView only; the root's own id is never matched, so none of these
      // ids may belong to the root itself.
      id = R.id.sign_calendar;
      HListView signCalendar = ViewBindings.findChildViewById(rootView, id);
      if (signCalendar == null) {
        break missingId;
      }

      id = R.id.sign_duiba_home;
      TextView signDuibaHome = ViewBindings.findChildViewById(rootView, id);
      if (signDuibaHome == null) {
        break missingId;
      }

      id = R.id.sign_duiba_product_gv;
      MyGridView signDuibaProductGv = ViewBindings.findChildViewById(rootView, id);
      if (signDuibaProductGv == null) {
        break missingId;
      }

      id = R.id.sign_duiba_product_list;
      LinearLayout signDuibaProductList = ViewBindings.findChildViewById(rootView, id);
      if (signDuibaProductList == null) {
        break missingId;
      }

      id = R.id.sign_duiba_title_layout;
      LinearLayout signDuibaTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (signDuibaTitleLayout == null) {
        break missingId;
      }

      id = R.id.sign_task_ll;
      LinearLayout signTaskLl = ViewBindings.findChildViewById(rootView, id);
      if (signTaskLl == null) {
        break missingId;
      }

      id = R.id.sign_task_top;
      ImageView signTaskTop = ViewBindings.findChildViewById(rootView, id);
      if (signTaskTop == null) {
        break missingId;
      }

      id = R.id.sign_task_top_rl;
      RelativeLayout signTaskTopRl = ViewBindings.findChildViewById(rootView, id);
      if (signTaskTopRl == null) {
        break missingId;
      }

      id = R.id.sign_task_top_tv;
      TextView signTaskTopTv = ViewBindings.findChildViewById(rootView, id);
      if (signTaskTopTv == null) {
        break missingId;
      }

      id = R.id.sign_user_dosign;
      TextView signUserDosign = ViewBindings.findChildViewById(rootView, id);
      if (signUserDosign == null) {
        break missingId;
      }

      id = R.id.sign_user_point;
      TextView signUserPoint = ViewBindings.findChildViewById(rootView, id);
      if (signUserPoint == null) {
        break missingId;
      }

      id = R.id.sign_user_yanbao;
      TextView signUserYanbao = ViewBindings.findChildViewById(rootView, id);
      if (signUserYanbao == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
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

      // The last lookup; passing it means all twenty-two children exist.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast is unchecked before this point, so a layout whose root is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new FragmentSigninCalV3Binding((LinearLayout) rootView, listHead, recyclerView,
          siginPointLinearLayout, siginYanbaoLinearLayout, signCalendar, signDuibaHome,
          signDuibaProductGv, signDuibaProductList, signDuibaTitleLayout, signTaskLl, signTaskTop,
          signTaskTopRl, signTaskTopTv, signUserDosign, signUserPoint, signUserYanbao, textView3,
          textView5, tvNowDate, tvReload, tvSingTop, view2);
    }
    // getResourceName gives the package, type and entry name, which makes the failing id readable
    // in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
