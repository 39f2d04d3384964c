/*
 * Describes a coupon template from JSON: a numeric id plus text for its condition, description,
 * name, terminal, title and validity time. formatTOObject checks for a null node, then copies each
 * key into its setter, reading id as a long and the rest as strings. toString prints all seven
 * values. Nothing here parses the condition or validity text, so callers get them exactly as the
 * JSON held them.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class CouponTemplateInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Free text, not a rule object; any threshold it describes is not evaluated in this class.
     */
    private String condition;
    private String description;
    /**
     * The only numeric field; it defaults to 0 when the bean is made directly.
     */
    private long id;
    private String name;
    private String terminal;
    private String title;
    /**
     * A single string rather than a start/end pair; its format is whatever the JSON holds.
     */
    private String validityTime;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    /**
     * A null node throws the E_JSON_NULL MatrixException before the bean is created.
     */
    public static CouponTemplateInfo formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        CouponTemplateInfo bean = new CouponTemplateInfo();
        bean.setCondition(jw.getString("condition"));
        bean.setDescription(jw.getString("description"));
        bean.setId(jw.getLong("id"));
        bean.setName(jw.getString("name"));
        bean.setTerminal(jw.getString("terminal"));
        bean.setTitle(jw.getString("title"));
        bean.setValidityTime(jw.getString("validityTime"));
        return bean;
    }

    @Override
    public String toString() {
        // Null strings print as null, e.g. id 5 with nothing else set gives condition=null,
        // description=null, id=5 and null for the other four.
        return "CouponTemplateInfo{"
                + "condition=" + condition
                + ", description=" + description
                + ", id=" + id
                + ", name=" + name
                + ", terminal=" + terminal
                + ", title=" + title
                + ", validityTime=" + validityTime
                + '}';
    }
}
