package com.lenovo.club.lottery;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class LuckInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String user;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public static LuckInfo formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        LuckInfo bean = new LuckInfo();
        bean.setName(jw.getString("name"));
        bean.setUser(jw.getString("user"));
        return bean;
    }

    @Override
    public String toString() {
        return "LuckInfo{"
                + "name=" + name
                + ", user=" + user
                + '}';
    }
}
