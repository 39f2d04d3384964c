/*
 * Describes one payment type entry read from JSON: an integer default marker, a name, a skus
 * string and a type code, filled by formatTOObject and printed by toString.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class UsablePayTypes implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An int, not a boolean; nothing here restricts it to 0 and 1, so callers must compare against
     * the exact value they expect.
     */
    private int isdefault;
    private String name;
    /**
     * One string; any list it holds is not split or parsed in this class.
     */
    private String skus;
    private String type;

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkus() {
        return skus;
    }

    public void setSkus(String skus) {
        this.skus = skus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Throws the E_JSON_NULL MatrixException for a null node, reads isdefault with getInt and the
     * other three keys with getString.
     */
    public static UsablePayTypes formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        UsablePayTypes bean = new UsablePayTypes();
        bean.setIsdefault(jw.getInt("isdefault"));
        bean.setName(jw.getString("name"));
        bean.setSkus(jw.getString("skus"));
        bean.setType(jw.getString("type"));
        return bean;
    }

    @Override
    public String toString() {
        // Example: isdefault 1, name Online, type 2 and no skus prints UsablePayTypes{isdefault=1,
        // name=Online, skus=null, type=2}.
        return "UsablePayTypes{"
                + "isdefault=" + isdefault
                + ", name=" + name
                + ", skus=" + skus
                + ", type=" + type
                + '}';
    }
}
