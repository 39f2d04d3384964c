/*
 * Converts longitude/latitude pairs between WGS-84, GCJ-02 and BD-09, and each public method
 * returns a new {lon, lat} array. The WGS/GCJ pair shares one offset from delta(): wgs84togcj02
 * adds it and gcj02towgs84 subtracts it. The reverse step computes the offset at the GCJ point
 * rather than the original WGS point, so a round trip leaves a small residual. BD-09 is only
 * reached through GCJ-02, so bd09towgs84 and wgs84tobd09 chain two conversions. Points outside
 * outOfChina's box pass the WGS/GCJ steps unchanged.
 */
package com.lenovo.club.app.util;

/**
 * 坐标系转换：WGS-84（GPS）、GCJ-02（国测局）、BD-09（百度）。返回 {经度, 纬度}
 */
public class CoordinateTransformUtil {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * Removes BD-09's fixed 0.0065/0.006 shift first, then corrects radius and angle in polar form
     * using the shifted coordinates.
     */
    public static double[] bd09togcj02(double bdLon, double bdLat) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }

    /**
     * Mirrors bd09togcj02 in reverse order: the polar corrections are applied first, then the
     * 0.0065/0.006 shift is added back.
     */
    public static double[] gcj02tobd09(double lng, double lat) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    public static double[] bd09towgs84(double bdLon, double bdLat) {
        double[] gcj = bd09togcj02(bdLon, bdLat);
        return gcj02towgs84(gcj[0], gcj[1]);
    }

    public static double[] wgs84tobd09(double lng, double lat) {
        double[] gcj = wgs84togcj02(lng, lat);
        return gcj02tobd09(gcj[0], gcj[1]);
    }

    /**
     * Outside the box the same values come back in a new array, so callers can always index [0]
     * and [1].
     */
    public static double[] wgs84togcj02(double lng, double lat) {
        if (outOfChina(lng, lat)) {
            return new double[]{lng, lat};
        }
        double[] d = delta(lng, lat);
        return new double[]{lng + d[0], lat + d[1]};
    }

    /**
     * The offset is evaluated at the GCJ input, not at the unknown WGS point, which is why the
     * result only approximates the true inverse.
     */
    public static double[] gcj02towgs84(double lng, double lat) {
        if (outOfChina(lng, lat)) {
            return new double[]{lng, lat};
        }
        double[] d = delta(lng, lat);
        return new double[]{lng - d[0], lat - d[1]};
    }

    /**
     * Gets raw offsets from transformLat/transformLng with the point taken relative to (105, 35),
     * then turns them into degrees. Latitude is divided by the meridian radius term
     * A(1-EE)/(magic·sqrtmagic). Longitude is divided by the parallel radius A/sqrtmagic·cos(lat),
     * so the longitude offset grows toward the poles. It returns {dlng, dlat}, which is the order
     * both callers add or subtract.
     */
    private static double[] delta(double lng, double lat) {
        double dlat = transformLat(lng - 105.0, lat - 35.0);
        double dlng = transformLng(lng - 105.0, lat - 35.0);
        double radlat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radlat);
        magic = 1 - EE * magic * magic;
        double sqrtmagic = Math.sqrt(magic);
        dlat = (dlat * 180.0) / ((A * (1 - EE)) / (magic * sqrtmagic) * Math.PI);
        dlng = (dlng * 180.0) / (A / sqrtmagic * Math.cos(radlat) * Math.PI);
        return new double[]{dlng, dlat};
    }

    /**
     * Polynomial plus periodic sine terms in the shifted coordinates; the value is a raw quantity
     * that delta scales into degrees.
     */
    private static double transformLat(double lng, double lat) {
        double ret = -100.0 + 2.0 * lng + 3.0 * lat + 0.2 * lat * lat + 0.1 * lng * lat + 0.2 * Math.sqrt(Math.abs(lng));
        ret += (20.0 * Math.sin(6.0 * lng * Math.PI) + 20.0 * Math.sin(2.0 * lng * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lat * Math.PI) + 40.0 * Math.sin(lat / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(lat / 12.0 * Math.PI) + 320 * Math.sin(lat * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double lng, double lat) {
        double ret = 300.0 + lng + 2.0 * lat + 0.1 * lng * lng + 0.1 * lng * lat + 0.1 * Math.sqrt(Math.abs(lng));
        ret += (20.0 * Math.sin(6.0 * lng * Math.PI) + 20.0 * Math.sin(2.0 * lng * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lng * Math.PI) + 40.0 * Math.sin(lng / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(lng / 12.0 * Math.PI) + 300.0 * Math.sin(lng / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * A plain rectangle in degrees with strict comparisons, so a point lying exactly on an edge
     * counts as inside.
     */
    private static boolean outOfChina(double lng, double lat) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }
}
