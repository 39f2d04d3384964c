/*
 * A built-in emoji held as its string. It can be made from a code point, a char or a string, and
 * two instances are equal when their strings are equal. As a Parcelable it carries only that
 * string.
 */
package com.rockerhieu.emojicon.defaultemoji.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rockerhieu.emojicon.commom.AbsEmojicon;

/**
 * 系统 emoji：以 Unicode 字符串表示的一个表情
 */
public class Emojicon implements AbsEmojicon {

    private String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    protected Emojicon(Parcel in) {
        emoji = in.readString();
    }

    /**
     * Code points above the BMP become a surrogate pair. For example, 0x1F600 gives a string of
     * length 2.
     */
    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(newString(codePoint));
    }

    /**
     * Only covers single-char emoji. Use fromCodePoint for anything above U+FFFF.
     */
    public static Emojicon fromChar(char ch) {
        return new Emojicon(Character.toString(ch));
    }

    public static Emojicon fromChars(String chars) {
        return new Emojicon(chars);
    }

    public static String newString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    @Override
    public String getEmoji() {
        return emoji;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashing both use the emoji string alone, so equal instances can serve as
        // the same map key.
        return o instanceof Emojicon && emoji != null && emoji.equals(((Emojicon) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji == null ? 0 : emoji.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The one field is read back by the protected constructor.
        dest.writeString(emoji);
    }

    public static final Creator<Emojicon> CREATOR = new Creator<Emojicon>() {
        @Override
        public Emojicon createFromParcel(Parcel in) {
            return new Emojicon(in);
        }

        @Override
        public Emojicon[] newArray(int size) {
            return new Emojicon[size];
        }
    };
}
