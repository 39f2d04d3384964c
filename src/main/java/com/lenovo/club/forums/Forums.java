/*
 * Parses a forum tree response into a list of Forum objects. format checks the top-level status,
 * then walks the forum_tree array inside res. It hands each element to Forum.formatTOObject and
 * collects the results in array order.
 */
package com.lenovo.club.forums;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class Forums implements Serializable {

    private static final long serialVersionUID = 3351560528156678881L;
    private List<Forum> forums;

    public List<Forum> getForums() {
        return forums;
    }

    public void setForums(List<Forum> forums) {
        this.forums = forums;
    }

    /**
     * Returns null for a null body. Any status other than 0 is thrown as a service exception built
     * from the whole body, and that includes a missing status, which is read as -1.
     */
    public static Forums format(String responseBody) throws MatrixException {
        if (null == responseBody) {
            return null;
        }
        JsonWrapper jsonWrapper = new JsonWrapper(responseBody);
        int errorCode = jsonWrapper.getInt("status", -1);
        if (errorCode != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(responseBody));
        }
        JsonNode res = jsonWrapper.getJsonNode("res");
        JsonWrapper resJson = new JsonWrapper(res);
        Forums forums = new Forums();
        JsonNode JsonNodeForums = resJson.getRootNode().getPath("forum_tree");
        // Jackson's path lookup gives a missing node rather than null when forum_tree is absent,
        // so the loop then adds nothing and the list is empty.
        Iterator<JsonNode> it = JsonNodeForums.getElements();
        forums.forums = new ArrayList<Forum>();
        while (it.hasNext()) {
            JsonNode node = it.next();
            forums.forums.add(Forum.formatTOObject(node));
        }
        return forums;
    }

}
