/*
 * Holds one album's id, cover image id, folder name and image count, builds the cover's content
 * uri and the name to show, and can be passed in a Parcel.
 */
package play.club.gallery.model;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import play.club.gallery.R;

/**
 * A folder (bucket) of pictures, or the album of all pictures.
 */
public class Album implements Parcelable {

    /** Id of the album that holds every picture. */
    public static final String ALBUM_ID_ALL = String.valueOf(-1);

    private final String mId;
    private final long mCoverId;
    private final String mDisplayName;
    private final int mCount;

    public Album(String id, long coverId, String displayName, int count) {
        mId = id;
        mCoverId = coverId;
        mDisplayName = displayName;
        mCount = count;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other scrambles the fields.
     */
    protected Album(Parcel in) {
        mId = in.readString();
        mCoverId = in.readLong();
        mDisplayName = in.readString();
        mCount = in.readInt();
    }

    public String getId() {
        return mId;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(mId);
    }

    public int getCount() {
        return mCount;
    }

    public Uri buildCoverUri() {
        // Appends the cover id to the external images uri, so cover id 42 gives that uri with /42
        // appended.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mCoverId);
    }

    public String getDisplayName(Context context) {
        // The all album shows a string resource in place of its stored name.
        return isAll() ? context.getString(R.string.bga_pp_all_image) : mDisplayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeLong(mCoverId);
        dest.writeString(mDisplayName);
        dest.writeInt(mCount);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
