/*
 * Adapts a MallSearchTag into TagGroup tag data. The tag's name becomes the inherited text, and
 * the whole tag travels through Parcel round trips by Java serialization after the base fields.
 */
package com.lenovo.club.app.page.search.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lenovo.club.app.widget.TagGroup;
import com.lenovo.club.mall.beans.search.MallSearchTag;

public class MallFilterTag extends TagGroup.BaseTagData {

    /**
     * Android uses this creator to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MallFilterTag> CREATOR = new Parcelable.Creator<MallFilterTag>() {
        @Override
        public MallFilterTag[] newArray(int size) {
            return new MallFilterTag[size];
        }

        @Override
        public MallFilterTag createFromParcel(Parcel source) {
            return new MallFilterTag(source);
        }

    };

    private MallSearchTag mMallSearchTag;

    public MallFilterTag(MallSearchTag searchTag) {
        this.mMallSearchTag = searchTag;
        this.text = searchTag.getSearchTagName();
    }

    public MallSearchTag getMallSearchTag() {
        return mMallSearchTag;
    }

    public MallFilterTag(Parcel in) {
        super(in);
        // Reads in the same order writeToParcel writes: base fields first, then the serialized
        // tag; changing the order on either side breaks restoring.
        this.mMallSearchTag = (MallSearchTag) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields so the Parcel constructor can read it back last.
        dest.writeSerializable(this.mMallSearchTag);
    }
}
