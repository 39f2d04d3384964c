/*
 * Describes one popup's visual settings: two background images, five colour values and a jump
 * target, all held as strings. CheckOutSwitch.formatTOObject calls formatTOObject once for each
 * element of its popupConfig array. format offers the same parsing for a standalone reply,
 * checking its status and unwrapping res first. No value is validated or converted; each string is
 * stored exactly as read.
 */
package com.lenovo.club.allswitch;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * A mutable holder with no constructor logic; every field stays null until a setter or
 * formatTOObject fills it.
 */
public class PopupConfig implements Serializable {
    /**
     * The image fields and jumpUrl carry whatever text the reply holds; no URL format is checked
     * here.
     */
    private String bigPopupBgImage;
    /**
     * The colour fields are plain strings too, so any colour notation is left for the display code
     * to interpret.
     */
    private String couponAmountColor;
    private String useRangeColor;
    private String countdownBgColor;
    private String countdownNumberColor;
    private String expireTimeColor;
    private String smallPopupBgImage;
    private String jumpUrl;

    public String getBigPopupBgImage() {
        return bigPopupBgImage;
    }

    public void setBigPopupBgImage(String bigPopupBgImage) {
        this.bigPopupBgImage = bigPopupBgImage;
    }

    public String getCouponAmountColor() {
        return couponAmountColor;
    }

    public void setCouponAmountColor(String couponAmountColor) {
        this.couponAmountColor = couponAmountColor;
    }

    public String getUseRangeColor() {
        return useRangeColor;
    }

    public void setUseRangeColor(String useRangeColor) {
        this.useRangeColor = useRangeColor;
    }

    public String getCountdownBgColor() {
        return countdownBgColor;
    }

    public void setCountdownBgColor(String countdownBgColor) {
        this.countdownBgColor = countdownBgColor;
    }

    public String getCountdownNumberColor() {
        return countdownNumberColor;
    }

    public void setCountdownNumberColor(String countdownNumberColor) {
        this.countdownNumberColor = countdownNumberColor;
    }

    public String getExpireTimeColor() {
        return expireTimeColor;
    }

    public void setExpireTimeColor(String expireTimeColor) {
        this.expireTimeColor = expireTimeColor;
    }

    public String getSmallPopupBgImage() {
        return smallPopupBgImage;
    }

    public void setSmallPopupBgImage(String smallPopupBgImage) {
        this.smallPopupBgImage = smallPopupBgImage;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    /**
     * Null input returns null. A status other than 0 throws the service exception built from the
     * whole reply; otherwise the res node is parsed as a single popup.
     */
    public static PopupConfig format(String json) throws MatrixException {
        PopupConfig popupConfig = null;
        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            // -1 is passed as the default, and since it is nonzero, whenever that default is
            // returned the reply is rejected below.
            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
            // Only the res subtree is parsed, after the status check has passed.
            JsonWrapper jsonWrapper1 = new JsonWrapper(jsonWrapper.getJsonNode("res"));
            popupConfig = formatTOObject(jsonWrapper1.getRootNode());
        }
        return popupConfig;
    }

    /**
     * Throws E_JSON_NULL for a null node. Otherwise returns a new instance with all eight fields
     * copied from keys of the same names.
     */
    public static PopupConfig formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        PopupConfig popupConfig = new PopupConfig();
        // Each getString result goes straight into its setter, so a key's value reaches its field
        // with no trimming or conversion.
        popupConfig.setBigPopupBgImage(jsonWrapper.getString("bigPopupBgImage"));
        popupConfig.setCouponAmountColor(jsonWrapper.getString("couponAmountColor"));
        popupConfig.setUseRangeColor(jsonWrapper.getString("useRangeColor"));
        popupConfig.setCountdownBgColor(jsonWrapper.getString("countdownBgColor"));
        popupConfig.setCountdownNumberColor(jsonWrapper.getString("countdownNumberColor"));
        popupConfig.setExpireTimeColor(jsonWrapper.getString("expireTimeColor"));
        popupConfig.setSmallPopupBgImage(jsonWrapper.getString("smallPopupBgImage"));
        popupConfig.setJumpUrl(jsonWrapper.getString("jumpUrl"));
        return popupConfig;
    }

    @Override
    public String toString() {
        // Prints all eight fields; CheckOutSwitch.toString uses this for each entry of its
        // popupConfig list.
        return "PopupConfig{" +
                "bigPopupBgImage='" + bigPopupBgImage + '\'' +
                ", couponAmountColor='" + couponAmountColor + '\'' +
                ", useRangeColor='" + useRangeColor + '\'' +
                ", countdownBgColor='" + countdownBgColor + '\'' +
                ", countdownNumberColor='" + countdownNumberColor + '\'' +
                ", expireTimeColor='" + expireTimeColor + '\'' +
                ", smallPopupBgImage='" + smallPopupBgImage + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                '}';
    }
}
