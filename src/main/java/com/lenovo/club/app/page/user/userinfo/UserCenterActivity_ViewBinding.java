/*
 * Looks up the views of a UserCenterActivity layout by resource id and stores each one in a field
 * of that activity, then clears those fields again when unbind is called. The one-argument
 * constructor searches the activity's window decor view, and the two-argument constructor does the
 * lookups under any given root. The binder keeps the activity until unbind, which nulls each of
 * the 24 view fields and forgets the activity, so unbind can succeed only once.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;

/**
 * Implements ButterKnife's Unbinder, so the activity can call unbind when its views go away.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private UserCenterActivity target;

  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id under source, of the stated class, or it throws.
    // The quoted field name only labels the failure message. The field order here matches the null
    // order in unbind.
    target.mIvUserFace = Utils.findRequiredViewAsType(source, R.id.ivUserFace, "field 'mIvUserFace'", AvatarView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    target.mUserVType = Utils.findRequiredViewAsType(source, R.id.ivUserVType, "field 'mUserVType'", ImageView.class);
    target.mTvStarCount = Utils.findRequiredViewAsType(source, R.id.tvStarCount, "field 'mTvStarCount'", TextView.class);
    target.mTvFollowCount = Utils.findRequiredViewAsType(source, R.id.tvFollowCount, "field 'mTvFollowCount'", TextView.class);
    target.mTvLiwuCount = Utils.findRequiredViewAsType(source, R.id.tvLiwuCount, "field 'mTvLiwuCount'", TextView.class);
    target.mIvFolowState = Utils.findRequiredViewAsType(source, R.id.ivFolowState, "field 'mIvFolowState'", ImageView.class);
    target.mTvFolowStatus = Utils.findRequiredViewAsType(source, R.id.tvFolowStatus, "field 'mTvFolowStatus'", TextView.class);
    target.mBtnAddFollow = Utils.findRequiredViewAsType(source, R.id.btnAddFollow, "field 'mBtnAddFollow'", LinearLayout.class);
    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'mIvMsg'", ImageView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'mTvMsg'", TextView.class);
    target.mBtnSendMsg = Utils.findRequiredViewAsType(source, R.id.btnSendMsg, "field 'mBtnSendMsg'", LinearLayout.class);
    target.mTvUserlevel = Utils.findRequiredViewAsType(source, R.id.tvUserlevel, "field 'mTvUserlevel'", TextView.class);
    // Binds the AndroidX Toolbar, so the layout's toolbar view must be that class for the cast to
    // pass.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", CommonTabLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mIvEmptyBack = Utils.findRequiredViewAsType(source, R.id.ivEmptyBack, "field 'mIvEmptyBack'", ImageView.class);
    target.mTitleNameError = Utils.findRequiredViewAsType(source, R.id.titleName_error, "field 'mTitleNameError'", TextView.class);
    target.mIvAddArticleError = Utils.findRequiredViewAsType(source, R.id.ivAddArticle_error, "field 'mIvAddArticleError'", ImageView.class);
    // The error layout and the three error-title views above it are bound with the normal content,
    // so all of them must be in the same layout.
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    target.mLlMsgLayout = Utils.findRequiredViewAsType(source, R.id.llMsgLayout, "field 'mLlMsgLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local first, because the field is nulled on the next lines while the view
    // fields still need clearing.
    UserCenterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the activity keeps no view
    // references. A field added to the constructor needs a matching line here.
    target.mIvUserFace = null;
    target.mTvUserName = null;
    target.mUserVType = null;
    target.mTvStarCount = null;
    target.mTvFollowCount = null;
    target.mTvLiwuCount = null;
    target.mIvFolowState = null;
    target.mTvFolowStatus = null;
    target.mBtnAddFollow = null;
    target.mIvMsg = null;
    target.mTvMsg = null;
    target.mBtnSendMsg = null;
    target.mTvUserlevel = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.mToolbarLayout = null;
    target.mTablayout = null;
    target.mAppBar = null;
    target.mViewpager = null;
    target.mIvEmptyBack = null;
    target.mTitleNameError = null;
    target.mIvAddArticleError = null;
    target.mErrorLayout = null;
    target.mLlMsgLayout = null;
  }
}
