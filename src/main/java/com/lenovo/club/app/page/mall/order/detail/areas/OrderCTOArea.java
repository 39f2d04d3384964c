/*
 * Shows the selected configuration items of the first ordered product as label/value rows. Up to
 * five rows go in an always-visible container and the rest go in a second container that an expand
 * control shows or hides. Each updateData call rebuilds both containers and re-attaches the toggle
 * listener. The expanded flag lives in a field that survives across updates.
 */
package com.lenovo.club.app.page.mall.order.detail.areas;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel;
import com.lenovo.club.mall.beans.cart.CvItem;
import com.lenovo.club.mall.beans.cart.ThinkCTO;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderDetail;
import com.lenovo.club.mall.beans.order.OrderProduct;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class OrderCTOArea extends OrderArea {
    private LinearLayout mLessLl;
    private LinearLayout mMoreLl;
    private ImageView mMoreIv;
    private RelativeLayout mExpandRl;
    /**
     * No initializer, so it starts false. updateData does not reset it, and it stays in step with
     * mMoreLl's visibility, which updateData also leaves alone.
     */
    private boolean isExpand;
    private MallOrder mOrder;

    public OrderCTOArea(Context context) {
        super(context);
    }

    public OrderCTOArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderCTOArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        mLessLl = (LinearLayout) findViewById(R.id.ll_less_container);
        mMoreLl = (LinearLayout) findViewById(R.id.ll_more_container);
        mExpandRl = (RelativeLayout) findViewById(R.id.rl_expand_symbol);
        mMoreIv = (ImageView) findViewById(R.id.iv_more_products);
    }

    @Override
    public void updateData(OrderDetail orderDetail, OrderModel orderModel) {
        mOrder = orderDetail.getT();
        // With an empty product list nothing is rebuilt and the area's visibility stays as it was.
        if (mOrder.getProducts().size() > 0) {
            // only the first product's CTO configuration is shown
            List<OrderProduct> products = mOrder.getProducts();
            ThinkCTO thinkCTO = products.get(0).getSkuExtend();
            // A missing extension or an empty or null item list hides the whole area.
            if (thinkCTO != null && thinkCTO.getCvItemList() != null &&
                    thinkCTO.getCvItemList().size() > 0) {
                setVisibility(View.VISIBLE);
                // Clearing first keeps repeated updateData calls from stacking duplicate rows.
                mLessLl.removeAllViews();
                mMoreLl.removeAllViews();
                List<CvItem> cvItemList = thinkCTO.getCvItemList();
                boolean hasMore = false;
                for (int i = 0; i < cvItemList.size(); i++) {
                    // Only items whose isSelect is "1" become rows, and skipped items do not count
                    // toward the limit of five. Example: 8 items with 7 selected put the first 5
                    // selected in mLessLl and the other 2 in mMoreLl, which sets hasMore.
                    if ("1".equals(cvItemList.get(i).getIsSelect())) {
                        if (mLessLl.getChildCount() < 5) {
                            mLessLl.addView(getCtoItemView(cvItemList.get(i)));
                        } else {
                            mMoreLl.addView(getCtoItemView(cvItemList.get(i)));
                            hasMore = true;
                        }
                    }
                }
                // The expand control appears only when at least one row overflowed into mMoreLl.
                mExpandRl.setVisibility(hasMore ? View.VISIBLE : View.GONE);
                // Each update replaces the previous listener. Every click flips isExpand, marks
                // the arrow icon selected while expanded and shows or hides the overflow rows.
                mExpandRl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isExpand = !isExpand;
                        mMoreIv.setSelected(isExpand);
                        mMoreLl.setVisibility(isExpand ? View.VISIBLE : View.GONE);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one row from two TextViews that both have zero width. Their weights of 1 and 1.9
     * split the row width, so the label gets about 1/2.9 ≈ 34% and the value the rest. The row's
     * top padding spaces consecutive rows apart.
     */
    private View getCtoItemView(CvItem cvItem) {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams lpLeft = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        LinearLayout.LayoutParams lpRight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.9f);

        TextView tvLeft = new TextView(getContext());
        // The size is set in COMPLEX_UNIT_PX because getDimensionPixelSize already returns pixels;
        // the default sp unit would scale it a second time.
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.space_11));
        tvLeft.setTextColor(getContext().getResources().getColor(R.color.lenovo_grey_500));
        // The label is the item's char description inserted into the order_detail_key_quota format
        // string.
        tvLeft.setText(String.format(getContext().getString(R.string.order_detail_key_quota), cvItem.getCharDes()));
        line.addView(tvLeft, lpLeft);

        TextView tvRight = new TextView(getContext());
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.space_11));
        tvRight.setTextColor(getContext().getResources().getColor(R.color.lenovo_grey_500));
        tvRight.setText(cvItem.getCharValueDes());
        tvRight.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.space_7), 0, 0, 0);
        line.addView(tvRight, lpRight);
        line.setPadding(0, getContext().getResources().getDimensionPixelOffset(R.dimen.space_12), 0, 0);
        return line;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_detail_think_cto_area;
    }

}
