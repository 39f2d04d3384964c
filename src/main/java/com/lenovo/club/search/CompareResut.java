/*
 * Turns a product-comparison response into two lists: products from res.products via
 * Product.formatTOObject, and configs from res.config via Config.formatTOObject. A null string
 * returns null. Any status other than 0, including a missing one read as -1, is rethrown as the
 * service error parsed from the same JSON.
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
 * 对比接口返回内容
 */
public class CompareResut implements Serializable {

    private List<Product> products;
    private List<Config> configs;

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public List<Config> getConfigs() {
        return configs;
    }

    public void setConfigs(List<Config> configs) {
        this.configs = configs;
    }

    /**
     * 对比结果转为对象
     * @param jsonStr json串
     * @return CompareResut
     * @throws MatrixException
     */
    public static CompareResut format(String jsonStr) throws MatrixException {
        if(jsonStr!=null){
            JsonWrapper json = new JsonWrapper(jsonStr);
            int status = json.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson
                        (jsonStr));
            }
            JsonWrapper jres = new JsonWrapper(json.getJsonNode("res"));

            CompareResut compareResut = new CompareResut();

            // Each list is created before its node is checked, so an absent products or config
            // node leaves an empty list instead of null; after format, both getters return
            // non-null lists.
            JsonNode jProducts = jres.getJsonNode("products");
            compareResut.products = new ArrayList<Product>();
            if (jProducts != null) {
                Iterator jp = jProducts.getElements();
                while (jp.hasNext()) {
                    JsonNode jItem = (JsonNode) jp.next();
                    Product product = Product.formatTOObject(jItem);

                    compareResut.products.add(product);
                }
            }

            // The source key is config, singular, even though the field is configs.
            JsonNode jConfig = jres.getJsonNode("config");
            compareResut.configs = new ArrayList<Config>();
            if(jConfig!=null) {
                Iterator jf = jConfig.getElements();
                while (jf.hasNext()) {
                    JsonNode jItem = (JsonNode) jf.next();
                    Config config = Config.formatTOObject(jItem);
                    compareResut.configs.add(config);
                }
            }
            return compareResut;
        }
        return null;
    }

    @Override
    public String toString() {
        // Relies on the lists' own toString, so each Product and Config prints as that class
        // formats it.
        return "CompareResut{" +
                "products=" + products +
                ", configs=" + configs +
                '}';
    }
}
