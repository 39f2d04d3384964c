/*
 * Holds one versioned key/value setting with its group name, read from a JSON object by
 * formatTOObject. ConfigMap uses it for each of its named entries. The fields are public and are
 * also exposed through getters and setters.
 */
package com.lenovo.club.notice;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 推送消息配置.
 **/
public class Config implements Serializable {

    /**
     * 配置键值的版本
     */
    public int version;

    /**
     * 配置键值key
     */
    public String configKey;

    /**
     * 配置键值
     */
    public String configValue;

    /**
     * 分组名称
     */
    public String groupName;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Rejects a null node with E_JSON_NULL, raised through MatrixExceptionHelper. Otherwise it
     * copies version, configKey, configValue and groupName, using those exact JSON field names,
     * into a new instance.
     */
    public static Config formatTOObject(JsonNode root) throws MatrixException {
        if (root == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(root);
        Config config = new Config();

        config.setVersion(jsonWrapper.getInt("version"));
        config.setConfigKey(jsonWrapper.getString("configKey"));
        config.setConfigValue(jsonWrapper.getString("configValue"));
        config.setGroupName(jsonWrapper.getString("groupName"));
        return config;
    }

    @Override
    public String toString() {
        // Quotes the three string fields and prints version bare, for example Config{version=2,
        // configKey='k', configValue='30', groupName='g'}.
        return "Config{" +
                "version=" + version +
                ", configKey='" + configKey + '\'' +
                ", configValue='" + configValue + '\'' +
                ", groupName='" + groupName + '\'' +
                '}';
    }
}
