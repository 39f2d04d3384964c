/*
 * Carries pre-sale data for settlement: two stage objects parsed by BottomPriceInfo and three text
 * messages. formatTOObject rejects a null node and parses stage1 and stage2 only when present,
 * leaving each null otherwise. It then reads the three string keys. If a stage parse fails, the
 * exception propagates before any message is read.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class PreSellInfo {
    /**
     * 第一阶段
     */
    private BottomPriceInfo stage1;
    /**
     * 第二阶段
     */
    private BottomPriceInfo stage2;
    /**
     * 抵扣提示信息
     */
    private String deductionMsg;
    /**
     * 尾款支付时间
     */
    private String tailStartDay;
    /**
     * 尾款抵扣提示信息
     */
    private String finalPaymentDeductionMsg;

    public String getDeductionMsg() {
        return deductionMsg;
    }

    public void setDeductionMsg(String deductionMsg) {
        this.deductionMsg = deductionMsg;
    }

    public String getTailStartDay() {
        return tailStartDay;
    }

    public void setTailStartDay(String tailStartDay) {
        this.tailStartDay = tailStartDay;
    }

    public BottomPriceInfo getStage1() {
        return stage1;
    }

    public void setStage1(BottomPriceInfo stage1) {
        this.stage1 = stage1;
    }

    public BottomPriceInfo getStage2() {
        return stage2;
    }

    public void setStage2(BottomPriceInfo stage2) {
        this.stage2 = stage2;
    }

    public String getFinalPaymentDeductionMsg() {
        return finalPaymentDeductionMsg;
    }

    public void setFinalPaymentDeductionMsg(String finalPaymentDeductionMsg) {
        this.finalPaymentDeductionMsg = finalPaymentDeductionMsg;
    }

    /**
     * The two stages are independent. A response with only stage1 gives a stage2 of null, so
     * callers must check both stages separately.
     */
    public static PreSellInfo formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (null == jsonNode) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        final JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        PreSellInfo preSellInfo = new PreSellInfo();
        final JsonNode stage1Node = jsonWrapper.getJsonNode("stage1");
        if (null != stage1Node)
            preSellInfo.setStage1(BottomPriceInfo.formatTOObject(stage1Node));
        final JsonNode stage2Node = jsonWrapper.getJsonNode("stage2");
        if (null != stage2Node)
            preSellInfo.setStage2(BottomPriceInfo.formatTOObject(stage2Node));
        preSellInfo.setDeductionMsg(jsonWrapper.getString("deductionMsg"));
        // tailStartDay is kept as the raw string from the response and is not parsed as a date
        // here.
        preSellInfo.setTailStartDay(jsonWrapper.getString("tailStartDay"));
        preSellInfo.setFinalPaymentDeductionMsg(jsonWrapper.getString("finalPaymentDeductionMsg"));
        return preSellInfo;
    }

    @Override
    public String toString() {
        // Stages print through BottomPriceInfo's toString; the messages are single-quoted strings.
        return "PreSellInfo{" +
                "stage1=" + stage1 +
                ", stage2=" + stage2 +
                ", deductionMsg='" + deductionMsg + '\'' +
                ", tailStartDay='" + tailStartDay + '\'' +
                ", finalPaymentDeductionMsg='" + finalPaymentDeductionMsg + '\'' +
                '}';
    }
}
