/*
 * Renders one product row of an order detail screen: thumbnail, name, spec and quantity line,
 * price or sub-order number, tag text, bundled items, service entry and per-product action
 * buttons. Every constructor runs init, which inflates the layout and caches the child views.
 * setData then fills them from an OrderProduct and its MallOrder and keeps both in fields. The
 * click listeners registered in init read those fields later, so setData has to run before any of
 * them can fire. processOmoTitleAddLogic adjusts two top margins, and switchVisible toggles the
 * whole row.
 */
package com.lenovo.club.app.page.mall.order.detail.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.OrderClickHandler;
import com.lenovo.club.app.page.mall.order.detail.OrderUtil;
import com.lenovo.club.app.page.mall.order.dialog.BaiYingServiceDialog;
import com.lenovo.club.app.page.mall.order.dialog.InputSnDialog;
import com.lenovo.club.app.page.mall.order.dialog.OrderServiceDialog;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.CombineProduct;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderBtn;
import com.lenovo.club.mall.beans.order.OrderCombinedTitle;
import com.lenovo.club.mall.beans.order.OrderMoney;
import com.lenovo.club.mall.beans.order.OrderProduct;
import com.lenovo.club.mall.beans.order.OrderTagMsg;
import com.lenovo.club.mall.beans.order.ServiceProduct;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.GlideRoundTransform;
import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Bound through IProductView<OrderProduct>. The view can be re-bound by calling setData again,
 * because every visibility and text it touches is reset in both branches, and the button and
 * combine containers are cleared before they are refilled.
 */
public class OrderDetailProductView extends FrameLayout implements IProductView<OrderProduct> {
    private ImageView mProductThumbIv;
    private View mBaiYingServiceLayout;
    private TextView mProductNameTv;
    private TextView mAppearanceTv;
    private TextView mProductOrderCode;
    private TextView mPurchaseRightNowTv;
    private TextView mProductPriceTv;
    private RelativeLayout mGoodsAreaRl;
    private RelativeLayout serviceRl;
    private LinearLayout mLlContentLayout;
    private RelativeLayout mRlProductThumb;
    private TextView mBaiYingServiceTv;
    private TextView mSupportRecallTv;
    private LinearLayout mCombineLayout;
    private LinearLayout mCombineItemLayout;
    private TextView mGuaranteedEquipmentDesc;
    private TextView mBaiYingServiceStatusTv;
    private TextView mCombineTitle;
    /**
     * Created on the first tap of the service layout and reused for later taps, so only one dialog
     * instance exists per row.
     */
    private BaiYingServiceDialog serviceDialog;
    /**
     * Set by setData and read by the click listeners and the sub-order logic; null until the first
     * bind.
     */
    private MallOrder mOrder;
    /**
     * Set by setData. The purchase listener dereferences it without a check, so it must be bound
     * before that button is clickable.
     */
    private OrderProduct mProduct;
    private TextView mSwapTv;
    private LinearLayout mLlProductBtns;
    /**
     * The context passed to the constructor. It is used for the image transform radius, the
     * combine item views and the string formatting, while other calls use getContext().
     */
    private Context context;

    public OrderDetailProductView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderDetailProductView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderDetailProductView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OrderDetailProductView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Shared by all four constructors. The inflate must come first, because every findViewById
     * below looks inside the inflated tree.
     */
    private void init(Context c) {
        // Inflating with this as the root attaches the layout's content as a child of this
        // FrameLayout.
        View.inflate(getContext(), R.layout.layout_order_detail_per_product, this);
        this.context = c;
        mProductThumbIv = findViewById(R.id.iv_order_product_thumb);
        mProductNameTv = findViewById(R.id.tv_product_name);
        mGoodsAreaRl = findViewById(R.id.rl_goods_area);
        mSwapTv = findViewById(R.id.tv_swap_order_tip);
        mLlProductBtns = findViewById(R.id.ll_product_btns);
        mAppearanceTv = findViewById(R.id.tv_product_appearance);
        mSupportRecallTv = findViewById(R.id.tv_product_support_recall);
        mProductPriceTv = findViewById(R.id.tv_product_price);
        mProductOrderCode = findViewById(R.id.tv_product_order_code);
        mPurchaseRightNowTv = findViewById(R.id.tv_purchase_right_now);
        serviceRl = findViewById(R.id.rl_protect_service);
        mRlProductThumb = findViewById(R.id.rl_product_thumb);
        mLlContentLayout = findViewById(R.id.ll_content_layout);
        mGuaranteedEquipmentDesc = findViewById(R.id.order_detail_product_type);
        mCombineLayout = findViewById(R.id.order_detail_combine_layout);
        mCombineItemLayout = findViewById(R.id.order_detail_combine_item_layout);
        mCombineTitle = findViewById(R.id.order_detail_combine_title);
        mBaiYingServiceLayout = findViewById(R.id.baiying_service_layout);
        mBaiYingServiceTv = findViewById(R.id.baiying_service_title);
        mBaiYingServiceStatusTv = findViewById(R.id.tv_product_status);

        mPurchaseRightNowTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String snCode = mProduct.getSnCode();
                // An empty SN opens no dialog, and only the click tracking below runs.
                if (TextUtils.isEmpty(snCode)) {
                } else if (snCode.contains(",")) {
                    InputSnDialog dialog = new InputSnDialog(getContext());
                    dialog.initSnData(mProduct);
                    dialog.show();
                } else {
                    OrderServiceDialog dialog = new OrderServiceDialog(getContext());
                    dialog.setData(mProduct, snCode);
                    dialog.show();
                }
                // Runs after every branch, including the empty-SN case.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mGoodsAreaRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product page opens only when a product is bound and it has a non-empty URL.
                // Otherwise the click is just tracked.
                if (mProduct != null && !TextUtils.isEmpty(mProduct.getUrl())) {
                    ClubMonitor.getMonitorInstance().eventAction("orderDetailGoodsClick", EventType.COLLECTION, mProduct.getProductCode(), true);
                    UIHelper.openMallWeb(getContext(), mProduct.getUrl());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mBaiYingServiceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event label joins the order code and product code with an underscore. For
                // example, order "100" and product "P9" give "100_P9".
                ClubMonitor.getMonitorInstance().eventAction("collectBaiYingService", EventType.COLLECTION, mOrder.getOrderCode() + "_" + mProduct.getProductCode(), true);
                if (serviceDialog == null) {
                    serviceDialog = new BaiYingServiceDialog(getContext());
                }
                if (mProduct == null) {
                } else {
                    // The dialog gets both the product and the order-level service card.
                    serviceDialog.setData(mProduct, mOrder.getServiceCard());
                    serviceDialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Sets the thumbnail's top margin to space_2 and clears the content layout's top margin. When
     * a child's current params are not MarginLayoutParams, they are replaced with fresh params of
     * the stated size rather than adjusted.
     */
    public void processOmoTitleAddLogic() {
        MarginLayoutParams params1;
        ViewGroup.LayoutParams params = mRlProductThumb.getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            params1 = (MarginLayoutParams) params;
        } else {
            params1 = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        params1.topMargin = getResources().getDimensionPixelOffset(R.dimen.space_2);
        mRlProductThumb.setLayoutParams(params1);

        // params1 is reused for the second view, after the first view already holds its own
        // reference.
        ViewGroup.LayoutParams parentParams = mLlContentLayout.getLayoutParams();
        if (parentParams instanceof MarginLayoutParams) {
            params1  = (MarginLayoutParams) parentParams;
        }else {
            params1 = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        params1.topMargin = 0;
        mLlContentLayout.setLayoutParams(params1);
    }

    /**
     * Binds product and order and refreshes every part of the row in turn. The order matters where
     * visibilities overlap: the sub-order block at the end decides the final visibility of the
     * price and appearance text, whatever the earlier steps set.
     */
    @Override
    public void setData(OrderProduct product, MallOrder order, boolean removePrice) {
        this.mOrder = order;
        String orderAddType = order.getOrderAddType();

        this.mProduct = product;
        // The swap tip appears only for a main SKU whose order add type equals "999".
        mSwapTv.setVisibility(product.isMainSku() && "999".equals(orderAddType) ? View.VISIBLE : View.GONE);
        // Clears and rebuilds the action buttons before the rest of the row is bound.
        renderProductButtons(product, product.getButtons());
        // The thumbnail is loaded as a bitmap with rounded corners of radius space_6 and a
        // transparent placeholder. onLoadCleared does nothing, so the last bitmap set on the
        // ImageView stays.
        ImageLoaderUtils.displayLocalImageAsBitmap(getContext(),
                StringUtils.getImgUrl(product.getProductPhoto()),
                new GlideRoundTransform(context.getResources().getDimensionPixelOffset(R.dimen.space_6)),
                new ColorDrawable(0), new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mProductThumbIv.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        mProductNameTv.setText(product.getProductName());

        // Chooses the spec text. A main SKU uses gspecStr, and any other non-gift uses its product
        // type. Gifts, and fields that are empty, leave it blank. The result is then formatted
        // together with the product number.
        String desc = "";
        if (product.isMainSku()) {
            if (!TextUtils.isEmpty(product.getGspecStr())) {
                desc = product.getGspecStr();
            }
        } else if (!product.isGift() && !TextUtils.isEmpty(product.getProductType())) {
            desc = product.getProductType();
        }
        desc = String.format(getContext().getString(R.string.order_detail_products_desc), product.getProductNumber(), desc);
        mAppearanceTv.setText(desc);
        if (product.isMainSku()) {
            // For a main SKU the pay object is read without a null check, so it is expected to be
            // present.
            String temp = product.getProductPay().getAmount();
            // removePrice replaces the amount with a fixed "not shown" string, whether or not
            // virtual coins apply.
            if (removePrice) {
                mProductPriceTv.setText(getContext().getString(R.string.order_detail_fee_tail_not_show));
            } else {
                if (product.getVirtualCoin() > 0) {
                    // 显示等值虚拟币
                    mProductPriceTv.setText(OrderUtil.betterPriceVirtualCoin(StringUtils.getDisplayValue1(temp), order.getVirtualCoinTypeDesc(), product.getVirtualCoin(), getResources().getDimensionPixelOffset(R.dimen.space_10)));
                } else {
                    // 显示价格
                    mProductPriceTv.setText(OrderUtil.betterPrice(StringUtils.getDisplayValue1(temp), getResources().getDimensionPixelOffset(R.dimen.space_10)));
                }
            }
        } else if (product.isGift()) {
            // A gift puts its product type text in the price slot, or blank when that is empty.
            mProductPriceTv.setText(TextUtils.isEmpty(product.getProductType()) ? "" : product.getProductType());
        } else {
            OrderMoney money = product.getProductPay();
            // An add-on shows a price only when a pay object exists and OrderUtil.notZeroStr
            // accepts its amount. Otherwise the slot is cleared.
            if (money != null && OrderUtil.notZeroStr(money.getAmount())) {
                mProductPriceTv.setText(OrderUtil.betterPrice(StringUtils.getDisplayValue1(money.getAmount()), getResources().getDimensionPixelOffset(R.dimen.space_10)));
            } else {
                mProductPriceTv.setText("");
            }
        }
        serviceRl.setVisibility(product.isCanPurchaseService() ? View.VISIBLE : View.GONE);
        if (product.isMainSku()) {
            // Only the first tag interpretation is shown, and only for main SKUs. An empty list or
            // empty tag message hides the text.
            List<OrderTagMsg> mainTagList = product.getTagInterpretations();
            if (mainTagList != null && mainTagList.size() != 0) {
                OrderTagMsg mainTagMsg = mainTagList.get(0);
                if (StringUtils.isEmpty(mainTagMsg.getTagMsg())) {
                    mSupportRecallTv.setVisibility(View.GONE);
                } else {
                    mSupportRecallTv.setVisibility(View.VISIBLE);
                    mSupportRecallTv.setText(mainTagMsg.getTagMsg());
                }
            } else {
                mSupportRecallTv.setVisibility(View.GONE);
            }
        } else {
            mSupportRecallTv.setVisibility(View.GONE);
        }
        OrderCombinedTitle combinedTopTitle = product.getCombinedGoodTopTitle();
        List<CombineProduct> combinedLists = product.getCombines();
        if (combinedLists == null || combinedLists.isEmpty()) {
            mCombineLayout.setVisibility(View.GONE);
        } else {
            mCombineLayout.setVisibility(View.VISIBLE);
            // Clears and refills the container, so re-binding does not duplicate items.
            addCombineProduct(mCombineItemLayout, combinedLists);
            if (combinedTopTitle != null && (combinedTopTitle.getCombinedGoodsSize() > 0)) {
                mCombineTitle.setVisibility(View.VISIBLE);
                // The title is built as start text plus the format resource filled with the size
                // and end text, then parsed as compact HTML, so any of these parts may carry
                // markup.
                String combinedTopTitleStr = combinedTopTitle.getCombinedGoodTitleStart() + String.format(context.getString(R.string.order_detail_zuhe__text), combinedTopTitle.getCombinedGoodsSize(), combinedTopTitle.getCombinedGoodTitleEnd());
                mCombineTitle.setText(HtmlCompat.fromHtml(combinedTopTitleStr, HtmlCompat.FROM_HTML_MODE_COMPACT));
            } else {
                mCombineTitle.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(product.getServiceStatusDesc())) {
            mBaiYingServiceStatusTv.setVisibility(View.GONE);
        } else {
            mBaiYingServiceStatusTv.setVisibility(View.VISIBLE);
            mBaiYingServiceStatusTv.setText(product.getServiceStatusDesc());
        }
        // Status codes 0 and 1 get the red colour and any other code gets grey. The colour is
        // applied even when the status text is hidden.
        if (product.getServiceStatusCode() == 0 || product.getServiceStatusCode() == 1) {
            mBaiYingServiceStatusTv.setTextColor(getResources().getColor(R.color.ff2f2f));
        } else {
            mBaiYingServiceStatusTv.setTextColor(getResources().getColor(R.color.c606060));
        }
        if (product.getServiceOrderList() == null || product.getServiceOrderList().isEmpty()) {
            mBaiYingServiceLayout.setVisibility(View.GONE);
        } else {
            mBaiYingServiceLayout.setVisibility(View.VISIBLE);
            // Adds up getProductNumber over all service orders. For example, two entries with 1
            // and 2 show a title count of 3.
            int serviceSize = 0;
            for (int i = 0; i < product.getServiceOrderList().size(); i++) {
                serviceSize = serviceSize + product.getServiceOrderList().get(i).getProductNumber();
            }
            mBaiYingServiceTv.setText(getContext().getResources().getString(R.string.baiying_service_title_text, serviceSize));
        }

        if (!TextUtils.isEmpty(product.getGuaranteedEquipmentDesc())) {
            mGuaranteedEquipmentDesc.setVisibility(View.VISIBLE);
            mGuaranteedEquipmentDesc.setText(product.getGuaranteedEquipmentDesc());
            // The tag background depends on isShowCustomProduct.
            mGuaranteedEquipmentDesc.setBackgroundResource(product.isShowCustomProduct() ? R.drawable.bg_order_detail_product_guo_bu_tag : R.drawable.bg_bottom_corner_8_40000000);
        } else {
            mGuaranteedEquipmentDesc.setVisibility(View.GONE);
        }
        //处理子订单展示逻辑
        String citySubsidyMainSkuCode = mOrder.getCitySubsidyMainSkuOrderCode();
        String snOrderId = product.getOrderId();
        // The city-subsidy main order code is used only when the order has one and this product's
        // type is exactly "主品".
        boolean isShowSnOrderCode = !TextUtils.isEmpty(citySubsidyMainSkuCode) && "主品".equals(product.getProductType());
        // With no code to show, the price and appearance are visible and the order number is
        // hidden. Otherwise price and appearance are hidden, and the order number shows the
        // subsidy code in preference to the product's own orderId. For example, a subsidy code
        // "S1" on a "主品" product shows "S1" even when the orderId is "O2".
        if (!isShowSnOrderCode && TextUtils.isEmpty(snOrderId)) {
            mProductOrderCode.setText("");
            mProductPriceTv.setVisibility(View.VISIBLE);
            mProductOrderCode.setVisibility(View.GONE);
            mAppearanceTv.setVisibility(View.VISIBLE);
        } else {
            mProductPriceTv.setVisibility(View.GONE);
            mAppearanceTv.setVisibility(View.GONE);
            mProductOrderCode.setVisibility(View.VISIBLE);
            String orderId = isShowSnOrderCode ? citySubsidyMainSkuCode : snOrderId;
            mProductOrderCode.setText(getResources().getString(R.string.lenovo_order_num, orderId));
        }
    }

    /**
     * Sums the product numbers of the non-null items, skipping any string that Integer.parseInt
     * rejects. For example, "2", "x" and "3" give 5, and a null or empty list gives 0.
     */
    private int getCombinesCount(List<CombineProduct> combinedProducts) {
        int count = 0;
        if (null != combinedProducts && combinedProducts.size() != 0) {
            for (CombineProduct combinedProduct : combinedProducts) {
                if (combinedProduct != null) {
                    String countStr = combinedProduct.getProductNumber();
                    try {
                        count += Integer.parseInt(countStr);
                    } catch (Exception ignored) {
                    }

                }
            }
        }
        return count;
    }

    /**
     * Removes existing children first so a re-bind replaces items, then adds one full-width
     * OrderDetailCombineProductItem per non-null entry, skipping nulls.
     */
    private void addCombineProduct(LinearLayout combineProductLayout, List<CombineProduct> combinedProducts) {
        combineProductLayout.removeAllViews();
        for (int i = 0; i < combinedProducts.size(); i++) {
            CombineProduct combinedProductItem = combinedProducts.get(i);
            if (combinedProductItem != null) {
                OrderDetailCombineProductItem item = new OrderDetailCombineProductItem(context);
                item.setData(combinedProductItem);
                combineProductLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Builds one bordered text button per non-null OrderBtn in list order. The container is hidden
     * when the list is null or empty.
     */
    private void renderProductButtons(OrderProduct product, List<OrderBtn> btns) {
        // Clears earlier buttons so a re-bind does not stack a second set.
        mLlProductBtns.removeAllViews();
        if (btns == null || btns.isEmpty()) {
            mLlProductBtns.setVisibility(View.GONE);
        } else {
            mLlProductBtns.setVisibility(View.VISIBLE);
            int marginSpace = getResources().getDimensionPixelOffset(R.dimen.space_4);
            int paddingHorizontal = getResources().getDimensionPixelOffset(R.dimen.space_12);
            int paddingVertical = getResources().getDimensionPixelOffset(R.dimen.space_3);
            for (int i = 0; i < btns.size(); i++) {
                OrderBtn button = btns.get(i);
                if (button != null) {
                    TextView tv = new TextView(getContext());
                    tv.setText(button.getDesc());
                    tv.setTextColor(getResources().getColor(R.color.c979797));
                    // The size comes from a dimension already in pixels, hence the PX unit.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.space_12));
                    tv.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                    tv.setBackgroundResource(R.drawable.bg_corner_10_stroke_d7d7d7_solid_white);
                    tv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new handler is created on each click. It receives the current
                            // mOrder, so the order bound at click time is used.
                            OrderClickHandler handler = new OrderClickHandler(getContext());
                            // 取消预约
                            if(button.getType() != null && button.getType() == 32) {
                                handler.onCancelReservationForJiuQiu(button, mOrder, product, tv);
                            }else {
                                handler.onEvent(button, mOrder, tv);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // The left margin is added only from the second button on, so buttons are
                    // spaced apart without an indent before the first.
                    if (i > 0) {
                        layoutParams.leftMargin = marginSpace;
                    }
                    tv.setLayoutParams(layoutParams);
                    mLlProductBtns.addView(tv);
                }
            }
        }

    }

    /**
     * Flips between VISIBLE and GONE. A view that is INVISIBLE counts as not visible and becomes
     * VISIBLE.
     */
    @Override
    public void switchVisible() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
