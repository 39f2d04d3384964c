/*
 * Lays out a list of delivery-price products as a grid of four-wide rows inside an inflated
 * container, with one DeliveryProductView for each non-null product. When the list has more than
 * four entries, it adds a DeliveryProductMoreView below the rows. Only the first row shows at
 * first, and the more view's clicks come back through onExpand to show or hide the later rows.
 * productViews keeps every cell that setData made, so refreshStatus can pass a selection list to
 * each cell, count how many report selected and give that count to the more view.
 */
package com.lenovo.club.app.page.shopcart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.DeliveryPriceProduct;

import java.util.ArrayList;
import java.util.List;

public class DeliveryProductLayout extends FrameLayout implements DeliveryProductMoreView.OnExpandListener {

    private LinearLayout mContainer;
    private DeliveryProductMoreView deliveryProductMoreView;

    /**
     * Cells in the order setData created them, cleared and refilled on each setData and read by
     * refreshStatus.
     */
    private List<DeliveryProductView> productViews = new ArrayList<>();

    public DeliveryProductLayout(Context context) {
        super(context);
        init(context);
    }

    public DeliveryProductLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DeliveryProductLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.shopcart_delivery_product_layout, this);
        initView();
    }

    private void initView() {
        mContainer = findViewById(R.id.container);
    }

    /**
     * Rebuilds from scratch: it drops the old rows and cells, and hides the whole layout for a
     * null or empty list. The row index is position / 4 over the raw list, so with 6 products
     * items 0–3 go to row 0 and items 4–5 to row 1. A null entry leaves its slot empty rather than
     * shifting later items forward.
     */
    public void setData(List<DeliveryPriceProduct> data) {
        mContainer.removeAllViews();
        productViews.clear();
        if (data == null || data.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        if (getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
        }
        LinearLayout tempLayout;
        for (int i = 0; i < data.size(); i++) {
            DeliveryPriceProduct product = data.get(i);
            if (product != null) {
                int index = i / 4;
                if (mContainer.getChildCount() > index) {
                    tempLayout = (LinearLayout) mContainer.getChildAt(index);
                } else {
                    tempLayout = new LinearLayout(getContext());
                    tempLayout.setOrientation(LinearLayout.HORIZONTAL);
                    tempLayout.setWeightSum(4);
                    // Rows after the first start hidden, matching the new more view, which
                    // starts collapsed.
                    if (mContainer.getChildCount() != 0) {
                        tempLayout.setVisibility(View.GONE);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mContainer.addView(tempLayout, params);
                }

                DeliveryProductView dpv = new DeliveryProductView(getContext());
                dpv.setData(product);
                // Width 0 with weight 1, against the row's weight sum of 4, gives each cell a
                // quarter of the row, so a short last row keeps its cells the same width instead
                // of stretching them.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                tempLayout.addView(dpv, params);
                productViews.add(dpv);
            }
        }

        // The check uses the list size with nulls included; for 5 entries the container ends with
        // row 0, row 1 and then the more view.
        if (data.size() > 4) {
            deliveryProductMoreView = new DeliveryProductMoreView(getContext());
            deliveryProductMoreView.setOnExpandListener(this);
            deliveryProductMoreView.setData(data);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mContainer.addView(deliveryProductMoreView, params);
        }
    }

    @Override
    public void onExpand(boolean isExpend) {
        // Two or fewer children means at most one row plus the more view, so there is nothing to
        // toggle.
        if (mContainer == null || mContainer.getChildCount() <= 2) {
            return;
        }
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View temp = mContainer.getChildAt(i);
            // Index 0 is the first row, which always stays visible, and the more view is a
            // FrameLayout, so only the later rows change.
            if (i > 0 && temp instanceof LinearLayout) {
                temp.setVisibility(isExpend ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The count comes from each cell's selected state after that cell has been refreshed, so it
     * reflects the given list rather than the cells' earlier state. With four or fewer products
     * there is no more view, and the count is computed but not shown.
     */
    public void refreshStatus(List<DeliveryPriceProduct> selected) {
        int selectedCount = 0;
        if (productViews != null && productViews.size() > 0) {
            for (DeliveryProductView productView : productViews) {
                if (productView != null) {
                    productView.refreshStatus(selected);
                    if (productView.isSelected()) {
                        selectedCount++;
                    }
                }
            }
        }
        if (deliveryProductMoreView != null) {
            deliveryProductMoreView.refreshCount(selectedCount);
        }
    }
}
