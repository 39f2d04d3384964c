/*
 * Binds thirteen views of a PrivateCustomCFragment from a source view by id and clears them again
 * on unbind. The constructor assigns each view straight into the fragment's fields, so those
 * fields cannot be private. unbind nulls the same set so the fragment no longer holds its views
 * once they are gone.
 */
package com.lenovo.club.app.page.shopcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.view.IconFontEditTextView;
import com.lenovo.club.app.page.customize.view.PrivateCustomBottomView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class PrivateCustomCFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PrivateCustomCFragment target;

  public PrivateCustomCFragment_ViewBinding(PrivateCustomCFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // not of the given class.
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", IconFontEditTextView.class);
    target.mEditView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'mEditView'", LinearLayout.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mBottomView'", PrivateCustomBottomView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvGray = Utils.findRequiredViewAsType(source, R.id.tv_gray, "field 'mTvGray'", TextView.class);
    target.mTvBlack = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'mTvBlack'", TextView.class);
    target.mRelativeBg = Utils.findRequiredViewAsType(source, R.id.relative_bg, "field 'mRelativeBg'", RelativeLayout.class);
    target.mTvErrorView = Utils.findRequiredViewAsType(source, R.id.tv_error_view, "field 'mTvErrorView'", TextView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", LinearLayout.class);
    target.mLinBaseView = Utils.findRequiredViewAsType(source, R.id.lin_base_view, "field 'mLinBaseView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrivateCustomCFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Keep this list in step with the constructor: a field bound there but not cleared here would
    // keep its view reachable through the fragment.
    target.mEditContent = null;
    target.mEditView = null;
    target.mBottomView = null;
    target.mEmptyLayout = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mIvBg = null;
    target.mTvGray = null;
    target.mTvBlack = null;
    target.mRelativeBg = null;
    target.mTvErrorView = null;
    target.mTopView = null;
    target.mLinBaseView = null;
  }
}
