/*
 * Parses a service-detail response string into a message plus the image sources found in an HTML
 * fragment inside the response. formatTOObject checks the status and reads the message under res.
 * It takes the text of the last field under res.result as HTML and uses jsoup to collect the src
 * of each img inside a p element. A null input returns null instead of throwing.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.commons.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CartServiceDetail implements Serializable{

    private String massage;
    /**
     * Stays null when no HTML text is found; once HTML is parsed it becomes a list, which may be
     * empty.
     */
    private List<String> imgList;


    public String getMassage() {
        return massage;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public static CartServiceDetail formatTOObject(String jsonResponse) throws MatrixException {
        if (jsonResponse != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonResponse);
            // Any status other than 0, including the -1 fallback, is rejected with E_JSON_NULL
            // before any content is read.
            int i = jsonWrapper.getInt("status", -1);
            if (i != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
            }
            JsonNode rootNode = jsonWrapper.getRootNode();
            JsonNode jsonNode = rootNode.getPath("res");
            CartServiceDetail cartServiceDetail = new CartServiceDetail();
            String detailUrl = null;
            if (jsonNode != null) {
                JsonWrapper jsonWrapper1 = new JsonWrapper(jsonNode);
                cartServiceDetail.setMassage(jsonWrapper1.getString("massage"));
                JsonNode result = jsonWrapper1.getJsonNode("result");
                if (result != null) {
                    Iterator<String> fieldNames = result.getFieldNames();
                    if (fieldNames != null) {
                        // Each pass overwrites detailUrl, so only the last field's text survives.
                        // For result {"a":"x","b":"<p><img src=\"s.png\"></p>"}, detailUrl ends as
                        // the b value. A non-text value gives null, which the blank check below
                        // skips.
                        while (fieldNames.hasNext()) {
                            String name = fieldNames.next();
                            detailUrl = result.getFieldValue(name).getTextValue();
                        }
                    }
                }
                if (!StringUtils.isBlank(detailUrl)) {
                    Document parse = Jsoup.parse(detailUrl);
                    if (parse != null) {
                        // Only img tags nested inside p elements are collected; an img outside any
                        // p is ignored. Sources are added in document order, and an img without
                        // src contributes an empty string.
                        Elements p = parse.select("p");
                        if (p != null) {
                            Elements img = p.select("img");
                            if (img != null) {
                                cartServiceDetail.imgList = new ArrayList<String>();
                                for (Element element : img) {
                                    String src = element.attr("src");
                                    cartServiceDetail.imgList.add(src);
                                }
                            }
                        }
                    }
                }
            }
            return cartServiceDetail;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return "CartServiceDetail{" +
                "massage='" + massage + '\'' +
                ", imgList=" + imgList +
                '}';
    }
}
