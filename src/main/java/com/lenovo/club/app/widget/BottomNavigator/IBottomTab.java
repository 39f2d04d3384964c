/*
 * Bottom navigation tab views implement this contract for selection state, message counts, red-dot
 * notices, resource configuration with a width, default height, click callbacks and access to the
 * tab view.
 */
package com.lenovo.club.app.widget.BottomNavigator;

import android.view.View;

import com.lenovo.club.app.page.TabResource;

public interface IBottomTab {

    void onSelected(boolean selected);

    void showMsgNotice(int count);

    void configRes(TabResource res, int width);

    TabResource getConfigRes();

    void showRedPointNotice(boolean show);

    /**
     * 获取底部导航的默认高度
     */
    int getDefaultHeight();

    void setTabClickListener(TabClickListener tabClickListener);

    interface TabClickListener{
        void onTabClick(View view);
    }

    View getTabView();
}
