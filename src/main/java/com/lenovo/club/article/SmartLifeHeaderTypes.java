/*
 * Parses a header response into an ordered list of SmartLifeHeaderType blocks. The public format
 * checks the envelope's "status" and hands the "res" node to the private formatTOObject, which
 * turns each array element into a block through SmartLifeHeaderType.formatTTObject.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class SmartLifeHeaderTypes {

    private List<SmartLifeHeaderType> types;

    /**
     * @return the types
     */
    public List<SmartLifeHeaderType> getTypes() {
        return types;
    }

    /**
     * @param types the types to set
     */
    public void setTypes(List<SmartLifeHeaderType> types) {
        this.types = types;
    }

    /**
     * Returns null for a null string. A missing or non-zero status raises a MatrixException built
     * from the full JSON text.
     */
    public static SmartLifeHeaderTypes format(String jsonStr)
            throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jw = new JsonWrapper(jsonStr);
            int status = jw.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                        .getServiceExcepByJson(jsonStr));
            }
            return formatTOObject(new JsonWrapper(jw.getJsonNode("res"))
                    .getRootNode());
        }
        return null;
    }

    private static SmartLifeHeaderTypes formatTOObject(JsonNode jsonNodes)
            throws MatrixException {
        if (jsonNodes == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        // Elements are visited in array order, so the block order in types matches the response.
        // An empty array gives an empty list.
        Iterator<JsonNode> iter = jsonNodes.getElements();
        List<SmartLifeHeaderType> types = new ArrayList<SmartLifeHeaderType>();
        SmartLifeHeaderTypes smartLifeHeaderTypes = new SmartLifeHeaderTypes();
        while (iter.hasNext()) {
            // A MatrixException from any single block stops the loop and propagates, so no partial
            // list is returned.
            SmartLifeHeaderType type = SmartLifeHeaderType.formatTTObject(iter.next());
            types.add(type);
        }
        smartLifeHeaderTypes.setTypes(types);
        return smartLifeHeaderTypes;
    }


    @Override
    public String toString() {
        return "SmartHomeTypesWrapper{" +
                "types=" + types +
                '}';
    }
}
