/*
 * Parses a mall goods-list reply. format checks the top-level status, reads "time" and passes the
 * "res" object together with that time to formatTOObject. That method looks for a "data" object
 * inside "res" and then a second "data" inside that one. It hands the inner one to
 * MallGoodsList.formatTOObject.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

//商场商品列表json解析 Mall
public class Mall extends BaseInfo{

    private static final long serialVersionUID = 1015538554996787187L;

    private MallGoodsList data;

    public MallGoodsList getData() {
        return data;
    }

    public void setData(MallGoodsList data) {
        this.data = data;
    }

    public static Mall format(String json)throws MatrixException {
        // Null input returns null; any status other than 0, including the -1 fallback, throws a
        // service exception built from the JSON text.
        if (json == null)
            return null;

        JsonWrapper wrapper = new JsonWrapper(json);
        int status = wrapper.getInt("status", -1);
        // 请求失败
        if(status != 0){
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor
                            .getServiceExcepByJson(json));
        }
        // time sits at the top level, outside "res", so it must be passed in as a parameter;
        // formatTOObject cannot reach it from the node it receives.
        long  time  = wrapper.getLong("time");
        JsonWrapper dataWrapper = new JsonWrapper(wrapper.getJsonNode( "res"));
        JsonNode dataNode = dataWrapper.getRootNode();
        return formatTOObject(dataNode,time);
    }

    public static Mall formatTOObject(JsonNode jsonNode, long time) throws MatrixException {

        if(jsonNode == null)
        {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper wrapper = new JsonWrapper(jsonNode);

        Mall data = new Mall();
        // time is set before the nested lookups, so it is kept even when no goods list is found.
        data.setTime(time);

        // There are two nested data levels: for res {data {data ...}}, only the innermost object
        // is converted, and if either level is missing, data stays null.
        JsonNode node =wrapper.getJsonNode("data");

        if(node != null){
            JsonWrapper dataWrapper = new JsonWrapper(node);
            JsonNode node2 = dataWrapper.getJsonNode("data");
            if(node2 != null){
                data.setData(MallGoodsList.formatTOObject(node2));
            }
        }

        return data;

    }


    @Override
    public String toString() {
        return super.toString();
    }
}
