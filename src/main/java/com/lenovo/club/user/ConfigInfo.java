/*
 * Holds one configuration entry read from a JSON node. It carries display strings (colors, text,
 * pictures, links, names), the integers id, type, login and vipType, and two raw flag strings.
 * formatTOObject is the only builder here: it rejects a null node, then copies each JSON key
 * through the matching setter into a fresh instance. Getters and setters let callers read or
 * change the result later. The TYPE_ constants are codes callers can compare with getType();
 * nothing in this class reads them.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class ConfigInfo {
    /**
     * The codes are not contiguous (9 to 13, then 22), so do not treat them as a range or as array
     * indexes. A value parsed from the "type" key matches one of them only by equality.
     */
    public static final int TYPE_LE_DOU = 9;
    public static final int TYPE_COUPON = 10;
    public static final int TYPE_VOUCHER = 11;
    public static final int TYPE_CONSUME = 12;
    public static final int TYPE_RED_POCKET = 13;
    public static final int TYPE_P_POINT = 22;

    private String fontColor;
    private int id;
    private int type;
    private String url;
    private String txt;
    private String pic;
    private String bgColor;

    private String nickNameColor;
    private int login;
    private String picUnSign;
    private String name;
    private String  levelPic;
    private String levelUrl;
    private int vipType;

    /**
     * flag and flags are kept exactly as the JSON string gives them; no splitting or parsing
     * happens here, so any structure inside them is left for the caller to interpret.
     */
    private String flag;
    private String flags;

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getNickNameColor() {
        return nickNameColor;
    }

    public void setNickNameColor(String nickNameColor) {
        this.nickNameColor = nickNameColor;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public String getPicUnSign() {
        return picUnSign;
    }

    public void setPicUnSign(String picUnSign) {
        this.picUnSign = picUnSign;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevelPic() {
        return levelPic;
    }

    public void setLevelPic(String levelPic) {
        this.levelPic = levelPic;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    /**
     * The null check runs before any wrapper is built, so a null node throws a MatrixException
     * with E_JSON_NULL instead of returning an empty object. Each key is read on its own, so one
     * absent key does not stop the others from being copied. The JSON keys must match the server's
     * spelling exactly, not the field names: most are snake_case ("font_color", "pic_unsign",
     * "vip_type"), but "nickNameColor" is camelCase.
     */
    public static ConfigInfo formatTOObject(JsonNode json) throws MatrixException {
        if (null == json)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jw = new JsonWrapper(json);
        ConfigInfo info = new ConfigInfo();
        info.setFontColor(jw.getString("font_color"));
        info.setId(jw.getInt("id"));
        info.setType(jw.getInt("type"));
        info.setUrl(jw.getString("url"));
        info.setTxt(jw.getString("txt"));
        info.setPic(jw.getString("pic"));
        info.setBgColor(jw.getString("bg_color"));
        // This key is camelCase while its neighbours are snake_case, so renaming it to match them
        // would stop the value from being read.
        info.setNickNameColor(jw.getString("nickNameColor"));
        info.setLogin(jw.getInt("login"));
        info.setPicUnSign(jw.getString("pic_unsign"));
        info.setName(jw.getString("name"));
        info.setLevelPic(jw.getString("level_pic"));
        info.setLevelUrl(jw.getString("level_url"));
        info.setVipType(jw.getInt("vip_type"));
        info.setFlag(jw.getString("flag"));
        info.setFlags(jw.getString("flags"));
        return info;
    }


    /**
     * Every field is printed. String values appear in single quotes and int values bare, and Java
     * concatenation prints a null string as 'null'. Example: an instance with only id 5 set starts
     * with "ConfigInfo{fontColor='null', id=5, ...".
     */
    @Override
    public String toString() {
        return "ConfigInfo{" +
                "fontColor='" + fontColor + '\'' +
                ", id=" + id +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", txt='" + txt + '\'' +
                ", pic='" + pic + '\'' +
                ", bgColor='" + bgColor + '\'' +
                ", nickNameColor='" + nickNameColor + '\'' +
                ", login=" + login +
                ", picUnSign='" + picUnSign + '\'' +
                ", name='" + name + '\'' +
                ", levelPic='" + levelPic + '\'' +
                ", levelUrl='" + levelUrl + '\'' +
                ", vipType=" + vipType +
                ", flag='" + flag + '\'' +
                ", flags='" + flags + '\'' +
                '}';
    }
}
