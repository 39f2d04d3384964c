/*
 * Tab host that can mark one tag whose selection never switches the shown tab and restores the
 * last normal tab instead.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

public class MyFragmentTabHost extends FragmentTabHost {

    private String mCurrentTag;
    private String mNoTabChangedTag;

    public MyFragmentTabHost(Context context,
                             AttributeSet attrs) {
        super(context, attrs);
    }

    // 覆写该方法,使得不监听特定的tag改变事件
    @Override
    public void onTabChanged(String tabId) {
        if ( tabId.equals(mNoTabChangedTag) ) {
            // mCurrentTag only updates on normal changes, so this returns to the tab shown before.
            setCurrentTabByTag(mCurrentTag);
        } else {
            super.onTabChanged(tabId);
            mCurrentTag = tabId;
        }
    }

    public void setNoTabChangedTag(String tag) {
        mNoTabChangedTag = tag;
    }

}
