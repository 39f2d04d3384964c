/*
 * Click payload whose flag tells which part was tapped.
 */
package com.lenovo.club.app.common.recycleradapterv2;

/**
 * 点击事件
 * 主要是用于区分入口处的点击动作
 */

public class ClickEvent {
    public String flag;
}
