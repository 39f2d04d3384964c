/*
 * Turns the JSON reply of a scan-code product lookup into one bean. The static format method
 * checks the outer status, then reads the "res" object, its "data" object, and the nested "conf"
 * object. Each level fills its own group of fields. The dialog fields are filled only for channels
 * 11 and 12. Levels that are missing leave their fields at Java defaults: null for strings, false
 * for booleans and 0 for channel.
 */
package com.lenovo.club.common;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 扫码获取商品信息JAVABEAN
 */
public class ShareCodeProductInfo implements Serializable {

    private String price;
    private String themes;
    private String description;
    private String sharePicture;
    private String spreadUrl;
    private String basePrice;
    private String msg;
    private String themePrefix;
    private String faType;
    /**
     * Set by format from the inner "res.status": true for any value except 200.
     */
    private boolean isValid;
    private boolean haveConf;
    /**
     * Read from "data.channel"; format also uses it to decide whether the dialog fields are
     * filled.
     */
    private int channel;
    /**
     * Holds the same "price" value as price, but only when channel is 11 or 12.
     */
    private String dialogPrice;
    private String lenovoId;
    private String detailUrl;
    private String dialogImg;
    private String zeroDrawId;
    /**
     * Kept as the raw string under "data.sharedJSON"; format does not parse it further.
     */
    private String sharedJSON;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThemes() {
        return themes;
    }

    public void setThemes(String themes) {
        this.themes = themes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSharePicture() {
        return sharePicture;
    }

    public void setSharePicture(String sharePicture) {
        this.sharePicture = sharePicture;
    }

    public String getSpreadUrl() {
        return spreadUrl;
    }

    public void setSpreadUrl(String spreadUrl) {
        this.spreadUrl = spreadUrl;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getThemePrefix() {
        return themePrefix;
    }

    public void setThemePrefix(String themePrefix) {
        this.themePrefix = themePrefix;
    }

    public String getFaType() {
        return faType;
    }

    public void setFaType(String faType) {
        this.faType = faType;
    }

    public boolean isHaveConf() {
        return haveConf;
    }

    public void setHaveConf(boolean haveConf) {
        this.haveConf = haveConf;
    }

    public String getDialogPrice() {
        return dialogPrice;
    }

    public void setDialogPrice(String dialogPrice) {
        this.dialogPrice = dialogPrice;
    }

    public String getLenovoId() {
        return lenovoId;
    }

    public void setLenovoId(String lenovoId) {
        this.lenovoId = lenovoId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getDialogImg() {
        return dialogImg;
    }

    public void setDialogImg(String dialogImg) {
        this.dialogImg = dialogImg;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getZeroDrawId() {
        return zeroDrawId;
    }

    public void setZeroDrawId(String zeroDrawId) {
        this.zeroDrawId = zeroDrawId;
    }

    public String getSharedJSON() {
		return sharedJSON;
	}

	public void setSharedJSON(String sharedJSON) {
		this.sharedJSON = sharedJSON;
	}

	/**
	 * Parses three levels, "res", then "res.data", then "res.data.conf", reusing one wrapper
	 * variable that is re-pointed at each level. A null input returns null rather than throwing.
	 */
	public static ShareCodeProductInfo format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);

            int status = jsonWrapper.getInt("status", -1);
            // Any outer status other than 0, including the -1 fallback passed above, turns the
            // whole JSON text into a MatrixException, and nothing is parsed.
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(
                        ExcepFactor.getServiceExcepByJson(jsonStr));
            }
            // From here on, every read is relative to the "res" object, not the outer document.
            jsonWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));

            ShareCodeProductInfo scpInfo = new ShareCodeProductInfo();
            status = jsonWrapper.getInt("status", -1);
            // The inner status decides validity. For example, status 200 gives isValid false,
            // while 0 or a missing status (fallback -1) gives true.
            scpInfo.setValid(status != 200 ? true : false);
            scpInfo.setMsg(jsonWrapper.getString("msg"));

            JsonNode data = jsonWrapper.getJsonNode("data");
            // Without a "data" object the bean carries only isValid and msg.
            if (data != null) {
                jsonWrapper = new JsonWrapper(data);
                scpInfo.setChannel(jsonWrapper.getInt("channel"));
                scpInfo.setPrice(jsonWrapper.getString("price"));
                scpInfo.setBasePrice(jsonWrapper.getString("basePrice"));
                scpInfo.setSpreadUrl(jsonWrapper.getString("spreadUrl"));
                scpInfo.setHaveConf(jsonWrapper.getBoolean("haveConf"));
                scpInfo.setSharedJSON(jsonWrapper.getString("sharedJSON"));
                
                // The conf node is fetched while the wrapper still points at "data". The channel
                // test and the dialog reads below must also run before the wrapper is re-pointed
                // at conf, or they would look up their keys inside conf.
                JsonNode conf = jsonWrapper.getJsonNode("conf");

                // channel 11 and 12 also carry the dialog fields
                if (jsonWrapper.getInt("channel") == 11 || jsonWrapper.getInt("channel") == 12) {
                    // The dialog price is read from the same "price" key as setPrice above, and
                    // the image comes from the "img" key.
                    scpInfo.setDialogPrice(jsonWrapper.getString("price"));
                    scpInfo.setLenovoId(jsonWrapper.getString("lenovoId"));
                    scpInfo.setDetailUrl(jsonWrapper.getString("detailUrl"));
                    scpInfo.setDialogImg(jsonWrapper.getString("img"));
                    scpInfo.setZeroDrawId(jsonWrapper.getString("zeroDrawId"));
                }
                if (conf != null) {
                    // Only after this reassignment do reads come from "conf"; the five theme and
                    // share fields exist only there.
                    jsonWrapper = new JsonWrapper(conf);
                    scpInfo.setThemes(jsonWrapper.getString("themes"));
                    scpInfo.setDescription(jsonWrapper.getString("description"));
                    scpInfo.setSharePicture(jsonWrapper.getString("sharePicture"));
                    scpInfo.setThemePrefix(jsonWrapper.getString("themePrefix"));
                    scpInfo.setFaType(jsonWrapper.getString("faType"));
                }
            }
            return scpInfo;
        }
        return null;
    }

    @Override
    public String toString() {
        return "ShareCodeProductInfo{" +
                "price='" + price + '\'' +
                ", themes='" + themes + '\'' +
                ", description='" + description + '\'' +
                ", sharePicture='" + sharePicture + '\'' +
                ", spreadUrl='" + spreadUrl + '\'' +
                ", basePrice='" + basePrice + '\'' +
                ", msg='" + msg + '\'' +
                ", themePrefix='" + themePrefix + '\'' +
                ", faType='" + faType + '\'' +
                ", isValid=" + isValid +
                ", haveConf=" + haveConf +
                ", channel=" + channel +
                ", dialogPrice='" + dialogPrice + '\'' +
                ", lenovoId='" + lenovoId + '\'' +
                ", detailUrl='" + detailUrl + '\'' +
                ", dialogImg='" + dialogImg + '\'' +
                ", zeroDrawId='" + zeroDrawId + '\'' +
                ", sharedJSON='" + sharedJSON + '\'' +
                '}';
    }
}
