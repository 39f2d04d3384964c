/*
 * Parses one invoice entry with an id, a name and a list of Type items from a JSON object.
 * formatTOObject reads id and name directly. It then walks the elements of the "type" node in
 * order and converts each one through Type.formatTOObject into a fresh list.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class UsableInvoices {
    private String name;
    private int id;
    /**
     * Stays null when the "type" lookup gives null; otherwise it holds one Type per element, in
     * the same order.
     */
    private List<Type> type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Type> getType() {
        return type;
    }

    public void setType(List<Type> type) {
        this.type = type;
    }

    public static UsableInvoices formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode==null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        UsableInvoices usableInvoices = new UsableInvoices();

        usableInvoices.setId(jsonWrapper.getInt("id"));
        usableInvoices.setName(jsonWrapper.getString("name"));

        JsonNode tNode = jsonWrapper.getRootNode().getPath("type");
        if (tNode!=null){
            Iterator<JsonNode> tempTNodes = tNode.getElements();
            // The list is installed before the loop so that each add goes through getType; an
            // empty "type" array leaves an empty, non-null list.
            usableInvoices.setType(new ArrayList<Type>());
            while (tempTNodes.hasNext()) {
                JsonNode tempJsonNode = tempTNodes.next();
                usableInvoices.getType().add(Type.formatTOObject(tempJsonNode));
            }
        }
        return usableInvoices;
    }

    @Override
    public String toString() {
        return "UsableInvoices [name=" + name + ", id=" + id + ", type="
                + type + "]";
    }
}
