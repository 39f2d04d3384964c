/*
 * Holds one permission entry with five text fields and builds it from a server JSON reply. format
 * checks the reply's status code and passes its "res" object to formatTOObject. formatTOObject
 * copies the log, remark, synopsis, title and url strings into a new instance. Permissions reuses
 * formatTOObject for each element of a list reply.
 */
package com.lenovo.club.permission;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Permission implements Serializable {
    private String log;
    private String remark;
    private String synopsis;
    private String title;
    private String url;

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns null for null input rather than throwing. A reply is accepted only when "status" is
     * 0; a missing status defaults to -1 and is rejected like any non-zero code, e.g. status 1
     * throws the service exception that ExcepFactor builds from the whole reply text.
     */
    public static Permission format(String jsonContent) throws MatrixException {
        if (jsonContent != null) {
            JsonWrapper json = new JsonWrapper(jsonContent);
            int errno = json.getInt("status", -1);
            if (errno != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonContent));
            }
            // Only the "res" subtree is passed on, so fields at the top level of the reply do not
            // reach the Permission.
            JsonWrapper jsonWrapper = new JsonWrapper(json.getJsonNode("res"));
            return formatTOObject(jsonWrapper.getRootNode());
        } else {
            return null;
        }
    }

    /**
     * Public so list parsers can convert single elements; a null node is rejected with E_JSON_NULL
     * instead of yielding an empty Permission.
     */
    public static Permission formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper json = new JsonWrapper(jsonNode);
        Permission permission = new Permission();
        permission.setLog(json.getString("log"));
        permission.setRemark(json.getString("remark"));
        permission.setSynopsis(json.getString("synopsis"));
        permission.setTitle(json.getString("title"));
        permission.setUrl(json.getString("url"));
        return permission;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "log='" + log + '\'' +
                ", remark='" + remark + '\'' +
                ", synopsis='" + synopsis + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
