/*
 * Callback that receives each response's headers as a name-to-value map.
 */
package com.lenovo.club.commons.http;

import java.util.Map;

public interface HttpHeaderListener {
    void parseHeader(Map<String, String> map);
}
