/*
 * Represents one button of an error layer, with its label text, an integer type and a URL, built
 * from JSON and printed for logs.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ErrLayerButton implements Serializable {

    private static final long serialVersionUID = 1L;

    private String desc;
    /**
     * An int read with getInt; nothing here gives meaning to or limits its values.
     */
    private int type;
    private String url;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    /**
     * Unlike the neighbouring beans, this factory is named format; it still rejects a null node
     * with the E_JSON_NULL MatrixException and then reads desc, type and url.
     */
    public static ErrLayerButton format(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        ErrLayerButton bean = new ErrLayerButton();
        bean.setDesc(jw.getString("desc"));
        bean.setType(jw.getInt("type"));
        bean.setUrl(jw.getString("url"));
        return bean;
    }

    @Override
    public String toString() {
        // Example: desc Retry, type 1 and no url prints ErrLayerButton{desc=Retry, type=1,
        // url=null}.
        return "ErrLayerButton{"
                + "desc=" + desc
                + ", type=" + type
                + ", url=" + url
                + '}';
    }
}
