/*
 * Callback with no arguments, used to signal that a redraw is due.
 */
package com.lenovo.club.app.widget;

/**
 * 图片异步加载完成后通知重绘（PraiseUsersView 的头像）
 */
public interface OnNotifDrawListener {
    void onNotifDraw();
}
