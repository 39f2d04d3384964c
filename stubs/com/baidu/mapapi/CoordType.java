/* Stand-in for com.baidu.mapapi.CoordType (Baidu map SDK, not served): the coordinate system of the map SDK. */
package com.baidu.mapapi;

public enum CoordType {
    GCJ02
}
