/*
 * Holds a platform user's identity, contact and profile fields and carries them between components
 * as a Parcelable. The login channel is a PlatformType enum, parcelled as its short name string.
 * getEnumByName restores it by scanning the enum's constants reflectively for a matching getName
 * result. The protected constructor and readFromParcel read the same sequence that writeToParcel
 * writes, so all three must change together.
 */
package tv.ixtavik.commentlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MDPlatformUser implements Parcelable {

    /**
     * 用户登录类型
     * 渠道：dingding是钉钉、weixin是微信、weibo是微博、qq是QQ、openwx是微信unionid、assign是分配账号
     */
    private PlatformType type;
    /**
     * 用户id
     */
    private String actId;
    /**
     * 用户open_id
     */
    private String userOpenId;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 过期时间戳》》毫秒
     */
    private String expireTimeMiles;
    /**
     * 用户昵称
     */
    private String nick;
    /**
     * 用户头像
     */
    private String avatarUrl;

    public MDPlatformUser() {

    }

    /**
     * Duplicates readFromParcel field for field; a type string that matches no constant leaves
     * type null.
     */
    protected MDPlatformUser(Parcel in) {
        String typeString = in.readString();
        type = this.getEnumByName(PlatformType.class, "getName", typeString);
        actId = in.readString();
        userOpenId = in.readString();
        phone = in.readString();
        expireTimeMiles = in.readString();
        nick = in.readString();
        avatarUrl = in.readString();
    }

    /**
     * Calls the named no-argument method on every constant of clazz and returns the first one
     * whose result's text equals name, so "openwx" returns TYPE_WEIXIN_UINIONID. A reflection
     * failure is printed and, like a name with no match, produces null.
     */
    private <T extends Enum<T>> T getEnumByName(Class<T> clazz, String methodName, String name) {
        try {
            T[] enumArray = clazz.getEnumConstants();
            Method method = clazz.getDeclaredMethod(methodName);
            for (T item : enumArray) {
                // toString on the invoked result lets the lookup work with any return type, and
                // contentEquals then compares the characters.
                if (method.invoke(item).toString().contentEquals(name)) {
                    return item;
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActId() {
        return actId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getExpireTimeMiles() {
        return expireTimeMiles;
    }

    public String getNick() {
        return nick;
    }

    public String getPhone() {
        return phone;
    }

    public PlatformType getType() {
        return type;
    }

    public String getUserOpenId() {
        return userOpenId;
    }

    /**
     * Same order as writeToParcel: type name, actId, userOpenId, phone, expireTimeMiles, nick,
     * avatarUrl.
     */
    public void readFromParcel(Parcel in) {
        String typeString = in.readString();
        type = this.getEnumByName(PlatformType.class, "getName", typeString);
        actId = in.readString();
        userOpenId = in.readString();
        phone = in.readString();
        expireTimeMiles = in.readString();
        nick = in.readString();
        avatarUrl = in.readString();
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setExpireTimeMiles(String expireTimeMiles) {
        this.expireTimeMiles = expireTimeMiles;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(PlatformType type) {
        this.type = type;
    }

    public void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }

    /**
     * type must be set before parcelling, as getName is called on it directly; the other fields
     * may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type.getName());
        dest.writeString(this.actId);
        dest.writeString(this.userOpenId);
        dest.writeString(this.phone);
        dest.writeString(this.expireTimeMiles);
        dest.writeString(this.nick);
        dest.writeString(this.avatarUrl);
    }

    public static final Parcelable.Creator<MDPlatformUser> CREATOR = new Parcelable.Creator<MDPlatformUser>() {
        @Override
        public MDPlatformUser createFromParcel(Parcel in) {
            return new MDPlatformUser(in);
        }

        @Override
        public MDPlatformUser[] newArray(int size) {
            return new MDPlatformUser[size];
        }
    };

    /**
     * Each constant carries the channel string used in the parcel. getEnumByName matches on
     * getName, so these strings must stay distinct.
     */
    public enum PlatformType {

        TYPE_WEIXIN("weixin"),
        TYPE_WEIBO("weibo"),
        TYPE_QQ("qq"),
        TYPE_WEIXIN_UINIONID("openwx"),
        TYPE_DINGDING("dingding"),
        TYPE_ASSIGN("assign");

        private String name;

        PlatformType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
