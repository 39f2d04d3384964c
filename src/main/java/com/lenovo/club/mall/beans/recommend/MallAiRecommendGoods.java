/*
 * Parses a recommendation service response into a list of MallAiRecommendGood items plus a
 * response-level flag. format checks the status in the envelope and passes the res object to
 * formatTOObject. formatTOObject walks the products array and builds the items in array order.
 */
package com.lenovo.club.mall.beans.recommend;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class MallAiRecommendGoods {
    private List<MallAiRecommendGood> products;
    private String flag;

    public List<MallAiRecommendGood> getProducts() {
        return products;
    }

    public void setProducts(List<MallAiRecommendGood> products) {
        this.products = products;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * A null body returns null. Status 0 means success. A missing status defaults to -1 and counts
     * as failure, so a body such as {"msg":"x"} throws the service exception that
     * ExcepFactor.getServiceExcepByJson builds from the full body.
     */
    public static MallAiRecommendGoods format(String s) throws MatrixException {
        if(s != null){
            JsonWrapper jsonWrapper = new JsonWrapper(s);
            int status = jsonWrapper.getInt("status", -1);
            if (status == 0) {
                JsonWrapper jsonWrapper1 = new JsonWrapper(jsonWrapper.getJsonNode("res"));
                return formatTOObject(jsonWrapper1.getRootNode());
            }
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(s));
        }
        return null;
    }

    public static MallAiRecommendGoods formatTOObject(JsonNode node) throws MatrixException {
        if(node == null) {
            throw  MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(node);
        MallAiRecommendGoods mallAiRecommendGoods = new MallAiRecommendGoods();
        // For an absent key, Jackson's getPath returns a missing node instead of null, and its
        // element iterator is empty. products then becomes an empty list rather than null.
        Iterator<JsonNode> iterator = jsonWrapper.getRootNode().getPath("products").getElements();
        List<MallAiRecommendGood> mallAiRecommendGoodList =new ArrayList<MallAiRecommendGood>();
        while (iterator.hasNext()){
            // A MatrixException from any element propagates out, and the items already built are
            // discarded.
            MallAiRecommendGood mallAiRecommendGood = MallAiRecommendGood.formatTOObject(iterator.next());
            mallAiRecommendGoodList.add(mallAiRecommendGood);
        }
        mallAiRecommendGoods.setProducts(mallAiRecommendGoodList);
        // The flag is read from the same res object that holds the products array.
        mallAiRecommendGoods.setFlag(jsonWrapper.getString("flag"));
        return mallAiRecommendGoods;
    }

    @Override
    public String toString() {
        return "MallAiRecommendGoods{" +
                "products=" + products +
                ", flag='" + flag + '\'' +
                '}';
    }
}
