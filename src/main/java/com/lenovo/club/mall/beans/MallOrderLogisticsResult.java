/*
 * Turns a mall order logistics response string into one result object. It checks the status,
 * copies the top-level time, and then reads success, type, a list of MallOrderLogistic records and
 * a list of MineOrderLogistic entries from res. A nonzero status becomes a thrown MatrixException,
 * and null input gives null. Each list entry is built by its element class's own formatTOObject,
 * so a failure there aborts the whole parse.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class MallOrderLogisticsResult implements Serializable {
    private boolean success;
    /**
     * type is true only when res carries the integer 1 under type; any other value, such as 0 or
     * 2, maps to false.
     */
    private boolean type;
    private List<MallOrderLogistic> data;
    private List<MallOrderLogistic> newestData;
    private List<MineOrderLogistic> mOrderLogistic;
    /**
     * time is read from the top level of the response, beside status, and not from res.
     */
    private long time;

    public List<MallOrderLogistic> getData() {
        return data;
    }

    public void setData(List<MallOrderLogistic> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<MallOrderLogistic> getNewestData() {
        return newestData;
    }

    public void setNewestData(List<MallOrderLogistic> newestData) {
        this.newestData = newestData;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public List<MineOrderLogistic> getmOrderLogistic() {
        return mOrderLogistic;
    }

    public void setmOrderLogistic(List<MineOrderLogistic> mOrderLogistic) {
        this.mOrderLogistic = mOrderLogistic;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public MallOrderLogisticsResult() {
    }

    /**
     * Unlike the formatTOObject methods beside it, this returns null for a null string instead of
     * throwing, so callers must check the result.
     */
    public static MallOrderLogisticsResult format(String s) throws MatrixException {

        if (s != null) {
            JsonWrapper wrapper = new JsonWrapper(s);
            // Only status 0 is accepted; the -1 handed to getInt differs from 0, so it cannot pass
            // as success.
            int status = wrapper.getInt("status", -1);
            if (status == 0) {
                MallOrderLogisticsResult result = new MallOrderLogisticsResult();
                result.setTime(wrapper.getLong("time"));
                JsonNode f = wrapper.getJsonNode("res");
                if (f != null) {
                    JsonWrapper jw = new JsonWrapper(f);
                    result.setSuccess(jw.getBoolean("success"));
                    result.setType(jw.getInt("type") == 1 ? true : false);
                    Iterator<JsonNode> itor = f.getElements();
                    // Once res is present, data is always a list, possibly empty. Without res it
                    // stays null. When res is an array, each element becomes one entry, kept in
                    // iteration order.
                    result.data = new ArrayList<MallOrderLogistic>();
                    // The isArray test matters because Jackson's getElements also iterates the
                    // field values of an object node. When res is an object carrying success, type
                    // and t, those values are kept out of data, and data stays empty.
                    if (itor != null && f.isArray()) {
                        while (itor.hasNext()) {
                            JsonNode node = itor.next();
                            MallOrderLogistic mall = MallOrderLogistic.formatTOObject(node);
                            result.data.add(mall);
                        }
                    }
                    JsonNode ff = jw.getJsonNode("t");
                    if (ff != null) {
                        // t gets no array check, so every element that getElements yields from it
                        // is parsed. mOrderLogistic is a list, possibly empty, only when t is
                        // present, and null otherwise.
                        Iterator<JsonNode> itor1 = ff.getElements();
                        result.mOrderLogistic = new ArrayList<>();
                        if (itor1 != null) {
                            while (itor1.hasNext()) {
                                JsonNode node = itor1.next();
                                MineOrderLogistic mo = MineOrderLogistic.formatTOObject(node);
                                result.mOrderLogistic.add(mo);
                            }
                        }
                    }
                }
                return result;
            } else {
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor
                                .getServiceExcepByJson(s));
            }
        }
        return null;
    }

    /**
     * The printed text covers five fields and has no entry for time.
     */
    @Override
    public String toString() {
        return "MallOrderLogisticsResult{" +
                "success=" + success +
                ", type=" + type +
                ", data=" + data +
                ", newestData=" + newestData +
                ", mOrderLogistic=" + mOrderLogistic +
                '}';
    }
}
