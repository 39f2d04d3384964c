/*
 * Holds a room id and a room URL as plain strings, with no checks, so either may be null or empty.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class ToAppLiveParams {

    private String roomId;
    private String roomURL;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomURL() {
        return roomURL;
    }

    public void setRoomURL(String roomURL) {
        this.roomURL = roomURL;
    }

    @Override
    public String toString() {
        // Each value is wrapped in quotes, so an unset roomId prints as roomId='null' rather than
        // being skipped.
        return "ToAppLiveParams{" +
                "roomId='" + roomId + '\'' +
                ", roomURL='" + roomURL + '\'' +
                '}';
    }
}
