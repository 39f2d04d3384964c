/*
 * Parses a raw JSON response envelope into a list of WarrantyProduct. It checks the top-level
 * "status", descends into "res" and converts each element of the "t" array in order. Parsing
 * happens only through the static formatTOObject.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class WarrantyProducts {

    private List<WarrantyProduct> productList;

    public List<WarrantyProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<WarrantyProduct> productList) {
        this.productList = productList;
    }

    /**
     * A null string returns null, and status 0 returns the parsed object. Any other status throws
     * an exception built from the whole response. The fallback passed for status is -1, which also
     * throws. For example, {"status":0,"res":{"t":[{...},{...}]}} gives two products in that
     * order.
     */
    public static WarrantyProducts formatTOObject(String json) throws MatrixException {
        if(json!=null){
            JsonWrapper outerWrapper = new JsonWrapper(json);
            if(outerWrapper.getInt("status",-1)==0){
                JsonWrapper jsonWrapper = new JsonWrapper(outerWrapper.getJsonNode("res"));
                WarrantyProducts warrantyProducts = new WarrantyProducts();
                // When "t" is absent, Jackson's getPath returns a missing node rather than null,
                // and its element iterator is empty. productList then ends up an empty list.
                JsonNode jsonNode = jsonWrapper.getRootNode().getPath("t");
                if(null!=jsonNode){
                    Iterator<JsonNode> it = jsonNode.getElements();
                    warrantyProducts.productList = new ArrayList<WarrantyProduct>();
                    if(it!=null){
                        while (it.hasNext()){
                            JsonNode node = it.next();
                            WarrantyProduct warrantyProduct = WarrantyProduct.formatTOObject(node);
                            warrantyProducts.productList.add(warrantyProduct);
                        }}
                }
                return warrantyProducts;
            }
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        return null;
    }

    @Override
    public String toString() {
        return "WarrantyProducts{" +
                "productList=" + productList +
                '}';
    }
}
