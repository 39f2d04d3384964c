/*
 * Builds and keeps up the shipping-method row for one checkout item. initView inflates the row,
 * takes the item's delivery-type list, decides whether a tap opens ShippingMethodDialog2, and
 * draws either the caller's default type or a type picked from the list, often reporting that
 * choice to a DeliverSelectListener. The list, the current DeliverTypeTemp and the listener stay
 * in fields, so refreshShipping can later copy a DELIVER_NORMAL_TYPE choice from another item and
 * report it again. Dialog picks go through the inner DelegateCallBack, which redraws the row
 * before passing the pick on. initView must run before refreshShipping, because refreshShipping
 * reads the views and mTypes that initView sets.
 */
package com.lenovo.club.app.page.mall.settlement.goods.child2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.settlement.goods.DeliverSelectListener;
import com.lenovo.club.app.page.mall.settlement.goods.DeliverTypeTemp;
import com.lenovo.club.app.page.mall.settlement.goods.dialog.ShippingMethodDialog2;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.cart.NewGoodsSettlement;
import com.lenovo.club.mall.beans.cart.NewItemSettlement;
import com.lenovo.club.mall.beans.settlement.DeliverCustom;
import com.lenovo.club.mall.beans.settlement.DeliverCustomHour;
import com.lenovo.club.mall.beans.settlement.DeliverGoodsType;
import com.lenovo.club.mall.beans.settlement.HourTimeDataInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Not a View itself: it owns the row that initView inflates and the views found in it, and later
 * calls change those same views.
 */
public class ShippingMethodView2 {

    /**
     * Type codes are compared as strings, with String.equals, against DeliverGoodsType.getType()
     * and DeliverTypeTemp.getDeliverGoodsType().
     */
    public static final String DELIVER_NORMAL_TYPE = "1";
    public static final String DELIVER_SELF_TYPE = "2";
    public static final String DELIVER_THREE_HOUR_TYPE = "3";
    public static final String DELIVER_FRONT_TYPE = "4";
    public static final String DELIVER_HOUR_TYPE = "5";
    public static final String DELIVER_DOOR_FLASH_DELIVERY_TYPE = "6";
    public static final String DELIVER_DOOR_PICK_UP_BY_SELF_TYPE = "7";

    private static final String TAG = "ShippingMethodView2";

    /**
     * Assigned by findViewById in initView; they are null until initView has run.
     */
    TextView mTvTitle, mTvOption, mTvShipping, mTvTime, mTvPick;
    ImageView mIvArrow, mIvOptionHour, mIvTagHour;
    View mRlTime;

    private Context mContext;
    DeliverSelectListener mDeliverSelectListener;
    /**
     * Holds the very object passed to initView as defaultDeliverType. refreshShipping calls
     * cloneData on it, so its changes land in the caller's object.
     */
    DeliverTypeTemp mDeliverTypeTemp;
    /**
     * Entries here are shared with DelegateCallBack, and clearCustomData changes their select
     * flags in place.
     */
    List<DeliverGoodsType> mTypes;



    public ShippingMethodView2() {
    }

    /**
     * Returns the inflated row. Order of work: pick the type list, set up the arrow and the click
     * handler, then render one delivery type. Whether the listener is told at setup depends on the
     * branch taken: only the mode 3333 hour case, the single-entry case, the door-type case and
     * the flagged-default cases report a choice.
     */
    public View initView(final Context context, final NewItemSettlement item, final int itemType, final DeliverTypeTemp defaultDeliverType, int mode, DeliverSelectListener deliverSelectListener, boolean showArrow ) {
        mContext = context;
        mDeliverTypeTemp = defaultDeliverType;
        mDeliverSelectListener = deliverSelectListener;
        // Inflated with no parent, so the caller must attach the returned view.
        View root = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_shipping, null);
        mTvTitle = root.findViewById(R.id.tvTitle);
        mTvOption = root.findViewById(R.id.tvOption);
        mIvOptionHour = root.findViewById(R.id.iv_option_hour);
        mTvShipping = root.findViewById(R.id.tvShipping);
        mRlTime = root.findViewById(R.id.rl_time);
        mTvTime = root.findViewById(R.id.tvTime);
        mIvArrow = root.findViewById(R.id.ivArrow);
        mIvTagHour = root.findViewById(R.id.iv_tag_hour);
        mTvPick = root.findViewById(R.id.tv_pick);
        /**
         *  组装配送方式，这里可能有多种数据的情况数据
         */
        if (itemType == 9) {
            // When itemType is 9, the list comes from the first SKU. The get(0) call needs at
            // least one SKU.
            mTypes = item.getSkus().get(0).getCanUseWareHouses();
        } else {
            mTypes = item.getCanUseWareHouses();
        }
        // The list must be non-null, because logging it and every later check dereference it.
        Logger.debug(TAG, "types---> " + mTypes.toString());
        if (isNeedShippingDialog(mTypes)) {
            // The arrow and the click handler both depend on showArrow. With showArrow false the
            // row shows no arrow and a tap does nothing, even when a choice exists.
            mIvArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
            if (showArrow) {
                // 组装配送方式弹窗
                final DelegateCallBack delegateCallBack = new DelegateCallBack(mDeliverSelectListener, mTvShipping, mTvTime, mTypes);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new dialog is made on each tap. It gets defaultDeliverType, the same
                        // object refreshShipping updates, so it sees synced changes.
                        ShippingMethodDialog2 dialog = new ShippingMethodDialog2(context);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.initDeliverGoodsType(item, itemType, defaultDeliverType, delegateCallBack);
                        dialog.show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

        } else {
            mIvArrow.setVisibility(View.GONE);
            // With no arrow, the space_16 dimension is set as the right margin of both the
            // shipping text and the time row. The casts assume their parents give
            // MarginLayoutParams.
            int rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_16);
            ViewGroup.MarginLayoutParams mlp1 = (ViewGroup.MarginLayoutParams) mTvShipping.getLayoutParams();
            mlp1.rightMargin = rightMargin;
            mTvShipping.setLayoutParams(mlp1);
            ViewGroup.MarginLayoutParams mlp2 = (ViewGroup.MarginLayoutParams) mRlTime.getLayoutParams();
            mlp2.rightMargin = rightMargin;
            mRlTime.setLayoutParams(mlp2);
        }
        // If the default type is valid for this list, it is rendered. If not, a type is chosen
        // from the list.
        if (isEffectiveType(mTypes, defaultDeliverType)) {
            // Each entry is checked. Only entries whose type equals the default's type are drawn;
            // if two entries match, the later one is what stays on screen.
            for (int i = 0; i < mTypes.size(); i++) {
                DeliverGoodsType goodsType = mTypes.get(i);
                if (goodsType.getType().equals(defaultDeliverType.getDeliverGoodsType())) {
                    // For DELIVER_HOUR_TYPE the label is a fixed string resource, not the entry's
                    // name, and the hour tag replaces the option hour icon.
                    if (DELIVER_HOUR_TYPE.equals(defaultDeliverType.getDeliverGoodsType())) {
                        mTvShipping.setText(context.getResources().getString(R.string.settlement_shipping_select_hour));
                        // In mode 3333 the stored time is cleared on the caller's object before
                        // the copy is made, so the reported DeliverTypeTemp has an empty time and
                        // the fourth argument true, and a red warning asks the user to pick a
                        // time.
                        if (mode == 3333) {
                            defaultDeliverType.setEstimateTime("");
                            mTvTime.setText(context.getResources().getString(R.string.settlement_shipping_select_time_warning));
                            mTvTime.setTextColor(context.getResources().getColor(R.color.tv_red_select_image));
                            mTvTime.setVisibility(View.VISIBLE);
                            mIvTagHour.setVisibility(View.VISIBLE);
                            mIvOptionHour.setVisibility(View.GONE);
                            // The field is checked but the parameter is called. Both hold the same
                            // reference, assigned in initView.
                            if (mDeliverSelectListener != null) {
                                deliverSelectListener.onSelectDeliver(new DeliverTypeTemp(defaultDeliverType.getItemId(), defaultDeliverType.getDeliverGoodsType(), defaultDeliverType.getEstimateTime(), true), false);
                            }
                        } else {
                            // The stored time is kept. Example: if estimateTime is empty, the
                            // warning text is shown in tv_red_select_image; any other value is
                            // shown as-is in c252525. No listener call is made here.
                            String estimateTime = defaultDeliverType.getEstimateTime();
                            int color = context.getResources().getColor(R.color.c252525);
                            if (StringUtils.isEmpty(estimateTime)) {
                                estimateTime = context.getResources().getString(R.string.settlement_shipping_select_time_warning);
                                color = context.getResources().getColor(R.color.tv_red_select_image);
                            }
                            mTvTime.setText(estimateTime);
                            mTvTime.setTextColor(color);
                            mTvTime.setVisibility(View.VISIBLE);
                            mIvTagHour.setVisibility(View.VISIBLE);
                            mIvOptionHour.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-hour default shows the entry name. Its time comes from the default
                        // object, not from the entry, and the time view is hidden when that time
                        // is empty.
                        mTvShipping.setText(goodsType.getName());
                        String estimateTime = defaultDeliverType.getEstimateTime();
                        if (StringUtils.isEmpty(estimateTime)) {
                            mTvTime.setVisibility(View.GONE);
                        } else {
                            mTvTime.setText(SpanHelper.getSpannableStringNumberBold(estimateTime));
                            mTvTime.setTextColor(context.getResources().getColor(R.color.c252525));
                            mTvTime.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Tags follow the default's type, because it matched an entry.
            visibleTag(defaultDeliverType.getDeliverGoodsType());
        } else {
            // 配送方式无法匹配或者为一条默认配送方式
            int size = mTypes.size();
            // The item id is chosen the same way as the list source, so it comes from the first
            // SKU when itemType is 9.
            String deliverItemId = itemType == 9 ? item.getSkus().get(0).getItemId() : item.getItemId();
            // Door types are checked first, so a list holding them skips the single-entry and
            // default-flag paths below.
            if (isOmoOrder(mTypes)) {
                processOmoOrderType(mTypes,  item, deliverSelectListener);
            } else if (size == 1) {
                // A lone entry is shown and reported as selected with its own arrival time,
                // whatever its isdefault flag is.
                mTvShipping.setText(mTypes.get(0).getName());
                String estimateTime = mTypes.get(0).getArrivalTime();
                if (StringUtils.isEmpty(estimateTime)) {
                    mTvTime.setVisibility(View.GONE);
                } else {
                    mTvTime.setText(SpanHelper.getSpannableStringNumberBold(estimateTime));
                    mTvTime.setTextColor(context.getResources().getColor(R.color.c252525));
                    mTvTime.setVisibility(View.VISIBLE);
                }
                if (deliverSelectListener != null) {
                    deliverSelectListener.onSelectDeliver(new DeliverTypeTemp(deliverItemId, mTypes.get(0).getType(), mTypes.get(0).getArrivalTime()), false);
                }
            } else {
                // 设置默认配送方式
                String appliedType = null;
                // Each entry with isdefault 1 is drawn and reported. Several flagged entries give
                // several callbacks, and the last one drawn stays on screen. If none is flagged,
                // nothing is drawn or reported and appliedType stays null.
                for (DeliverGoodsType goodsType : mTypes) {
                    if (goodsType.getIsdefault() == 1) {
                        appliedType = goodsType.getType();
                        // The literal matches DELIVER_HOUR_TYPE. An hour default starts with an
                        // empty time, the red warning and the fourth argument true.
                        if (goodsType.getType().equals("5")) {
                            Logger.debug(TAG, "重新初始化小时达");
                            mTvShipping.setText(context.getResources().getString(R.string.settlement_shipping_select_hour));
                            mTvTime.setText(context.getResources().getString(R.string.settlement_shipping_select_time_warning));
                            mTvTime.setTextColor(context.getResources().getColor(R.color.tv_red_select_image));
                            mTvTime.setVisibility(View.VISIBLE);
                            mIvTagHour.setVisibility(View.VISIBLE);
                            mIvOptionHour.setVisibility(View.GONE);
                            if (deliverSelectListener != null) {
                                deliverSelectListener.onSelectDeliver(new DeliverTypeTemp(deliverItemId, goodsType.getType(), "", true), false);
                            }
                        } else {
                            mTvShipping.setText(goodsType.getName());
                            String estimateTime = goodsType.getArrivalTime();
                            if (StringUtils.isEmpty(estimateTime)) {
                                mTvTime.setVisibility(View.GONE);
                            } else {
                                mTvTime.setText(SpanHelper.getSpannableStringNumberBold(estimateTime));
                                mTvTime.setTextColor(context.getResources().getColor(R.color.c252525));
                                mTvTime.setVisibility(View.VISIBLE);
                            }
                            if (deliverSelectListener != null) {
                                deliverSelectListener.onSelectDeliver(new DeliverTypeTemp(deliverItemId, goodsType.getType(), goodsType.getArrivalTime()), false);
                            }
                        }


                    }

                }
                // With appliedType null, visibleTag still runs its list checks. Example: two
                // entries that hold DELIVER_FRONT_TYPE show mTvOption. Two entries with
                // DELIVER_HOUR_TYPE but no front type show the hour icon.
                visibleTag(appliedType);
            }
        }
        return root;
    }

    /**
     * Each entry with isdefault 1 is reported with item.getItemId(). Only
     * DELIVER_DOOR_FLASH_DELIVERY_TYPE and DELIVER_DOOR_PICK_UP_BY_SELF_TYPE entries change the
     * views; a flagged entry of any other type is reported but not drawn.
     */
    private void processOmoOrderType(List<DeliverGoodsType> types, NewItemSettlement item,
                                     DeliverSelectListener deliverSelectListener) {
        if (types == null || types.isEmpty()) {
            return;
        }
        for (int i = 0; i < types.size(); i++) {
            DeliverGoodsType deliverGoodsType = types.get(i);
            String estimateTime = deliverGoodsType.getArrivalTime();
            String type = deliverGoodsType.getType();
            if (deliverGoodsType.getIsdefault() == 1){
                if (DELIVER_DOOR_FLASH_DELIVERY_TYPE.equals(type)){
                    // This is the only path that sets mTvTitle. Flash delivery shows fixed label
                    // text with its arrival time in the time view.
                    mTvShipping.setVisibility(View.VISIBLE);
                    mTvTime.setVisibility(View.VISIBLE);
                    mTvPick.setVisibility(View.GONE);
                    mTvTitle.setVisibility(View.VISIBLE);
                    mTvShipping.setText("立即配送");
                    mTvTitle.setText("配送");
                    mTvTime.setText(SpanHelper.getSpannableStringNumberBold(estimateTime));
                }
                if (DELIVER_DOOR_PICK_UP_BY_SELF_TYPE.equals(type)){
                    // Pick-up hides the shipping and time views and shows its arrival time in
                    // mTvPick under its own title.
                    mTvShipping.setVisibility(View.GONE);
                    mTvPick.setVisibility(View.VISIBLE);
                    mTvTime.setVisibility(View.GONE);
                    mTvTitle.setVisibility(View.VISIBLE);
                    mTvPick.setText(SpanHelper.getSpannableStringNumberBold(estimateTime));
                    mTvTitle.setText("自提时间");
                }
                if (deliverSelectListener != null){
                    deliverSelectListener.onSelectDeliver(new DeliverTypeTemp(item.getItemId(),
                            deliverGoodsType.getType(), deliverGoodsType.getArrivalTime()), false);
                }
            }
        }
    }

    /**
     * 同步其他商品选择的普通配送方式，并清除当前定制化配送的选中状态
     */
    public void refreshShipping(DeliverTypeTemp item1) {
        // Guards run in order: a null pick; the same item id as this row, so a row never syncs
        // from itself; a current type other than DELIVER_NORMAL_TYPE; an incoming type other than
        // DELIVER_NORMAL_TYPE. Example: current {A,"1"} and incoming {B,"1"} pass all four.
        if (item1 == null) {
            return;
        }
        // 不同物品前提下的配送同步
        if (mDeliverTypeTemp != null && mDeliverTypeTemp.getItemId().equals(item1.getItemId())) {
            return;
        }
        if (mDeliverTypeTemp != null && !mDeliverTypeTemp.getDeliverGoodsType().equals(DELIVER_NORMAL_TYPE)) {
            return;
        }
        // 只能从普通配送方式同步到普通配送方式
        if (!item1.getDeliverGoodsType().equals(DELIVER_NORMAL_TYPE)) {
            return;
        }
        boolean hasCustom = hasCustom(mTypes);
        // 同步来的配送带有定制化信息而当前没有定制化配送时，不能接收同步
        if (!StringUtils.isEmpty(item1.getTimeLimitId()) && !hasCustom) {
            return;
        }
        // The label changes only when the list has an entry of the incoming type. If none matches,
        // the old label stays.
        for (DeliverGoodsType goodsType : mTypes) {
            if (goodsType.getType().equals(item1.getDeliverGoodsType())) {
                // 设置选中配送方式的名称
                mTvShipping.setText(goodsType.getName());
            }
        }
        // 前置仓标签的显示
        if (DELIVER_FRONT_TYPE.equals(item1.getDeliverGoodsType())) {
            mTvOption.setVisibility(View.GONE);
        } else if (isContainFront(mTypes) && mTypes.size() > 1) {
            mTvOption.setVisibility(View.VISIBLE);
        }
        // 更新预计到货时间
        if (StringUtils.isEmpty(item1.getEstimateTime())) {
            mTvTime.setVisibility(View.GONE);
        } else {
            mTvTime.setText(SpanHelper.getSpannableStringNumberBold(item1.getEstimateTime()));
            mTvTime.setTextColor(mContext.getResources().getColor(R.color.c252525));
            mTvTime.setVisibility(View.VISIBLE);
        }
        Logger.debug(TAG, "refreshShipping---> " + item1);
        Logger.debug(TAG, "hasCustom---> " + hasCustom(mTypes));
        // 清除定制化信息的选择
        if (hasCustom) {
            clearCustomData(mTypes);
        }
        // The incoming data is written into the shared object, or into a new object keyed by the
        // incoming item id when none exists yet.
        if (mDeliverTypeTemp != null) {
            mDeliverTypeTemp.cloneData(item1);
        } else {
            if (item1 != null) {
                mDeliverTypeTemp = new DeliverTypeTemp(item1.getItemId());
                mDeliverTypeTemp.cloneData(item1);
            }
        }
        if (mDeliverTypeTemp == null) {
            return;
        }
        Logger.debug(TAG, "mDeliverTypeTemp---> " + mDeliverTypeTemp);
        if (mDeliverSelectListener != null) {
            // Reports the stored object, not item1, with false, so the listener gets this row's
            // own DeliverTypeTemp.
            mDeliverSelectListener.onSelectDeliver(mDeliverTypeTemp, false);
        }
    }

    /**
     * Only DELIVER_NORMAL_TYPE entries with a non-empty onTimeList count. The parameter shadows
     * the field of the same name.
     */
    private boolean hasCustom(List<DeliverGoodsType> mTypes) {
        if (mTypes == null) {
            return false;
        }
        for (DeliverGoodsType goodsType : mTypes) {
            if (goodsType.getType().equals(DELIVER_NORMAL_TYPE)) {
                List<DeliverCustom> deliverCustomList = goodsType.getOnTimeList();
                if (deliverCustomList != null && deliverCustomList.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private void clearCustomData(List<DeliverGoodsType> mTypes) {
        if (mTypes == null) {
            return;
        }
        for (DeliverGoodsType goodsType : mTypes) {
            if (goodsType.getType().equals(DELIVER_NORMAL_TYPE)) {
                List<DeliverCustom> deliverCustomList = goodsType.getOnTimeList();
                if (deliverCustomList != null && deliverCustomList.size() > 0) {
                    // 清除选择的定制化配送数据
                    for (DeliverCustom deliverCustom : deliverCustomList) {
                        // Both levels are reset: each DeliverCustom and each of its hours.
                        // getOnTimeVos must return non-null, or the inner loop throws.
                        deliverCustom.setSelect(false);
                        for (DeliverCustomHour deliverCustomHour : deliverCustom.getOnTimeVos()) {
                            deliverCustomHour.setSelect(false);
                        }
                    }
                }
            }
        }
    }

    /************** util *****************/

    private boolean isNeedShippingDialog(List<DeliverGoodsType> types) {
        // Checks run in order: an empty or null list and any door-type list never get a dialog;
        // more than one entry always does. One entry gets a dialog only when it has custom slots
        // or hour data with a non-empty date. Example: a single normal entry with neither returns
        // false.
        if (types == null || types.size() == 0) {
            return false;
        }
        /** 当有多种配送方式的时候，应该弹窗让用户选择*/
        if (isOmoOrder(types)) {
            return false;
        }
        if (types.size() > 1) {
            return true;
        }
        /** 当存在定制化配送的时候，应该弹窗让用户选择*/
        List<DeliverCustom> deliverCustomList = types.get(0).getOnTimeList();
        if (deliverCustomList != null && deliverCustomList.size() > 0) {
            return true;
        }
        /** 当存在小时达的时候，应该弹窗让用户选择*/
        HourTimeDataInfo hourTimeDataInfo = types.get(0).getHourTimeDataInfo();
        if (hourTimeDataInfo == null || StringUtils.isEmpty(hourTimeDataInfo.getDateTime())) {
            return false;
        }
        return true;
    }

    private boolean isContainFront(List<DeliverGoodsType> types) {
        // A linear scan. The list must be non-null.
        for (int i = 0; i < types.size(); i++) {
            if (DELIVER_FRONT_TYPE.equals(types.get(i).getType())) {
                return true;
            }
        }
        return false;
    }

    private boolean isContainHour(List<DeliverGoodsType> types) {
        // A linear scan for DELIVER_HOUR_TYPE. The list must be non-null.
        for (int i = 0; i < types.size(); i++) {
            if (DELIVER_HOUR_TYPE.equals(types.get(i).getType())) {
                return true;
            }
        }
        return false;
    }

    private boolean isEffectiveType(List<DeliverGoodsType> types, DeliverTypeTemp deliverTypeTemp) {
        // A null default, a door-type list or an empty type string is never valid. If the list
        // holds DELIVER_FRONT_TYPE, only DELIVER_FRONT_TYPE can be valid. Example: default "1"
        // with list ["4","1"] is false; default "4" is true.
        if (deliverTypeTemp == null) {
            return false;
        }
        if (isOmoOrder(types)) {
            return false;
        }
        if (!StringUtils.isEmpty(deliverTypeTemp.getDeliverGoodsType())) {
            // 配送方式不是前置仓时
            if (!DELIVER_FRONT_TYPE.equals(deliverTypeTemp.getDeliverGoodsType())) {
                // 在规划方式包含前置仓配送的时候，其他配送方式都无效
                if (isContainFront(types)) {
                    return false;
                }
            }

            for (int i = 0; i < types.size(); i++) {
                if (types.get(i).getType().equals(deliverTypeTemp.getDeliverGoodsType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any non-null entry has a door type. Null entries are skipped here, but other
     * helpers would dereference them.
     */
    private boolean isOmoOrder(List<DeliverGoodsType> types){
        if (types == null || types.isEmpty()){
            return false;
        }

        for (int i = 0; i < types.size(); i++) {
            DeliverGoodsType deliverGoodsType = types.get(i);
            if (deliverGoodsType != null && (DELIVER_DOOR_FLASH_DELIVERY_TYPE.equals(deliverGoodsType.getType())  || DELIVER_DOOR_PICK_UP_BY_SELF_TYPE.equals(deliverGoodsType.getType()))){
                return true;
            }
        }
        return false;
    }


    /**
     * Branches are checked in order, so a front type or a multi-entry list with a front type wins
     * over door and hour rules. This version never changes mIvTagHour; initView sets that
     * directly.
     */
    private void visibleTag(String type) {
        if (DELIVER_FRONT_TYPE.equals(type)) {
            mTvOption.setVisibility(View.GONE);
            if (isContainHour(mTypes) && mTypes.size() > 1) {
                mIvOptionHour.setVisibility(View.VISIBLE);

            } else {
                mIvOptionHour.setVisibility(View.GONE);
            }
        } else if (isContainFront(mTypes) && mTypes.size() > 1) {
            mTvOption.setVisibility(View.VISIBLE);
            mIvOptionHour.setVisibility(View.GONE);
        } else if (DELIVER_DOOR_FLASH_DELIVERY_TYPE.equals(type) || DELIVER_DOOR_PICK_UP_BY_SELF_TYPE.equals(type)){
            mIvOptionHour.setVisibility(View.GONE);
        } else if (!DELIVER_HOUR_TYPE.equals(type) && isContainHour(mTypes) && mTypes.size() > 1) {
            mIvOptionHour.setVisibility(View.VISIBLE);
        } else {
            mIvOptionHour.setVisibility(View.GONE);
        }

    }

    /**
     * 单独作 DeliverSelectListener 的实现，是因为要其他的行为，比如按照配送方式进行更新 view
     */
    class DelegateCallBack implements DeliverSelectListener {

        /**
         * Shares this row's views and list. mContext, mTvOption, mIvOptionHour and mIvTagHour are
         * read from the outer instance.
         */
        private TextView mTvShipping, mTvTime;
        private List<DeliverGoodsType> mTypes;
        private DeliverSelectListener mCallBack;

        public DelegateCallBack(DeliverSelectListener callBack, TextView tvShipping, TextView tvTime, List<DeliverGoodsType> types) {
            mCallBack = callBack;
            mTvShipping = tvShipping;
            mTvTime = tvTime;
            mTypes = types;
        }

        @Override
        public void onSelectDeliver(DeliverTypeTemp item1, boolean isCustom) {
            // For a matching entry, the time prefers the pick's estimate and falls back to the
            // entry's arrival time. Example: estimate "" with arrivalTime "2-3天" shows "2-3天";
            // both empty hides the time.
            for (DeliverGoodsType goodsType : mTypes) {
                if (goodsType.getType().equals(item1.getDeliverGoodsType())) {
                    if (item1.getDeliverGoodsType().equals(DELIVER_HOUR_TYPE)) {
                        mTvShipping.setText(mContext.getResources().getString(R.string.settlement_shipping_select_hour));
                    } else {
                        mTvShipping.setText(goodsType.getName());
                    }
                    String estimateTime = "";
                    if (!StringUtils.isEmpty(item1.getEstimateTime())) {
                        estimateTime = item1.getEstimateTime();
                    } else {
                        estimateTime = goodsType.getArrivalTime();
                    }
                    if (StringUtils.isEmpty(estimateTime)) {
                        mTvTime.setVisibility(View.GONE);
                    } else {
                        mTvTime.setText(SpanHelper.getSpannableStringNumberBold(estimateTime));
                        mTvTime.setTextColor(mContext.getResources().getColor(R.color.c252525));
                        mTvTime.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The outer mDeliverTypeTemp is not changed here. Only the views and the forwarded
            // listener see the pick.
            visibleTag(item1.getDeliverGoodsType());
            // There is no null check, so a null listener given to initView makes this call throw.
            mCallBack.onSelectDeliver(item1, isCustom);
        }

        /**
         * Same order as the outer visibleTag but without the door-type branch. It also shows the
         * hour tag only for DELIVER_HOUR_TYPE and hides it for every other pick.
         */
        private void visibleTag(String type) {
            if (DELIVER_FRONT_TYPE.equals(type)) {
                mTvOption.setVisibility(View.GONE);
                if (isContainHour(mTypes) && mTypes.size() > 1) {
                    mIvOptionHour.setVisibility(View.VISIBLE);
                } else {
                    mIvOptionHour.setVisibility(View.GONE);
                }
            } else if (isContainFront(mTypes) && mTypes.size() > 1) {
                mTvOption.setVisibility(View.VISIBLE);
                mIvOptionHour.setVisibility(View.GONE);
            } else if (!DELIVER_HOUR_TYPE.equals(type) && isContainHour(mTypes) && mTypes.size() > 1) {
                mIvOptionHour.setVisibility(View.VISIBLE);
            } else {
                mIvOptionHour.setVisibility(View.GONE);
            }
            if (DELIVER_HOUR_TYPE.equals(type)) {
                mIvTagHour.setVisibility(View.VISIBLE);
            } else {
                mIvTagHour.setVisibility(View.GONE);
            }
        }

        @Override
        public void onRemove(DeliverTypeTemp item1) {
            // Removal is passed on unchanged and does not redraw the row.
            mCallBack.onRemove(item1);
        }
    }

}
