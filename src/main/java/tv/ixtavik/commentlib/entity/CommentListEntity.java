/*
 * Holds one page of comments with its paging counters, parsed from a JSON object by jsonToEntity
 * and moved between components as a Parcelable. Each element of the "data" array becomes a
 * CommentEntity through that class's own jsonToEntity. The list is parcelled as a typed list using
 * CommentEntity.CREATOR.
 */
package tv.ixtavik.commentlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentListEntity implements Parcelable {

    private int size; // 每条页数
    private int totalSize; // 总数
    private int pageIndex; // 页码

    private List<CommentEntity> mComments; // 评论列表

    public CommentListEntity() {
    }

    protected CommentListEntity(Parcel in) {
        readFromParcel(in);
    }

    /**
     * A null input gives an entity with zero counters, and the JSON key "total" feeds totalSize.
     * When "data" is absent or empty, the method returns before assigning a list, so getComments
     * yields null, not an empty list.
     */
    public static CommentListEntity jsonToEntity(JSONObject commentListJson) {
        CommentListEntity entity = new CommentListEntity();
        if (null == commentListJson) {
            return entity;
        }
        entity.setSize(commentListJson.optInt("size"));
        entity.setTotalSize(commentListJson.optInt("total"));
        entity.setPageIndex(commentListJson.optInt("page_index"));

        // 获取评论列表
        JSONArray dataJson = commentListJson.optJSONArray("data");
        if (null == dataJson || dataJson.length() == 0) {
            return entity;
        }

        List<CommentEntity> comments = new ArrayList<CommentEntity>();
        for (int i = 0; i < dataJson.length(); i++) {
            // A non-object element makes optJSONObject return null, and CommentEntity.jsonToEntity
            // turns that into a blank entity, so the list keeps one entry per array slot.
            JSONObject commentJson = dataJson.optJSONObject(i);
            CommentEntity commentEntity = CommentEntity.jsonToEntity(commentJson);
            comments.add(commentEntity);
        }
        entity.setComments(comments);

        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A labelled summary of the paging counters only; unlike toString, it leaves out the comment
     * list.
     */
    public String function() {
        return "CommentListEntity{" +
                "size(每条页数)=" + size +
                ", totalSize(总数)=" + totalSize +
                ", pageIndex(页码)=" + pageIndex +
                '}';
    }

    public List<CommentEntity> getComments() {
        return this.mComments;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getSize() {
        return size;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * The order must match writeToParcel. A null list written by writeTypedList reads back as null
     * here, so the null from an empty page survives a round trip.
     */
    public void readFromParcel(Parcel in) {
        this.size = in.readInt();
        this.totalSize = in.readInt();
        this.pageIndex = in.readInt();
        this.mComments = in.createTypedArrayList(CommentEntity.CREATOR);
    }

    public void setComments(List<CommentEntity> comments) {
        this.mComments = comments;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "CommentListEntity{" +
                "size=" + size +
                ", totalSize=" + totalSize +
                ", pageIndex=" + pageIndex +
                ", mComments=" + mComments +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.size);
        dest.writeInt(this.totalSize);
        dest.writeInt(this.pageIndex);
        dest.writeTypedList(this.mComments);
    }

    public static final Parcelable.Creator<CommentListEntity> CREATOR = new Parcelable.Creator<CommentListEntity>() {
        @Override
        public CommentListEntity createFromParcel(Parcel in) {
            return new CommentListEntity(in);
        }

        @Override
        public CommentListEntity[] newArray(int size) {
            return new CommentListEntity[size];
        }
    };
}
