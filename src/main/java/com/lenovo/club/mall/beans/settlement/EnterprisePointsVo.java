/*
 * Holds the enterprise-points (厂通宝) figures shown at settlement. They are built from a JSON node
 * by the static formatTOObject factory and read back through the getters. formatTOObject fills
 * each field from the JSON key with the same name, so the field names also act as the wire
 * contract. The setters are public, so callers may adjust values after parsing, and toString
 * prints every field for logging.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 厂通宝优惠券
 */
public class EnterprisePointsVo {
    /**
     * Stored as the raw int from JSON rather than converted to a boolean, so any value other than
     * 0 or 1 passes through unchanged.
     */
    private int isCanUseEnterprisePoints; //是否可使用厂通宝 0.不可使用  1.可使用
    private int usableEnterprisePoints;   //可使用厂通宝（元）
    private int totalEnterprisePoints;    //拥有厂通宝（元）
    private int bestNum;                  //最佳数量
    private String defaultMsg;            //厂通宝说明规则，显示在多个位置间
    private int pointsDiscountRatio;      //厂通宝兑换基数(N厂通宝=1元)
    private int userPoints;               //用户积分(厂通宝优惠券)

    public int getIsCanUseEnterprisePoints() {
        return isCanUseEnterprisePoints;
    }

    public void setIsCanUseEnterprisePoints(int isCanUseEnterprisePoints) {
        this.isCanUseEnterprisePoints = isCanUseEnterprisePoints;
    }

    public int getUsableEnterprisePoints() {
        return usableEnterprisePoints;
    }

    public void setUsableEnterprisePoints(int usableEnterprisePoints) {
        this.usableEnterprisePoints = usableEnterprisePoints;
    }

    public int getTotalEnterprisePoints() {
        return totalEnterprisePoints;
    }

    public void setTotalEnterprisePoints(int totalEnterprisePoints) {
        this.totalEnterprisePoints = totalEnterprisePoints;
    }

    public int getBestNum() {
        return bestNum;
    }

    public void setBestNum(int bestNum) {
        this.bestNum = bestNum;
    }

    public String getDefaultMsg() {
        return defaultMsg;
    }

    public void setDefaultMsg(String defaultMsg) {
        this.defaultMsg = defaultMsg;
    }

    public int getPointsDiscountRatio() {
        return pointsDiscountRatio;
    }

    public void setPointsDiscountRatio(int pointsDiscountRatio) {
        this.pointsDiscountRatio = pointsDiscountRatio;
    }

    public int getUserPoints() {
        return userPoints;
    }

    public void setUserPoints(int userPoints) {
        this.userPoints = userPoints;
    }



    /**
     * Rejects a null node with E_JSON_NULL before any parsing, then creates a new instance and
     * copies the seven keys one by one through JsonWrapper. No cross-field checks are made; for
     * example, usableEnterprisePoints is never compared with totalEnterprisePoints, so the object
     * mirrors the values exactly as sent.
     */
    public static EnterprisePointsVo formatTOObject(JsonNode rootnode) throws MatrixException {
        if (rootnode == null)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jsonUtil = new JsonWrapper(rootnode);
        EnterprisePointsVo vo = new EnterprisePointsVo();
        vo.setIsCanUseEnterprisePoints(jsonUtil.getInt("isCanUseEnterprisePoints"));
        vo.setUsableEnterprisePoints(jsonUtil.getInt("usableEnterprisePoints"));
        vo.setTotalEnterprisePoints(jsonUtil.getInt("totalEnterprisePoints"));
        vo.setBestNum(jsonUtil.getInt("bestNum"));
        // defaultMsg is the only text field; all the other keys are read as ints.
        vo.setDefaultMsg(jsonUtil.getString("defaultMsg"));
        vo.setPointsDiscountRatio(jsonUtil.getInt("pointsDiscountRatio"));
        vo.setUserPoints(jsonUtil.getInt("userPoints"));

        return vo;
    }

    /**
     * Only defaultMsg is wrapped in quotes, so a null message prints as 'null' and stays
     * distinguishable from the numeric fields.
     */
    @Override
    public String toString() {
        return "EnterprisePointsVo{" +
                "isCanUseEnterprisePoints=" + isCanUseEnterprisePoints +
                ", usableEnterprisePoints=" + usableEnterprisePoints +
                ", totalEnterprisePoints=" + totalEnterprisePoints +
                ", bestNum=" + bestNum +
                ", defaultMsg='" + defaultMsg + '\'' +
                ", pointsDiscountRatio=" + pointsDiscountRatio +
                ", userPoints=" + userPoints +
                '}';
    }
}
