/*
 * Wraps the coupon template that CouponInfo reads from its salesCouponTemplate node.
 * formatTOObject copies the templeteType integer and passes the salesCouponInfo and
 * specialUsageInfo sub-objects to their own formatTOObject methods. A MatrixException from either
 * call propagates up to CouponInfo.formatTOObject.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class CouponTemplate implements Serializable {
    private int templeteType;

    /**
     * Read from the key salesCouponInfo, not info.
     */
    private CouponTemplateInfo info;

    private SpecialUsageInfo specialUsageInfo;

    public int getTempleteType() {
        return templeteType;
    }

    public void setTempleteType(int templeteType) {
        this.templeteType = templeteType;
    }

    public CouponTemplateInfo getInfo() {
        return info;
    }

    public void setInfo(CouponTemplateInfo info) {
        this.info = info;
    }

    public SpecialUsageInfo getSpecialUsageInfo() {
        return specialUsageInfo;
    }

    public void setSpecialUsageInfo(SpecialUsageInfo specialUsageInfo) {
        this.specialUsageInfo = specialUsageInfo;
    }

    //json转化对象
    public static CouponTemplate formatTOObject(JsonNode jsonNode) throws MatrixException {
        // Null input fails at once with E_JSON_NULL, matching the other settlement beans.
        if(jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        CouponTemplate couponTemplate = new CouponTemplate();

        couponTemplate.setTempleteType(jsonWrapper.getInt("templeteType"));
        // Both nested nodes are passed on without a null check here, unlike the optional nodes in
        // CouponInfo. How an absent key is handled therefore rests with CouponTemplateInfo and
        // SpecialUsageInfo.
        couponTemplate.setInfo(CouponTemplateInfo.formatTOObject(jsonWrapper.getJsonNode("salesCouponInfo")));
        couponTemplate.setSpecialUsageInfo(SpecialUsageInfo.formatTOObject(jsonWrapper.getJsonNode("specialUsageInfo")));

        return couponTemplate;
    }

    @Override
    public String toString() {
        return "CouponTemplate{" +
                "templeteType=" + templeteType +
                ", info=" + info +
                ", specialUsageInfo=" + specialUsageInfo +
                '}';
    }
}
