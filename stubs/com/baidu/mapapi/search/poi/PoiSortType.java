/* Stand-in for com.baidu.mapapi.search.poi.PoiSortType (Baidu map SDK, not served): the order of nearby results. */
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    distance_from_near_to_far
}
