/*
 * Holds one prize of a lottery activity: a numeric id and type plus a name, picture and value, all
 * read from one JSON node by formatTOObject. Option.formatTOObject calls it for each element of
 * its prizes array, so its null check on the node applies to every prize of an activity.
 */
package com.lenovo.club.lottery;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 抽奖活动的一个奖品
 */
public class OptionPrize implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id is read with getLong and type with getInt, while value is kept as a string, so a prize
     * value is not treated as a number here.
     */
    private long id;
    private int type;
    private String name;
    private String pic;
    private String value;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static OptionPrize formatTOObject(JsonNode node) throws MatrixException {
        // A null node raises a MatrixException with E_JSON_NULL instead of giving a prize with
        // default fields.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        OptionPrize bean = new OptionPrize();
        bean.setId(jw.getLong("id"));
        bean.setType(jw.getInt("type"));
        bean.setName(jw.getString("name"));
        bean.setPic(jw.getString("pic"));
        bean.setValue(jw.getString("value"));
        return bean;
    }

    @Override
    public String toString() {
        return "OptionPrize{"
                + "id=" + id
                + ", type=" + type
                + ", name=" + name
                + ", pic=" + pic
                + ", value=" + value
                + '}';
    }
}
