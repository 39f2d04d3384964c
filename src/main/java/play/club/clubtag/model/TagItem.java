/*
 * Models a tag on an image, holding a name, an int type, a pixel position, a left-side flag and a
 * record count. It can be passed between Android components as a Parcelable and converted to and
 * from the camera library's Tag. parseTag turns pixels into fractions of the app's screen width.
 * parseFromTag and parseFromTagWithRadio multiply fractions back out by the screen width or by a
 * given width. The Parcel constructor and writeToParcel use one fixed field order.
 */
package play.club.clubtag.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lenovo.club.camera.Tag;

import java.io.Serializable;

import play.club.clubtag.App;

public class TagItem implements Serializable, Parcelable{
    /**
     * Each constant carries a Chinese label that toString returns. valueof maps a label back and
     * gives null for any other text. It is an instance method, and a null argument throws a
     * NullPointerException.
     */
    public enum Type{
        TEXT("文字"),//文字
        BRAND("品牌"),//品牌
        Position("地点");//地点
        public String valueString;//取值定义

        Type(String str) {
            this.valueString = str;
        }

        /**
         * Returns 3, the number of constants.
         */
        public static int size(){
            return Type.values().length;//获取枚举值个数
        }

        @Override
        public String toString(){
            return valueString;
        }
        public Type valueof(String str){
            if (str.equals("文字"))
                return TEXT;
            if (str.equals("品牌"))
                return BRAND;
            else if (str.equals("地点"))
                return Position;
            else
                return null;
        }
    }

    /**
     * Labels are "left" and "right"; valueof gives null for anything else and throws on null.
     */
    public enum Direction{
        Left("left"),//向左
        Right("right");//向右
        public String valueString;//取值定义

        Direction(String str) {
            this.valueString = str;
        }

        public static int size(){
            return Direction.values().length;//获取枚举值个数
        }

        @Override
        public String toString(){
            return valueString;
        }
        public Direction valueof(String str){
            if (str.equals("left"))
                return Left;
            else if (str.equals("right"))
                return Right;
            else
                return null;
        }
    }

    private long id;
    /**
     * A plain int; nothing in this class maps it to or from the Type enum.
     */
    private int type;
    private String name;
    private int xPixle=0;//单位px
    private int yPixle=0;//单位px
    private boolean left=false;//居于原点左侧
    private int recordCount;

    public TagItem() {

    }

    public TagItem(int type, String name) {
        this.type = type;
        this.name = name;
    }


    /**
     * Reads in the exact order writeToParcel writes: id, type, name, x, y, recordCount, then left
     * as a byte. Reordering either side shifts every later field.
     */
    protected TagItem(Parcel in) {
        id = in.readLong();
        type = in.readInt();
        name = in.readString();
        xPixle = in.readInt();
        yPixle = in.readInt();
        recordCount = in.readInt();
        left = in.readByte() != 0;
    }

    public boolean isLeft() {
        return left;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getxPixle() {
        return xPixle;
    }

    public void setxPixle(int xPixle) {
        this.xPixle = xPixle;
    }

    public int getyPixle() {
        return yPixle;
    }

    public void setyPixle(int yPixle) {
        this.yPixle = yPixle;
    }

    /**
     * Sets raw pixels with setX and setY and also width-relative fractions with setW and setH.
     * Both fractions are divided by screen width, y included.
     */
    public Tag parseTag() {
        Tag tag = new Tag();
        tag.setId(id);
        tag.setX(xPixle);
        tag.setY(yPixle);
        // Example: with screen width 1080, y 540 gives H = 540.1 / 1080 ≈ 0.5001, and y 0 gives
        // about 0.0000926.
        tag.setH((yPixle + 0.1f) / App.getApp().getScreenWidth());
        tag.setW((xPixle + 0.1f) / App.getApp().getScreenWidth());
        tag.setLeft(left);
        tag.setName(name);
        return tag;
    }

    /**
     * Tag 转 TagItem，坐标按屏幕宽度换算为像素
     */
    public static TagItem parseFromTag(Tag tag) {
        TagItem tagItem = new TagItem();
        tagItem.setId(tag.getId());
        tagItem.setLeft(tag.isLeft());
        // A null or empty name becomes the placeholder "标 签".
        tagItem.setName(TextUtils.isEmpty(tag.getName()) ? "标 签" : tag.getName());

        //W 为 -100 时按 1 计算
        if (tag.getW() == -100) {
            tag.setW(1);
        }
        // Example: with width 1080, W 0.5 gives 540, and a W of -100 that became 1 gives 1080. The
        // cast truncates toward zero.
        int wpx = ((int) (tag.getW() * App.getApp().getScreenWidth()));
        // Any other negative fraction collapses to pixel 0.
        tagItem.setxPixle(tag.getW()<0?0:wpx);
        int hpx = ((int) (tag.getH() * App.getApp().getScreenWidth()));
        tagItem.setyPixle(tag.getH()<0?0:hpx);
        return tagItem;
    }

    /**
     * Tag 转 TagItem，坐标按给定宽度换算为像素
     */
    public static TagItem parseFromTagWithRadio(Tag tag,int radioW) {
        TagItem tagItem = new TagItem();
        tagItem.setId(tag.getId());
        tagItem.setLeft(tag.isLeft());
        tagItem.setName(TextUtils.isEmpty(tag.getName()) ? "标 签" : tag.getName());
        tagItem.setxPixle((int) (tag.getW() * radioW));
        tagItem.setyPixle((int) (tag.getH() * radioW));
        return tagItem;
    }

    /**
     * The field order must stay identical to the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeInt(xPixle);
        dest.writeInt(yPixle);
        dest.writeInt(recordCount);
        dest.writeByte((byte) (left ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; it rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<TagItem> CREATOR = new Creator<TagItem>() {
        @Override
        public TagItem createFromParcel(Parcel in) {
            return new TagItem(in);
        }

        @Override
        public TagItem[] newArray(int size) {
            return new TagItem[size];
        }
    };
}
