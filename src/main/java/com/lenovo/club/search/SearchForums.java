/*
 * Parses a search response whose res value is itself the array of forums into a list of
 * SearchForum objects. The status is checked first, and each element is then handed to
 * SearchForum.formatTOObject in order.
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
 * 搜索论坛一级页
 */
public class SearchForums  implements Serializable {

    private static final long serialVersionUID = 4534232977855922745L;

    private List<SearchForum> searchForums;

    public List<SearchForum> getSearchForums() {
        return searchForums;
    }

    public void setSearchForums(List<SearchForum> searchForums) {
        this.searchForums = searchForums;
    }

    /**
     * Returns null for a null string and throws for a non-zero status; the list is set on the
     * result before the loop runs, so an empty res array yields an empty list.
     */
    public static SearchForums format(String json) throws MatrixException {
        SearchForums searchForums = null;
        if (json != null) {
            JsonWrapper jw = new JsonWrapper(json);
            if (jw.getInt("status", -1) != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            } else {
                JsonWrapper res = new JsonWrapper(jw.getJsonNode("res"));
                searchForums = new SearchForums();
                JsonNode trs = res.getRootNode();
                Iterator<JsonNode> it = trs.getElements();
                List<SearchForum> trace = new ArrayList<SearchForum>();
                searchForums.setSearchForums(trace);
                while (it.hasNext()) {
                    JsonNode node = it.next();
                    // A null element or a parsing failure here propagates out of format, so the
                    // method returns no partial result.
                    SearchForum t = SearchForum.formatTOObject(node);
                    trace.add(t);
                }
            }
        }
        return searchForums;
    }

}
