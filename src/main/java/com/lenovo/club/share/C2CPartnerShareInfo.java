/*
 * Holds a C2C partner's share text and the expected cash and rights-point rewards, built from a
 * server response by format. Format first requires the response status to be 0 and then copies the
 * string fields from the "res" object. The activity id and group id come from a nested "activity"
 * object inside res, not from res itself. Every field is a String, so any numbers or times arrive
 * as the server wrote them.
 */
package com.lenovo.club.share;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 封装 C-2-C合伙人 分享信息实体类
 */
public class C2CPartnerShareInfo {

    /** 标题 */
    private String title;
    /** 内容 */
    private String content;
    /** 现金预期 */
    private String cash;
    /** 权益点预期 */
    private String rightsPoints;
    /** C-2-C合伙人活动id*/
    private String activityId;
    /** C-2-C合伙人活动GroupId*/
    private String groupId;
    /** C-2-C合伙人结束时间*/
    private String activityEndTime;

    /**
     * 获取 分享标题
     */
    public String getTitle() {
         return title;
     }

    /**
     * 设置 分享标题
     * @param title 分享标题
     */
    public void setTitle(String title) {
         this.title = title;
     }

    /**
     * 获取 分享内容
     */
    public String getContent() {
         return content;
     }

    /**
     * 设置 分享内容
     * @param content 分享内容
     */
    public void setContent(String content) {
         this.content = content;
     }

    /**
     * 获取 分享现金预期
     */
    public String getCash() {
         return cash;
     }

    /**
     * 设置 分享现金预期
     * @param cash 分享现金预期
     */
    public void setCash(String cash) {
         this.cash = cash;
     }

    /**
     * 获取 分享权益点预期
     */
    public String getRightsPoints() {
         return rightsPoints;
     }

    /**
     * 设置 分享权益点预期
     * @param rightsPoints 权益点预期
     */
    public void setRightsPoints(String rightsPoints) {
         this.rightsPoints = rightsPoints;
     }

    /**
     * 获取 C-2-C合伙人活动id
     */
    public String getActivityId() {
         return activityId;
     }

    /**
     * 设置 C-2-C合伙人活动id
     * @param activityId 活动id
     */
    public void setActivityId(String activityId) {
         this.activityId = activityId;
     }

    /**
     * 获取 C-2-C合伙人活动groupId
     */
    public String getGroupId() {
         return groupId;
     }

    /**
     * 设置 C-2-C合伙人活动groupId
     * @param groupId 活动groupId
     */
    public void setGroupId(String groupId) {
         this.groupId = groupId;
     }

    /**
     * 获取 C-2-C合伙人活动结束时间
     */
    public String getActivityEndTime() {
         return activityEndTime;
     }

    /**
     * 设置 C-2-C合伙人活动结束时间
     * @param activityEndTime 结束时间
     */
    public void setActivityEndTime(String activityEndTime) {
         this.activityEndTime = activityEndTime;
     }

    /**
     * json字符串转成实体类对象
     * @param resultJson json字符串
     * @return
     * @throws MatrixException
     */
    public static C2CPartnerShareInfo format(String resultJson) throws MatrixException{
         // A null response gives null instead of an exception, so callers must check for null.
         if(resultJson != null){
             JsonWrapper wrapper = new JsonWrapper(resultJson);
             // If status is missing, the default of -1 applies, so a response without status is
             // treated as a failure.
             int status= wrapper.getInt("status", -1);
             if(status != 0) {
                 // The service error is built from the whole response text, not just from the
                 // status value.
                 throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(resultJson));
             }
             JsonNode resJson = wrapper.getJsonNode("res");
             // A successful status with no res object also returns null, so callers cannot tell
             // this case apart from a null input.
             if(resJson == null){
                 return null;
             }else{
                 JsonWrapper jsonWrapper =  new JsonWrapper(resJson);
                 C2CPartnerShareInfo shareInfo = new C2CPartnerShareInfo();
                 shareInfo.setTitle(jsonWrapper.getString("title"));
                 shareInfo.setContent(jsonWrapper.getString("content"));
                 shareInfo.setCash(jsonWrapper.getString("cash"));
                 shareInfo.setRightsPoints(jsonWrapper.getString("rightsPoints"));
                 shareInfo.setActivityEndTime(jsonWrapper.getString("activityEndTime"));
                 // The activity object is optional. When it is absent, activityId and groupId stay
                 // null while the other fields are still filled in.
                 JsonNode activityJson = jsonWrapper.getJsonNode("activity");
                 if(activityJson != null){
                     JsonWrapper activityWrapper =  new JsonWrapper(activityJson);
                     shareInfo.setActivityId(activityWrapper.getString("id"));
                     shareInfo.setGroupId(activityWrapper.getString("groupId"));
                 }
                 return shareInfo;
             }
         }else {
            return null;
         }
     }


    @Override
    public String toString() {
        // Each field is printed inside single quotes, so a null shows as 'null' and an empty
        // string shows as ''.
        return "C2CPartnerShareInfo{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", cash='" + cash + '\'' +
                ", rightsPoints='" + rightsPoints + '\'' +
                ", activityId='" + activityId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", activityEndTime='" + activityEndTime + '\'' +
                '}';
    }
}
