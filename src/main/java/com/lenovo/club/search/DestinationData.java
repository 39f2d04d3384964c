/*
 * Carries where a jump leads: an integer destination code, a url and a key. All three are read
 * from one JSON node by formatTOObject, which Destination uses for its data field.
 */
package com.lenovo.club.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class DestinationData implements Serializable {

    /**
     * versionId.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as the raw integer from the destination field; this class gives no meaning to its
     * values.
     */
    private int destination;
    private String url;
    private String key;

    public int getDestination() {
        return destination;
    }

    public void setDestination(int destination) {
        this.destination = destination;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }


    /**
     * json 转化为 DestinationData 实体类
     * @param jcategory json对象
     * @return DestinationData
     * @throws MatrixException
     */
    public static DestinationData formatTOObject(JsonNode jcategory) throws MatrixException {
        // A null node raises E_JSON_NULL instead of producing an empty object, so every returned
        // instance is built from a real node.
        if (jcategory == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper json = new JsonWrapper(jcategory);
        DestinationData data = new DestinationData();
        data.setDestination(json.getInt("destination"));
        data.setUrl(json.getString("url"));
        data.setKey(json.getString("key"));
        return data;
    }

    @Override
    public String toString() {
        return "DestinationData [destination=" + destination + ", url=" + url
                + ", key=" + key + "]";
    }



}
