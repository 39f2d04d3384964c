/*
 * Holds one page of a user's favorites plus paging data, parsed from a server reply. format checks
 * status, walks the favorites array of the res node and builds each entry through
 * Favorite.formatTOObject. It then copies max_id and total_number when they are present.
 */
package com.lenovo.club.favorite;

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
 *<p>
 * 收藏列表
 *</p>
 */
public class Favorites implements Serializable {

    /**
     * serial id.
     */
    private static final long serialVersionUID = 3351560528156678881L;
    /**
     * 列表的最大favorie ID.
     */
    private long maxId;
    /**
     * 总共的文章个数
     */
    private int totalNumber;
    /**
     * 文章集合.
     */
    private List<Favorite> favorites;
    
    public long getMaxId() {
        return maxId;
    }

    
    public void setMaxId(long maxId) {
        this.maxId = maxId;
    }

    
    public int getTotalNumber() {
        return totalNumber;
    }

    
    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    
    public List<Favorite> getFavorites() {
        return favorites;
    }

    
    public void setFavorites(List<Favorite> favorites) {
        this.favorites = favorites;
    }

    /**
     * 解析json,初始化收藏列表
     * 
     * @param jsonResult
     * @return
     * @throws MatrixException
     */
    public static Favorites format(String jsonResult) throws MatrixException {
        // A null reply gives null, not an empty list.
        if (jsonResult == null) {
            return null;
        }

        JsonWrapper jw = new JsonWrapper(jsonResult);
        int status = jw.getInt("status", -1);
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonResult));
        }

        JsonWrapper res = new JsonWrapper(jw.getJsonNode("res"));
        Favorites result = new Favorites();
        JsonNode rootNode = res.getRootNode();

        // getPath returns a missing node rather than null when favorites is absent, and that
        // node's element iterator is empty. Such a reply therefore yields an empty list instead of
        // failing.
        JsonNode status_array = rootNode.getPath("favorites");
        Iterator<JsonNode> elements = status_array.getElements();

        // The list is set before the loop, so a returned result has a non-null list even when
        // there are no entries.
        result.setFavorites(new ArrayList<Favorite>());
        while (elements.hasNext()) {
            JsonNode currentElemNode = elements.next();
            result.getFavorites().add(Favorite.formatTOObject(currentElemNode));
        }

        JsonNode max_id = rootNode.getFieldValue("max_id");
        JsonNode total_number = rootNode.getFieldValue("total_number");
        // getFieldValue returns null when the field is missing, so absent paging fields leave
        // maxId and totalNumber at their default of 0.
        if (max_id != null) {
            result.setMaxId(max_id.getLongValue());
        }
        if (total_number != null) {
            result.setTotalNumber(total_number.getIntValue());
        }
        return result;
    }
}
