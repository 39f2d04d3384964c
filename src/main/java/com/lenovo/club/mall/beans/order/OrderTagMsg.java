/*
 * Holds one order tag: its type, its description text and its image URL. formatTOObject reads all
 * three as strings from a JSON node.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class OrderTagMsg implements Serializable {

    /**
     * 标签类型
     */
    private String tagType;

    /**
     * 标签描述
     */
    private String tagMsg;

    /**
     * 标签显示
     */
    private String tagImgUrl;

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getTagMsg() {
        return tagMsg;
    }

    public void setTagMsg(String tagMsg) {
        this.tagMsg = tagMsg;
    }

    public String getTagImgUrl() {
        return tagImgUrl;
    }

    public void setTagImgUrl(String tagImgUrl) {
        this.tagImgUrl = tagImgUrl;
    }

    /**
     * Returns null when the node is null, so a missing tag produces no object rather than an
     * exception, and callers must null-check the result. Each field is read under a key with the
     * same name as the field, for example tagImgUrl from "tagImgUrl".
     */
    public static OrderTagMsg formatTOObject(JsonNode node) throws MatrixException {
        OrderTagMsg result = null;
        if (node != null) {
            result = new OrderTagMsg();
            JsonWrapper json = new JsonWrapper(node);
            result.setTagType(json.getString("tagType"));
            result.setTagMsg(json.getString("tagMsg"));
            result.setTagImgUrl(json.getString("tagImgUrl"));
        }
        return result;
    }

    @Override
    public String toString() {
        return "OrderTagMsg{" +
                "tagType='" + tagType + '\'' +
                ", tagMsg='" + tagMsg + '\'' +
                ", tagImgUrl='" + tagImgUrl + '\'' +
                '}';
    }
}
