/*
 * Represents one emotion (code and image url, plus id, type and order fields). format2Map parses a
 * grouped response into a map from each field name of res to that field's emotions. It requires
 * status 0, then turns every array element into an Emotion that holds only code and url. fastjson
 * output skips id, typeId, displayOrder and type because of the JSONType ignores list.
 */
package com.lenovo.club.emotion;

import com.alibaba.fastjson.annotation.JSONType;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 表情类
 */
@JSONType(ignores = {"id", "typeId", "displayOrder", "type"})
public class Emotion implements Serializable {

    private static final long serialVersionUID = 1;
    private long id;
    private EmotionType typeId;
    private int displayOrder;
    private String type;
    private String code;
    private String url;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public EmotionType getTypeId() {
        return typeId;
    }

    public void setTypeId(EmotionType typeId) {
        this.typeId = typeId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 将json字符串转化成Map类型
     * 
     * @param json
     * @return
     * @throws MatrixException
     */
    public static LinkedHashMap<String, List<Emotion>> format2Map(String json)
            throws MatrixException {
        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            if (jsonWrapper.getInt("status", -1) == 0) {
                // res is wrapped without a null check, so a success response must carry an object
                // under res.
                JsonNode respNode = jsonWrapper.getJsonNode("res");
                JsonWrapper respWarpper = new JsonWrapper(respNode);

                // LinkedHashMap keeps the keys in the order getFieldNames returns them.
                LinkedHashMap<String, List<Emotion>> map = new LinkedHashMap<String, List<Emotion>>();

                Iterator<String> iterator = respWarpper.getRootNode().getFieldNames();
                while (iterator.hasNext()) {
                    String key = iterator.next();

                    List<Emotion> emotions = new ArrayList<Emotion>();
                    // Each field value is expected to be an array of objects, each with code and
                    // url fields.
                    Iterator<JsonNode> it = respWarpper.getRootNode().getFieldValue(key)
                            .getElements();
                    while (it.hasNext()) {
                        JsonNode node = it.next();
                        Emotion emotion = new Emotion();
                        // toString on a JSON node gives its JSON text, so a string value keeps its
                        // double quotes: the text ab is stored as the four characters "ab".
                        emotion.setCode(node.getFieldValue("code").toString());
                        emotion.setUrl(node.getFieldValue("url").toString());
                        emotions.add(emotion);
                    }
                    map.put(key, emotions);
                }
                return map;
            } else {
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        // Only a null input reaches this line, since both status branches return or throw.
        return null;
    }
}
