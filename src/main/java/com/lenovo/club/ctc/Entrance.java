/*
 * Maps one JSON node to an Entrance with a name and a url, which format reads through JsonWrapper.
 */
package com.lenovo.club.ctc;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Entrance implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static Entrance format(JsonNode node) throws MatrixException {
        // A null node is rejected with E_JSON_NULL, built by MatrixExceptionHelper, instead of
        // being wrapped.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Entrance bean = new Entrance();
        // An absent or JSON-null key gives a null field. A nested object under a key is kept as
        // its JSON text.
        bean.setName(jw.getString("name"));
        bean.setUrl(jw.getString("url"));
        return bean;
    }

    @Override
    public String toString() {
        // Unset fields print as null.
        return "Entrance{"
                + "name=" + name
                + ", url=" + url
                + '}';
    }
}
