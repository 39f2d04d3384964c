/* Stand-in for com.baidu.mapapi.search.poi.PoiIndoorResult (Baidu map SDK, not served): a POI search result type no call here produces. */
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
