/*
 * Builds a map from integer keys to MappingData out of the wxminiproid object inside a response's
 * res. format checks the status and finds res and then wxminiproid. It then walks every field name
 * of that object, parses each name as an int and stores the MappingData made from that field's
 * value.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.HashMap;
import java.util.Iterator;

import org.codehaus.jackson.map.JsonNode;

public class ProtocolMapping {
    private HashMap<Integer, MappingData> data;

    public HashMap<Integer, MappingData> getData() {
        return data;
    }

    public void setData(HashMap<Integer, MappingData> data) {
        this.data = data;
    }

    /**
     * Returns null for null input, a missing res or a missing wxminiproid. A status other than 0,
     * or no status at all (read as -1), throws a MatrixException built from the body.
     */
    public static ProtocolMapping format(String jsonStr) throws MatrixException {
        ProtocolMapping protocolMapping = null;
        if (jsonStr != null) {
            JsonWrapper jw = new JsonWrapper(jsonStr);
            int status = jw.getInt("status", -1);

            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            }

            JsonNode jn = jw.getJsonNode("res");
            if (jn == null) {
                return null;
            }

            JsonWrapper resJw = new JsonWrapper(jn);
            if (resJw.getJsonNode("wxminiproid") == null) {
                return null;
            }
            JsonNode wxminiproidNode = resJw.getJsonNode("wxminiproid");


            protocolMapping = new ProtocolMapping();
            // The map is created before the fields are walked, so an empty wxminiproid object
            // gives an empty map, not null.
            protocolMapping.setData(new HashMap<Integer, MappingData>());
            HashMap<String, JsonNode> data= new HashMap<String, JsonNode>();
            if (wxminiproidNode != null) {
                Iterator<String> it = wxminiproidNode.getFieldNames();
                if (it != null) {
                    while (it.hasNext()) {
                        String key = it.next();
                        JsonNode valueJsonNode = wxminiproidNode.getFieldValue(key);
                        // A field name such as "12" maps to the key 12, but a non-numeric name
                        // such as "abc" makes Integer.parseInt throw NumberFormatException, which
                        // leaves this method. Names that parse to the same int, such as "7" and
                        // "07", share one entry, and the later one overwrites the earlier.
                        protocolMapping.data.put(Integer.parseInt(key), MappingData.formatTOObject(valueJsonNode));
                    }
                }
            }

        }
        return protocolMapping;
    }

    @Override
    public String toString() {
        return "ProtocolMapping{" +
                "data=" + data +
                '}';
    }
}
