/*
 * Parses a full service response string into a draw id and draw type: the status must be 0, and
 * then both strings are read from the res object.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class LotteryDrawType {
    private String drawId;
    private String drawType;

    public String getDrawId() {
        return drawId;
    }

    public void setDrawId(String drawId) {
        this.drawId = drawId;
    }

    public String getDrawType() {
        return drawType;
    }

    public void setDrawType(String drawType) {
        this.drawType = drawType;
    }

    @Override
    public String toString() {
        return "LotteryDrawType{" +
                "drawId='" + drawId + '\'' +
                ", drawType='" + drawType + '\'' +
                '}';
    }

    /**
     * Null input throws E_JSON_NULL, and any status other than 0 throws an exception that
     * ExcepFactor builds from the whole response; the -1 passed to getInt cannot equal 0, so it
     * never counts as success.
     */
    public static LotteryDrawType formatTOObject(String s) throws MatrixException {
        if (s == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(s);
        int status = jw.getInt("status", -1);
        if (status == 0) {
            JsonNode f = jw.getJsonNode("res");
            LotteryDrawType result = new LotteryDrawType();
            // With status 0 but no res node, the caller still gets an object whose two fields are
            // null, not an exception.
            if(f != null){
                JsonWrapper jww = new JsonWrapper(f);
                result.setDrawId(jww.getString("drawId"));
                result.setDrawType(jww.getString("drawType"));
            }
            return result;
        } else {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(s));
        }
    }
}
