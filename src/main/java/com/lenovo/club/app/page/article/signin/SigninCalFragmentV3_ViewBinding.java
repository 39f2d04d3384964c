/*
 * Binds the signin calendar screen's views onto fields of a SigninCalFragmentV3 and later clears
 * them. The constructor looks up each view in the given source view by resource id and assigns it
 * to the matching field on the fragment. unbind drops the fragment reference and nulls every one
 * of those fields. unbind may run only once per binding, and the fields are usable only between
 * construction and that call.
 */
package com.lenovo.club.app.page.article.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyGridView;

import it.sephiroth.android.library.widget.HListView;

public class SigninCalFragmentV3_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment. It is set to null on unbind, which is also how a
   * second unbind call is detected.
   */
  private SigninCalFragmentV3 target;

  public SigninCalFragmentV3_ViewBinding(SigninCalFragmentV3 target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife's findRequiredViewAsType throws if the id is not under
    // source or the view is not of the given class. The quoted field name goes into that error
    // message, so a layout missing any of these ids fails here rather than later with a null
    // field.
    target.calListView = Utils.findRequiredViewAsType(source, R.id.sign_calendar, "field 'calListView'", HListView.class);
    target.mTvNowDate = Utils.findRequiredViewAsType(source, R.id.tvNowDate, "field 'mTvNowDate'", TextView.class);
    target.mTvSingTop = Utils.findRequiredViewAsType(source, R.id.tvSingTop, "field 'mTvSingTop'", TextView.class);
    target.mTvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'mTvReload'", TextView.class);
    target.mSignTaskList = Utils.findRequiredViewAsType(source, R.id.sign_task_ll, "field 'mSignTaskList'", LinearLayout.class);
    target.mDuiBaProList = Utils.findRequiredViewAsType(source, R.id.sign_duiba_product_list, "field 'mDuiBaProList'", LinearLayout.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.sign_duiba_product_gv, "field 'myGridView'", MyGridView.class);
    target.mTvUserMoney = Utils.findRequiredViewAsType(source, R.id.sign_user_point, "field 'mTvUserMoney'", TextView.class);
    target.mTvUserSign = Utils.findRequiredViewAsType(source, R.id.sign_user_dosign, "field 'mTvUserSign'", TextView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.sign_duiba_home, "field 'mTvHome'", TextView.class);
    target.mTvTopTip = Utils.findRequiredViewAsType(source, R.id.sign_task_top_tv, "field 'mTvTopTip'", TextView.class);
    target.mTopCloseImg = Utils.findRequiredViewAsType(source, R.id.sign_task_top, "field 'mTopCloseImg'", ImageView.class);
    target.mTopRl = Utils.findRequiredViewAsType(source, R.id.sign_task_top_rl, "field 'mTopRl'", RelativeLayout.class);
    target.mUserYanBa = Utils.findRequiredViewAsType(source, R.id.sign_user_yanbao, "field 'mUserYanBa'", TextView.class);
    target.mDuibaHomeLayout = Utils.findRequiredViewAsType(source, R.id.sign_duiba_title_layout, "field 'mDuibaHomeLayout'", LinearLayout.class);
    target.mYanBaoLayout = Utils.findRequiredViewAsType(source, R.id.sigin_yanbao_linearLayout, "field 'mYanBaoLayout'", LinearLayout.class);
    target.mPonitLayout = Utils.findRequiredViewAsType(source, R.id.sigin_point_linearLayout, "field 'mPonitLayout'", LinearLayout.class);
    target.mListHead = Utils.findRequiredViewAsType(source, R.id.list_head, "field 'mListHead'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Releases the view references so the fragment does not keep the destroyed view hierarchy alive.
   * The fields must not be used afterwards.
   */
  @Override
  public void unbind() {
    SigninCalFragmentV3 target = this.target;
    // A second call finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same nineteen fields the constructor set, so a field added to one list must also
    // be added to the other.
    target.calListView = null;
    target.mTvNowDate = null;
    target.mTvSingTop = null;
    target.mTvReload = null;
    target.mSignTaskList = null;
    target.mDuiBaProList = null;
    target.myGridView = null;
    target.mTvUserMoney = null;
    target.mTvUserSign = null;
    target.mTvHome = null;
    target.mTvTopTip = null;
    target.mTopCloseImg = null;
    target.mTopRl = null;
    target.mUserYanBa = null;
    target.mDuibaHomeLayout = null;
    target.mYanBaoLayout = null;
    target.mPonitLayout = null;
    target.mListHead = null;
    target.recyclerView = null;
  }
}
