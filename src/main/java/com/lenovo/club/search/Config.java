/*
 * Holds one row of a comparison table: an id, a name, two flags and the text values listed under
 * it. formatTOObject fills every field from one JSON node, and CompareResut calls it once for each
 * entry of its config array.
 */
package com.lenovo.club.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.map.JsonNode;

public class Config implements Serializable {

    private String id; // 配置ID
    private String name;   // 配置名称
    private boolean isGroup;    // 是否分组(0:否，1:是)
    private boolean isSame; // 是否相同(0:否，1:是)
    private ArrayList<String> params;   //参数列表

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public boolean isSame() {
        return isSame;
    }

    public void setSame(boolean same) {
        isSame = same;
    }

    public ArrayList<String> getParams() {
        return params;
    }

    public void setParams(ArrayList<String> params) {
        this.params = params;
    }

    /**
     * 对比配置项转为对象
     * @param jConfig json对象
     * @return Config
     * @throws MatrixException
     */
    public static Config formatTOObject(JsonNode jConfig) throws MatrixException {
        // A null node raises E_JSON_NULL rather than returning an empty Config, so callers never
        // get a partial object for a missing entry.
        if (jConfig == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper json = new JsonWrapper(jConfig);

        Config config = new Config();
        config.setId(json.getString("id"));
        config.setName(json.getString("name"));
        // isGroup and isSame become true only when the JSON integer is exactly 1; 0, 2 or any
        // other value gives false.
        config.setGroup(json.getInt("isGroup") == 1);
        config.setSame(json.getInt("isSame") == 1);

        // The list node is read without a fallback, so each config entry must carry a list array.
        // Its items are copied in order as text, e.g. ["8GB","16GB"] becomes params [8GB, 16GB].
        Iterator jp = json.getJsonNode("list").getElements();

        config.params = new ArrayList<String>();
        while (jp.hasNext()) {
            JsonNode param = (JsonNode) jp.next();
            config.params.add(param.getTextValue());

        }
        return config;
    }

    @Override
    public String toString() {
        return "Config{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", isGroup=" + isGroup +
                ", isSame=" + isSame +
                ", params=" + params +
                '}';
    }
}
