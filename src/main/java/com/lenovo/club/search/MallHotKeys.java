/*
 * Turns a search service response string into a list of MallHotKey objects, checking the status
 * first and then parsing each element of res.data through MallHotKey.formatTOObject.
 */
package com.lenovo.club.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
* 热销推荐列表
*/
public class MallHotKeys implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<MallHotKey> keys;

    public List<MallHotKey> getKeys() {
        return keys;
    }

    public void setKeys(List<MallHotKey> keys) {
        this.keys = keys;
    }

    /**
     * Returns null for a null string, throws for any status other than 0, and otherwise returns an
     * instance whose list holds one key per array element, in array order.
     */
    public static MallHotKeys format(String json) throws MatrixException {
        MallHotKeys h = null;
        if (json != null) {
            JsonWrapper jw = new JsonWrapper(json);
            // The fallback argument -1 is not 0, so a response read with that fallback also takes
            // the error path.
            if (jw.getInt("status", -1) != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            } else {
                JsonWrapper res = new JsonWrapper(jw.getJsonNode("res"));
                h = new MallHotKeys();
                JsonNode keysArr = res.getJsonNode("data");
                Iterator<JsonNode> it = keysArr.getElements();
                List<MallHotKey> hots = new ArrayList<MallHotKey>();
                // The list is attached before it is filled; an empty data array gives an empty
                // list, not null.
                h.setKeys(hots);
                while (it.hasNext()) {
                    JsonNode node = it.next();
                    MallHotKey hot = MallHotKey.formatTOObject(node);
                    hots.add(hot);
                }
            }
        }
        return h;
    }

    @Override
    public String toString() {
        return "MallHotKeys [keys=" + keys + "]";
    }
}
