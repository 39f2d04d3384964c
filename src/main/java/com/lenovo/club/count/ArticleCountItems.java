/*
 * Parses a service response listing counts for several articles into a list of ArticleCountItem.
 * format checks the status, takes the counts array under res, and builds each element with
 * ArticleCountItem.formatTOObject, keeping the array's order.
 */
package com.lenovo.club.count;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class ArticleCountItems implements Serializable {
    private List<ArticleCountItem> articleCountItems;
    private static final long serialVersionUID = -3521728859112606413L;

    public List<ArticleCountItem> getArticleCountItems() {
        return this.articleCountItems;
    }

    public void setArticleCountItems(List<ArticleCountItem> articleCountItems) {
        this.articleCountItems = articleCountItems;
    }

    public static ArticleCountItems format(String json) throws MatrixException {
        if (json != null) {
              JsonWrapper rw = new JsonWrapper(json);
              int retcode = rw.getInt("status", -1);
              if (retcode == 0) {
                JsonWrapper rw1 = new JsonWrapper(rw.getJsonNode("res"));
                JsonNode node = rw1.getRootNode();
                // When counts is absent, Jackson's getPath gives a missing node rather than null,
                // and iterating it yields nothing, so the result holds an empty list.
                JsonNode objectNode = node.getPath("counts");
                Iterator<JsonNode> it = objectNode.getElements();
                JsonNode jsn;
                ArticleCountItems cis = new ArticleCountItems();
                List<ArticleCountItem> list = new ArrayList<ArticleCountItem>();
                while (it.hasNext())
                {
                  jsn = it.next();
                  // A malformed element throws here, and the items parsed so far are discarded.
                  ArticleCountItem item = ArticleCountItem.formatTOObject(jsn);
                  list.add(item);
                }
                cis.setArticleCountItems(list);
                return cis;
              }
              // Reached for any status other than 0, including -1 when status is missing.
              throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
            // Null input gives null, not a container with an empty list.
            return null;
    }
}
