/*
 * Parses the push-configuration response. format checks the envelope's status and then passes the
 * res object to formatTOObject, which reads its configMap node into a ConfigMap that in turn
 * parses each Config.
 */
package com.lenovo.club.notice;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 推送配置列表.
 **/
public class PushConfigs implements Serializable {

    /**
     * 配置键值对
     */
    private ConfigMap configMap;

    public ConfigMap getConfigMap() {
        return configMap;
    }

    public void setConfigMap(ConfigMap configMap) {
        this.configMap = configMap;
    }

    /**
     * A null string returns null instead of throwing. Status 0 means success. Any other value,
     * including the -1 fallback passed to getInt, throws the service exception that ExcepFactor
     * builds from the whole JSON text.
     */
    public static PushConfigs format(String jsonString) throws MatrixException {
        if (jsonString != null) {
            JsonWrapper root = new JsonWrapper(jsonString);
            int status = root.getInt("status", -1);
            if (status == 0) {
                JsonWrapper builder = new JsonWrapper(root.getJsonNode("res"));
                return formatTOObject(builder.getRootNode());
            } else {
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor
                                .getServiceExcepByJson(jsonString));
            }
        }
        return null;
    }

    public static PushConfigs formatTOObject(JsonNode root) throws MatrixException {
        if (root == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(root);
        PushConfigs configs = new PushConfigs();

        // An absent configMap node is allowed and leaves configMap null, while a null root fails
        // with E_JSON_NULL.
        JsonNode config = jsonWrapper.getJsonNode("configMap");
        if( config != null){
            configs.setConfigMap(ConfigMap.formatTOObject(config));
        }
        return configs;
    }

    @Override
    public String toString() {
        return "PushConfigs{" +
                "configMap=" + configMap +
                '}';
    }
}
