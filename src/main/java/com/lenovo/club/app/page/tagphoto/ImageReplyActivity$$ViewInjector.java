/*
 * Binds the twelve views of ImageReplyActivity's layout onto its fields and clears them again.
 * inject looks up each view by resource id through the Finder, casts it to the field's type and
 * stores it on the target. reset nulls the same fields so the activity no longer holds its views.
 * inject needs the layout to be in place already, and the two methods must cover the same fields
 * or a view is left bound after reset.
 */
package com.lenovo.club.app.page.tagphoto;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;

import it.sephiroth.android.library.widget.HListView;

/**
 * The bound T extends ImageReplyActivity, so the same injector also serves subclasses of the
 * activity.
 */
public class ImageReplyActivity$$ViewInjector<T extends ImageReplyActivity> implements ButterKnife.Injector<T> {
    public ImageReplyActivity$$ViewInjector() {
    }

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is not in the layout, and castView checks the type;
        // both get the field description, so a failure names the field rather than only the id.
        target.mIvMainImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivMainImage, "field 'mIvMainImage'"), R.id.ivMainImage, "field 'mIvMainImage'");
        target.mToolbarLayout = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'"), R.id.toolbar_layout, "field 'mToolbarLayout'");
        target.mAppBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'"), R.id.app_bar, "field 'mAppBar'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mCoordContainer = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.coord_container, "field 'mCoordContainer'"), R.id.coord_container, "field 'mCoordContainer'");
        target.mSwipeLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeLayout'"), R.id.swipe_layout, "field 'mSwipeLayout'");
        target.mIvBgImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivBgImage, "field 'mIvBgImage'"), R.id.ivBgImage, "field 'mIvBgImage'");
        target.mFlShader = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.flShader, "field 'mFlShader'"), R.id.flShader, "field 'mFlShader'");
        // HListView is a horizontal list from a third-party widget library, used for the like-user
        // avatars.
        target.mHlvUsers = (HListView) finder.castView((View) finder.findRequiredView(source, R.id.hlv_users, "field 'mHlvUsers'"), R.id.hlv_users, "field 'mHlvUsers'");
        target.mLlLikeUsers = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llLikeUsers, "field 'mLlLikeUsers'"), R.id.llLikeUsers, "field 'mLlLikeUsers'");
        target.btnAddComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btnAddComment, "field 'btnAddComment'"), R.id.btnAddComment, "field 'btnAddComment'");
        target.back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
    }

    @Override
    public void reset(T target) {
        // Clears the fields in the same set that inject filled, so no view outlives the layout
        // that owned it.
        target.mIvMainImage = null;
        target.mToolbarLayout = null;
        target.mAppBar = null;
        target.mRecyclerView = null;
        target.mCoordContainer = null;
        target.mSwipeLayout = null;
        target.mIvBgImage = null;
        target.mFlShader = null;
        target.mHlvUsers = null;
        target.mLlLikeUsers = null;
        target.btnAddComment = null;
        target.back = null;
    }
}
