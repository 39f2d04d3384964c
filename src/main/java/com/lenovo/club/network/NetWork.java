/*
 * Models one service station from JSON: name, address, phone, city code, distance, latitude and
 * longitude, service hours with a description, and a background image. formatTOObject rejects a
 * null node and copies ten string keys into setters in declaration order, and toString prints them
 * in that order. Coordinates and distance stay text, so any map or sorting logic must parse them
 * itself. The cityCode key here is camel-case, unlike the citycode key in City.
 */
package com.lenovo.club.network;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 服务网点
 */
public class NetWork implements Serializable {

    private static final long serialVersionUID = 1L;

    private String stationname;
    private String address;
    private String phone;
    private String cityCode;
    /**
     * A string as sent; comparing two distances as strings orders them by characters, so 10 sorts
     * before 9.
     */
    private String distance;
    /**
     * lat and lng are separate strings; nothing here parses them or checks their range.
     */
    private String lat;
    private String lng;
    /**
     * servicetime and servicetime_desc come from two keys, the second keeping its underscore in
     * both the key and the accessor names.
     */
    private String servicetime;
    private String servicetime_desc;
    private String bgImg;

    public String getStationname() {
        return stationname;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getServicetime() {
        return servicetime;
    }

    public void setServicetime(String servicetime) {
        this.servicetime = servicetime;
    }

    public String getServicetime_desc() {
        return servicetime_desc;
    }

    public void setServicetime_desc(String servicetime_desc) {
        this.servicetime_desc = servicetime_desc;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    /**
     * A null node raises the E_JSON_NULL MatrixException; every key is read with getString,
     * including lat, lng and distance.
     */
    public static NetWork formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        NetWork bean = new NetWork();
        bean.setStationname(jw.getString("stationname"));
        bean.setAddress(jw.getString("address"));
        bean.setPhone(jw.getString("phone"));
        bean.setCityCode(jw.getString("cityCode"));
        bean.setDistance(jw.getString("distance"));
        bean.setLat(jw.getString("lat"));
        bean.setLng(jw.getString("lng"));
        bean.setServicetime(jw.getString("servicetime"));
        bean.setServicetime_desc(jw.getString("servicetime_desc"));
        bean.setBgImg(jw.getString("bgImg"));
        return bean;
    }

    @Override
    public String toString() {
        // Example: stationname S and distance 1.2 with the rest unset prints
        // NetWork{stationname=S, address=null, phone=null, cityCode=null, distance=1.2, lat=null,
        // and null for the last four.
        return "NetWork{"
                + "stationname=" + stationname
                + ", address=" + address
                + ", phone=" + phone
                + ", cityCode=" + cityCode
                + ", distance=" + distance
                + ", lat=" + lat
                + ", lng=" + lng
                + ", servicetime=" + servicetime
                + ", servicetime_desc=" + servicetime_desc
                + ", bgImg=" + bgImg
                + '}';
    }
}
