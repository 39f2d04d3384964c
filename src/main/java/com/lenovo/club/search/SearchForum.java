/*
 * Describes one forum in search results by id, name, picture and the string array stored under
 * fourm. format checks a whole response and parses its res object as a single forum, while
 * formatTOObject maps one node and is also called once per element by SearchForums.
 */
package com.lenovo.club.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
* 搜索论坛列表
*/
public class SearchForum implements Serializable{
    private static final long serialVersionUID = 7817017165076098175L;
    private int id;
    private String name;
    private String pic;
    private String [] fourm;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String[] getFourm() {
        return fourm;
    }

    public void setFourm(String[] fourm) {
        this.fourm = fourm;
    }

    /**
     * Returns null when json is null, and throws the service error built from the response text
     * when status isn't 0.
     */
    public static SearchForum format(String json) throws MatrixException {
        SearchForum searchCommon = null;
        if (json != null) {
            JsonWrapper jw = new JsonWrapper(json);
            if (jw.getInt("status", -1) != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            } else {
                JsonWrapper res = new JsonWrapper(jw.getJsonNode("res"));
                // Passes the root of the res wrapper, so the forum's keys are read directly from
                // res rather than from a nested element.
                searchCommon = formatTOObject(res.getRootNode());
            }
        }
        return searchCommon;
    }


    /**
     * Throws E_JSON_NULL on a null node; id is read with the one-argument getInt, unlike the
     * status reads that pass a fallback.
     */
    public static SearchForum formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper res = new JsonWrapper(jsonNode);
        SearchForum forum = new SearchForum();
        forum.setId(res.getInt("id"));
        forum.setPic(res.getString("pic"));
        forum.setName(res.getString("name"));
        forum.setFourm(res.getStringArr("fourm"));
        return forum;
    }
}
