/*
 * Parses a popular-keyword response whose res.data array holds one entry per keyword, converting
 * each through SearchHot.formatTOObject into the data list in response order. A null string
 * returns null. A status other than 0, or no status at all, is rethrown as the service
 * MatrixException built from the same JSON.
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

public class HotWorkList implements Serializable {

    private List<SearchHot> data;

    public List<SearchHot> getData() {
        return data;
    }

    public void setData(List<SearchHot> data) {
        this.data = data;
    }

    /**
     * 热门关键词
     * @param jsonStr json串
     * @return HotWorkList
     * @throws MatrixException
     */
    public static HotWorkList format(String jsonStr) throws MatrixException {
        if(jsonStr!=null) {
            JsonWrapper json = new JsonWrapper(jsonStr);
            int status = json.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson
                        (jsonStr));
            }
            JsonWrapper jres = new JsonWrapper(json.getJsonNode("res"));

            HotWorkList hotWorkList = new HotWorkList();
            // The data node is read with no null fallback, so the response must include that
            // array; an empty array yields an empty list, not null.
            Iterator jh = jres.getJsonNode("data").getElements();

            hotWorkList.data = new ArrayList<SearchHot>();
            while (jh.hasNext()){
                JsonNode jSucces = (JsonNode)jh.next();
                hotWorkList.data.add(SearchHot.formatTOObject(jSucces));
            }

            return hotWorkList;
        }
        return null;
    }

    @Override
    public String toString() {
        // Prints each SearchHot through its own toString.
        return "HotWorkList{" +
                "data=" + data +
                '}';
    }
}
