/*
 * Shows the pickup store name and address on an order detail screen when the order's delivery type
 * code is "5" and a warehouse name is present, and hides the area otherwise. initView looks up the
 * two text views, and each updateData call decides visibility and fills them.
 */
package com.lenovo.club.app.page.mall.order.detail.areas;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel;
import com.lenovo.club.mall.beans.order.OrderDetail;

public class OrderLecooStoreArea extends OrderArea {
    private TextView mName
            ,mAddress;

    public OrderLecooStoreArea(Context context) {
        super(context);
    }

    public OrderLecooStoreArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderLecooStoreArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        mName = (TextView) findViewById(R.id.tv_lecoo_store_name);
        mAddress = (TextView) findViewById(R.id.tv_lecoo_store_address);
    }

    @Override
    public void updateData(OrderDetail o, OrderModel orderModel) {
        // A null detail or order, any other delivery type, or an empty name hides the area, so a
        // missing name hides it even when an address is known.
        if(o != null && o.getT() != null && "5".equals(o.getT().getDeliverGoodsType())
                && !TextUtils.isEmpty(o.getT().getWarehouseName())){
            setVisibility(VISIBLE);
            mName.setText(o.getT().getWarehouseName());
            String address = o.getT().getWarehouseAddress();
            if (!TextUtils.isEmpty(address)) {
                mAddress.setText("地址：" + address);
            } else {
                mAddress.setText("");
            }
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_detail_lecoo_store_area;
    }
}
