/*
 * Lets a page change its pager's selection, either directly or by stepping back or forward.
 */
package com.rockerhieu.emojicon;

public interface IViewPagerScroll {
    void setCurrentItem(int item);

    void changeCurrentItem(boolean isBack, boolean isScroll);
}
