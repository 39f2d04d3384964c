/*
 * Immutable message whose single flag is fixed at construction and read through isHide.
 */
package com.lenovo.club.app.widget.behaver;

/**
 * EventBus 消息：列表滚动时通知页面收起（hide 为 true）或显示顶部菜单栏
 */
public class MenuMsg {

    private final boolean hide;

    public MenuMsg(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }
}
