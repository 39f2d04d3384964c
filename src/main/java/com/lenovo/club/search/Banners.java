/*
 * Parses a banner-list response. A null string yields null, and a non-zero or missing status
 * becomes a service MatrixException. Otherwise every element under res is converted by
 * Banner.formatTOObject into the banners list, in response order.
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

public class Banners implements Serializable {



    private static final long serialVersionUID = 7847246080407323800L;

    /**
     * banners
     */
    private List<Banner> banners;

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    /**
     * banner列表 转换为 对象
     * @param jsonStr json串
     * @return Banners
     * @throws MatrixException
     */
    public static Banners format(String jsonStr) throws MatrixException {
        if(jsonStr!=null) {
            JsonWrapper json = new JsonWrapper(jsonStr);
            // A missing status defaults to -1, so a reply without one is treated as a failure
            // rather than as success.
            int status = json.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson
                        (jsonStr));
            }
            JsonWrapper jres = new JsonWrapper(json.getJsonNode("res"));
            Banners banners = new Banners();


            Iterator jt = jres.getRootNode().getElements();

            // The list is created before the loop, so an empty res gives an empty list rather than
            // null.
            banners.banners = new ArrayList<Banner>();
            while (jt.hasNext()){
                JsonNode jItem = (JsonNode)jt.next();
                banners.banners.add(Banner.formatTOObject(jItem));

            }

            return banners;
        }
        return null;
    }
}
