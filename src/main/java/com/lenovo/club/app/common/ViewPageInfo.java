/*
 * One ViewPager page: its title and tag, plus the Fragment class and the arguments the page is
 * built from.
 */
package com.lenovo.club.app.common;

import android.os.Bundle;

/**
 * ViewPager 的一页：标题、标签、页面 Fragment 的类与参数
 */
public final class ViewPageInfo {

    public final String tag;
    public final Class<?> clss;
    public final Bundle args;
    public final String title;

    public ViewPageInfo(String title, String tag, Class<?> clss, Bundle args) {
        this.title = title;
        this.tag = tag;
        this.clss = clss;
        this.args = args;
    }
}
