/*
 * Maps one JSON object with tagType, tagMsg and tagImgURl string fields onto a serializable
 * TagMsg; formatTOObject does the copying and toString prints the three values.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 	    "tagType":string,
 "tagMsg":string
 "tagImgURl":string
 */
public class TagMsg  implements Serializable{
    private String tagType;
    private String tagMsg;
    private String tagImgURl;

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

    public String getTagImgURl() {
        return tagImgURl;
    }

    public void setTagImgURl(String tagImgURl) {
        this.tagImgURl = tagImgURl;
    }

    /**
     * Unlike the wrapper parsers, a null node gives back null instead of an exception, so callers
     * must check the result before use.
     */
    public static TagMsg formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode!=null){
            JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
            TagMsg tagMsg = new TagMsg();

            // Each field is copied under the same key name as the field, including the mixed-case
            // tagImgURl.
            tagMsg.setTagType(jsonWrapper.getString("tagType"));
            tagMsg.setTagMsg(jsonWrapper.getString("tagMsg"));
            tagMsg.setTagImgURl(jsonWrapper.getString("tagImgURl"));


            return tagMsg;
        }
        return null;
    }

    @Override
    public String toString() {
        return "TagMsg{" +
                "tagType='" + tagType + '\'' +
                ", tagMsg='" + tagMsg + '\'' +
                ", tagImgURl=" + tagImgURl +
                '}';
    }
}
