/*
 * Holds one hot search keyword for the search home page, with its mobile and desktop links, style
 * type, picture and login flag. formatTOObject builds an instance from one JSON node through
 * JsonWrapper, and MallHotKeys calls it once per array element. equals and hashCode are built from
 * the same five values, so equal keys always produce equal hash codes.
 */
package com.lenovo.club.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 搜索首页热搜词
 */
public class MallHotKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String wapUrl;
    private String pcUrl;
    private String word;
    /**
     * Starts at 1, the same value formatTOObject passes as the second argument when reading type,
     * so a bare instance and a parsed one agree on it.
     */
    private int type = 1; // 关键词样式类型
    private String pic; //搜索词图片
    /**
     * A new instance leaves this false, while formatTOObject passes true as the second argument
     * when reading needLogin.
     */
    private boolean needLogin; // 是否需要登陆  true为需要，false为不需要

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    /**
     * Compares wapUrl, pcUrl, word and pic with the null-aware strEquals and compares type by
     * value; needLogin is left out, so two keys that differ only in that flag are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (!(o instanceof MallHotKey))
            return false;
        MallHotKey h = (MallHotKey) o;
        return strEquals(wapUrl, h.wapUrl) && strEquals(pcUrl, h.pcUrl) && strEquals(word, h.word) && strEquals(pic, h.pic) && type == h.type;
    }

    /**
     * Adds the hashes of the non-null strings and the raw type, over the same fields equals uses;
     * for example, word "a" with type 1 and everything else null gives 97 + 1 = 98. Integer
     * addition may wrap past the int range, which only changes the resulting number.
     */
    @Override
    public int hashCode() {
        int code = 0;
        if (word != null) {
            code = code + word.hashCode();
        }
        if (wapUrl != null) {
            code = code + wapUrl.hashCode();
        }
        if (pcUrl != null) {
            code = code + pcUrl.hashCode();
        }
        code = code + type;
        if (pic != null) {
            code = code + pic.hashCode();
        }
        return code;
    }

    /**
     * Treats two nulls as equal and a null against a non-null as unequal in either order; when
     * str1 is null the result is false unless str2 is also null.
     */
    private boolean strEquals(String str1, String str2) {
        if (str1 == null && str2 == null) {
            return true;
        } else {
            if (str1 != null)
                return str1.equals(str2);
            else
                return false;
        }
    }

    /**
     * Throws the E_JSON_NULL error for a null node; otherwise copies each field from the node's
     * key of the same name into a fresh instance.
     */
    public static MallHotKey formatTOObject(JsonNode node)
            throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        MallHotKey h = new MallHotKey();
        h.setWapUrl(jw.getString("wapUrl"));
        h.setPcUrl(jw.getString("pcUrl"));
        h.setWord(jw.getString("word"));
        h.setType(jw.getInt("type", 1));
        h.setPic(jw.getString("pic"));
        h.setNeedLogin(jw.getBoolean("needLogin", true));
        return h;
    }

    @Override
    public String toString() {
        return "MallHotKey{" +
                "wapUrl='" + wapUrl + '\'' +
                ", pcUrl='" + pcUrl + '\'' +
                ", word='" + word + '\'' +
                ", type=" + type +
                ", pic='" + pic + '\'' +
                ", needLogin=" + needLogin +
                '}';
    }
}
