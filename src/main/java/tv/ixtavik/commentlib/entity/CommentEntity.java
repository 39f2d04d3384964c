/*
 * Holds one chat comment, built either from a server JSON object by jsonToEntity or from a Parcel,
 * and passed between Android components through the Parcelable contract. jsonToEntity feeds each
 * key through the setters. Along the way setDateline parses the timestamp string into epoch
 * milliseconds, and the message is normalised through Html.fromHtml. compareTo orders comments by
 * priority and then by dateline. equals and hashCode identify a comment by id and userId alone, so
 * collections treat a re-received copy as the same comment. writeToParcel and readFromParcel must
 * list the fields in the same order.
 */
package tv.ixtavik.commentlib.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class CommentEntity implements Parcelable, Comparable {

    /**
     * Besides marking the message type, compareTo substitutes this value for a priority of 0, so
     * an unset priority ranks the same as a normal one.
     */
    public static final int NORMAL_MESSAGE = 10; // 普通聊天

    private boolean isAdmin; // 是否管理员发送
    private boolean isPushed; // 是否已经发送过弹幕
    private int msgType; // 消息类型(10 普通聊天；20 口令红包；30 打赏记录)
    private int priority; // 评论优先级 0 不显示 10 普通 大于1000000000的时间戳 置顶
    private int id; // 消息id
    private String userId; // 评论用户id
    private int userid; // 用户id
    /**
     * Epoch milliseconds, filled by setDateline from a date string rather than stored as received.
     */
    private long dateline; // 评论时间
    private String username; // 评论用户名
    private String message; // 评论内容
    private String avatar; // 用户头像
    private String title; // 用户头衔
    /**
     * jsonToEntity stores the raw "replys" value here as a String; the field is typed Object and
     * crosses the parcel through writeValue/readValue.
     */
    private Object replys; // 回复消息
    private int replyCount; // 回复消息数量

    public CommentEntity() {
    }

    protected CommentEntity(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Parses the pattern yyyy-MM-dd'T'HH:mm:ssZ, where the trailing Z takes a numeric offset such
     * as +0800, with the formatter's zone set to the ID "IST". The Date is created before parsing
     * so that a failed parse returns the current time instead of null. For example, the empty
     * string that optString yields for a missing key gives now.
     */
    public static Date istToDate(String istDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        sdf.setTimeZone(TimeZone.getTimeZone("IST"));
        Date d = new Date();
        try {
            d = sdf.parse(istDate);
        } catch (ParseException e) {
            // 解析失败时使用当前时间
        }
        return d;
    }

    public static CommentEntity jsonToEntity(JSONObject commentJson) {
        CommentEntity entity = new CommentEntity();

        // A null object yields a blank entity (zero numbers, null strings) rather than null.
        if (null == commentJson) {
            return entity;
        }

        entity.setIsAdmin(commentJson.optBoolean("is_admin"));
        entity.setIsPushed(commentJson.optBoolean("is_pushed"));
        entity.setMsgType(commentJson.optInt("msg_type"));
        entity.setPriority(commentJson.optInt("priority"));
        entity.setId(commentJson.optInt("id"));
        entity.setUserId(commentJson.optString("user_id"));
        entity.setUserid(commentJson.optInt("userid"));
        entity.setDateline(commentJson.optString("dateline"));
        entity.setUsername(commentJson.optString("username"));
        entity.setAvatar(commentJson.optString("avatar"));
        entity.setTitle(commentJson.optString("title"));
        entity.setReplys(commentJson.optString("replys"));
        entity.setReplyCount(commentJson.optInt("reply_count"));

        String message = commentJson.optString("message");
        // Newlines become <br> before HTML parsing because Html.fromHtml treats raw newlines as
        // whitespace. The tags turn back into line breaks, so "a\nb" survives as two lines, while
        // other tags are stripped and entities decoded.
        if (!TextUtils.isEmpty(message)) {
            message = message.replace("\n", "<br>");
        }
        message = Html.fromHtml(message).toString();
        entity.setMessage(message);

        return entity;
    }

    /**
     * Sorts higher priority first and, among equal priorities, later dateline first. For example,
     * if this comment has priority 0 (treated as 10) and the other has 20, the result is 20 - 10 =
     * 10, which is positive, so this comment sorts after the other. The argument must be a
     * CommentEntity, or the cast throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        CommentEntity entity = (CommentEntity) o;
        int entityPriority = entity.getPriority();
        if (entityPriority == 0) {
            entityPriority = CommentEntity.NORMAL_MESSAGE;
        }

        int priority = getPriority();
        if (priority == 0) {
            priority = CommentEntity.NORMAL_MESSAGE;
        }
        int result = entityPriority - priority;
        if (result == 0) {
            result = Long.compare(entity.getDateline(), getDateline());
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Matches on id and userId only; all other fields may differ. Any argument that is not a
        // CommentEntity, including null, is not equal.
        if (!(obj instanceof CommentEntity)) {
            return false;
        }
        CommentEntity entity = (CommentEntity) obj;
        return entity.getId() == getId() && TextUtils.equals(entity.getUserId(), getUserId());
    }

    /**
     * Prints the same fields as toString, but each label carries its meaning in parentheses;
     * toString prints bare field names.
     */
    public String function() {
        return "CommentEntity{" +
                "isAdmin(是否管理员发送)=" + isAdmin +
                ", isPushed(是否发送了弹幕)=" + isPushed +
                ", msgType(消息类型 10 普通聊天； 20 口令红包；30 打赏记录)=" + msgType +
                ", priority(评论优先级 0不显示，10 普通  大于1000000000的时间戳 置顶)=" + priority +
                ", id(消息id)=" + id +
                ", userId(评论用户id)='" + userId + '\'' +
                ", userid(用户id)=" + userid +
                ", dateline(评论时间)=" + dateline +
                ", username(评论用户名)='" + username + '\'' +
                ", message(评论内容)='" + message + '\'' +
                ", avatar(用户头像)='" + avatar + '\'' +
                ", title(用户头衔)='" + title + '\'' +
                ", replys(回复消息)=" + replys +
                ", replyCount(回复消息数量)=" + replyCount +
                '}';
    }

    /**
     * A value starting with "//" gets the "https:" scheme prefixed, and anything else, including
     * null, is returned unchanged. toString and the parcel use the stored value, not this adjusted
     * one.
     */
    public String getAvatar() {
        String avatarUrl = avatar;
        if (avatarUrl != null && avatarUrl.startsWith("//")) {
            avatarUrl = "https:" + avatarUrl;
        }
        return avatarUrl;
    }

    public long getDateline() {
        return dateline;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getPriority() {
        return priority;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public Object getReplys() {
        return replys;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Hashes the concatenation of id and userId, so id 5 and userId "u1" give the key "5u1".
     * Entities equal under equals therefore share a hash, and a null userId contributes the text
     * "null".
     */
    @Override
    public int hashCode() {
        String key = getId() + getUserId();
        return key.hashCode();
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isPushed() {
        return isPushed;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and each boolean comes back
     * from a single byte where nonzero means true. Reordering either method without the other
     * shifts every later field.
     */
    public void readFromParcel(Parcel in) {
        isAdmin = in.readByte() != 0;
        isPushed = in.readByte() != 0;
        msgType = in.readInt();
        priority = in.readInt();
        id = in.readInt();
        userId = in.readString();
        userid = in.readInt();
        dateline = in.readLong();
        username = in.readString();
        message = in.readString();
        avatar = in.readString();
        title = in.readString();
        // readValue restores replys using the type tag that writeValue wrote ahead of it.
        replys = in.readValue(Object.class.getClassLoader());
        replyCount = in.readInt();
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Unlike the other setters, this takes a string and stores its parsed epoch milliseconds; an
     * unparseable string records the current time.
     */
    public void setDateline(String dateline) {
        this.dateline = CommentEntity.istToDate(dateline).getTime();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setIsPushed(boolean pushed) {
        isPushed = pushed;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setReplys(Object replys) {
        this.replys = replys;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "CommentEntity{" +
                "isAdmin=" + isAdmin +
                ", isPushed=" + isPushed +
                ", msgType=" + msgType +
                ", priority=" + priority +
                ", id=" + id +
                ", userId='" + userId + '\'' +
                ", userid=" + userid +
                ", dateline=" + dateline +
                ", username='" + username + '\'' +
                ", message='" + message + '\'' +
                ", avatar='" + avatar + '\'' +
                ", title='" + title + '\'' +
                ", replys=" + replys +
                ", replyCount=" + replyCount +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isAdmin ? 1 : 0));
        dest.writeByte((byte) (isPushed ? 1 : 0));
        dest.writeInt(msgType);
        dest.writeInt(priority);
        dest.writeInt(id);
        dest.writeString(userId);
        dest.writeInt(userid);
        dest.writeLong(dateline);
        dest.writeString(username);
        dest.writeString(message);
        dest.writeString(avatar);
        dest.writeString(title);
        dest.writeValue(replys);
        dest.writeInt(replyCount);
    }

    /**
     * Required by Parcelable; delegates to the protected constructor, which runs readFromParcel.
     */
    public static final Parcelable.Creator<CommentEntity> CREATOR = new Parcelable.Creator<CommentEntity>() {
        @Override
        public CommentEntity createFromParcel(Parcel in) {
            return new CommentEntity(in);
        }

        @Override
        public CommentEntity[] newArray(int size) {
            return new CommentEntity[size];
        }
    };
}
