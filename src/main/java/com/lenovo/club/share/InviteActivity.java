/*
 * Maps the invite-activity JSON returned by the service into an InviteActivity object graph.
 * format checks the response envelope's status and time and hands its res node to formatTOObject.
 * formatTOObject copies each field by key and passes nested objects to the static formatTOObject
 * of Member, PageCopy, Rewards or ShareCommand, and calls itself for a nested activity. Every one
 * of these parsers throws a MatrixException built from E_JSON_NULL when given a null node, so a
 * failure in any nested element aborts the whole parse. The outer class and all four nested
 * classes implement Serializable, so the parsed graph can be serialized as one unit.
 */
package com.lenovo.club.share;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 比酷邀请活动
 */
public class InviteActivity implements Serializable{
    //邀请活动名称
    private String activityName;
    /**
     * Kept as a String read from the activityId key, unlike userId, which is parsed as an int.
     */
    private String activityId;
    //邀请卡页面下面的广告图片URL
    private String adPicUrl;
    //点击邀请卡页面广告图的页面URL
    private String adUrl;
    //邀请奖励 如果奖励是谢谢参与 则显示THANKS
    private String awardExtra;
    //邀请奖励图片URL
    private String awardImage;
    //1.比酷豆 2 实物 3 优惠券 4谢谢参与 5 线下活动 6神秘大礼
    private int awardType;
    //邀请卡背景图片URL
    private String backgroundImage;
    //邀请活动对应的群组ID 与易信相关
    private String groupId;
    //邀请活动可以邀请的人数
    private int groupNumber;
    //邀请活动对应群组的状态： 1 表示群状态正常 10 表示群已满员（未领到个人礼品） 20 表示达到最大拉人记录（未领到邀请礼品） 99 表示群状态失效
    private int groupStatus;
    //活动是否专属于企业用户
    private boolean isEnterpriseActivity;
    //活动返回时 用户是否已经认证认证
    private boolean isEnterpriseUser;
    //是否参加了这个邀请活动
    private boolean isJoining;
    //用户是否是首次认证企业用户
    private boolean isNewEnterpriseUser;
    //活动是否有效
    private boolean isValidActivity;
    //活动规则
    private String rules;
    //活动状态 1 表示活动在奖品池中有奖品 2 表示活动在奖品池中没有奖品
    private int status;
    /**
     * Filled by formatTOObject calling itself on the activity key, and null when that key is
     * absent. The nested instance's time is never set, so it stays 0, and toString prints it
     * inline through its own toString.
     */
    private InviteActivity activity;
    //过期时间(毫秒)
    private long expired;
    //是否助力
    private boolean isHelp;
    //分享链接是否有效 群是否有效
    private boolean isValidGroup;
    //助力组成员信息
    private List<Member> members;
    /**
     * Taken as an int from the progress key with no range check, so whatever the server sends is
     * stored as is.
     */
    private int progress;
    private int userId;
    private String message;
    /**
     * Set only when the response carries a shareCommand object and otherwise left null, so callers
     * must check it before sharing.
     */
    private ShareCommand shareCommand;
    /**
     * Filled from the pageCopyList array in the server's order; no sorting by PageCopy.position is
     * done here.
     */
    private List<PageCopy> pageCopyList;
    /**
     * formatTOObject never reads this field. Only format sets it, from the top-level time key of
     * the envelope rather than from res.
     */
    private long time;
    //奖励信息 isValidGroup为true时有数据
    private Rewards rewards;
    //企业用户认证链接
    private String enterpriseCertificationUrl;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getAdPicUrl() {
        return adPicUrl;
    }

    public void setAdPicUrl(String adPicUrl) {
        this.adPicUrl = adPicUrl;
    }

    public String getAwardExtra() {
        return awardExtra;
    }

    public void setAwardExtra(String awardExtra) {
        this.awardExtra = awardExtra;
    }

    public String getAwardImage() {
        return awardImage;
    }

    public void setAwardImage(String awardImage) {
        this.awardImage = awardImage;
    }

    public int getAwardType() {
        return awardType;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public boolean isEnterpriseActivity() {
        return isEnterpriseActivity;
    }

    public void setEnterpriseActivity(boolean enterpriseActivity) {
        isEnterpriseActivity = enterpriseActivity;
    }

    public boolean isEnterpriseUser() {
        return isEnterpriseUser;
    }

    public void setEnterpriseUser(boolean enterpriseUser) {
        isEnterpriseUser = enterpriseUser;
    }

    public boolean isJoining() {
        return isJoining;
    }

    public void setJoining(boolean joining) {
        isJoining = joining;
    }

    public boolean isNewEnterpriseUser() {
        return isNewEnterpriseUser;
    }

    public void setNewEnterpriseUser(boolean newEnterpriseUser) {
        isNewEnterpriseUser = newEnterpriseUser;
    }

    public boolean isValidActivity() {
        return isValidActivity;
    }

    public void setValidActivity(boolean validActivity) {
        isValidActivity = validActivity;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public InviteActivity getActivity() {
        return activity;
    }

    public void setActivity(InviteActivity activity) {
        this.activity = activity;
    }

    public long getExpired() {
        return expired;
    }

    public void setExpired(long expired) {
        this.expired = expired;
    }

    public boolean isHelp() {
        return isHelp;
    }

    public void setHelp(boolean help) {
        isHelp = help;
    }

    public boolean isValidGroup() {
        return isValidGroup;
    }

    public void setValidGroup(boolean validGroup) {
        isValidGroup = validGroup;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this object.
     */
    public List<Member> getMembers() {
        return members;
    }

    /**
     * Stores the given reference unchanged; a later change to the caller's list is visible here.
     */
    public void setMembers(List<Member> members) {
        this.members = members;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ShareCommand getShareCommand() {
        return shareCommand;
    }

    public void setShareCommand(ShareCommand shareCommand) {
        this.shareCommand = shareCommand;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Rewards getRewards() {
        return rewards;
    }

    public void setRewards(Rewards rewards) {
        this.rewards = rewards;
    }

    public String getEnterpriseCertificationUrl() {
        return enterpriseCertificationUrl;
    }

    public void setEnterpriseCertificationUrl(String enterpriseCertificationUrl) {
        this.enterpriseCertificationUrl = enterpriseCertificationUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public List<PageCopy> getPageCopyList() {
        return pageCopyList;
    }

    /**
     * Stores the given reference unchanged, the same as setMembers.
     */
    public void setPageCopyList(List<PageCopy> pageCopyList) {
        this.pageCopyList = pageCopyList;
    }

    /**
     * json转化成邀请
     */
    public static InviteActivity format(String json) throws MatrixException {
        // Stays null for a null json, and also for a success response that has no res node. In
        // those two cases callers get null rather than an exception.
        InviteActivity inviteActivity=null;
        if (json != null) {
            JsonWrapper data = new JsonWrapper(json);
            // -1 is passed as the default, so a response without a status takes the error branch
            // the same way as any non-zero code.
            int resultCode = data.getInt("status", -1);
            if (resultCode == 0) {
                // Time is read from the envelope, not from res. For example,
                // {"status":0,"time":1000,"res":{...}} yields an object whose getTime() returns
                // 1000.
                long time = data.getLong("time");
                JsonNode node = data.getJsonNode("res");
                if (node != null) {
                    inviteActivity = formatTOObject(node);
                    // Must run after formatTOObject, because that method creates a fresh instance
                    // whose time is 0.
                    inviteActivity.setTime(time);
                }
            } else {
                // The whole raw json, not only the status code, is passed on to build the service
                // exception.
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        return inviteActivity;
    }

    /**
     * Builds one instance from a res-level node, reading each key through JsonWrapper. The nested
     * activity, rewards and shareCommand stay null when their nodes are missing. A null node
     * throws E_JSON_NULL instead of returning null; format avoids this by checking res first. An
     * exception from any nested parser propagates, and the partly filled object is dropped.
     */
    public static InviteActivity formatTOObject(JsonNode node) throws MatrixException {
        if(node == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper data = new JsonWrapper(node);
        InviteActivity inviteActivity = new InviteActivity();
        inviteActivity.setActivityName(data.getString("activityName"));
        inviteActivity.setActivityId(data.getString("activityId"));
        inviteActivity.setAdPicUrl(data.getString("adPicUrl"));
        inviteActivity.setAwardExtra(data.getString("awardExtra"));
        inviteActivity.setAwardImage(data.getString("awardImage"));
        inviteActivity.setAwardType(data.getInt("awardType"));
        inviteActivity.setBackgroundImage(data.getString("backgroundImage"));
        inviteActivity.setGroupId(data.getString("groupId"));
        inviteActivity.setGroupNumber(data.getInt("groupNumber"));
        inviteActivity.setGroupStatus(data.getInt("groupStatus"));
        inviteActivity.setEnterpriseActivity(data.getBoolean("isEnterpriseActivity"));
        inviteActivity.setEnterpriseUser(data.getBoolean("isEnterpriseUser"));
        inviteActivity.setJoining(data.getBoolean("isJoining"));
        inviteActivity.setNewEnterpriseUser(data.getBoolean("isNewEnterpriseUser"));
        inviteActivity.setValidActivity(data.getBoolean("isValidActivity"));
        inviteActivity.setRules(data.getString("rules"));
        inviteActivity.setStatus(data.getInt("status"));
        // The nested activity goes through this same method, so it can hold its own members,
        // rewards and a further activity. The nesting depth is limited only by the JSON.
        JsonNode inviteActNode = data.getJsonNode("activity");
        if (inviteActNode != null) {
            inviteActivity.setActivity(formatTOObject(inviteActNode));
        }
        inviteActivity.setExpired(data.getLong("expired"));
        inviteActivity.setHelp(data.getBoolean("isHelp"));
        inviteActivity.setValidGroup(data.getBoolean("isValidGroup"));
        inviteActivity.setEnterpriseCertificationUrl(data.getString("enterpriseCertificationUrl"));
        inviteActivity.setAdUrl(data.getString("adUrl"));
        // A list is created whenever an iterator comes back, so members is null only if the
        // iterator itself is null. Elements are parsed one at a time in array order, and a failing
        // element aborts the whole parse.
        Iterator<JsonNode> membersNode = data.getRootNode().getPath("members").getElements();
        if (membersNode != null) {
            inviteActivity.members = new ArrayList<>();
            while (membersNode.hasNext()) {
                JsonNode member = membersNode.next();
                inviteActivity.members.add(Member.formatTOObject(member));
            }
        }

        // Follows the same pattern as members: each array element goes to PageCopy.formatTOObject,
        // and the field is null only if the iterator is null.
        Iterator<JsonNode> pageCopysNode = data.getRootNode().getPath("pageCopyList").getElements();
        if (pageCopysNode != null) {
            inviteActivity.pageCopyList = new ArrayList<>();
            while (pageCopysNode.hasNext()) {
                JsonNode member = pageCopysNode.next();
                inviteActivity.pageCopyList.add(PageCopy.formatTOObject(member));
            }
        }

        inviteActivity.setProgress(data.getInt("progress"));
        inviteActivity.setUserId(data.getInt("userId"));
        inviteActivity.setMessage(data.getString("message"));
        // The rewards field comment says data is present when isValidGroup is true. Either way,
        // Rewards.formatTOObject is called only when the node exists.
        JsonNode rewardsNode = data.getJsonNode("rewards");
        if (rewardsNode != null) {
            inviteActivity.setRewards(Rewards.formatTOObject(rewardsNode));
        }
        // Uses the JsonNode overload of ShareCommand.formatTOObject, not the String one.
        JsonNode shareCommandNode = data.getJsonNode("shareCommand");
        if (shareCommandNode != null) {
            inviteActivity.setShareCommand(ShareCommand.formatTOObject(shareCommandNode));
        }
        return inviteActivity;
    }
    /**
     * Prints every field. Nested activity, members, rewards, shareCommand and pageCopyList are
     * printed through their own toString, so a chain of nested activities makes this string long.
     */
    @Override
    public String toString() {
        return "InviteActivity{" +
                "activityName='" + activityName + '\'' +
                ", activityId='" + activityId + '\'' +
                ", adPicUrl='" + adPicUrl + '\'' +
                ", adUrl='" + adUrl + '\'' +
                ", awardExtra='" + awardExtra + '\'' +
                ", awardImage='" + awardImage + '\'' +
                ", awardType=" + awardType +
                ", backgroundImage='" + backgroundImage + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupNumber=" + groupNumber +
                ", groupStatus=" + groupStatus +
                ", isEnterpriseActivity=" + isEnterpriseActivity +
                ", isEnterpriseUser=" + isEnterpriseUser +
                ", isJoining=" + isJoining +
                ", isNewEnterpriseUser=" + isNewEnterpriseUser +
                ", isValidActivity=" + isValidActivity +
                ", rules='" + rules + '\'' +
                ", status=" + status +
                ", activity=" + activity +
                ", expired=" + expired +
                ", isHelp=" + isHelp +
                ", isValidGroup=" + isValidGroup +
                ", members=" + members +
                ", progress=" + progress +
                ", userId=" + userId +
                ", message='" + message + '\'' +
                ", shareCommand=" + shareCommand +
                ", time=" + time +
                ", rewards=" + rewards +
                ", enterpriseCertificationUrl='" + enterpriseCertificationUrl + '\'' +
                ", pageCopyList=" + pageCopyList +
                '}';
    }
    /**
     * 助力成员
     */
    public static class Member implements Serializable {
        //头像地址
        private String avatar;
        //用户ID
        private int id;
        //昵称
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Reads avatar, id and nickname from the node. A null node throws E_JSON_NULL, and
         * InviteActivity.formatTOObject lets that exception propagate.
         */
        public static Member formatTOObject(JsonNode node) throws MatrixException {
            if(node == null){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
            }
            JsonWrapper data = new JsonWrapper(node);
            Member member = new Member();
            member.setAvatar(data.getString("avatar"));
            member.setId(data.getInt("id"));
            member.setNickname(data.getString("nickname"));
            return member;
        }

        @Override
        public String toString() {
            return "Member{" +
                    "avatar='" + avatar + '\'' +
                    ", id=" + id +
                    ", nickname='" + nickname + '\'' +
                    '}';
        }
    }
    /**
     * 分享排版信息
     */
    public static class PageCopy implements Serializable {
        //位置：负数就是放在比酷豆之前，正数就是放到比酷豆之后
        private int position;
        //文案
        private String content;

        /**
         * The field comment gives meaning only to the sign: negative places the text before the
         * coin amount, positive after. For example, -1 and -5 both go before it.
         */
        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Reads content and position from the node, and throws E_JSON_NULL on a null node, as the
         * other nested parsers do.
         */
        public static PageCopy formatTOObject(JsonNode node) throws MatrixException {
            if(node == null){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
            }
            JsonWrapper data = new JsonWrapper(node);
            PageCopy pageCopy = new PageCopy();
            pageCopy.setContent(data.getString("content"));
            pageCopy.setPosition(data.getInt("position"));
            return pageCopy;
        }

        @Override
        public String toString() {
            return "PageCopy{" +
                    "position=" + position +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

    /**
     * 奖励信息
     */
    public static class Rewards implements Serializable {

        //奖励id
        private int bagId;
        //该奖励区分是否为寄卷信息
        private int isDelivery;
        //奖励状态-1待领取 1即将发放 2已发放 3失败,
        // 4发放中(这个状态仅针对实物类型红包，仅在引流活动页面反馈给用户) 5发货中
        private int status;
        //0谢谢参与 1比酷豆 2实物 3优惠券 4线下活动 5神秘大礼
        private int type;
        //与类型相关：比酷豆形态为固定文案、实物形态为商品名+规格、优惠券形态为优惠券内容（满减或折扣）、
        // 线下活动形态为活动名称、神秘大礼形态为固定文案或者为即将发货、优惠券已添加至个人账户
        private String value;

        public int getBagId() {
            return bagId;
        }

        public void setBagId(int bagId) {
            this.bagId = bagId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getIsDelivery() {
            return isDelivery;
        }

        public void setIsDelivery(int isDelivery) {
            this.isDelivery = isDelivery;
        }
        /**
         * Reads five keys, keeping isDelivery as an int rather than a boolean. The field comments
         * number type from 0 to 5, while InviteActivity.awardType runs from 1 to 6; thank-you is 0
         * here but 4 there, so the two codes must not be compared directly.
         */
        public static Rewards formatTOObject(JsonNode node) throws MatrixException {
            if(node == null){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
            }
            JsonWrapper data = new JsonWrapper(node);
            Rewards rewards = new Rewards();
            rewards.setBagId(data.getInt("bagId"));
            rewards.setIsDelivery(data.getInt("isDelivery"));
            rewards.setStatus(data.getInt("status"));
            rewards.setType(data.getInt("type"));
            rewards.setValue(data.getString("value"));
            return rewards;
        }

        @Override
        public String toString() {
            return "Rewards{" +
                    "bagId=" + bagId +
                    ", status=" + status +
                    ", type=" + type +
                    ", value='" + value + '\'' +
                    ", isDelivery='" + isDelivery + '\'' +
                    '}';
        }
    }
    /**
     * 分享资源
     */
    public static class ShareCommand implements Serializable{
        //易信分享图片资源地址
        private String data;
        //分享类型 1.文本 2.图片 3.网页 4.APP link 10.音频 11.视频
        private int type;
        //分享链接地址
        private String targetUrl;
        //封面
        private String cover;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        /**
         * The JsonNode overload, used when the share command is embedded in a larger response such
         * as InviteActivity.
         */
        public static ShareCommand formatTOObject(JsonNode node) throws MatrixException {
            if(node == null){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
            }
            JsonWrapper data = new JsonWrapper(node);
            ShareCommand shareCommand = new ShareCommand();
            shareCommand.setData(data.getString("data"));
            shareCommand.setTargetUrl(data.getString("targetUrl"));
            shareCommand.setType(data.getInt("type"));
            shareCommand.setCover(data.getString("cover"));
            return shareCommand;
        }
        /**
         * Parses a raw JSON string through the String constructor of JsonWrapper and reads the
         * same four keys as the node overload. Both overloads must be kept in step when a key is
         * added.
         */
        public static ShareCommand formatTOObject(String jsonValue) throws MatrixException {
            if(jsonValue == null){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
            }
            JsonWrapper data = new JsonWrapper(jsonValue);
            ShareCommand shareCommand = new ShareCommand();
            shareCommand.setData(data.getString("data"));
            shareCommand.setTargetUrl(data.getString("targetUrl"));
            shareCommand.setType(data.getInt("type"));
            shareCommand.setCover(data.getString("cover"));
            return shareCommand;
        }

        @Override
        public String toString() {
            return "ShareCommand{" +
                    "data='" + data + '\'' +
                    ", type=" + type +
                    ", targetUrl='" + targetUrl + '\'' +
                    ", cover='" + cover + '\'' +
                    '}';
        }
    }
}
