/*
 * Holds one picture item as a checked flag, a numeric code, a name and a path, all read from one
 * JSON node by formatTOObject. checked is read with getBoolean and code with getLong, so they
 * arrive as a primitive boolean and long and are never null.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class PersonalizationPicItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean checked;
    private long code;
    private String name;
    private String path;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public static PersonalizationPicItem formatTOObject(JsonNode node) throws MatrixException {
        // A null node raises a MatrixException with E_JSON_NULL instead of returning an item with
        // unset fields.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        PersonalizationPicItem bean = new PersonalizationPicItem();
        bean.setChecked(jw.getBoolean("checked"));
        bean.setCode(jw.getLong("code"));
        bean.setName(jw.getString("name"));
        // path is kept as the string given in the JSON; it is not resolved or checked against any
        // file or address here.
        bean.setPath(jw.getString("path"));
        return bean;
    }

    @Override
    public String toString() {
        return "PersonalizationPicItem{"
                + "checked=" + checked
                + ", code=" + code
                + ", name=" + name
                + ", path=" + path
                + '}';
    }
}
