/*
 * Turns a reply that lists adverts into PaymentCompleteAdvert objects, with one class playing two
 * roles. The object that formatTOObject returns carries only list. Each entry in that list is
 * built by format from one element of res and carries pic, size, url and the flag fields, while
 * its own list stays null. Callers read getList() on the outer object and the display fields on
 * its entries.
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

public class PaymentCompleteAdvert {

    /**
     * Filled only on the outer object returned by formatTOObject. It stays null on each entry, and
     * also on the outer object when the status is not 0.
     */
    private List<PaymentCompleteAdvert> list;

    private String pic;
    private int picHeight;
    private int picWidth;
    private String url;
    private String flag;
    private String flags;

    public List<PaymentCompleteAdvert> getList() {
        return list;
    }

    public void setList(List<PaymentCompleteAdvert> list) {
        this.list = list;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    /**
     * A non-zero status does not throw here, unlike format in OrderWarrantyResponse and
     * ServiceBySnResponse. It returns a result whose list is null. So a caller tells an empty
     * advert list (empty list) from a failed reply (null list) by checking list for null. Null
     * content goes to the exception branch.
     */
    public static PaymentCompleteAdvert formatTOObject(String content) throws MatrixException {
        if (content != null) {
            PaymentCompleteAdvert result = new PaymentCompleteAdvert();
            JsonWrapper jsonWrapper = new JsonWrapper(content);
            int status = jsonWrapper.getInt("status", -1);
            if (status == 0) {
                // Each element of res is mapped in order, so an empty res array gives an empty but
                // non-null list.
                JsonNode node = jsonWrapper.getRootNode().getPath("res");
                if (node != null) {
                    Iterator iterator = node.getElements();
                    result.list = new ArrayList<PaymentCompleteAdvert>();
                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            JsonNode childNode = (JsonNode) iterator.next();
                            PaymentCompleteAdvert paymentCompleteAdvert = format(childNode);
                            result.list.add(paymentCompleteAdvert);
                        }
                    }
                }
            }
            return result;
        } else {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(content));
        }
    }

    /**
     * Private helper that builds one entry. It reads picHeight and picWidth as ints and the other
     * four fields as strings.
     */
    private static PaymentCompleteAdvert format(JsonNode jobj) {
        if (jobj != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jobj);
            PaymentCompleteAdvert paymentCompleteAdvert = new PaymentCompleteAdvert();
            paymentCompleteAdvert.setPic(jsonWrapper.getString("pic"));
            paymentCompleteAdvert.setPicHeight(jsonWrapper.getInt("picHeight"));
            paymentCompleteAdvert.setPicWidth(jsonWrapper.getInt("picWidth"));
            paymentCompleteAdvert.setUrl(jsonWrapper.getString("url"));
            paymentCompleteAdvert.setFlag(jsonWrapper.getString("flag"));
            paymentCompleteAdvert.setFlags(jsonWrapper.getString("flags"));
            return paymentCompleteAdvert;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return "PaymentCompleteAdvert{" +
                "list=" + list +
                ", pic='" + pic + '\'' +
                ", picHeight=" + picHeight +
                ", picWidth=" + picWidth +
                ", url='" + url + '\'' +
                ", flag='" + flag + '\'' +
                ", flags='" + flags + '\'' +
                '}';
    }
}
