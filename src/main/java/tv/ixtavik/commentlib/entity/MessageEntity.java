/*
 * Turns a JSON message object into a MessageEntity with an optional nested ContentDTO, and lets
 * both travel through Android Parcels. jsonToMessageEntity copies three top-level strings, and
 * builds a ContentDTO through jsonToContentDTO only when a "content" object is present. For
 * parceling, each class has writeToParcel, a Parcel constructor and readFromParcel, and all three
 * must handle fields in one shared order. The outer class writes its ContentDTO as a nested
 * Parcelable, so that class's own order applies inside it. Keys missing from the JSON give empty
 * strings, false or 0 rather than null.
 */
package tv.ixtavik.commentlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MessageEntity implements Parcelable {

    /**
     * Holds the top-level "msg_type" as text; the content object's own "msg_type" is parsed
     * separately as an Integer into ContentDTO.msgType.
     */
    private String msgType;
    private String serviceType;
    private String action;
    /**
     * Stays null when the JSON had no "content" object or the parcel carried a null here, so
     * readers of getContent must allow for null.
     */
    private ContentDTO content;

    public MessageEntity() {
    }

    /**
     * Needs a non-null JSONObject, since every step calls it. For {"msg_type":"x","action":"a"}
     * the result has msgType "x" and action "a". Its serviceType is "" because optString returns
     * an empty string for a missing key, and its content is null.
     */
    public static MessageEntity jsonToMessageEntity(JSONObject jsonObject) {
        String tempMsgType = jsonObject.optString("msg_type");
        String tempServiceType = jsonObject.optString("service_type");
        MessageEntity entity = new MessageEntity();

        String action = jsonObject.optString("action");
        entity.setMsgType(tempMsgType);
        entity.setServiceType(tempServiceType);
        entity.setAction(action);
        // optJSONObject gives null both when "content" is absent and when it holds a non-object
        // such as a string, and either case returns the entity without content.
        JSONObject jsonContent = jsonObject.optJSONObject("content");
        if (null == jsonContent) {
            return entity;
        }
        ContentDTO contentDTO = ContentDTO.jsonToContentDTO(jsonContent);
        entity.setContent(contentDTO);
        return entity;
    }

    /**
     * Used by CREATOR; reads the four values in exactly the order writeToParcel writes them, since
     * a Parcel has no field names and a changed order would shift every later value.
     */
    protected MessageEntity(Parcel in) {
        msgType = in.readString();
        serviceType = in.readString();
        action = in.readString();
        // The ContentDTO class loader lets the Parcel find ContentDTO.CREATOR for the nested
        // object; a null written by writeParcelable reads back as null.
        content = in.readParcelable(ContentDTO.class.getClassLoader());
    }


    /**
     * Refills an existing instance with the same reads as the Parcel constructor, so any field
     * added to writeToParcel must be added here as well.
     */
    public void readFromParcel(Parcel in) {
        msgType = in.readString();
        serviceType = in.readString();
        action = in.readString();
        content = in.readParcelable(ContentDTO.class.getClassLoader());
    }


    /**
     * Required by Parcelable so Android can rebuild instances; createFromParcel delegates to the
     * Parcel constructor and newArray only allocates.
     */
    public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
        @Override
        public MessageEntity createFromParcel(Parcel in) {
            return new MessageEntity(in);
        }

        @Override
        public MessageEntity[] newArray(int size) {
            return new MessageEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the layout that both read paths depend on.
        dest.writeString(msgType);
        dest.writeString(serviceType);
        dest.writeString(action);
        // writeParcelable records the class name and then calls ContentDTO.writeToParcel with the
        // same flags; a null content is written as a null marker.
        dest.writeParcelable(content, flags);
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setContent(ContentDTO content) {
        this.content = content;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public ContentDTO getContent() {
        return content;
    }

    public String getAction() {
        return action;
    }

    /**
     * Appends content through ContentDTO.toString, or "null" when there is none.
     */
    @Override
    public String toString() {
        return "MessageEntity{" +
                "msgType='" + msgType + '\'' +
                ", serviceType='" + serviceType + '\'' +
                ", action='" + action + '\'' +
                ", content=" + content +
                '}';
    }

    /**
     * Body of a message: flags, numeric ids and text fields copied from the "content" JSON object,
     * parceled field by field in the order shared by its Parcel constructor, readFromParcel and
     * writeToParcel.
     */
    public static class ContentDTO implements Parcelable {

        /**
         * Boxed types let a field be null, for instance on an instance made with the no-argument
         * constructor; jsonToContentDTO always fills every one of them.
         */
        private Boolean isAdmin;
        private Boolean isPushed;
        private Integer msgType;
        private Integer priority;
        private Integer id;
        /**
         * Filled from the "user_id" key as a string, separate from userId, which comes from the
         * "userid" key as an int.
         */
        private String userHashId;
        private Integer userId;
        private String dateline;
        private String username;
        private String message;
        private String avatar;
        private String title;
        private String outerId;
        private String assignId;

        public ContentDTO() {
        }

        /**
         * Reads each key with opt methods, so a missing or unusable key becomes false, 0 or an
         * empty string instead of throwing. For {"user_id":"abc","userid":42} the result has
         * userHashId "abc", userId 42, id 0 and isAdmin false.
         */
        public static ContentDTO jsonToContentDTO(JSONObject jsonObject) {
            ContentDTO dto = new ContentDTO();
            boolean isAdmin = jsonObject.optBoolean("is_admin");
            boolean isPushed = jsonObject.optBoolean("is_pushed");
            int msgType = jsonObject.optInt("msg_type");
            int priority = jsonObject.optInt("priority");
            int id = jsonObject.optInt("id");

            String userId = jsonObject.optString("user_id");
            int userid = jsonObject.optInt("userid");
            String dateline = jsonObject.optString("dateline");
            String username = jsonObject.optString("username");

            String message = jsonObject.optString("message");
            String avatar = jsonObject.optString("avatar");
            String title = jsonObject.optString("title");
            String outerId = jsonObject.optString("outer_id");
            // assignId is filled from the "assing_id" key, so a payload must use that exact key
            // for it to be non-empty.
            String assignId = jsonObject.optString("assing_id");

            dto.setAdmin(isAdmin);
            dto.setPushed(isPushed);
            dto.setMsgType(msgType);
            dto.setPriority(priority);
            dto.setId(id);

            dto.setUserHashId(userId);
            dto.setUserId(userid);
            dto.setDateline(dateline);
            dto.setUsername(username);

            dto.setMessage(message);
            dto.setAvatar(avatar);
            dto.setTitle(title);
            dto.setOuterId(outerId);
            dto.setAssignId(assignId);
            return dto;
        }


        /**
         * Reads the fourteen fields in writeToParcel's order; readValue returns the boxed value or
         * null, matching how writeValue stored it.
         */
        protected ContentDTO(Parcel in) {
            isAdmin = (Boolean) in.readValue(Boolean.class.getClassLoader());
            isPushed = (Boolean) in.readValue(Boolean.class.getClassLoader());
            msgType = (Integer) in.readValue(Integer.class.getClassLoader());
            priority = (Integer) in.readValue(Integer.class.getClassLoader());
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            userHashId = in.readString();
            userId = (Integer) in.readValue(Integer.class.getClassLoader());
            dateline = in.readString();
            username = in.readString();
            message = in.readString();
            avatar = in.readString();
            title = in.readString();
            outerId = in.readString();
            assignId = in.readString();
        }


        /**
         * Performs the same reads as the Parcel constructor to reuse an existing instance, and
         * must stay in step with writeToParcel field by field.
         */
        public void readFromParcel(Parcel in) {
            isAdmin = (Boolean) in.readValue(Boolean.class.getClassLoader());
            isPushed = (Boolean) in.readValue(Boolean.class.getClassLoader());
            msgType = (Integer) in.readValue(Integer.class.getClassLoader());
            priority = (Integer) in.readValue(Integer.class.getClassLoader());
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            userHashId = in.readString();
            userId = (Integer) in.readValue(Integer.class.getClassLoader());
            dateline = in.readString();
            username = in.readString();
            message = in.readString();
            avatar = in.readString();
            title = in.readString();
            outerId = in.readString();
            assignId = in.readString();
        }

        public static final Creator<ContentDTO> CREATOR = new Creator<ContentDTO>() {
            @Override
            public ContentDTO createFromParcel(Parcel in) {
                return new ContentDTO(in);
            }

            @Override
            public ContentDTO[] newArray(int size) {
                return new ContentDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue stores a type tag before each boxed value, so nulls survive the round
            // trip, while the String fields go through writeString.
            dest.writeValue(isAdmin);
            dest.writeValue(isPushed);
            dest.writeValue(msgType);
            dest.writeValue(priority);
            dest.writeValue(id);
            dest.writeString(userHashId);
            dest.writeValue(userId);
            dest.writeString(dateline);
            dest.writeString(username);
            dest.writeString(message);
            dest.writeString(avatar);
            dest.writeString(title);
            dest.writeString(outerId);
            dest.writeString(assignId);
        }

        public void setAdmin(Boolean admin) {
            isAdmin = admin;
        }

        public void setPushed(Boolean pushed) {
            isPushed = pushed;
        }

        public void setMsgType(Integer msgType) {
            this.msgType = msgType;
        }

        public void setPriority(Integer priority) {
            this.priority = priority;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setOuterId(String outerId) {
            this.outerId = outerId;
        }

        public void setAssignId(String assignId) {
            this.assignId = assignId;
        }

        public Boolean getAdmin() {
            return isAdmin;
        }

        public Boolean getPushed() {
            return isPushed;
        }

        public Integer getMsgType() {
            return msgType;
        }

        public Integer getPriority() {
            return priority;
        }

        public Integer getId() {
            return id;
        }

        public Integer getUserId() {
            return userId;
        }

        public String getDateline() {
            return dateline;
        }

        public String getUsername() {
            return username;
        }

        public String getMessage() {
            return message;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getOuterId() {
            return outerId;
        }

        public String getAssignId() {
            return assignId;
        }

        public String getUserHashId() {
            return userHashId;
        }

        public void setUserHashId(String userHashId) {
            this.userHashId = userHashId;
        }

        @Override
        public String toString() {
            // Labels userHashId as "userId" and userId as "userid", matching the JSON keys those
            // fields are parsed from rather than the field names.
            return "ContentDTO{" +
                    "isAdmin=" + isAdmin +
                    ", isPushed=" + isPushed +
                    ", msgType=" + msgType +
                    ", priority=" + priority +
                    ", id=" + id +
                    ", userId='" + userHashId + '\'' +
                    ", userid=" + userId +
                    ", dateline='" + dateline + '\'' +
                    ", username='" + username + '\'' +
                    ", message='" + message + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", title='" + title + '\'' +
                    ", outerId='" + outerId + '\'' +
                    ", assignId='" + assignId + '\'' +
                    '}';
        }
    }
}
