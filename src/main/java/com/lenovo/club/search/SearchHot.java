/*
 * Holds one hot-area search word with three link strings, wapUrl, appUrl and wxUrl. formatTOObject
 * fills them from one JSON node's keys of the same names, and toString prints all four values.
 * Unlike MallHotKey, this class overrides neither equals nor hashCode, so two instances compare by
 * identity.
 */
package com.lenovo.club.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 搜索热区词
 */
public class SearchHot implements Serializable {

    private static final long serialVersionUID = 1L;

    private String wapUrl;
    private String appUrl;
    private String wxUrl;
    private String word;

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getWxUrl() {
        return wxUrl;
    }

    public void setWxUrl(String wxUrl) {
        this.wxUrl = wxUrl;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Throws E_JSON_NULL for a null node rather than returning an empty object; each string is
     * read by key through JsonWrapper and set exactly as returned.
     */
    public static SearchHot formatTOObject(JsonNode node)
            throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        SearchHot h = new SearchHot();
        h.setWapUrl(jw.getString("wapUrl"));
        h.setAppUrl(jw.getString("appUrl"));
        h.setWxUrl(jw.getString("wxUrl"));
        h.setWord(jw.getString("word"));
        return h;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field appears as 'null' in the output.
        return "SearchHot{" +
                "wapUrl='" + wapUrl + '\'' +
                ", appUrl='" + appUrl + '\'' +
                ", wxUrl='" + wxUrl + '\'' +
                ", word='" + word + '\'' +
                '}';
    }
}
