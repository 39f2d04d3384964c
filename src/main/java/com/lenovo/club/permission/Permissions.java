/*
 * Parses a list reply into Permission objects. After the same status check that Permission.format
 * makes, each element of the "res" node is converted by Permission.formatTOObject. The results are
 * appended in reply order.
 */
package com.lenovo.club.permission;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class Permissions implements Serializable {
    /**
     * 权限列表
     */
    private List<Permission> permissions;

    public List<Permission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }

    /**
     * Null input gives null; a status other than 0, or a missing status read as -1, throws the
     * service exception built from the reply.
     */
    public static Permissions format(String jsonContent) throws MatrixException {
        if (jsonContent != null) {
            JsonWrapper json = new JsonWrapper(jsonContent);
            int errno = json.getInt("status", -1);
            if (errno != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonContent));
            }
            Permissions permissions = new Permissions();
            Iterator<JsonNode> jsonNodeIterator = json.getJsonNode("res").getElements();
            // The list is created before the loop, so an empty "res" array yields an empty list
            // rather than null.
            permissions.permissions = new ArrayList<Permission>();
            while (jsonNodeIterator.hasNext()) {
                JsonNode jsonNode = jsonNodeIterator.next();
                permissions.permissions.add(Permission.formatTOObject(jsonNode));
            }
            return permissions;
        }
        return null;
    }

    @Override
    public String toString() {
        return "Permissions{" +
                "permissions=" + permissions +
                '}';
    }
}
