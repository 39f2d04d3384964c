/*
 * Fills list_cell_deliver rows from MineOrderLogistic entries, each with a title and a
 * deliver-info view that receives the whole entry. The remind type picks one of two looks. "1" is
 * a shipment row with a date, a blue status with an icon, and a tap that opens the order
 * information page. "0" is an order awaiting action, with the order status, at most one action
 * button wired to the pay handler, and a tap that opens the order detail page. setNewData replaces
 * the list and clear empties it; both notify the view.
 */
package com.lenovo.club.app.page.user.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.mall.order.OrderClickHandler;
import com.lenovo.club.app.page.user.UserCenterHeader;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.MineOrderLogistic;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderBtn;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class DeliverFlipperAdapterNew extends BaseAdapter {
    private List<MineOrderLogistic> mData = new ArrayList<>();
    private Context mContext;

    private UserCenterHeader userCenterHeader;
    private boolean type;

    public DeliverFlipperAdapterNew(UserCenterHeader userCenterHeader, Context context) {
        mContext = context;
        this.userCenterHeader = userCenterHeader;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        NoticeHolder holder;
        if (convertView == null) {
            holder = new NoticeHolder();
            view = View.inflate(mContext, R.layout.list_cell_deliver, null);
            holder.itemView = view;
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.iv_goods_photo = (ImageView) view.findViewById(R.id.iv_goods_photo);
            holder.tv_deliver_status = (TextView) view.findViewById(R.id.tv_deliver_status);
            // Cast to TimeTextView so setData can hand it the whole entry rather than a string.
            holder.tv_deliver_info = (TimeTextView) view.findViewById(R.id.tv_deliver_info);
            holder.tv_action_status = (TextView) view.findViewById(R.id.tv_action_status);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NoticeHolder) view.getTag();
        }
        // With an empty list nothing is bound; a null entry leaves the row showing what it was
        // last bound to.
        List<MineOrderLogistic> currentList = mData;
        if (currentList != null && currentList.size() > 0) {
            MineOrderLogistic logistic = mData.get(position);
            if (logistic != null) {
                holder.setData(logistic);
            }
        }
        return view;
    }

    /**
     * Clears before adding so only this batch remains; lists must not be null, because addAll
     * throws NullPointerException on null.
     */
    public void setNewData(List<MineOrderLogistic> lists, boolean type) {
        if (mData.size() > 0) {
            mData.clear();
        }
        this.type = type;
        List<MineOrderLogistic> sub = lists;
        mData.addAll(sub);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and notifies, so getCount drops to 0 and no rows are built.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public class NoticeHolder {
        public View itemView;
        public TextView tv_time;
        public ImageView iv_goods_photo;
        public TextView tv_deliver_status;
        public TimeTextView tv_deliver_info;
        public TextView tv_action_status;
        public TextView tv_title;

        /**
         * Rows are recycled across both remind types, so each branch sets the visibility of both
         * tv_time and tv_action_status. A remind type other than "1" or "0", including null,
         * touches neither and leaves the old content.
         */
        private void setData(final MineOrderLogistic notice) {
            tv_title.setText(notice.getTitle());
            tv_deliver_info.setData(notice);

            if ("1".equals(notice.getRemindType())) {
                tv_action_status.setVisibility(View.GONE);
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(notice.getLastLogisticsDate());
                // setCompoundDrawables draws with the drawable's own bounds, so the icon is sized
                // here to a square of space_12 on each side before it is attached.
                Drawable personalDeliver = mContext.getResources().getDrawable(R.drawable.iv_personal_deliver);
                personalDeliver.setBounds(0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.space_12), mContext.getResources().getDimensionPixelOffset(R.dimen.space_12));
                tv_deliver_status.setCompoundDrawables(personalDeliver, null, null, null);
                tv_deliver_status.setTextColor(mContext.getResources().getColor(R.color.text_color_blue_3e));
                tv_deliver_status.setText(notice.getLogisticsStatusName());
                ImageLoaderUtils.displayLocalImageFitCenter(notice.getProductPhotoUrl(), iv_goods_photo, R.drawable.color_img_default);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShenCeHelper.track("MyNewDistributionClick");
                        // This row opens the order page by order id, whereas the pay and detail
                        // actions below use the order code.
                        userCenterHeader.goOrderInformationPage(notice.getOrderId());
                        ClubMonitor.getMonitorInstance()
                                .eventAction("openMeDelivery", EventType.COLLECTION, "(我的)", true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else if ("0".equals(notice.getRemindType())) {
                tv_time.setVisibility(View.GONE);
                tv_action_status.setVisibility(View.VISIBLE);
                if (notice.getAppOrderStatus() != null) {
                    // When the entry has an order status, the icon and blue color a recycled "1"
                    // row may have left are reset to no icon and black.
                    tv_deliver_status.setCompoundDrawables(null, null, null, null);
                    tv_deliver_status.setTextColor(mContext.getResources().getColor(R.color.black));
                    tv_deliver_status.setText(notice.getAppOrderStatus().getDesc());
                }
                // Only the first button is shown. With no buttons, tv_action_status is hidden and
                // its text and listener are cleared.
                OrderBtn button = null;
                if (notice.getButtons() != null && notice.getButtons().size() > 0) {
                    button = notice.getButtons().get(0);
                }

                if (button != null) {
                    final OrderBtn orderBtn = button;
                    tv_action_status.setText(orderBtn.getDesc());
                    tv_action_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClubMonitor.getMonitorInstance().eventAction("daiZhiFuToPay", EventType.Click, true);
                            HashMap<String, Object> eventMap = new HashMap<>();
                            eventMap.put("click_name", "去支付");
                            ShenCeHelper.track("MyToPayClick", eventMap);
                            // The pay handler gets a MallOrder carrying only order code, tail
                            // flag, extend and correct pay URL, plus the button and the tapped
                            // view.
                            MallOrder order = new MallOrder();
                            order.setOrderCode(notice.getOrderCode());
                            order.setTailFlag(notice.getTailFlag());
                            order.setExtend(notice.getExtend());
                            order.setCorrectPayUrl(notice.getCorrectPayUrl());
                            new OrderClickHandler(mContext).onMinePay(orderBtn, order, tv_action_status);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                } else {
                    tv_action_status.setText(null);
                    tv_action_status.setOnClickListener(null);
                    tv_action_status.setVisibility(View.GONE);
                }

                // The photo comes from getProductPhoto passed through StringUtils.getImgUrl,
                // unlike the "1" branch, which uses getProductPhotoUrl directly.
                ImageLoaderUtils.displayLocalImageFitCenter(StringUtils.getImgUrl(notice.getProductPhoto()), iv_goods_photo, R.drawable.color_img_default);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClubMonitor.getMonitorInstance().eventAction("daiZhiFuDetail", EventType.Click, true);
                        HashMap<String, Object> eventMap = new HashMap<>();
                        // Both clicks log the same event name: this row-level tap records the
                        // product photo URL as click_name, while the button records the fixed
                        // label "去支付".
                        eventMap.put("click_name", notice.getProductPhotoUrl());
                        ShenCeHelper.track("MyToPayClick", eventMap);
                        String orderId = notice.getOrderCode();
                        Bundle bundle = new Bundle();
                        bundle.putString("orderCode", orderId);
                        // The order detail page receives the order code under the "orderCode" key
                        // of the bundle.
                        UIHelper.showSimpleBack(mContext, SimpleBackPage.ORDER_DETAIL, bundle);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }
    }
}
