/*
 * Holds the price summary of a settlement and builds it from a JSON node. formatTOObject is the
 * entry point. It wraps the node in a JsonWrapper and copies three scalar values straight through
 * the setters. For each price entry it then looks up the child node named after the field. Only
 * when that node is present does it convert it through StatisticsPrice.formatTOObject and store
 * it, so any price whose key is absent stays null. The getters and setters carry no logic, so
 * callers may overwrite any value after parsing and must null-check price getters before use.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * Mutable holder with one StatisticsPrice per price line and three plain values. Instances are
 * normally made by formatTOObject rather than filled by hand.
 */
public class Statistics {

    //虚拟币
    private int virtualCoin;

    /**
     * Taken from the checkoutType key as a plain string, with no check against a fixed set of
     * values.
     */
    private String checkoutType;

    /**
     * Taken from the currencyCode key as given. No conversion is applied to the price fields
     * because of it.
     */
    private String currencyCode;

    /**
     * Every StatisticsPrice field from here down is set only when the JSON holds a node under
     * exactly the field's name, and is otherwise left null.
     */
    private StatisticsPrice leBeanDiscount;

    private StatisticsPrice totalPrice;

    private StatisticsPrice innerBuyDiscount;

    private StatisticsPrice freight;

    /**
     * Filled from its own key only. It is never derived from couponDiscount, couponCodeDiscount or
     * allCouponDiscount, even when those are present.
     */
    private StatisticsPrice allCouponDiscountWithCode;

    private StatisticsPrice allWapDiscount;

    private StatisticsPrice firstReduce;

    private StatisticsPrice totalScore;

    private StatisticsPrice couponDiscount;

    private StatisticsPrice promotionDiscount;

    private StatisticsPrice cashCoupon;

    private StatisticsPrice totalPay;

    private StatisticsPrice totalSave;

    private StatisticsPrice couponCodeDiscount;

    /**
     * Stored as sent. Nothing here sums the individual discount fields to produce or check this
     * total.
     */
    private StatisticsPrice totalDiscount;

    private StatisticsPrice depositPrice;

    private StatisticsPrice allCouponDiscount;

    private StatisticsPrice restPrice;

    private StatisticsPrice totalRestPrice;

    private StatisticsPrice timeLimitedRedPocket;

    private StatisticsPrice newCashCoupon;

    private StatisticsPrice enterprisePoints;  //企业积分折扣

    /**
     * Read from the huiXiangPoints key in the same way as the other price fields.
     */
    private StatisticsPrice huiXiangPoints;

    /**
     * Returns 0 when neither the parser nor a caller has set it, because the field is a primitive
     * int and cannot be null.
     */
    public int getVirtualCoin() {
        return virtualCoin;
    }

    public void setVirtualCoin(int virtualCoin) {
        this.virtualCoin = virtualCoin;
    }

    public String getCheckoutType() {
        return checkoutType;
    }

    public void setCheckoutType(String checkoutType) {
        this.checkoutType = checkoutType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public StatisticsPrice getLeBeanDiscount() {
        return leBeanDiscount;
    }

    public void setLeBeanDiscount(StatisticsPrice leBeanDiscount) {
        this.leBeanDiscount = leBeanDiscount;
    }

    /**
     * Like every price getter here, this may return null when the source JSON had no such key.
     */
    public StatisticsPrice getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(StatisticsPrice totalPrice) {
        this.totalPrice = totalPrice;
    }

    public StatisticsPrice getInnerBuyDiscount() {
        return innerBuyDiscount;
    }

    public void setInnerBuyDiscount(StatisticsPrice innerBuyDiscount) {
        this.innerBuyDiscount = innerBuyDiscount;
    }

    public StatisticsPrice getFreight() {
        return freight;
    }

    public void setFreight(StatisticsPrice freight) {
        this.freight = freight;
    }

    public StatisticsPrice getAllCouponDiscountWithCode() {
        return allCouponDiscountWithCode;
    }

    public void setAllCouponDiscountWithCode(StatisticsPrice allCouponDiscountWithCode) {
        this.allCouponDiscountWithCode = allCouponDiscountWithCode;
    }

    public StatisticsPrice getAllWapDiscount() {
        return allWapDiscount;
    }

    public void setAllWapDiscount(StatisticsPrice allWapDiscount) {
        this.allWapDiscount = allWapDiscount;
    }

    public StatisticsPrice getFirstReduce() {
        return firstReduce;
    }

    public void setFirstReduce(StatisticsPrice firstReduce) {
        this.firstReduce = firstReduce;
    }

    public StatisticsPrice getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(StatisticsPrice totalScore) {
        this.totalScore = totalScore;
    }

    public StatisticsPrice getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(StatisticsPrice couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public StatisticsPrice getPromotionDiscount() {
        return promotionDiscount;
    }

    public void setPromotionDiscount(StatisticsPrice promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }

    public StatisticsPrice getCashCoupon() {
        return cashCoupon;
    }

    public void setCashCoupon(StatisticsPrice cashCoupon) {
        this.cashCoupon = cashCoupon;
    }

    public StatisticsPrice getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(StatisticsPrice totalPay) {
        this.totalPay = totalPay;
    }

    public StatisticsPrice getTotalSave() {
        return totalSave;
    }

    public void setTotalSave(StatisticsPrice totalSave) {
        this.totalSave = totalSave;
    }

    public StatisticsPrice getCouponCodeDiscount() {
        return couponCodeDiscount;
    }

    public void setCouponCodeDiscount(StatisticsPrice couponCodeDiscount) {
        this.couponCodeDiscount = couponCodeDiscount;
    }

    public StatisticsPrice getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(StatisticsPrice totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public StatisticsPrice getDepositPrice() {
        return depositPrice;
    }

    public void setDepositPrice(StatisticsPrice depositPrice) {
        this.depositPrice = depositPrice;
    }

    public StatisticsPrice getAllCouponDiscount() {
        return allCouponDiscount;
    }

    public void setAllCouponDiscount(StatisticsPrice allCouponDiscount) {
        this.allCouponDiscount = allCouponDiscount;
    }

    public StatisticsPrice getRestPrice() {
        return restPrice;
    }

    public void setRestPrice(StatisticsPrice restPrice) {
        this.restPrice = restPrice;
    }

    public StatisticsPrice getTotalRestPrice() {
        return totalRestPrice;
    }

    public void setTotalRestPrice(StatisticsPrice totalRestPrice) {
        this.totalRestPrice = totalRestPrice;
    }

    public StatisticsPrice getNewCashCoupon() {
        return newCashCoupon;
    }

    public void setNewCashCoupon(StatisticsPrice newCashCoupon) {
        this.newCashCoupon = newCashCoupon;
    }

    public StatisticsPrice getTimeLimitedRedPocket() {
        return timeLimitedRedPocket;
    }

    public void setTimeLimitedRedPocket(StatisticsPrice timeLimitedRedPocket) {
        this.timeLimitedRedPocket = timeLimitedRedPocket;
    }

    public StatisticsPrice getEnterprisePoints() {
        return enterprisePoints;
    }

    public void setEnterprisePoints(StatisticsPrice enterprisePoints) {
        this.enterprisePoints = enterprisePoints;
    }

    public StatisticsPrice getHuiXiangPoints() {
        return huiXiangPoints;
    }

    public void setHuiXiangPoints(StatisticsPrice huiXiangPoints) {
        this.huiXiangPoints = huiXiangPoints;
    }

    /**
     * Builds a new Statistics from one settlement JSON node. A null node is rejected at once with
     * a MatrixException carrying E_JSON_NULL, before any wrapper or result object is created.
     */
    public static Statistics formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (null == jsonNode) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        // All reads below go through this one wrapper over the same node. The keys are looked up
        // independently, so their order does not affect the result.
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        Statistics statistics = new Statistics();
        // The three scalar values are set unconditionally. What they hold for a missing key is
        // whatever the wrapper's getters return for it.
        statistics.setVirtualCoin(jsonWrapper.getInt("virtualCoin"));
        statistics.setCheckoutType(jsonWrapper.getString("checkoutType"));
        statistics.setCurrencyCode(jsonWrapper.getString("currencyCode"));
        // Pattern repeated for every price field: fetch the child node by name, skip it when null
        // so the field keeps its null default, otherwise delegate to
        // StatisticsPrice.formatTOObject. A MatrixException from any nested conversion leaves this
        // method at once, so no partly filled Statistics is returned.
        JsonNode leBeanDiscount = jsonWrapper.getJsonNode("leBeanDiscount");
        if (null != leBeanDiscount) {
            statistics.setLeBeanDiscount(StatisticsPrice.formatTOObject(leBeanDiscount));
        }
        // For example, JSON with only totalPrice and freight yields an object where getTotalPrice
        // and getFreight are non-null and the other price getters all return null.
        JsonNode totalPrice = jsonWrapper.getJsonNode("totalPrice");
        if (null != totalPrice) {
            statistics.setTotalPrice(StatisticsPrice.formatTOObject(totalPrice));
        }
        JsonNode innerBuyDiscount = jsonWrapper.getJsonNode("innerBuyDiscount");
        if (null != innerBuyDiscount) {
            statistics.setInnerBuyDiscount(StatisticsPrice.formatTOObject(innerBuyDiscount));
        }
        JsonNode freight = jsonWrapper.getJsonNode("freight");
        if (null != freight) {
            statistics.setFreight(StatisticsPrice.formatTOObject(freight));
        }
        // This key is distinct from allCouponDiscount and couponCodeDiscount read further down.
        // Each of the three is filled only from its own node.
        JsonNode allCouponDiscountWithCode = jsonWrapper.getJsonNode("allCouponDiscountWithCode");
        if (null != allCouponDiscountWithCode) {
            statistics.setAllCouponDiscountWithCode(StatisticsPrice.formatTOObject(allCouponDiscountWithCode));
        }
        JsonNode allWapDiscount = jsonWrapper.getJsonNode("allWapDiscount");
        if (null != allWapDiscount) {
            statistics.setAllWapDiscount(StatisticsPrice.formatTOObject(allWapDiscount));
        }
        JsonNode firstReduce = jsonWrapper.getJsonNode("firstReduce");
        if (null != firstReduce) {
            statistics.setFirstReduce(StatisticsPrice.formatTOObject(firstReduce));
        }
        JsonNode totalScore = jsonWrapper.getJsonNode("totalScore");
        if (null != totalScore) {
            statistics.setTotalScore(StatisticsPrice.formatTOObject(totalScore));
        }
        JsonNode couponDiscount = jsonWrapper.getJsonNode("couponDiscount");
        if (null != couponDiscount) {
            statistics.setCouponDiscount(StatisticsPrice.formatTOObject(couponDiscount));
        }
        JsonNode promotionDiscount = jsonWrapper.getJsonNode("promotionDiscount");
        if (null != promotionDiscount) {
            statistics.setPromotionDiscount(StatisticsPrice.formatTOObject(promotionDiscount));
        }
        JsonNode cashCoupon = jsonWrapper.getJsonNode("cashCoupon");
        if (null != cashCoupon) {
            statistics.setCashCoupon(StatisticsPrice.formatTOObject(cashCoupon));
        }
        // Read like the others. Nothing here checks that it agrees with totalPrice minus the
        // discount fields.
        JsonNode totalPay = jsonWrapper.getJsonNode("totalPay");
        if (null != totalPay) {
            statistics.setTotalPay(StatisticsPrice.formatTOObject(totalPay));
        }
        JsonNode totalSave = jsonWrapper.getJsonNode("totalSave");
        if (null != totalSave) {
            statistics.setTotalSave(StatisticsPrice.formatTOObject(totalSave));
        }
        JsonNode couponCodeDiscount = jsonWrapper.getJsonNode("couponCodeDiscount");
        if (null != couponCodeDiscount) {
            statistics.setCouponCodeDiscount(StatisticsPrice.formatTOObject(couponCodeDiscount));
        }
        JsonNode totalDiscount = jsonWrapper.getJsonNode("totalDiscount");
        if (null != totalDiscount) {
            statistics.setTotalDiscount(StatisticsPrice.formatTOObject(totalDiscount));
        }
        // A missing depositPrice key leaves the field null, not a zero price. Callers need the
        // null check to tell the two apart.
        JsonNode depositPrice = jsonWrapper.getJsonNode("depositPrice");
        if (null != depositPrice) {
            statistics.setDepositPrice(StatisticsPrice.formatTOObject(depositPrice));
        }
        JsonNode allCouponDiscount = jsonWrapper.getJsonNode("allCouponDiscount");
        if (null != allCouponDiscount) {
            statistics.setAllCouponDiscount(StatisticsPrice.formatTOObject(allCouponDiscount));
        }
        JsonNode restPrice = jsonWrapper.getJsonNode("restPrice");
        if (null != restPrice) {
            statistics.setRestPrice(StatisticsPrice.formatTOObject(restPrice));
        }
        JsonNode totalRestPrice = jsonWrapper.getJsonNode("totalRestPrice");
        if (null != totalRestPrice) {
            statistics.setTotalRestPrice(StatisticsPrice.formatTOObject(totalRestPrice));
        }
        // These blocks run in a different order from the field declarations. Since each key maps
        // to exactly one setter, the finished object is the same either way.
        JsonNode timeLimitedRedPocket = jsonWrapper.getJsonNode("timeLimitedRedPocket");
        if (null != timeLimitedRedPocket) {
            statistics.setTimeLimitedRedPocket(StatisticsPrice.formatTOObject(timeLimitedRedPocket));
        }
        JsonNode newCashCoupon = jsonWrapper.getJsonNode("newCashCoupon");
        if (null != newCashCoupon) {
            statistics.setNewCashCoupon(StatisticsPrice.formatTOObject(newCashCoupon));
        }
        JsonNode enterprisePoints = jsonWrapper.getJsonNode("enterprisePoints");
        if (null != enterprisePoints) {
            statistics.setEnterprisePoints(StatisticsPrice.formatTOObject(enterprisePoints));
        }
        // Last price lookup. Adding a new price field means adding a field, its accessors and a
        // block like this one with the matching key.
        JsonNode huiXiangPoints = jsonWrapper.getJsonNode("huiXiangPoints");
        if (null != huiXiangPoints) {
            statistics.setHuiXiangPoints(StatisticsPrice.formatTOObject(huiXiangPoints));
        }
        // The result is a fresh instance on every call, so callers never share state through it.
        return statistics;
    }

    /**
     * Concatenates the field values into one line. Price fields appear through their own toString,
     * an absent one prints as null, and the two string fields are wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "Statistics{" +
                "virtualCoin=" + virtualCoin +
                ", checkoutType='" + checkoutType + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", leBeanDiscount=" + leBeanDiscount +
                ", totalPrice=" + totalPrice +
                ", innerBuyDiscount=" + innerBuyDiscount +
                ", freight=" + freight +
                ", allCouponDiscountWithCode=" + allCouponDiscountWithCode +
                ", allWapDiscount=" + allWapDiscount +
                ", firstReduce=" + firstReduce +
                ", totalScore=" + totalScore +
                ", couponDiscount=" + couponDiscount +
                ", promotionDiscount=" + promotionDiscount +
                ", cashCoupon=" + cashCoupon +
                ", totalPay=" + totalPay +
                ", totalSave=" + totalSave +
                ", couponCodeDiscount=" + couponCodeDiscount +
                ", totalDiscount=" + totalDiscount +
                ", depositPrice=" + depositPrice +
                ", allCouponDiscount=" + allCouponDiscount +
                ", restPrice=" + restPrice +
                ", totalRestPrice=" + totalRestPrice +
                ", timeLimitedRedPocket=" + timeLimitedRedPocket +
                ", newCashCoupon=" + newCashCoupon +
                ", enterprisePoints=" + enterprisePoints +
                '}';
    }
}
