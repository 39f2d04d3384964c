/*
 * A custom image emoji. Its text form wraps the name in braces, and its image is found by URL or
 * local path. It travels as a Parcelable by writing and reading its four string fields in one
 * fixed order.
 */
package com.rockerhieu.emojicon.customemoji.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rockerhieu.emojicon.commom.AbsEmojicon;

/**
 * 自定义（图片）表情：文字里写作 {name}，图片在 url（网络）或 path（本地解压后的文件）
 */
public class CustomEmojicon implements AbsEmojicon {

    /**
     * Any field may be null. Only name affects getEmoji().
     */
    private String name;
    private String url;
    private String fileName;
    private String path;

    public CustomEmojicon() {
    }

    /**
     * Must read the fields in the same order writeToParcel writes them: name, URL, file name, then
     * path.
     */
    protected CustomEmojicon(Parcel in) {
        name = in.readString();
        url = in.readString();
        fileName = in.readString();
        path = in.readString();
    }

    /**
     * 表情在文字中的写法 "{name}"
     */
    @Override
    public String getEmoji() {
        // For example, the name "smile" gives "{smile}". A null name gives an empty string.
        return name == null ? "" : "{" + name + "}";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(path);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<CustomEmojicon> CREATOR = new Creator<CustomEmojicon>() {
        @Override
        public CustomEmojicon createFromParcel(Parcel in) {
            return new CustomEmojicon(in);
        }

        @Override
        public CustomEmojicon[] newArray(int size) {
            return new CustomEmojicon[size];
        }
    };
}
