/*
 * Wraps one media store image id, builds its content uri from it, and can be passed in a Parcel.
 */
package play.club.gallery.model;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * One picture of the device's media store.
 */
public class Picture implements Parcelable {

    private final long mId;

    public Picture(long id) {
        mId = id;
    }

    /**
     * Reads back the single long that writeToParcel writes.
     */
    protected Picture(Parcel in) {
        mId = in.readLong();
    }

    /** The picture of the cursor's current row (which must hold the _ID column). */
    public static Picture valueOf(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the _ID
        // column, rather than reading some other column.
        return new Picture(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
    }

    public long getId() {
        return mId;
    }

    public Uri buildContentUri() {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
    }

    public static final Creator<Picture> CREATOR = new Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel source) {
            return new Picture(source);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };
}
