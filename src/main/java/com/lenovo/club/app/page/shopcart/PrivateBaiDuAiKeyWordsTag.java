/*
 * Tag for a TagGroup that carries a KeyWords value, shows its name as the tag text and can be
 * passed through a Parcel.
 */
package com.lenovo.club.app.page.shopcart;

import android.os.Parcel;
import android.os.Parcelable;

import com.lenovo.club.app.service.mall.model.KeyWords;
import com.lenovo.club.app.widget.TagGroup;

public class PrivateBaiDuAiKeyWordsTag extends TagGroup.BaseTagData {
    public KeyWords keyWords;

    public PrivateBaiDuAiKeyWordsTag(Parcel parcel) {
        super(parcel);
        // Reads keyWords after the superclass fields, matching the order writeToParcel writes
        // them; the two must stay in step.
        this.keyWords = (KeyWords) parcel.readSerializable();
    }


    public PrivateBaiDuAiKeyWordsTag(KeyWords keyWords) {
        this.keyWords = keyWords;
        // keyWords must not be null, since its name is read at once.
        text = keyWords.getName();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeSerializable(this.keyWords);
    }


    public static final Parcelable.Creator<PrivateBaiDuAiKeyWordsTag> CREATOR = new Parcelable.Creator<PrivateBaiDuAiKeyWordsTag>() {
        @Override
        public PrivateBaiDuAiKeyWordsTag createFromParcel(Parcel parcel) {
            return new PrivateBaiDuAiKeyWordsTag(parcel);
        }

        @Override
        public PrivateBaiDuAiKeyWordsTag[] newArray(int size) {
            return new PrivateBaiDuAiKeyWordsTag[size];
        }
    };
}
