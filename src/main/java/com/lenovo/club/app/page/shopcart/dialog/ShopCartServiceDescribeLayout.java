/*
 * Builds one titled block of a service-description view by inflating a fixed layout into this
 * FrameLayout when it is constructed. setData then puts the item's category in the title and
 * appends one ShopCartServiceDescribeItem row for each non-null child entry. Each setData call
 * clears the earlier rows first, so the same view can be filled again with new data.
 */
package com.lenovo.club.app.page.shopcart.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.club.app.R;
import com.lenovo.club.mall.beans.cart.CartServiceItem;

import java.util.List;

/**
 * 购物车服务详情布局
 */
public class ShopCartServiceDescribeLayout extends FrameLayout {

    private Context mContext;
    private TextView mServiceTitle;
    private LinearLayout mServiceList;

    public ShopCartServiceDescribeLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ShopCartServiceDescribeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShopCartServiceDescribeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors go through here, so the title and list views exist before any setData
     * call.
     */
    private void initView(Context context) {
        mContext = context;
        inflate(mContext, R.layout.layout_service_describe, this);
        mServiceTitle = findViewById(R.id.service_describe_out_title);
        mServiceList = findViewById(R.id.service_describe_out_list);
    }

    /**
     * 设置数据
     */
    public void setData(CartServiceItem data){

        // Rows are cleared before the null check, so a null item leaves an empty list while the
        // title keeps whatever text it had before.
        mServiceList.removeAllViews();
        if(data == null){
            return;
        }
        String category = data.getCategory();
        mServiceTitle.setText(category);
        List<CartServiceItem> serviceItems = data.getDataList();
        if(serviceItems == null || serviceItems.size() == 0 ){
            return;
        }
        // Null children are skipped, so a child list [a, null, b] adds two rows.
        for(CartServiceItem itemData : serviceItems){
            if(itemData == null ){
                continue;
            }
            ShopCartServiceDescribeItem itemView = new ShopCartServiceDescribeItem(mContext);
            itemView.setData(itemData);
            mServiceList.addView(itemView);
        }
    }

}
