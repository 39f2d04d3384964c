/*
 * Shows an order's logistics summary and positions a marker over the logistics button. setData
 * first places or hides the marker using getLogisticsX, then clears the container and adds one row
 * for a single package or one row per package with dividers between them. Each row records a click
 * event and opens the logistics detail page with the order code and its track data.
 */
package com.lenovo.club.app.page.mall.order.list;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.DeliveryPackage;
import com.lenovo.club.mall.beans.order.DeliveryTrack;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderBtn;
import com.lenovo.club.mall.beans.order.Track;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

//订单列表item的物流信息
public class OrderListItemLogisticsView extends FrameLayout {
    private String TAG = getClass().getSimpleName().toString();
    private Context mContext;
    private LinearLayout mContainer;
    private ImageView mTagView;

    public OrderListItemLogisticsView(Context context) {
        super(context);
        initView(context);
    }

    public OrderListItemLogisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderListItemLogisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflate(context, getLayoutId(), this);
        mContainer = findViewById(R.id.order_item_logistics_layout);
        mTagView = findViewById(R.id.order_item_logistics_tag);
    }

    private int getLayoutId() {
        return R.layout.order_item_logistics_layout;
    }

    public void setData(MallOrder order, List<OrderBtn> btnList) {
        if (order == null || mContainer == null) {
            return;
        }
        float x = getLogisticsX(btnList);
        Logger.debug(TAG, "logisticsX==>" + x);
        // getLogisticsX returns 0 for an empty or null button list and exactly space_3 when no
        // type 13 button exists, so both cases hide the marker.
        if (x == 0 || x == (getResources().getDimensionPixelOffset(R.dimen.space_3))) {
            if (mTagView.getVisibility() == VISIBLE) {
                mTagView.setVisibility(GONE);
            }
        } else {
            if (mTagView.getVisibility() == GONE) {
                mTagView.setVisibility(VISIBLE);
            }
            // The cast requires the marker's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTagView.getLayoutParams();
            layoutParams.leftMargin = (int) x;
        }
        // Clearing happens before the null check below, so an order without logistics shows no
        // rows.
        mContainer.removeAllViews();
        DeliveryTrack logistics = order.getLogistics();
        if (logistics == null) {
            return;
        }
        int logtype = logistics.getLogtype();
        // logtype 0 is one package and 1 is several. mContainer is cleared above, so a null
        // tracker or any other logtype leaves it empty.
        if (logtype == 0) {//单包裹
            showSingleLogistics(logistics, order.getOrderCode());
        } else if (logtype == 1) {//多裹
            showMultiLogistics(logistics, order.getOrderCode());
        }
    }

    /**
     * 单包
     *
     * @param trace
     */
    private void showSingleLogistics(DeliveryTrack trace, String orderCode) {
        Logger.debug(TAG, "showSingleLogistics-->");
        List<Track> logistics0 = trace.getLogistics0();
        if (logistics0 == null || logistics0.size() <= 0) {
            return;
        }
        Track track = logistics0.get(0);
        if (track == null) {
            return;
        }
        String lgdesc = track.getLgdesc();
        String lgtime = track.getLgtime();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View inflate = View.inflate(getContext(), R.layout.order_item_logistics_single_view, null);
        TextView desc = inflate.findViewById(R.id.order_list_item_logistics_desc);
        TextView time = inflate.findViewById(R.id.order_list_item_logistics_time);
        desc.setText(lgdesc);
        time.setText(lgtime);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClubMonitor.getMonitorInstance().eventAction("clickOrderLogisticsItem", EventType.COLLECTION, orderCode, true);
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                bundle.putInt("logtype", 0);
                bundle.putSerializable("GO_ORDER_TRACE", trace);
                UIHelper.showSimpleBack(mContext, SimpleBackPage.MY_ORDER_LOGISTICS_NEW_INFORMATION, bundle);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mContainer.addView(inflate, layoutParams);
    }

    /**
     * 多包
     *
     * @param trace
     */
    private void showMultiLogistics(DeliveryTrack trace, String orderCode) {
        Logger.debug(TAG, "showMultiLogistics-->");
        List<DeliveryPackage> packageLogisticses = trace.getPackageLogisticses();
        if (packageLogisticses == null || packageLogisticses.size() == 0) {
            return;
        }
        for (int i = 0; i < packageLogisticses.size(); i++) {
            DeliveryPackage packageLogistics = packageLogisticses.get(i);
            if (packageLogistics == null) {
                continue;
            }
            List<Track> logistics = packageLogistics.getLogistics();
            if (logistics == null || logistics.size() <= 0) {
                continue;
            }
            Track track = logistics.get(0);
            if (track == null) {
                continue;
            }
            String lgdesc = track.getLgdesc();
            String lgtime = track.getLgtime();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View inflate = View.inflate(getContext(), R.layout.order_item_logistics_multi_view, null);
            TextView title = inflate.findViewById(R.id.order_list_item_logistics_title);
            TextView desc = inflate.findViewById(R.id.order_list_item_logistics_desc);
            TextView time = inflate.findViewById(R.id.order_list_item_logistics_time);
            title.setText(packageLogistics.getPackageDesc());
            desc.setText(lgdesc);
            time.setText(lgtime);
            // The loop variable changes, so an effectively final copy is needed for the anonymous
            // listener to capture it.
            final int finalI = i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClubMonitor.getMonitorInstance().eventAction("clickOrderLogisticsItem", EventType.COLLECTION, orderCode, true);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", orderCode);
                    // Image URL and expected date come from the whole DeliveryTrack, while the
                    // serialized object is only this package.
                    bundle.putString("imageUrl", trace.getImageUrl());
                    bundle.putString("expectDate", trace.getExpectDate());
                    bundle.putInt("logtype", 1);
                    bundle.putInt("position", finalI);//点击位置
                    bundle.putSerializable("GO_ORDER_TRACE", packageLogistics);
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.MY_ORDER_LOGISTICS_NEW_INFORMATION, bundle);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mContainer.addView(inflate, layoutParams);
            // A divider follows every package whose index is not the last, counted over the
            // original list rather than the rows actually added.
            if (i != packageLogisticses.size() - 1) {
                View line = new View(getContext());
                line.setBackgroundColor(getContext().getResources().getColor(R.color.e0e0e0));
                // A hairline of space_0_5 height, inset space_20 on the left and space_15 on the
                // right.
                LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.space_0_5));
                lineParam.leftMargin = getResources().getDimensionPixelOffset(R.dimen.space_20);
                lineParam.rightMargin = getResources().getDimensionPixelOffset(R.dimen.space_15);
                mContainer.addView(line, lineParam);
            }
        }
    }

    /**
     * 获取圆点标识的偏移量
     *
     * @param btnList
     * @return
     */
    private float getLogisticsX(List<OrderBtn> btnList) {
        float retX = getResources().getDimensionPixelOffset(R.dimen.space_3);
        float btnWith = (TDevice.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.space_62)) / 4f;
        float halfBtnWith = btnWith / 2f;
        // This check runs after the widths are computed, so an empty list still returns 0, which
        // setData uses to hide the marker.
        if (btnList == null || btnList.size() == 0) {
            return 0;
        }
        for (int i = 0; i < btnList.size(); i++) {
            OrderBtn btn = btnList.get(i);
            if (btn == null) {
                continue;
            }
            if (btn.getType() == 13) {//找到了物流按钮
                retX += ((3 - i) * (btnWith + getResources().getDimensionPixelOffset(R.dimen.space_4))) + halfBtnWith;
                break;
            }
        }
        return retX;
    }
}
