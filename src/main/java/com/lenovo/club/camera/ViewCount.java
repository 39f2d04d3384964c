/*
 * Turns a JSON reply whose "res" object maps arbitrary keys to numbers into a map of strings.
 * formatEmotions rejects a nonzero status with a MatrixException and returns null for a null
 * reply. Otherwise it copies every field of "res" into viewMap, with each number rendered as
 * decimal text.
 */
package com.lenovo.club.camera;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.codehaus.jackson.map.JsonNode;

/**
 * 
 * 查看数量
 *
 */
public class ViewCount implements Serializable{

    private static final long serialVersionUID = -5590423047963112490L;
    
    /**
     * Keys are the field names of "res" as sent, and values are their int readings as strings,
     * e.g. {"res":{"12":7}} gives "12" -> "7".
     */
    public Map<String, String> viewMap;
    
    public Map<String, String> getViewMap() {
        return viewMap;
    }

    public void setViewMap(Map<String, String> viewMap) {
        this.viewMap = viewMap;
    }

    public static ViewCount formatEmotions(String json) throws MatrixException {
        if (null != json) {

            JsonWrapper jsonw = new JsonWrapper(json);
            int statusCode = jsonw.getInt("status", -1);
            if (statusCode != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                        .getServiceExcepByJson(json));
            }

            jsonw = new JsonWrapper(jsonw.getJsonNode("res"));

            ViewCount viewCount = new ViewCount();
            viewCount.viewMap = new HashMap<String, String>();
            
            // Each name comes from this same node, so the getFieldValue lookup below finds a value
            // for it.
            Iterator<String> names = jsonw.getRootNode().getFieldNames();
            while (names.hasNext()) {
                String key = names.next();
                JsonNode value = jsonw.getRootNode().getFieldValue(key);
                // Appending "" turns the int into its decimal string, and a HashMap does not keep
                // the order the fields had in the reply.
                viewCount.viewMap.put(key, value.getIntValue()+"");
            }

            return viewCount;
        }
        return null;
    }

    @Override
    public String toString() {
        return "ViewCount [viewMap=" + viewMap + "]";
    }
}
