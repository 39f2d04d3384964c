/*
 * Parcelable holder for seven int playback figures: app and system CPU, audio and video bitrate,
 * fps, and frame width and height. writeToParcel writes them in a fixed order, and both
 * readFromParcel and the Parcel constructor read them back in that same order. CREATOR builds new
 * instances through the constructor, while readFromParcel refills an existing object. Every field
 * starts at zero until a setter or a parcel read sets it.
 */
package com.ixtavik.yaguplayer.live.widget.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播播放器播放状态参数实体
 */
public class LivePlayerStatistics implements Parcelable {

    private int appCpu;
    private int audioBitrate;
    private int fps;
    private int height;
    private int systemCpu;
    private int videoBitrate;
    private int width;

    /**
     * Leaves every figure at zero.
     */
    public LivePlayerStatistics() {
    }

    public int getAppCpu() {
        return appCpu;
    }

    public void setAppCpu(int appCpu) {
        this.appCpu = appCpu;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSystemCpu() {
        return systemCpu;
    }

    public void setSystemCpu(int systemCpu) {
        this.systemCpu = systemCpu;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Lists all seven fields by name, for logging.
     */
    @Override
    public String toString() {
        return "LivePlayerStatistics{" +
                "appCpu=" + appCpu +
                ", audioBitrate=" + audioBitrate +
                ", fps=" + fps +
                ", height=" + height +
                ", systemCpu=" + systemCpu +
                ", videoBitrate=" + videoBitrate +
                ", width=" + width +
                '}';
    }

    /**
     * Returns 0 because the object holds only ints.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here is appCpu, audioBitrate, fps, height, systemCpu, videoBitrate, width. Both
     * readers must match it, so adding a field means changing all three places together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.appCpu);
        dest.writeInt(this.audioBitrate);
        dest.writeInt(this.fps);
        dest.writeInt(this.height);
        dest.writeInt(this.systemCpu);
        dest.writeInt(this.videoBitrate);
        dest.writeInt(this.width);
    }

    /**
     * Overwrites this instance's fields in place, reading in the same order writeToParcel wrote
     * them.
     */
    public void readFromParcel(Parcel source) {
        this.appCpu = source.readInt();
        this.audioBitrate = source.readInt();
        this.fps = source.readInt();
        this.height = source.readInt();
        this.systemCpu = source.readInt();
        this.videoBitrate = source.readInt();
        this.width = source.readInt();
    }

    /**
     * Used by CREATOR; it repeats the read order of readFromParcel.
     */
    protected LivePlayerStatistics(Parcel in) {
        this.appCpu = in.readInt();
        this.audioBitrate = in.readInt();
        this.fps = in.readInt();
        this.height = in.readInt();
        this.systemCpu = in.readInt();
        this.videoBitrate = in.readInt();
        this.width = in.readInt();
    }

    /**
     * Lets Parcel and Bundle code rebuild instances and typed arrays.
     */
    public static final Creator<LivePlayerStatistics> CREATOR = new Creator<LivePlayerStatistics>() {
        @Override
        public LivePlayerStatistics createFromParcel(Parcel source) {
            return new LivePlayerStatistics(source);
        }

        @Override
        public LivePlayerStatistics[] newArray(int size) {
            return new LivePlayerStatistics[size];
        }
    };
}
