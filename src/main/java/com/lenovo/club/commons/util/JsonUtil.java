/*
 * Tests a reply for status 0 through JsonWrapper. Null or malformed text throws, and a missing
 * status defaults to -1, which gives false.
 */
package com.lenovo.club.commons.util;

import com.lenovo.club.commons.MatrixException;

public class JsonUtil {

    private JsonUtil() {
    }

    /**
     * True when the reply's status is 0.
     */
    public static boolean formatToStatus(String json) throws MatrixException {
        return new JsonWrapper(json).getInt("status", -1) == 0;
    }
}
