/*
 * Loads the classpath resource user-model-mapping.properties once, during class initialisation,
 * into a static Properties object shared by every caller. The single enum constant MAPPING only
 * anchors that static holder.
 */
package com.lenovo.club.report.util;

import com.lenovo.club.commons.SDKLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public enum UserModelMappings {
    MAPPING;

    private static Properties value;

    static {
        value = new Properties();
        InputStream inputStream = null;
        try {
            inputStream = UserModelMappings.class.getResourceAsStream("/user-model-mapping.properties");
            value.load(inputStream);
        } catch (IOException e) {
            // On an IOException the object stays as it was when loading stopped.
            SDKLogger.error("load properties file error : ", e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                SDKLogger.error("close inputStream fail : ", e);
            }
        }
    }

    /**
     * Returns the shared instance itself, so changes a caller makes are seen by every other
     * caller.
     */
    public static Properties getValue() {
        return value;
    }
}
