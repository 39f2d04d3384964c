/*
 * Describes one photo: its image URI, a date, selection and upload flags, a cropped-image path and
 * a list of tags. It can be written to an Android Parcel and rebuilt from one. Items sort newest
 * first, and two items count as equal when their image URIs match. The tags convert one by one
 * into camera Tag objects.
 */
package play.club.clubtag.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lenovo.club.camera.Tag;

import java.util.ArrayList;
import java.util.List;

public class PhotoItem implements Parcelable, Comparable<PhotoItem> {

    private String imageUri;//图片路径uri
    private long date;
    private boolean checked; // 是否被选中
    private String cropPicPath; //裁剪图片路径

    private boolean uploaded;//是否已上传服务器

    private List<TagItem> tags = new ArrayList<>();

    public PhotoItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone
     * misreads every later field.
     */
    protected PhotoItem(Parcel in) {
        this.imageUri = in.readString();
        this.date = in.readLong();
        this.checked = in.readByte() != 0;
        this.cropPicPath = in.readString();
        this.uploaded = in.readByte() != 0;
        this.tags = in.createTypedArrayList(TagItem.CREATOR);
    }

    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };

    public PhotoItem(String uri, long date) {
        this.imageUri = uri;
        this.date = date;
        this.uploaded = false;
    }

    /**
     * Returns the live list, so changes made by callers alter this item's tags.
     */
    public List<TagItem> getTags() {
        return tags;
    }

    public void setTags(List<TagItem> datas) {
        // Clearing first means passing this item's own getTags list empties it, and a null
        // argument throws at addAll after the tags are already gone.
        this.tags.clear();
        this.tags.addAll(datas);
    }

    public void addTag(TagItem tagItem) {
        this.tags.add(tagItem);
    }


    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getCropPicPath() {
        return cropPicPath;
    }

    public void setCropPicPath(String cropPicPath) {
        this.cropPicPath = cropPicPath;
    }

    /**
     * True only when a non-empty image URI equals the crop path; an empty or null URI gives false
     * even if the crop path is empty too.
     */
    public boolean isSamePath() {
        if (TextUtils.isEmpty(imageUri)) {
            return false;
        } else {
            return imageUri.equals(cropPicPath);
        }
    }

    /**
     * Larger dates sort first, compared in steps of 1000. Example: this 3500, another 5000 gives
     * 5000/1000 = 5 against 3500/1000 = 3, so this goes after. Dates in the same step of 1000
     * compare as equal. A null argument sorts before this item.
     */
    @Override
    public int compareTo(PhotoItem another) {
        if (another == null) {
            return 1;
        }
        return Long.compare(another.getDate() / 1000, this.date / 1000);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor; each boolean is stored
        // as one byte, 1 for true.
        dest.writeString(this.imageUri);
        dest.writeLong(this.date);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.cropPicPath);
        dest.writeByte(this.uploaded ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.tags);
    }

    @Override
    public boolean equals(Object mo) {
        // Identity rests on the image URI alone, so items with the same URI but different tags or
        // dates are equal, matching hashCode below.
        if (!(mo instanceof PhotoItem)) {
            return false;
        }
        PhotoItem item = (PhotoItem) mo;
        return TextUtils.equals(this.imageUri, item.getImageUri());
    }

    @Override
    public int hashCode() {
        return imageUri == null ? 0 : imageUri.hashCode();
    }

    public List<Tag> parseTags() {
        // The tag list is null only when rebuilt from a parcel that held a null list, and then
        // null is returned.
        if (tags == null) return null;
        List<Tag> list = new ArrayList<>();
        for (TagItem tagItem : tags
                ) {
            list.add(tagItem.parseTag());
        }
        return list;

    }
}
