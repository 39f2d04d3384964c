package com.lenovo.club.app.page.customize.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.lenovo.club.app.service.customize.model.KeyWordsAndFrameType;
import com.lenovo.club.app.widget.TagGroup;

/**
 * Tag whose display text is the wrapped creative keyword's name.
 */
public class PrivateBaiDuAiKeyWordsTag extends TagGroup.BaseTagData {
    public KeyWordsAndFrameType.Data.KeyWords keyWords;

    public PrivateBaiDuAiKeyWordsTag(Parcel parcel) {
        super(parcel);
        // Read in the order writeToParcel writes: base fields first, then keyWords.
        this.keyWords = (KeyWordsAndFrameType.Data.KeyWords) parcel.readSerializable();
    }

    public PrivateBaiDuAiKeyWordsTag(KeyWordsAndFrameType.Data.KeyWords keyWords) {
        this.keyWords = keyWords;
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
