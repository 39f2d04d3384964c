/*
 * Builds a coupon record from JSON into public fields that callers read directly; only totime also
 * has a getter.
 */
package com.lenovo.club.notice;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 推送的优惠券：券号、名称、图、使用范围与有效期
 */
public class Coupon implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Public fields, assigned directly by formatTOObject and read directly by callers; there are
     * no setters.
     */
    public String id;
    public String name;
    public String title;
    public String thumbnail;
    /**
     * The one int field, read with getInt; the other five are strings.
     */
    public int usescope;
    public String totime;

    public String getTotime() {
        return totime;
    }

    /**
     * Rejects a null node with the MatrixException for ExcepFactor.E_JSON_NULL, then fills the six
     * fields straight from their keys.
     */
    public static Coupon formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Coupon coupon = new Coupon();
        coupon.id = jw.getString("id");
        coupon.name = jw.getString("name");
        coupon.title = jw.getString("title");
        coupon.thumbnail = jw.getString("thumbnail");
        coupon.usescope = jw.getInt("usescope");
        coupon.totime = jw.getString("totime");
        return coupon;
    }

    @Override
    public String toString() {
        // Example: id 9, usescope 0 and nothing else set prints Coupon{id=9, name=null,
        // title=null, thumbnail=null, usescope=0, totime=null}.
        return "Coupon{id=" + id + ", name=" + name + ", title=" + title + ", thumbnail=" + thumbnail
                + ", usescope=" + usescope + ", totime=" + totime + '}';
    }
}
