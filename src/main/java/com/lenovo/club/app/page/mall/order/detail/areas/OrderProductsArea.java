/*
 * Builds the product list of an order detail screen and the contact buttons below it. updateData
 * stores the order and model, then rebuilds the list. initProductData clears the old views and
 * flattens each product and its remark items into one list; initViewAndData creates a view for
 * each OrderProduct or CtoInfo item, optionally headed by an OMO title view. Lists longer than
 * LIMIT_COUNT start collapsed to their first item, and the more-products toggle flips the rest.
 * The collapse choice lives in a field, so it survives later rebuilds, and store calls are
 * delegated to an OnCallListener set from outside.
 */
package com.lenovo.club.app.page.mall.order.detail.areas;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel;
import com.lenovo.club.app.page.mall.order.detail.widgets.IProductView;
import com.lenovo.club.app.page.mall.order.detail.widgets.OrderDetailProductCTOView;
import com.lenovo.club.app.page.mall.order.detail.widgets.OrderDetailProductView;
import com.lenovo.club.app.page.mall.order.detail.widgets.OrderOmoTitleView;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.CtoInfo;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OmoInfo;
import com.lenovo.club.mall.beans.order.OrderDetail;
import com.lenovo.club.mall.beans.order.OrderProduct;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderProductsArea extends OrderArea {
    private LinearLayout mProductsLl;
    private ImageView mMoreProductIv;
    private TextView mContactServiceTv;
    private View mContactshopLayout;
    private TextView mContactshopTv;
    /**
     * Product views in display order, excluding the OMO title view; index 0 is the first product,
     * which the toggle never hides.
     */
    private List<IProductView> mAllProductView = new ArrayList<>();
    /**
     * Flattened items: each OrderProduct followed by its remark items.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * True while the list should render collapsed. It is kept across updateData calls, so a
     * rebuild after expanding stays expanded.
     */
    private boolean mIsNeedCollapse = true;
    private MallOrder mOrder;
    private OrderModel mOrderModel;
    /**
     * Number of items shown before collapsing applies. It is static and not final, so its value is
     * shared by every instance.
     */
    public static int LIMIT_COUNT = 3;
    private OnCallListener listener;




    public OrderProductsArea(Context context) {
        super(context);
    }

    public OrderProductsArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderProductsArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        mProductsLl = (LinearLayout) findViewById(R.id.ll_product_container);
        mMoreProductIv = (ImageView) findViewById(R.id.iv_more_products);
        mContactServiceTv = (TextView) findViewById(R.id.tv_contact_server);
        mContactshopLayout = findViewById(R.id.tv_contact_shop_layout);
        mContactshopTv = (TextView) findViewById(R.id.tv_contact_shop);
        Drawable leftDrawable = getResources().getDrawable(R.drawable.icon_contact_service);
        // setCompoundDrawables draws using the drawable's current bounds, so each icon is first
        // sized to a square of the space_20 dimension.
        leftDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_20), getResources().getDimensionPixelOffset(R.dimen.space_20));
        mContactServiceTv.setCompoundDrawables(leftDrawable, null, null, null);
        Drawable cameraDrawable = getResources().getDrawable(R.drawable.icon_contact_photo);
        cameraDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_20), getResources().getDimensionPixelOffset(R.dimen.space_20));
        mContactshopTv.setCompoundDrawables(cameraDrawable, null, null, null);
        mMoreProductIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means expanded. Each view after the first flips its own visibility, so
                // this relies on those views all starting in the same state, which initViewAndData
                // sets up.
                mMoreProductIv.setSelected(!mMoreProductIv.isSelected());
                mIsNeedCollapse = !mMoreProductIv.isSelected();
                for (int index = 1; index < mAllProductView.size(); index++) {
                    mAllProductView.get(index).switchVisible();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mContactServiceTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing before an order is bound. Otherwise it logs the contact event with
                // the order code and opens the order's chat URL in the mall web page.
                if (mOrder != null) {
                    ClubMonitor.getMonitorInstance().eventAction("orderDetailContactService", EventType.COLLECTION, mOrder.getOrderCode(), true);
                    UIHelper.openMallWeb(getContext(), mOrder.getToChat());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mContactshopTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call needs both a bound order and a listener from setOnCallLinstener;
                // without them, the tap only reaches the analytics call.
                if (mOrder != null && listener != null){
                    listener.onCall(mOrder.getLecooStoreTel());
                    ClubMonitor.getMonitorInstance().eventAction("orderLecooTel", EventType.Click,true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void updateData(OrderDetail o, OrderModel orderModel) {
        mOrder = o.getT();
        mOrderModel = orderModel;
        // A null order skips the rebuild, leaving previously built product views in place.
        if (mOrder != null) {
            initViewAndData();
        }
        if (mOrder != null && !TextUtils.isEmpty(o.getT().getLecooStoreTel())) {
            mContactshopLayout.setVisibility(VISIBLE);
        } else {
            mContactshopLayout.setVisibility(GONE);
        }
    }

    /**
     * Example: with four items and nothing expanded, needCollapse is true, so items 1 to 3 are
     * created GONE, only item 0 shows, and the toggle appears because 4 > 3. With exactly three
     * items, everything shows and the toggle is hidden.
     */
    private void initViewAndData() {
        initProductData();
        boolean addOmoTitle = false;
        // Order add type code "27" with OMO info puts a title row of height space_52 above the
        // products. The title is added to the container only, not to mAllProductView, and the
        // first product is told about it through processOmoTitleAddLogic.
        if ("27".equals(mOrder.getOrderAddType()) && mOrder.getOmoInfo() != null){
            addOmoTitle = true;
            OmoInfo omoInfo = mOrder.getOmoInfo();
            OrderOmoTitleView orderOmoTitleView = new OrderOmoTitleView(getContext());
            int height = getContext().getResources().getDimensionPixelOffset(R.dimen.space_52);
            orderOmoTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            orderOmoTitleView.setData(omoInfo);
            mProductsLl.addView(orderOmoTitleView);
        }
        boolean needCollapse = mData.size() > LIMIT_COUNT && mIsNeedCollapse;
        for (int index = 0; index < mData.size(); index++) {
            Object originProduct = mData.get(index);
            if (originProduct instanceof OrderProduct) {
                OrderDetailProductView productView = new OrderDetailProductView(getContext());
                OrderProduct product = (OrderProduct) originProduct;
                // mOrderModel.desc must be non-null here, because hideTail is read for every item.
                productView.setData(product, mOrder, mOrderModel.desc.hideTail);
                if (index == 0 && addOmoTitle){
                    productView.processOmoTitleAddLogic();
                }
                productView.setVisibility(index > 0 && needCollapse ? View.GONE : View.VISIBLE);
                mAllProductView.add(productView);
                mProductsLl.addView(productView);
            } else if (originProduct instanceof CtoInfo) {
                OrderDetailProductCTOView productCTOView = new OrderDetailProductCTOView(getContext());
                CtoInfo product = (CtoInfo) originProduct;
                productCTOView.setData(product, mOrder, mOrderModel.desc.hideTail);
                productCTOView.setVisibility(index > 0 && needCollapse ? View.GONE : View.VISIBLE);
                mAllProductView.add(productCTOView);
                mProductsLl.addView(productCTOView);
            }

        }
        // Counts built views rather than items; a remark item that is neither an OrderProduct nor
        // a CtoInfo gets no view, so this count can be lower than mData.size().
        mMoreProductIv.setVisibility(mAllProductView.size() > LIMIT_COUNT ? View.VISIBLE : View.GONE);
    }



    /**
     * Rebinds existing views in place. It pairs views and items by index, so it assumes one view
     * per item, in the same order.
     */
    private void refreshData() {
        for (int index = 0; index < mAllProductView.size(); index++) {
            mAllProductView.get(index)
                    .setData(mData.get(index), mOrder,mOrderModel.desc.hideTail);
        }
    }

    /**
     * Clears items, views and container children before rebuilding, so repeated updateData calls
     * do not duplicate rows. The product list and each remark list must be non-null.
     */
    private void initProductData() {
        if (mData.size() > 0) {
            mData.clear();
        }
        if (mAllProductView.size() > 0) {
            mAllProductView.clear();
        }
        if (mProductsLl.getChildCount() > 0) {
            mProductsLl.removeAllViews();
        }
        for (int i = 0, size = mOrder.getProducts().size(); i < size; i++) {
            OrderProduct orderProduct = mOrder.getProducts().get(i);
            mData.add(orderProduct);
            if (orderProduct.getThinkRemark().size() > 0) {
                mData.addAll(orderProduct.getThinkRemark());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_detail_products_area;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnCallLinstener(OnCallListener listener){
        this.listener = listener;
    }

    public interface OnCallListener{
        public void onCall(String phoneNo);
    }
}
