/*
 * Drives the order list: a RecyclerView adapter over MallOrder items, built on
 * BaseRecyclerAdapter, that binds an empty placeholder, an order card or the footer. Items of type
 * TYPE_ORDER_EMPTY get the empty layout, whose button opens the home tab; every other item gets a
 * card that showData rebuilds from fresh child views on each bind. Holders of view type 300000
 * show either the foot layout or a recommendation feed; the choice depends on the base class's
 * state, the item count and the status given to setOrderStatus. getScenario turns that status into
 * the scenario name for the feed request.
 */
package com.lenovo.club.app.page.mall.order.list.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.databinding.OrderItemAfterSellProgressBinding;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.page.mall.order.list.OrderListCardJumpView;
import com.lenovo.club.app.page.mall.order.list.OrderListItemActionView;
import com.lenovo.club.app.page.mall.order.list.OrderListItemLogisticsView;
import com.lenovo.club.app.page.mall.order.list.OrderListItemProductView;
import com.lenovo.club.app.page.mall.order.list.OrderListItemRemindView;
import com.lenovo.club.app.page.mall.order.list.OrderListItemTitleView;
import com.lenovo.club.app.page.mall.order.list.OrderRecommendView;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderBtn;
import com.lenovo.club.mall.beans.order.OrderProduct;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter<MallOrder> {

    /**
     * Item type a MallOrder carries to mark the empty placeholder; the same value serves as its
     * view type.
     */
    public static final int TYPE_ORDER_EMPTY = 1001;
    /**
     * The recommendation feed is considered only when there are fewer than this many items.
     */
    private static final int LIMIT_RECOMMEND = 6;

    /**
     * When orderStatus equals "3", the footer never shows recommendations and hides its foot
     * layout if there is exactly one item.
     */
    private String mService = "3";
    private String orderStatus;

    public OrderListAdapter() {
        // Text resource the base class uses for its no-more footer.
        _noMoreText = R.string.loading_no_more_new;
    }

    @Override
    public int getItemRealViewType(int position) {
        // The bounds check sends positions past the data, and a null list, to the base class's
        // view type.
        if (mDatas != null && position <mDatas.size()) {
            if (mDatas.get(position).getItemType() == TYPE_ORDER_EMPTY) {
                return TYPE_ORDER_EMPTY;
            }
        }
        return super.getItemRealViewType(position);
    }

    public void setOrderStatus(String status) {
        this.orderStatus = status;
    }

    @Override
    public void onBindRealViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of view type 300000 are expected to contain the foot layout and the
        // recommendation view.
        if (getItemRealViewType(position) == 300000) {
            View footView = holder.itemView.findViewById(R.id.order_item_foot_layout);
            OrderRecommendView rv = holder.itemView.findViewById(R.id.order_item_recommend_rv);

            // Example: base state 2, four items and status "1" hide the foot, show the feed with
            // scenario "back" and return before the base binding runs. The count includes an empty
            // placeholder item if one is present.
            if(getState() == 2 && mDatas.size() < LIMIT_RECOMMEND && !mService.equals(orderStatus)){
                footView.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                rv.sendRequestFeedData(getScenario());
                return;
            }
            // Status "3" with exactly one item hides the foot; in every other case the foot shows
            // and the feed is hidden.
            if(mService.equals(orderStatus) && mDatas.size() == 1)
                footView.setVisibility(View.GONE);
            else
                footView.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);

        }
        // Every other path, including all non-footer view types, continues to the base binding.
        super.onBindRealViewHolder(holder, position);
    }

    /**
     * Empty or null status and any value other than "0", "1" or "2" (including "3") map to "all".
     */
    private String getScenario() {
        if (TextUtils.isEmpty(orderStatus)) return "all";
        if ("0".equals(orderStatus))return "arrearage";
        if ("1".equals(orderStatus))return "back";
        if ("2".equals(orderStatus))return "delivery";
        return "all";
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder viewHolder, int position) {
        Logger.debug("onBindViewData--->" + position);
        // Uses the holder's view type, which getViewHolder picked from getItemRealViewType.
        if (viewHolder.getItemViewType() == TYPE_ORDER_EMPTY) {
            SuperViewHolder holder = (SuperViewHolder) viewHolder;
            // The listener is set again on each bind and opens the home tab through UIHelper.
            holder.getView(R.id.order_empty_btn).setOnClickListener(v -> {
                UIHelper.showMainTabByIndex(holder.getConvertView().getContext(), MainTab.HOME.getIdx());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            showData((SuperViewHolder) viewHolder, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Only two layouts are created here: the empty placeholder and the order card.
        if (viewType == TYPE_ORDER_EMPTY) {
            return SuperViewHolder.create(parent.getContext(), R.layout.order_empty_layout, parent);
        }
        return SuperViewHolder.create(parent.getContext(), R.layout.order_item_layout, parent);
    }


    /**
     * Holders are recycled, so the container is cleared and refilled on each bind. The add order
     * sets the vertical order: title, products, jump card, pay reminder, buttons, logistics,
     * after-sale progress.
     */
    public void showData(SuperViewHolder holder, int position) {
        MallOrder orderItem = mDatas.get(position);
        if (orderItem == null) {
            return;
        }
        final Context context = holder.getConvertView().getContext();
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.order_item_container);
        linearLayout.removeAllViews();
        // Full width and wrap-content height; this one instance is passed to the title, product,
        // reminder, action and logistics views.
        FrameLayout.LayoutParams layoutParamsM = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The title row is added only when the order has a creation time, even for add types where
        // the title view then hides that time.
        if(!TextUtils.isEmpty(orderItem.getCreateTime())){
            OrderListItemTitleView titleView = new OrderListItemTitleView(context);
            titleView.setData(orderItem);
            linearLayout.addView(titleView, layoutParamsM);
        }
        List<OrderProduct> products = orderItem.getProducts();
        if (products != null && products.size() > 0) {
            OrderListItemProductView productView = new OrderListItemProductView(context);
            productView.setData(orderItem);
            // A tap pushes a click event and a monitor event keyed by the order code, then opens
            // the order detail page with "orderCode" in the bundle.
            productView.setOnClickListener(v -> {
                final String orderCode = orderItem.getOrderCode();
                EventInfo eventInfo = EventCompat.creatWapEventInfo(orderCode, ExData.AreaID.列表);
                new ClickEvent(eventInfo).pushEvent();
                ClubMonitor.getMonitorInstance().eventAction("clickOrderProductItem", EventType.COLLECTION, orderCode, true);
                final Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                UIHelper.showSimpleBack(context, SimpleBackPage.ORDER_DETAIL, bundle);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            linearLayout.addView(productView, layoutParamsM);
        }

        if (orderItem.getTextJumpCard() != null) {
            OrderListCardJumpView cardJumpView = new OrderListCardJumpView(context);
            cardJumpView.setData(orderItem);
            // The jump card gets its own LinearLayout params, with space_13 margins on the left,
            // right and bottom.
            LinearLayout.LayoutParams layoutParamsM1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int space13 = context.getResources().getDimensionPixelOffset(R.dimen.space_13);
            layoutParamsM1.setMargins(space13, 0, space13, space13);
            linearLayout.addView(cardJumpView, layoutParamsM1);
        }

        if (!TextUtils.isEmpty(orderItem.getPromptPayDes())) {
            OrderListItemRemindView remindView = new OrderListItemRemindView(context);
            remindView.setData(orderItem);
            linearLayout.addView(remindView, layoutParamsM);
        }

        // Kept outside the if so the posted block below can look up button type 6; it stays null
        // when the order has no buttons.
        OrderListItemActionView actionView = null;
        List<OrderBtn> orderBtns = orderItem.getButtons();
        if (orderBtns != null && orderBtns.size() > 0) {
            actionView = new OrderListItemActionView(context);
            actionView.setData(orderItem,1);
            linearLayout.addView(actionView, layoutParamsM);
        }

        if (orderItem.isShowLogistics()) {
            OrderListItemLogisticsView logisticsView = new OrderListItemLogisticsView(context);
            // The logistics view gets the same button list, which may be null or empty.
            logisticsView.setData(orderItem, orderBtns);
            linearLayout.addView(logisticsView, layoutParamsM);
        }

        String afterSaleProcessingRemind = orderItem.getAfterSaleProcessingRemind();
        String afterSaleProcessingUrl = orderItem.getAfterSaleProcessingUrl();
        if (!TextUtils.isEmpty(afterSaleProcessingRemind)) {
            // isJump sets both the arrow icon's visibility and whether a tap opens the after-sale
            // web page.
            boolean isJump = !TextUtils.isEmpty(afterSaleProcessingUrl);
            OrderListItemActionView finalActionView = actionView;
            // Inflating with attachToRoot true adds the progress row at the end of the container,
            // below the logistics view.
            OrderItemAfterSellProgressBinding binding = OrderItemAfterSellProgressBinding.inflate(LayoutInflater.from(context), linearLayout, true);
            binding.tvMainContent.setText(afterSaleProcessingRemind);
            if (!isJump) {
                binding.ivRightJumpHintIcon.setVisibility(View.INVISIBLE);
            } else {
                binding.ivRightJumpHintIcon.setVisibility(View.VISIBLE);
            }
            // Posted so it runs after layout, when screen positions and widths are measured. The
            // margin centres the arrow under the button. For example, a button at x=600 and 200
            // wide, with the arrow at x=40 and 20 wide, gives 600 - 40 + 100 - 10 = 650. The click
            // handler is set whether or not there is an action view.
            linearLayout.post(() -> {
                // With no action view the arrow keeps the visibility from its layout; with one but
                // no type 6 button it is hidden.
                if (finalActionView != null) {
                    View actionBtnView = finalActionView.getViewByBtnType(6);
                    if (actionBtnView != null) {
                        binding.ivArrow.setVisibility(View.VISIBLE);
                        int[] actionLoc = new int[2];
                        actionBtnView.getLocationOnScreen(actionLoc);

                        int[] arrowLoc = new int[2];
                        binding.ivArrow.getLocationOnScreen(arrowLoc);
                        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) binding.ivArrow.getLayoutParams();
                        margin.setMarginStart((int) (actionLoc[0] - arrowLoc[0] + actionBtnView.getWidth() / 2f - binding.ivArrow.getWidth() / 2f));
                        binding.ivArrow.setLayoutParams(margin);
                    } else {
                        binding.ivArrow.setVisibility(View.GONE);
                    }
                }
                // Set inside the posted block, so the row has no click listener until the block
                // runs.
                binding.getRoot().setOnClickListener(v -> {
                    if (isJump) {
                        UIHelper.openMallWeb(context, afterSaleProcessingUrl);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            });
        }
    }

    @Override
    protected int getFootViewLayout() {
        // Layout the base class inflates for the footer.
        return R.layout.order_recommend_footer;
    }
}
