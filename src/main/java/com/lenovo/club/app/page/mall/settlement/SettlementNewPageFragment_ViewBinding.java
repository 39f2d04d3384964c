/*
 * Binds the fragment's view fields to views in the given source view, looked up by id and checked
 * against the expected type, and clears them on unbind. The constructor must run after the
 * fragment's layout exists, since each lookup is required and fails when an id is missing or has
 * another type. unbind works once; a second call throws IllegalStateException.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class SettlementNewPageFragment_ViewBinding implements Unbinder {
  private SettlementNewPageFragment target;

  public SettlementNewPageFragment_ViewBinding(SettlementNewPageFragment target, View source) {
    this.target = target;

    // The quoted field description is what appears in the exception message when the lookup fails.
    target.container = Utils.findRequiredViewAsType(source, R.id.settlement_container, "field 'container'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.settlement_sv, "field 'scrollView'", MyScrollView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.settlement_orderinfo_layout, "field 'orderLayout'", SettlementLinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.settlement_emptylayout, "field 'emptyLayout'", EmptyLayout.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.settlement_topview, "field 'topView'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.settlement_bottomview, "field 'bottomView'", SettlementSubmitNewModule.class);
    target.mTvSuperCheap = Utils.findRequiredViewAsType(source, R.id.tv_super_cheap, "field 'mTvSuperCheap'", TextView.class);
    target.settlementLoading = Utils.findRequiredViewAsType(source, R.id.settlement_loading, "field 'settlementLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettlementNewPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as spent, and that is what the check
    // above detects on a repeat call.
    this.target = null;

    target.container = null;
    target.scrollView = null;
    target.orderLayout = null;
    target.emptyLayout = null;
    target.topView = null;
    target.bottomView = null;
    target.mTvSuperCheap = null;
    target.settlementLoading = null;
  }
}
