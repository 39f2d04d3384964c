/*
 * Plain holder of user profile fields. Only nickname, address, birthday, mobile and email have
 * setters. gender, description, setting, deliveryAddress, deliveryName, extInfo, avatar and
 * register_channel have getters only, so they keep their defaults, null or 0, unless something
 * fills them by reflection.
 */
package com.lenovo.club.app.service.user.model;

/**
 * 新增/修改用户资料时提交的用户信息；未设置的字段保持默认值
 */
public class UserInfo {
    private String nickname;
    private String gender;
    private String address;
    private String description;
    /**
     * Stored as an int, so an unset birthday reads as 0, not null, and callers cannot tell it
     * apart from a birthday set to 0.
     */
    private int birthday;
    private String setting;
    private String deliveryAddress;
    private String deliveryName;
    private String extInfo;
    private String avatar;
    private String mobile;
    private String email;
    /**
     * Defaults to 0 and has no setter, so a UserInfo filled only through its setters reports 0
     * from getRegister_channel.
     */
    private int register_channel;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public String getSetting() {
        return setting;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getRegister_channel() {
        return register_channel;
    }
}
