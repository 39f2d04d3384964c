/*
 * Parses the second form of the feed response into a HomeFeedV2 whose products come from the
 * recommend array as ProductV2 entries. format follows the same steps as the first feed parser: it
 * checks the status and looks up res, then copies refId into flag and desc into desc. It then
 * makes one ProductV2.formatTOObject call per array element and appends each result in order.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class HomeFeedV2 implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ProductV2> products;

    private String flag;
    private String desc;

    public List<ProductV2> getProducts() {
        return products;
    }

    public void setProducts(List<ProductV2> products) {
        this.products = products;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Null input or a missing res gives null. A status other than 0, with -1 standing for an
     * absent status, throws a MatrixException built from the body.
     */
    public static HomeFeedV2 format(String jsnonStr) throws MatrixException {
        HomeFeedV2 homeFeed = null;

        if (jsnonStr != null) {
            JsonWrapper jw = new JsonWrapper(jsnonStr);
            int status = jw.getInt("status", -1);

            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsnonStr));
            }

            JsonNode jn = jw.getJsonNode("res");
            if (jn == null) {
                return null;
            }
            JsonWrapper resJw = new JsonWrapper(jn);


            homeFeed = new HomeFeedV2();
            homeFeed.setFlag(resJw.getString("refId"));
            homeFeed.setDesc(resJw.getString("desc"));
            // The list is created ahead of the recommend lookup, so every non-null result has a
            // list; it is empty when recommend is missing or gives no iterator.
            homeFeed.setProducts(new ArrayList<ProductV2>());
            // Products are read from the recommend key here, not from a key named products.
            JsonNode recommendNode = resJw.getJsonNode("recommend");
            if (recommendNode == null) {
                return homeFeed;
            }
            Iterator<JsonNode> jsonNodeIterator = recommendNode.getElements();
            if (jsonNodeIterator == null) {
                return homeFeed;
            }

            // Each array element becomes one ProductV2, kept in array order.
            while (jsonNodeIterator.hasNext()) {
                JsonNode node = jsonNodeIterator.next();
                ProductV2 productV2 = ProductV2.formatTOObject(node);
                homeFeed.getProducts().add(productV2);
            }

        }

        return homeFeed;
    }

    @Override
    public String toString() {
        return "HomeFeedV2{" +
                "products=" + products +
                ", flag='" + flag + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
