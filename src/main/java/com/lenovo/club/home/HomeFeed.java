/*
 * Turns a feed response JSON string into a HomeFeed carrying a flag, a description and a list of
 * Product entries. format checks the status and reads res, copies refId into flag and desc into
 * desc, then converts each element of the products array through Product.formatTOObject.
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

public class HomeFeed implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Product> products;
    private String flag;
    private String desc;

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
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
     * Returns null for a null string or a missing res. A status other than 0, including a missing
     * one read as -1, throws a MatrixException built from the body.
     */
    public static HomeFeed format(String jsonStr) throws MatrixException {
        HomeFeed homeFeed = null;

        if (jsonStr != null) {
            JsonWrapper jw = new JsonWrapper(jsonStr);
            int status = jw.getInt("status", -1);

            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            }
            JsonNode jn = jw.getJsonNode("res");
            if (jn == null) {
                return null;
            }
            JsonWrapper resJW = new JsonWrapper(jn);

            homeFeed = new HomeFeed();
            // The flag field is filled from the refId key, not from a key named flag.
            homeFeed.setFlag(resJW.getString("refId"));
            homeFeed.setDesc(resJW.getString("desc"));
            // The list is created before products is looked up, so any result built from res has a
            // non-null, possibly empty, product list.
            homeFeed.setProducts(new ArrayList<Product>());

            JsonNode productsNode = resJW.getJsonNode("products");
            // A missing products node and a node with no element iterator both end with the empty
            // list being returned.
            Iterator<JsonNode> nodeIt = productsNode == null ? null : productsNode.getElements();
            if (nodeIt == null) {
                return homeFeed;
            }

            while (nodeIt.hasNext()) {
                JsonNode jsonNode = nodeIt.next();
                Product product = Product.formatTOObject(jsonNode);
                homeFeed.getProducts().add(product);
            }
        }
        return homeFeed;
    }

    @Override
    public String toString() {
        return "HomeFeed [products=" + products + ", flag=" + flag + ", desc=" + desc + "]";
    }
}
