/*
 * Binds the seven @BindView fields of ServiceFragmentRv to views found by id under a source view,
 * and clears them again on unbind.
 */
package com.lenovo.club.app.page.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class ServiceFragmentRv_ViewBinding implements Unbinder {
  private ServiceFragmentRv target;

  /**
   * Each lookup is required and typed, so a missing id or a view of the wrong class fails here
   * with an IllegalStateException naming the field.
   */
  public ServiceFragmentRv_ViewBinding(ServiceFragmentRv target, View source) {
    this.target = target;

    target.mRlService = Utils.findRequiredViewAsType(source, R.id.service_frame, "field 'mRlService'", RelativeLayout.class);
    target.mServiceRecycle = Utils.findRequiredViewAsType(source, R.id.parent_rv, "field 'mServiceRecycle'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayoutTemp, "field 'mTabLayout'", SlidingDoubleTitleTabLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTitleBar'", ServiceTitlebar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.bottom_advert_img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServiceFragmentRv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlService = null;
    target.mServiceRecycle = null;
    target.mTabLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyLayout = null;
    target.mTitleBar = null;
    target.img = null;
  }
}
