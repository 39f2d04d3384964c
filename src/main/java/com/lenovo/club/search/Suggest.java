/*
 * Holds one search suggestion entry, combining a history word, a hot word, a type, a status code,
 * a result count and a link, all kept as strings. formatTOObject copies these seven keys from one
 * JSON node, while the isDetail flag is set only through setDetail.
 */
package com.lenovo.club.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 搜索联想
 */
public class Suggest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String his; // 搜索历史记录词
    private String word; // 搜索热区词
    private String hot;
    private String type; // 搜索type
    private String code; // 状态
    /**
     * Stored as the string the node returns, not as a number.
     */
    private String resultCount;
    private String url;
    /**
     * Not filled by formatTOObject, so parsed instances keep false until setDetail is called;
     * toString also leaves it out.
     */
    private boolean isDetail;

    public String getHis() {
        return his;
    }

    public void setHis(String his) {
        this.his = his;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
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

    public String getResultCount() {
        return resultCount;
    }

    public void setResultCount(String resultCount) {
        this.resultCount = resultCount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDetail() {
        return isDetail;
    }

    /**
     * The setter is named setDetail and the getter isDetail, matching boolean bean naming for a
     * property called detail rather than for the field name.
     */
    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    /**
     * Throws E_JSON_NULL on a null node; each of the seven string fields is read from the key of
     * the same name.
     */
    public static Suggest formatTOObject(JsonNode node)
            throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Suggest s = new Suggest();
        s.setHis(jw.getString("his"));
        s.setWord(jw.getString("word"));
        s.setHot(jw.getString("hot"));
        s.setType(jw.getString("type"));
        s.setCode(jw.getString("code"));
        s.setResultCount(jw.getString("resultCount"));
        s.setUrl(jw.getString("url"));
        return s;
    }

    @Override
    public String toString() {
        // Prints the seven values without quotes, so a null field and the literal text null look
        // the same.
        return "Suggest [his=" + his + ", word=" + word + ", hot=" + hot
                + ", type=" + type + ", code=" + code + ", resultCount="
                + resultCount + ", url=" + url + "]";
    }
}
