/*
 * Contract for one tab: a type code, a title, and selected and unselected icons as resource ids or
 * image strings.
 */
package com.lenovo.club.app.widget;

/**
 * Description: 自定义TabEntity接口
 */

public interface CustomImgTabEntity {
    int TITLE_TYPE_TXT = 0;
    int TITLE_TYPE_URL = 1;

    int getTabType();

    String  getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();

    String getTabSelectedImg();

    String getTabUnSelectedImg();
}
