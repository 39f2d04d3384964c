/*
 * Builds the goods section of the settlement page as a vertical list of per-item child views and
 * keeps each item's delivery choice in step with the order parameters held by
 * SettlementViewCallBack. refreshChildView clears all state and views. initView then restores
 * cached delivery choices from "itemSettingStrCache" and walks vendors and their sorted items,
 * adding one view per item, or one per sku for full-reduce items, plus views for option items.
 * Children get their DeliverTypeTemp from findDeliverType and report back through
 * DeliverSelectListener and onServiceSelect. Changes are saved as "itemSettingStrCache" and
 * "itemSettingStr", and a broadcast asks for a new checkout when the hour-delivery choice changes.
 * setCallBack must be called before refreshChildView, because most paths read mCallback without a
 * null check.
 */
package com.lenovo.club.app.page.mall.settlement.goods;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.page.mall.settlement.SettlementViewCallBack;
import com.lenovo.club.app.page.mall.settlement.SettlementViewInterface;
import com.lenovo.club.app.page.mall.settlement.goods.child2.AGoodsView;
import com.lenovo.club.app.page.mall.settlement.goods.child2.GoodsMultiView;
import com.lenovo.club.app.page.mall.settlement.goods.child2.GoodsOneOldView;
import com.lenovo.club.app.page.mall.settlement.goods.child2.GoodsOneView;
import com.lenovo.club.app.page.mall.settlement.goods.child2.IGoodsView;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.cart.Attributes;
import com.lenovo.club.mall.beans.cart.NewGoodsSettlement;
import com.lenovo.club.mall.beans.cart.NewItemSettlement;
import com.lenovo.club.mall.beans.cart.NewSortedItemSettlement;
import com.lenovo.club.mall.beans.cart.NewVendorsSettlement;
import com.lenovo.club.mall.beans.cart.OmoStockInfo;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;

import java.util.ArrayList;
import java.util.List;

public class GoodsModuleParentView2 extends LinearLayout implements SettlementViewInterface, DeliverSelectListener {
    private static final String TAG = "GoodsModuleParentView";
    public static final int GOODS_TYPE_SINGLE = 0;
    public static final int GOODS_TYPE_SELECT = 2;//单选
    public static final int GOODS_TYPE_PACKAGE = 3;
    public static final int GOODS_TYPE_OLD_CTO = 5;// old version of cto
    public static final int GOODS_TYPE_FULL_REDUCE = 9; // 满减活动

    /**
     * Delivery choice state per item id, serialized whole into "itemSettingStrCache". It is
     * emptied on each refresh and refilled from that cache.
     */
    private List<DeliverTypeTemp> mDeliverTypeTemps = new ArrayList<>();
    /**
     * Derived from mDeliverTypeTemps and rebuilt from scratch on every tempToDeliverAndSave call.
     */
    private List<DeliverType> mDeliverTypes = new ArrayList<>();
    /**
     * One entry per child view, in the order the views were added. Used to gather service strings
     * and to push forced delivery refreshes.
     */
    private List<IGoodsView> mGoodsViewList = new ArrayList<>();

    private SettlementViewCallBack mCallback;
    private StringBuilder mServiceSelectBuilder;
    /**
     * The tag from the latest refreshChildView, handed to every child view created afterwards.
     */
    private int mRefreshTag;

    public GoodsModuleParentView2(Context context) {
        super(context);
    }

    public GoodsModuleParentView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsModuleParentView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public void refreshChildView(NewSettlementOrder data, int refreshTag) {
        mRefreshTag = refreshTag;
        // All lists and child views are reset, so nothing from the previous order data survives.
        // Delivery choices come back only through the cached parameter.
        mGoodsViewList.clear();
        mDeliverTypeTemps.clear();
        mDeliverTypes.clear();

        removeAllViews();
        setOrientation(VERTICAL);
        // data, its order info and its checkout cart must be non-null; a null or empty vendor list
        // just leaves the section empty.
        initView(data.getOrderInfo().getCheckOutCart().getVendors());
    }

    private void initView(List<NewVendorsSettlement> vendorSettlement) {
        if (vendorSettlement != null && vendorSettlement.size() > 0) {
            //配送方式缓存数据
            String itemSettingStrCache = mCallback.getParams().getString("itemSettingStrCache");
            // Restored entries must be in place before any view is created, so findDeliverType
            // hands each view its saved choice instead of a blank one.
            if (!StringUtils.isEmpty(itemSettingStrCache)) {
                mDeliverTypeTemps.addAll(GsonTools.changeGsonToList(itemSettingStrCache, DeliverTypeTemp[].class));
            }

            for (int j = 0; j < vendorSettlement.size(); j++) {
                List<NewSortedItemSettlement> sorted = vendorSettlement.get(j).getSorted();
                if (sorted != null && sorted.size() > 0) {
                    for (int d = 0; d < sorted.size(); d++) {
                        // 满减品 可能是多件，需要特别处理
                        NewSortedItemSettlement itemSettlement = sorted.get(d);
                        // Full-reduce items are split into one view per sku. Other items get one
                        // view chosen by their sku count.
                        if (itemSettlement.getItemType() == GOODS_TYPE_FULL_REDUCE) {
                            createFullReduceSkus(itemSettlement);
                        } else {
                            createNormalSkus(itemSettlement);
                        }
                        // 处理子项
                        createFullReduceOption(itemSettlement);
                    }
                }
            }
            // Runs only after every view exists, so the saved serviceReselect covers all children.
            // It is skipped when there are no vendors.
            checkAndSaveServiceParma();
        }
    }

    /**
     * serviceReselect becomes the '@'-joined service strings of all children. It is set to an
     * empty string when there are no children or none has a selection.
     */
    private void checkAndSaveServiceParma() {
        if (mCallback == null) {
            return;
        }
        //添加一个保修参数命名serviceReselect
        //[赠送#78#,保修#78-1001#]@[无套餐#79#,保修#79-1001#]@[无套餐#80#,保修#80-1001#]
        if (mGoodsViewList != null && !mGoodsViewList.isEmpty()) {
            String selectService = getCheckServiceWithCondition(mGoodsViewList, null);
            if (TextUtils.isEmpty(selectService)) {
                mCallback.saveOrderInfo("serviceReselect", "");
            } else {
                mCallback.saveOrderInfo("serviceReselect", selectService);
            }
        } else {
            mCallback.saveOrderInfo("serviceReselect", "");
        }
    }

    /**
     * Joins the non-empty service strings in list order with '@', skipping excludeView by
     * identity. For example, views returning "[a]", "" and "[b]" give "[a]@[b]". The separator
     * goes only between parts, so it never leads or trails.
     */
    private String getCheckServiceWithCondition(List<IGoodsView> goodsViewList, IGoodsView excludeView) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < goodsViewList.size(); i++) {
            if (excludeView != null && excludeView == goodsViewList.get(i)) {
                continue;
            }
            String serviceString = goodsViewList.get(i).getSelectServiceString();
            if (!TextUtils.isEmpty(serviceString)) {
                if (builder.length() > 0) {
                    builder.append("@");
                }
                builder.append(serviceString);
            }
        }
        return builder.toString();
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
    }

    @Override
    public void onServiceSelect(IGoodsView goodsView, String serviceResult) {
        if (mCallback == null) {
            return;
        }
        if (mGoodsViewList != null && !mGoodsViewList.isEmpty()) {
            //[赠送#78#,保修#78-1001#]@[无套餐#79#,保修#79-1001#]@[无套餐#80#,保修#80-1001#]，排除自己，需要在外面加
            String selectService = getCheckServiceWithCondition(mGoodsViewList, goodsView);
            if (!TextUtils.isEmpty(selectService)) {
                //空的情况
                if (TextUtils.isEmpty(serviceResult)) {
                    serviceResult = selectService;
                } else {
                    //非空条件下再拼接
                    serviceResult = selectService + "@" + serviceResult;
                }
            }
            mCallback.refreshOrderInfo("serviceReselect", serviceResult);
        }

    }

    private void createNormalSkus(NewSortedItemSettlement itemSettlement) {
        // 仅在尚未保存lecooCode时记录第一个sku的houdaId和数量
        List<NewGoodsSettlement> skus = itemSettlement.getItem().getSkus();
        // The lecooCode parameter stops this once set. So the first sku, across all vendors, with
        // a non-zero houdaId sets lecooCode and goodsNum. A zero houdaId sets neither, leaving it
        // to a later item. The sku list must be non-null.
        if (TextUtils.isEmpty(mCallback.getParams().getString("lecooCode")) && skus.size() > 0) {
            NewGoodsSettlement goodsSettlement = skus.get(0);
            if (goodsSettlement != null) {
                int buyNum = goodsSettlement.getNum();
                Attributes attributes = goodsSettlement.getAttributes();
                if (attributes != null) {
                    final long houdaId = attributes.getHoudaId();
                    if (houdaId != 0) {
                        mCallback.saveOrderInfo("lecooCode", String.valueOf(houdaId));
                        mCallback.saveOrderInfo("goodsNum", String.valueOf(buyNum));
                    }
                }
            }
        }

        // Two or more skus use the multi view. One sku uses the old view for type 5 and the single
        // view otherwise. Zero skus add no view.
        if (skus.size() > 1) {
            createMultiView(itemSettlement.getItem(), itemSettlement.getItemType(), itemSettlement.getItem().getItemId());
        } else if (skus.size() == 1) {
            if (itemSettlement.getItemType() == GOODS_TYPE_OLD_CTO) {
                createOneOldView(itemSettlement.getItem(), itemSettlement.getItemType(), itemSettlement.getItem().getItemId());
            } else {
                createOneView(itemSettlement.getItem(), itemSettlement.getItemType(), itemSettlement.getItem().getItemId());

            }
        }
    }

    /**
     * Wraps each sku in a new NewItemSettlement holding only that sku and looks up its delivery
     * choice by the sku's own item id, not the parent's. For example, a full-reduce item with 3
     * skus yields 3 single views, each tagged with the parent's item type.
     */
    private void createFullReduceSkus(NewSortedItemSettlement itemSettlement) {
        // 满减品 拆分，将主商品的每个sku拆分为独立的view来展示
        List<NewGoodsSettlement> skus = itemSettlement.getItem().getSkus();
        int skuCount = skus.size();
        for (int i = 0; i < skuCount; i++) {
            NewItemSettlement item = new NewItemSettlement();
            List<NewGoodsSettlement> list = new ArrayList<>();
            list.add(skus.get(i));
            item.setSkus(list);
            createOneView(item, itemSettlement.getItemType(), skus.get(i).getItemId());
        }
    }

    private void createFullReduceOption(NewSortedItemSettlement itemSettlement) {
        // getOptItems must be non-null. Each option view uses the option item's own type and id,
        // not the parent's.
        List<NewItemSettlement> optItems = itemSettlement.getItem().getOptItems();
        for (NewItemSettlement item : optItems) {
            // 按sku数量区分视图
            int skuCount = item.getSkus().size();
            if (skuCount > 1) {
                createMultiView(item, item.getType(), item.getItemId());
            } else if (skuCount == 1) {
                createOneView(item, item.getType(), item.getItemId());
            }
        }
    }

    /**
     * Each create method builds its child view, lets it save a store id, gives it a white
     * background and the space_8 top margin, and then adds it to mGoodsViewList. Being in that
     * list is what lets the view's service string and forced delivery refreshes reach it.
     */
    private void createOneView(NewItemSettlement item, int itemType, String itemId) {
        GoodsOneView goodsView = new GoodsOneView();
        // findDeliverType may create and save a blank entry here. An item id first seen during
        // view creation is therefore already present in itemSettingStr.
        View view = goodsView.initView(getContext(),
                item, itemType, findDeliverType(itemId), mRefreshTag, this, mCallback.getParams().getClickable());
        processOmoInfoIfNeedDo(goodsView);
        view.setBackgroundResource(R.color.white);
        addView(view, getDefaultLayoutParams(view));
        mGoodsViewList.add(goodsView);
    }

    private void createMultiView(NewItemSettlement item, int itemType, String itemId) {
        GoodsMultiView goodsView = new GoodsMultiView();
        View view = goodsView.initView(getContext(), item, itemType, findDeliverType(itemId), mRefreshTag, this, mCallback.getParams().getClickable());
        processOmoInfoIfNeedDo(goodsView);
        view.setBackgroundResource(R.color.white);
        addView(view, getDefaultLayoutParams(view));
        mGoodsViewList.add(goodsView);
    }

    private void createOneOldView(NewItemSettlement item, int itemType, String itemId) {
        GoodsOneOldView goodsView = new GoodsOneOldView();
        View view = goodsView.initView(getContext(), item, itemType, findDeliverType(itemId), mRefreshTag, this, mCallback.getParams().getClickable());
        processOmoInfoIfNeedDo(goodsView);
        view.setBackgroundResource(R.color.white);
        addView(view, getDefaultLayoutParams(view));
        mGoodsViewList.add(goodsView);
    }
    /**
     * 如果有门店，id存储
     */
    private void processOmoInfoIfNeedDo(AGoodsView goodsView) {
        // Each child with store info writes omoVid again, in creation order, so a later child's
        // store id follows an earlier one.
        OmoStockInfo omoStockInfo = goodsView.getOmoInfo();
        if (omoStockInfo != null) {
            mCallback.saveOrderInfo("omoVid",omoStockInfo.getStoreId());
        }
    }

    /**
     * Reuses the child's own params when it has them, or otherwise makes full-width, wrap-content
     * params. Both cases get the space_8 top margin.
     */
    protected ViewGroup.LayoutParams getDefaultLayoutParams(View child) {
        ViewGroup.LayoutParams tempParams = child.getLayoutParams();
        LayoutParams layoutParams;
        if (tempParams != null && tempParams instanceof ViewGroup.LayoutParams) {
            layoutParams = (LayoutParams) tempParams;
            layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.space_8);
        } else {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.space_8);
        }

        return layoutParams;
    }

    @Override
    public void setCallBack(SettlementViewCallBack callback) {
        mCallback = callback;
    }

    @Override
    public void onSelectDeliver(DeliverTypeTemp deliverTypeTemp, boolean force) {
        // Must run before replaceDeliverType, which overwrites the stored entry. Comparing after
        // the overwrite would always see the same type and never ask for a refresh.
        boolean needRefresh = isRelateHourShipping(deliverTypeTemp);
        if (!replaceDeliverType(deliverTypeTemp)) {
            // An item id not yet stored is appended as-is.
            mDeliverTypeTemps.add(deliverTypeTemp);
        }
        if (force) {
            // With force, every child, not only the one for this item, gets refreshShipping with
            // the new choice.
            for (IGoodsView goodsView : mGoodsViewList) {
                goodsView.getShippingMethodView2().refreshShipping(deliverTypeTemp);
            }
        }
        // The cache is saved first, then the derived itemSettingStr is rebuilt from the same list.
        mCallback.saveOrderInfo("itemSettingStrCache", GsonTools.createGsonString(mDeliverTypeTemps));

        tempToDeliverAndSave();
        // 切换了小时达时重新结算
        if (needRefresh) {
            refreshCheckout();
        }
    }

    @Override
    public void onRemove(DeliverTypeTemp deliverTypeTemp) {
        if (deliverTypeTemp == null) {
            return;
        }
        for (int i = 0; i < mDeliverTypeTemps.size(); i++) {
            if (deliverTypeTemp.getItemId().equals(mDeliverTypeTemps.get(i).getItemId())) {
                mDeliverTypeTemps.get(i).setDeliverGoodsType(null);
                mDeliverTypeTemps.get(i).setEstimateTime(null);
                mDeliverTypeTemps.get(i).setTimeLimitId(null);
            }
        }
        mCallback.saveOrderInfo("itemSettingStrCache", GsonTools.createGsonString(mDeliverTypeTemps));
        tempToDeliverAndSave();
    }

    /**
     * 当前是否存在并且切换了小时达，用于判断是否需要在小时达变更后重新调用结算
     */
    private boolean isRelateHourShipping(DeliverTypeTemp deliverTypeTemp) {
        // Also stores isXiaoshidaDeliveryType, true when the new type is "5", the hour-delivery
        // type this view checks. That flag is written only when the list is non-empty. The method
        // returns true when a stored entry with the same item id has a different type and either
        // type is "5". For example, stored "1" and new "5" give true, stored "1" and new "2" give
        // false, and an unseen item id gives false.
        for (int i = 0; i < mDeliverTypeTemps.size(); i++) {
            if ("5".equals(deliverTypeTemp.getDeliverGoodsType())) {
                mCallback.getParams().put("isXiaoshidaDeliveryType", true);
            } else {
                mCallback.getParams().put("isXiaoshidaDeliveryType", false);
            }
            DeliverTypeTemp pDeliverTypeTemp = mDeliverTypeTemps.get(i);
            //deliverTypeTemp 和 pDeliverTypeTemp的itemId相同并且deliverGoodsType不相同
            if (deliverTypeTemp.getItemId().equals(pDeliverTypeTemp.getItemId())
                    && !deliverTypeTemp.getDeliverGoodsType().equals(pDeliverTypeTemp.getDeliverGoodsType())) {
                //上次或本次是小时达则刷新
                if ("5".equals(deliverTypeTemp.getDeliverGoodsType())
                        || "5".equals(pDeliverTypeTemp.getDeliverGoodsType())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 收集小时达商品的itemId并保存，发送广播触发重新结算
     */
    private void refreshCheckout() {
        Intent intent = new Intent("INTENT_ACTION_SETTLEMENT_SELECT_SHIPPING_CHANGED");
        StringBuilder stringBuilder = new StringBuilder();
        // Example: stored entries A type "5", B type "1" and C type "5" give "A,C" once the
        // trailing comma is dropped. With no such entries the result is an empty string. The same
        // string is saved as hourTimeGoods and put in the intent.
        for (DeliverTypeTemp deliverTypeTemp : mDeliverTypeTemps) {
            if ("5".equals(deliverTypeTemp.getDeliverGoodsType())) {
                stringBuilder.append(deliverTypeTemp.getItemId()).append(",");
            }
        }
        //去掉末尾逗号
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        String hourTimeGoodsId = stringBuilder.toString();
        mCallback.saveOrderInfo("hourTimeGoods", hourTimeGoodsId);
        intent.putExtra("hourTimeGoods", hourTimeGoodsId);
        //发送广播，通知刷新界面
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Copies type, time limit, day time, estimate time and invalid flag into the first stored
     * entry with the same item id. The entry is updated in place rather than replaced. Returns
     * false when no entry matches, so the caller appends.
     */
    private boolean replaceDeliverType(DeliverTypeTemp deliverTypeTemp) {
        for (int i = 0; i < mDeliverTypeTemps.size(); i++) {
            if (deliverTypeTemp.getItemId().equals(mDeliverTypeTemps.get(i).getItemId())) {
                mDeliverTypeTemps.get(i).setDeliverGoodsType(deliverTypeTemp.getDeliverGoodsType());
                mDeliverTypeTemps.get(i).setTimeLimitId(deliverTypeTemp.getTimeLimitId());
                mDeliverTypeTemps.get(i).setDayTime(deliverTypeTemp.getDayTime());
                mDeliverTypeTemps.get(i).setEstimateTime(deliverTypeTemp.getEstimateTime());
                mDeliverTypeTemps.get(i).setInvalidDeliverType(deliverTypeTemp.isInvalidDeliverType());
                return true;
            }
        }
        return false;
    }

    /**
     * An empty item id gives the view a null choice. Otherwise this returns the stored entry, or
     * creates, stores and saves a blank one, so each item with a view is listed in both
     * parameters.
     */
    private DeliverTypeTemp findDeliverType(String itemId) {
        if (StringUtils.isEmpty(itemId)) {
            return null;
        }
        for (int i = 0; i < mDeliverTypeTemps.size(); i++) {
            if (itemId.equals(mDeliverTypeTemps.get(i).getItemId())) {
                return mDeliverTypeTemps.get(i);
            }
        }
        DeliverTypeTemp typeTemp = new DeliverTypeTemp(itemId);
        mDeliverTypeTemps.add(typeTemp);
        mCallback.saveOrderInfo("itemSettingStrCache", GsonTools.createGsonString(mDeliverTypeTemps));
        tempToDeliverAndSave();
        return typeTemp;
    }

    private void tempToDeliverAndSave() {
        mDeliverTypes.clear();
        String itemSettingStrCache = mCallback.getParams().getString("itemSettingStrCache");
        for (DeliverTypeTemp typeTemp : mDeliverTypeTemps) {
            // Entries flagged invalid keep their item id in itemSettingStr but are sent with an
            // empty type. For example, an invalid entry with type "5" is saved with type "".
            String deliverGoodsType = typeTemp.isInvalidDeliverType() ? "" : typeTemp.getDeliverGoodsType();
            DeliverType deliverType = new DeliverType(typeTemp.getItemId(), deliverGoodsType);
            mDeliverTypes.add(deliverType);
        }
        mCallback.saveOrderInfo("itemSettingStr", GsonTools.createGsonString(mDeliverTypes));
    }

}
