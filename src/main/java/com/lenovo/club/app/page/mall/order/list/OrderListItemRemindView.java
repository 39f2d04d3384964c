/*
 * Shows an order's payment reminder text in a list row. Each constructor inflates the reminder
 * layout and looks up its text view. setData then writes the order's prompt description through
 * StringUtils.strConvertSpanStr.
 */
package com.lenovo.club.app.page.mall.order.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.order.MallOrder;

public class OrderListItemRemindView extends FrameLayout {
    private Context mContext;
    private TextView mRemindTv;
    private String TAG = getClass().getSimpleName().toString();

    public OrderListItemRemindView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OrderListItemRemindView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderListItemRemindView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflate(mContext, getLayoutId(), this);
        mRemindTv = findViewById(R.id.order_item_remind_time_tv);
    }

    public void setData(MallOrder order) {
        Logger.debug(TAG, "setData-->");
        // Visibility is never changed here, so an empty description is written as it is.
        mRemindTv.setText(StringUtils.strConvertSpanStr(order.getPromptPayDes()));
    }

    private int getLayoutId() {
        return R.layout.order_item_remind_layout;
    }
}
