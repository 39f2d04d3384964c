/*
 * Stand-in for com.baidu.location.BDLocation (Baidu location SDK, not served): one location fix
 * (coordinates, accuracy, direction, result type, address). Plain fields, so Gson stores it as the
 * app's cache does.
 */
package com.baidu.location;

public class BDLocation {
    /** Result type of a failed fix: no location could be determined. */
    public static final int TypeCriteriaException = 62;

    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private int locType;
    private String locationDescribe;
    private Address addr;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setAddr(Address addr) {
        this.addr = addr;
    }

    public Address getAddress() {
        return addr;
    }

    public String getAddrStr() {
        return addr == null ? null : addr.address;
    }

    public String getProvince() {
        return addr == null ? null : addr.province;
    }

    public String getCity() {
        return addr == null ? null : addr.city;
    }

    public String getCityCode() {
        return addr == null ? null : addr.cityCode;
    }

    public String getDistrict() {
        return addr == null ? null : addr.district;
    }

    public String getTown() {
        return addr == null ? null : addr.town;
    }

    public String getStreet() {
        return addr == null ? null : addr.street;
    }

    public String getStreetNumber() {
        return addr == null ? null : addr.streetNumber;
    }
}
