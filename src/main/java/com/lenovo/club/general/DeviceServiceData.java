/*
 * Holds one device service entry with a name, a service code, a link and an image, all as strings.
 * formatTOObject reads the four same-named keys from a JSON object into a new bean, and toString
 * prints every field.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class DeviceServiceData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * This field keeps the snake_case spelling of its JSON key, and its getter and setter follow
     * it as getService_code and setService_code. Renaming the field also renames those accessors
     * for every caller.
     */
    private String service_code;
    private String url;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getService_code() {
        return service_code;
    }

    public void setService_code(String service_code) {
        this.service_code = service_code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * A null node is turned into a MatrixException built from E_JSON_NULL, so callers iterating a
     * list of services stop at the first null element. All four values are read with getString and
     * stored without any check or conversion.
     */
    public static DeviceServiceData formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        DeviceServiceData bean = new DeviceServiceData();
        bean.setName(jw.getString("name"));
        bean.setService_code(jw.getString("service_code"));
        bean.setUrl(jw.getString("url"));
        bean.setImage(jw.getString("image"));
        return bean;
    }

    @Override
    public String toString() {
        return "DeviceServiceData{"
                + "name=" + name
                + ", service_code=" + service_code
                + ", url=" + url
                + ", image=" + image
                + '}';
    }
}
