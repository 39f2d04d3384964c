/*
 * Turns the JSON reply to an order submission into a CreateOder that holds code, msg and an
 * optional CreateOderData. format checks the top-level status, takes the "res" object and hands it
 * to formatTOObject. That method reads code and msg, then converts a nested "data" object through
 * CreateOderData.formatTOObject.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 提交兑换的订单返回的结果 属性 json解析工具类
 */
public class CreateOder implements Serializable {
    private static final long serialVersionUID = -1034262404688247954L;
    private int code;
    private String msg;
    private CreateOderData data;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CreateOderData getData() {
        return data;
    }

    public void setData(CreateOderData data) {
        this.data = data;
    }

    //Status消息处理
    public static CreateOder format(String json) throws MatrixException {
        // A null string yields null rather than an exception, unlike formatTOObject, which throws
        // on a null node.
        if (json != null) {
            JsonWrapper wrapper = new JsonWrapper(json);
            // -1 is the fallback passed to getInt. Any status other than 0 counts as failure: a
            // reply with status 3, for example, becomes a service exception built from the whole
            // JSON text.
            int status = wrapper.getInt("status", -1);
            if (status != 0) {//请求失败
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor
                                .getServiceExcepByJson(json));
            }
            JsonWrapper dataWrapper = new JsonWrapper(wrapper.getJsonNode("res"));
            JsonNode dataNode = dataWrapper.getRootNode();
            return formatTOObject(dataNode);
        } else {
            return null;
        }
    }

    //json解析工具
    public static CreateOder formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(jsonNode);
        CreateOder data = new CreateOder();
        data.setCode(wrapper.getInt("code"));
        data.setMsg(wrapper.getString("msg"));

        //子对象data 转换
        JsonNode jnode = wrapper.getJsonNode("data");
        // A missing data object leaves data null, while code and msg are still set.
        if (jnode != null) {
            CreateOderData datas = CreateOderData.formatTOObject(jnode);
            data.setData(datas);
        }
        return data;
    }


}
