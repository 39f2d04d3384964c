/*
 * Describes one lottery win entry: a name and the user it belongs to. formatTOObject reads name
 * from the node and, when a user object is present, hands that nested node to User.formatTOObject,
 * so the user is parsed by that class's own rules.
 */
package com.lenovo.club.lottery;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class LuckInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private User user;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static LuckInfo formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        LuckInfo bean = new LuckInfo();
        bean.setName(jw.getString("name"));
        // The user key is optional here: when getJsonNode gives null the field is left null and
        // User.formatTOObject is not called at all.
        JsonNode userNode = jw.getJsonNode("user");
        if (userNode != null) {
            bean.setUser(User.formatTOObject(userNode));
        }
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
