/* Stand-in for com.danikula.videocache.headers.HeaderInjector (video cache library, not served): extra request headers for a video url. */
package com.danikula.videocache.headers;

import java.util.Map;

public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
