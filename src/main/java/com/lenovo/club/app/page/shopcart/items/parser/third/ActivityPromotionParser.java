/*
 * Turns one cart entry into the promotion and activity rows listed beneath it. Each row is a clone
 * of the source entry, tagged with a third type and, for list-based promotions, the index of the
 * matching promotion. parse picks helpers from the item type and second type and runs them in a
 * fixed order, and that order is the row order in mResult. The time-based helpers compare a parsed
 * start time with the clock from ServerTimeProvider, so type 39 appears before a start time and a
 * different type after it.
 */
package com.lenovo.club.app.page.shopcart.items.parser.third;

import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;
import com.lenovo.club.app.page.shopcart.items.ServerTimeProvider;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.mall.beans.cart.NewActivity;
import com.lenovo.club.mall.beans.cart.NewPromotions;

import java.util.Date;
import java.util.List;

public class ActivityPromotionParser extends ThirdParser {

    /**
     * These constants are compared against different fields (activity type, SKU sales type, SKU or
     * item promotion types), so constants that share the value 2 or 3 do not clash.
     */
    public static final int TYPE_SEC_KILL = 2;
    public static final int TYPE_ONCE_ORDER_REDUCE = 7;
    public static final int TYPE_PRE_SELL = 2;
    public static final int TYPE_SEC_KILL_COUNT_DOWN = 4;
    public static final int TYPE_RESERVATION = 5;
    public static final int TYPE_RESERVATION_PURCHASE = 3;
    public static final int TYPE_PACKAGE_TITLE = 3;

    public ActivityPromotionParser(NewSortedItemWrap src) {
        super(src);
    }

    @Override
    protected List<NewSortedItemWrap> parse() {
        // Item type 9 with second type 20 gives a single type 33 row and nothing else. Any item
        // type other than 3 runs all five activity checks, and an entry that matches none of them
        // returns an empty list.
        if (mSrc.getItemType() == 9 && mSrc.getSecondType() == 20){
            parseFullReduce();
        }else if (mSrc.getItemType() == 3){
            if (!mSrc.getItem().isInvalid()) { //失效商品不参加优惠
                parseOnceOrderReduce();
            }
            // Package-title rows are added even for invalid items, after any once-order-reduce
            // rows.
            parsePackageTitle();
        }else {
            parseOnceOrderReduce();
            parseSecKill();
            parsePreSell();
            parseReservation();
            parseReservationToPurchase();
        }
        return mResult;
    }

    private void parseOnceOrderReduce(){
        List<NewPromotions> promotions = mSrc.getSkuPromotions();
        // Only matching promotions get rows, so promotion types [7, 1, 7] give third indexes 0 and
        // 2, not 0 and 1. A null list adds nothing.
        for (int i = 0; promotions != null && i < promotions.size(); i++) {
            if (promotions.get(i).getType() == TYPE_ONCE_ORDER_REDUCE) {
                NewSortedItemWrap item = mSrc.clone();
                item.setThirdType(32);
                item.setThirdIndex(i);
                mResult.add(item);
            }
        }
    }

    private void parseFullReduce(){
        NewSortedItemWrap promotion = mSrc.clone();
        promotion.setThirdType(33);
        mResult.add(promotion);
    }

    private void parseReservation(){
        if (mSrc.getSkuActivity() != null && mSrc.getSkuActivity().getType() == TYPE_RESERVATION) {
            NewSortedItemWrap item = mSrc.clone();
            Date date = TimeToolUtil.strToDate(mSrc.getSkuActivity().getReservationStartTime(), TimeToolUtil.DATE_FORMAT);
            long now = ServerTimeProvider.getInstance().provideServerTime();
            // A start time that can't be parsed, or that has already passed, gives type 34.
            if (date != null && now < date.getTime()) {
                item.setThirdType(39);
                mResult.add(item);
            } else {
                item.setThirdType(34);
                mResult.add(item);
            }
        }
    }

    private void parseReservationToPurchase() {
        if (mSrc.getSkuActivity() != null && mSrc.getSkuActivity().getType() == TYPE_RESERVATION_PURCHASE){
            NewSortedItemWrap item = mSrc.clone();
            Date date = TimeToolUtil.strToDate(mSrc.getSkuActivity().getReservationStartTime(), TimeToolUtil.DATE_FORMAT);
            // If the start time can't be parsed, time stays 0, so now < time fails and the row
            // becomes type 35.
            long time = 0;
            if (date != null) {
                time = date.getTime();
            }
            long now = ServerTimeProvider.getInstance().provideServerTime();
            if (now < time && mSrc.getSkuActivity().getIsOrdinaryPurchase() == 1) {
                item.setThirdType(39);
                mResult.add(item);
            }else {
                item.setThirdType(35);
                mResult.add(item);
            }
        }
    }

    private void parseSecKill(){
        NewActivity activity = mSrc.getSkuActivity();
        if (activity != null) {
            int type = activity.getType();
            if (type == TYPE_SEC_KILL || type == TYPE_SEC_KILL_COUNT_DOWN) {
                NewSortedItemWrap item = mSrc.clone();
                long now = ServerTimeProvider.getInstance().provideServerTime();
                Date date = TimeToolUtil.strToDate(activity.getStartTime(), TimeToolUtil.DATE_FORMAT);
                if (date != null){
                    if (now < date.getTime()){
                        long diff = date.getTime() - now;
                        int deadLine = activity.getDeadLine();
                        // deadLine is in minutes. With 30 the threshold is 1,800,000 ms, so a
                        // start two hours ahead with flag 1 gives 39. With flag 0 the threshold is
                        // one day instead. Every other case, including a start time that can't be
                        // parsed, falls through to 36.
                        if (activity.getIsOrdinaryPurchase() == 1 && diff > ((deadLine * 60 * 1000))) {
                            item.setThirdType(39);
                            mResult.add(item);
                            // The return stops the fall-through below from adding a second row for
                            // the same activity.
                            return;
                        }else if (activity.getIsOrdinaryPurchase() == 0 && diff > (1000 * 60 * 60 * 24)) {
                            item.setThirdType(39);
                            mResult.add(item);
                            return;
                        }
                    }
                }
                item.setThirdType(36);
                mResult.add(item);
            }
        }
    }

    private void parsePreSell(){
        if (mSrc.getSku() != null &&  mSrc.getSku().getSalesType() == TYPE_PRE_SELL){
            NewSortedItemWrap item = mSrc.clone();
            item.setThirdType(37);
            mResult.add(item);
        }
    }

    private void parsePackageTitle() {
        // Reads the item's promotions, not the SKU's. getItem must be non-null here, as parse
        // already calls isInvalid on it for this item type.
        List<NewPromotions> promotions = mSrc.getItem().getPromotions();
        for (int i = 0; promotions != null && i < promotions.size(); i++) {
            if (promotions.get(i).getType() == TYPE_PACKAGE_TITLE) {
                NewSortedItemWrap item = mSrc.clone();
                item.setThirdType(38);
                item.setThirdIndex(i);
                mResult.add(item);
            }
        }
    }
}
