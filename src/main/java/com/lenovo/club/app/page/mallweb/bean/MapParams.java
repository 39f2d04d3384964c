/*
 * Holds a map location as four text fields with getters and setters; nothing here parses or checks
 * them.
 */
package com.lenovo.club.app.page.mallweb.bean;

/**
 * Place shown on the map: coordinates, its name and the coordinate system.
 */
public class MapParams {
    /**
     * The coordinates stay strings, so a reader must parse them and deal with empty or malformed
     * values. coordinateType says which system they are in.
     */
    private String latitude;
    private String longitude;
    private String position;
    private String coordinateType;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(String coordinateType) {
        this.coordinateType = coordinateType;
    }
}
