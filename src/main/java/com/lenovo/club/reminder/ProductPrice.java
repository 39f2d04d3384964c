/*
 * Parses a product price reply. When the outer status is 0, it takes the timestamp from the
 * envelope and priceReduceInfo and price from the "res" node. It keeps both the raw price string
 * and its float value. A missing "res" or a null reply gives null. A non-zero status throws a
 * MatrixException built from the reply.
 */
package com.lenovo.club.reminder;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 产品价格对象
 */
public class ProductPrice implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Holds -1 when the reply's price string could not be parsed as a float.
     */
    private float price; //价格数量
    private long time; //时间点
    private String priceReduceInfo; //降价信息
    private String priceWithString; //价格的原始字符串

    public String getPriceWithString() {
        return priceWithString;
    }

    public void setPriceWithString(String priceWithString) {
        this.priceWithString = priceWithString;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPriceReduceInfo() {
        return priceReduceInfo;
    }

    public void setPriceReduceInfo(String priceReduceInfo) {
        this.priceReduceInfo = priceReduceInfo;
    }

    public static ProductPrice format(String result, String priceScheme) throws MatrixException {

        if (null != result) {
            JsonWrapper json = new JsonWrapper(result);
            int status = json.getInt("status", -1);
            if (status == 0) {
                // The timestamp is read from the outer envelope, not from "res".
                long time = json.getLong("time");
                JsonNode res = json.getJsonNode("res");
                // A successful status without a payload returns null instead of throwing.
                if(null == res)return null;
                ProductPrice price = new ProductPrice();
                JsonWrapper jsonWrapper = new JsonWrapper(res);
                price.setPriceReduceInfo(jsonWrapper.getString("priceReduceInfo"));
                String priceOuter = jsonWrapper.getString("price");
                // The raw string is kept so callers can still see the value when the float
                // conversion fails.
                price.setPriceWithString(priceOuter);
                // -1 is the fallback value. For example, "1999.00" parses to 1999.0. A non-numeric
                // string such as "abc", or a null string (parseFloat then throws
                // NullPointerException), is caught below and leaves -1.
                float f = -1;
                try {
                    f = Float.parseFloat(priceOuter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                price.setPrice(f);
                price.setTime(time);
                return price;
            } else {
                // A non-zero outer status becomes a MatrixException derived from the whole reply
                // text.
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(result));
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "ProductPrice{" +
                "price=" + price +
                ", time=" + time +
                ", priceReduceInfo='" + priceReduceInfo + '\'' +
                '}';
    }
}
