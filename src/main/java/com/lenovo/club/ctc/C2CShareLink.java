/*
 * Parses the share-link response into a flat bean: once the outer status is 0, the data, msg,
 * params, status and timecost values are copied from the res node as they come.
 */
package com.lenovo.club.ctc;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class C2CShareLink {

    private String data;
    private String msg;
    private String params;
    /**
     * Status read from inside res. It is separate from the outer status, which format has already
     * required to be 0.
     */
    private int status;
    /**
     * Read with getLong, unlike status, which is read as an int.
     */
    private long timecost;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimecost() {
        return timecost;
    }

    public void setTimecost(long timecost) {
        this.timecost = timecost;
    }

    public static C2CShareLink format(String resobj) throws MatrixException {

        if (resobj == null) {
            return null;
        }
        JsonWrapper json = new JsonWrapper(resobj);
        int status = json.getInt("status", -1);
        if (status != 0) {
            // A non-zero outer status, or the -1 fallback, ends parsing with a MatrixException
            // built from the whole response, so no bean is returned.
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(resobj));
        }
        C2CShareLink info = new C2CShareLink();
        JsonNode res = json.getRootNode().getPath("res");
        if (res != null) {
            JsonWrapper data = new JsonWrapper(res);
            info.setData(data.getString("data"));
            info.setMsg(data.getString("msg"));
            info.setParams(data.getString("params"));
            info.setStatus(data.getInt("status"));
            info.setTimecost(data.getLong("timecost"));
        }

        return info;
    }

    @Override
    public String toString() {
        // Every value, numbers included, is printed inside single quotes.
        return "C2CShareLink{" +
                "data='" + data + '\'' +
                ", msg='" + msg + '\'' +
                ", params='" + params + '\'' +
                ", status='" + status + '\'' +
                ", timecost='" + timecost + '\'' +
                '}';
    }
}
