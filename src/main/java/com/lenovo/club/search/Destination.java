/*
 * Parses a jump-target response. After the outer status is checked to be 0, the object under res
 * supplies its own status and msg plus a data node, which DestinationData.formatTOObject converts
 * into the target. A null input string yields null.
 */
package com.lenovo.club.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class Destination implements Serializable {

    /**
     * versionId.
     */
    private static final long serialVersionUID = 1L;

    private String msg;
    private DestinationData data;
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DestinationData getData() {
        return data;
    }

    public void setData(DestinationData data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * 跳转目标结果 转为对象
     * @param jsonStr json串
     * @return Destination
     * @throws MatrixException
     */
    public static Destination format(String jsonStr) throws MatrixException {
        if(jsonStr!=null) {
            JsonWrapper json = new JsonWrapper(jsonStr);
            int status = json.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson
                        (jsonStr));
            }
            JsonWrapper jres = new JsonWrapper(json.getJsonNode("res"));

            Destination destination = new Destination();
            // This status comes from inside res and is separate from the outer status above, which
            // must be 0 to get here; the inner value is stored as it is, without a check.
            destination.setStatus(jres.getInt("status"));

            destination.setMsg(jres.getString("msg"));

            // A null data node makes DestinationData.formatTOObject throw E_JSON_NULL, so the
            // whole parse fails instead of leaving data null.
            destination.setData(DestinationData.formatTOObject(jres.getJsonNode("data")));

            return destination;

        }
        return null;
    }

    @Override
    public String toString() {
        return "Destination [msg=" + msg + ", data=" + data + ", status="
                + status + "]";
    }

}
