/*
 * Parses a raw JSON response string into a code and a list of picture categories. It checks the
 * top-level status, reads the res object and hands each element of res.data to
 * PersonalizationCateItem.formatTOObject. That method then builds the pictures of each category.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class PersonalizationPicList {
    private String code;
    private List<PersonalizationCateItem> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<PersonalizationCateItem> getData() {
        return data;
    }

    public void setData(List<PersonalizationCateItem> data) {
        this.data = data;
    }

    public static PersonalizationPicList formatTOObject(String str) throws MatrixException {
        // Unlike the node-based parsers nearby, a null string returns null instead of throwing.
        if (str == null) {
            return null;
        }
        JsonWrapper wrapper = new JsonWrapper(str);
        // A default of -1 is supplied here; any status other than 0 throws E_JSON_NULL.
        int status = wrapper.getInt("status", -1);
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonNode node = wrapper.getJsonNode("res");
        PersonalizationPicList plBo = new PersonalizationPicList();
        // When res is absent, the result is still a non-null object, with code and data left null.
        if (node != null) {
            JsonWrapper jw = new JsonWrapper(node);
            plBo.setCode(jw.getString("code"));
            JsonNode nodePicArr = jw.getRootNode().getPath("data");
            if (nodePicArr != null) {
                Iterator<JsonNode> it = nodePicArr.getElements();
                plBo.data = new ArrayList<PersonalizationCateItem>();
                if (it != null) {
                    while (it.hasNext()) {
                        JsonNode ppNode = it.next();
                        // Categories keep the array order they have in res.data, and a failing
                        // element aborts the whole parse.
                        plBo.data.add(PersonalizationCateItem.formatTOObject(ppNode));
                    }
                }
            }
        }

        return plBo;
    }

    @Override
    public String toString() {
        return "PersonalizationCateList{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }
}
