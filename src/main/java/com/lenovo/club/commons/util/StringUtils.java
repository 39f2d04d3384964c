package com.lenovo.club.commons.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Builds url?k=v&... with UTF-8 encoded values and unencoded keys, each pair ending with "&".
     * A null or empty map returns url unchanged. The map is left as it is.
     */
    public static String getParameterUrl(Map<String, String> map, String url) throws UnsupportedEncodingException {
        StringBuilder parameterUrl = new StringBuilder(url);
        if (map != null && !map.isEmpty()) {
            parameterUrl.append("?");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                parameterUrl.append(entry.getKey()).append("=")
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8")).append("&");
            }
        }
        return parameterUrl.toString();
    }
}
