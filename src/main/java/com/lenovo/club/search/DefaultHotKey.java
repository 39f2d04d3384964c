/*
 * Holds one default search hot-key entry and builds it from the service's JSON reply. format
 * checks the envelope and, on status 0, hands the node at res.data to formatTOObject.
 * formatTOObject copies twenty keys into the matching fields through the setters. Any other
 * status, including a missing one read as -1, becomes a MatrixException built from the whole
 * reply, and a null reply yields null. toString prints every field in declaration order.
 */
package com.lenovo.club.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 商城pc端搜索默认热键的接口字段
 */
public class DefaultHotKey implements Serializable {
    /**
     * A fixed version ID keeps serialized instances readable across compatible changes to the
     * field layout; change it only when compatibility is broken on purpose.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 是否删除的标志
     */
    private String isDelete;

    /**
     * pc端跳转地址
     */
    private String toUrlPc;

    /**
     * 渠道（appId）
     */
    private String channel;

    /**
     * 显示词
     */
    private String showWord;

    /**
     * 更新时间
     */
    private long updateTime;

    /**
     * 终端
     */
    private String terminal;

    /**
     * ALL，PC，WAP，APP_
     */
    private String type;

    /**
     * 跳转地址APP
     */
    private String toUrlApp;

    /**
     * 跳转地址WAP
     */
    private String toUrlWap;

    /**
     * 更新人
     */
    private String updateBy;

    /**
     * 旧数据列表链接
     */
    private String fromUrl;

    /**
     * 开始时间
     */
    private long startTime;

    /**
     * 结束时间
     */
    private long endTime;

    /**
     * 索引
     */
    private int id;

    /**
     * 店铺 id
     */
    private int shopId;

    /**
     * 搜索词
     */
    private String word;

    /**
     * 上线/下线
     */
    private String status;

    /**
     * AI搜索灰色字
     */
    private String AiGrayWenAn;

    /**
     * AI搜索跳转链接
     */
    private String AiJumpLink;

    /**
     * AI生图的字数限制
     */
    private int AiWordLimit;

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getToUrlPc() {
        return toUrlPc;
    }

    public void setToUrlPc(String toUrlPc) {
        this.toUrlPc = toUrlPc;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getShowWord() {
        return showWord;
    }

    public void setShowWord(String showWord) {
        this.showWord = showWord;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToUrlApp() {
        return toUrlApp;
    }

    public void setToUrlApp(String toUrlApp) {
        this.toUrlApp = toUrlApp;
    }

    public String getToUrlWap() {
        return toUrlWap;
    }

    public void setToUrlWap(String toUrlWap) {
        this.toUrlWap = toUrlWap;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getFromUrl() {
        return fromUrl;
    }

    public void setFromUrl(String fromUrl) {
        this.fromUrl = fromUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The three Ai fields start with a capital letter, so their accessors are getAiGrayWenAn and
     * the like, while formatTOObject reads the JSON keys with the capital spelling.
     */
    public String getAiGrayWenAn() {
        return AiGrayWenAn;
    }

    /**
     * The parameter is lower-case and the field is capitalized, so the plain assignment reaches
     * the field without this.
     */
    public void setAiGrayWenAn(String aiGrayWenAn) {
        AiGrayWenAn = aiGrayWenAn;
    }

    public String getAiJumpLink() {
        return AiJumpLink;
    }

    /**
     * Same naming as above: the capitalized field is assigned from the lower-case parameter.
     */
    public void setAiJumpLink(String aiJumpLink) {
        AiJumpLink = aiJumpLink;
    }

    public int getAiWordLimit() {
        return AiWordLimit;
    }

    /**
     * Holds the value read from the AiWordLimit key as an int.
     */
    public void setAiWordLimit(int aiWordLimit) {
        AiWordLimit = aiWordLimit;
    }

    /**
     * Example: a reply of {"status":0,"res":{"data":{"word":"x"}}} passes the data node to
     * formatTOObject. A reply of {"status":1} skips it and throws.
     */
    public static DefaultHotKey format(String data) throws MatrixException {
        if (data == null) {
            return null;
        } else {
            JsonWrapper wrapper = new JsonWrapper(data);
            Integer status = wrapper.getInt("status", -1);
            if (status == 0) {
                JsonWrapper resWrapper = new JsonWrapper(wrapper.getJsonNode("res"));
                // Only res.data is parsed; other keys under res are ignored.
                return formatTOObject(resWrapper.getJsonNode("data"));
            }

            // Reached for every non-zero status; the whole reply string is handed over to build
            // the service exception.
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(data));

        }
    }

    /**
     * Can also be called directly with a data node; a null node throws the JSON-null error instead
     * of returning null.
     */
    public static DefaultHotKey formatTOObject(JsonNode data) throws MatrixException {
        if (data == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        } else {
            JsonWrapper wrapper = new JsonWrapper(data);
            DefaultHotKey mallHotKey = new DefaultHotKey();
            // Keys are matched by their exact spelling and case, so a renamed key on the service
            // side leaves its field at whatever JsonWrapper returns for a missing key.
            mallHotKey.setIsDelete(wrapper.getString("isDelete"));
            mallHotKey.setToUrlPc(wrapper.getString("toUrlPc"));
            mallHotKey.setChannel(wrapper.getString("channel"));
            mallHotKey.setShowWord(wrapper.getString("showWord"));
            // updateTime, startTime and endTime are read as longs, and id, shopId and AiWordLimit
            // as ints.
            mallHotKey.setUpdateTime(wrapper.getLong("updateTime"));
            mallHotKey.setTerminal(wrapper.getString("terminal"));
            mallHotKey.setType(wrapper.getString("type"));
            mallHotKey.setToUrlApp(wrapper.getString("toUrlApp"));
            mallHotKey.setToUrlWap(wrapper.getString("toUrlWap"));
            mallHotKey.setUpdateBy(wrapper.getString("updateBy"));
            mallHotKey.setFromUrl(wrapper.getString("fromUrl"));
            mallHotKey.setStartTime(wrapper.getLong("startTime"));
            mallHotKey.setEndTime(wrapper.getLong("endTime"));
            mallHotKey.setId(wrapper.getInt("id"));
            mallHotKey.setShopId(wrapper.getInt("shopId"));
            mallHotKey.setWord(wrapper.getString("word"));
            mallHotKey.setStatus(wrapper.getString("status"));
            // These three keys start with a capital letter, unlike the rest, and are read with
            // that spelling.
            mallHotKey.setAiGrayWenAn(wrapper.getString("AiGrayWenAn"));
            mallHotKey.setAiJumpLink(wrapper.getString("AiJumpLink"));
            mallHotKey.setAiWordLimit(wrapper.getInt("AiWordLimit"));
            return mallHotKey;
        }
    }

    @Override
    public String toString() {
        // Fields are joined in declaration order, so a new field must be added here by hand to
        // show up.
        return "MallHotKey [isDelete=" + isDelete + ", toUrlPc=" + toUrlPc + ", channel=" + channel + ", showWord=" + showWord + ", updateTime="
                + updateTime + ", terminal=" + terminal + ", type=" + type + ", toUrlApp=" + toUrlApp + ", toUrlWap=" + toUrlWap + ", updateBy="
                + updateBy + ", fromUrl=" + fromUrl + ", startTime=" + startTime + ", endTime=" + endTime + ", id=" + id + ", shopId=" + shopId +
                ", word=" + word + ", status=" + status + ", AiGrayWenAn=" + AiGrayWenAn + ", AiJumpLink=" + AiJumpLink + ", AiWordLimit=" + AiWordLimit + "]";
    }
}
