/*
 * Binds the fragment's RecyclerView field to the rv_receipt view found under the given root view,
 * and sets that field back to null on unbind.
 */
package com.lenovo.club.app.page.mall.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class OrderReceiptFragment_ViewBinding implements Unbinder {
  private OrderReceiptFragment target;

  public OrderReceiptFragment_ViewBinding(OrderReceiptFragment target, View source) {
    this.target = target;

    target.mAiRecommendRv = Utils.findRequiredViewAsType(source, R.id.rv_receipt, "field 'mAiRecommendRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderReceiptFragment target = this.target;
    // A second unbind call throws, because the first call already set the target reference to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAiRecommendRv = null;
  }
}
