package com.lenovo.club.app.page.user;

/**
 * Posted on the EventBus when the user picked a nickname and avatar in PersonalNickImgDialog:
 * the nickname, the avatar url, and whose they are (isShop: 2 club, 1 mall).
 */
public class PersonalNickMsgEvent {

    private final String nickname;
    private final String imgUrl;
    private final int isShop;

    public PersonalNickMsgEvent(String nickname, String imgUrl, int isShop) {
        this.nickname = nickname;
        this.imgUrl = imgUrl;
        this.isShop = isShop;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsShop() {
        return isShop;
    }
}
