/*
 * Supplies the tab layout library's CustomTabEntity with a title and two icon ids. Each getter
 * returns its public field as it currently stands.
 */
package com.lenovo.club.app.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 标签页数据：标题与选中/未选中图标
 */
public class TabEntity implements CustomTabEntity {
    public String title;
    /**
     * Icon ids are stored as given and are not checked.
     */
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
