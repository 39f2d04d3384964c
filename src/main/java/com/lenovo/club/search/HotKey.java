/*
 * Parses a hot-search response into a list of keyword strings taken from res.keys. A null string
 * returns null. A status other than 0, where a missing one reads as -1, is rethrown as the service
 * error from the same JSON.
 */
package com.lenovo.club.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotKey implements Serializable {

    private static final long serialVersionUID = -4890334360504619385L;

    /**
     * 热搜词
     */
    private List<String> keys;

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    /**
     * 热搜词 转为对象
     * @param jsonStr json串
     * @return HotKey
     * @throws MatrixException
     */
    public static HotKey format(String jsonStr) throws MatrixException {
        if(jsonStr!=null) {
            JsonWrapper json = new JsonWrapper(jsonStr);
            int status = json.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson
                        (jsonStr));
            }
            JsonWrapper jres = new JsonWrapper(json.getJsonNode("res"));

            HotKey hotKey = new HotKey();
            hotKey.keys = new ArrayList<String>();
            // The array is copied into a new ArrayList in the same order, e.g. ["phone","laptop"]
            // gives keys [phone, laptop]. Because the list is created first, an empty array gives
            // an empty list.
            String[] keys = jres.getStringArr("keys");
            for(String item : keys){
                hotKey.keys.add(item);
            }

            return hotKey;
        }
        return null;
    }
}
