/*
 * TabViewPageFragmentAdapter variant whose getItem also hands the OnChangeTabMsg listener to any
 * page that is a BaseMsgListFragment. Those pages can then report per-tab message counts through
 * refreshTabMsg.
 */
package com.lenovo.club.app.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lenovo.club.app.page.user.BaseMsgListFragment;
import com.lenovo.club.app.widget.CommonTabLayout;

import java.util.ArrayList;

public class TabViewPageFragmentListenerAdapter extends TabViewPageFragmentAdapter {

    public TabViewPageFragmentListenerAdapter(FragmentManager fm, CommonTabLayout navLayout,
                                              ViewPager pager, ArrayList<ViewPageInfo> tabs,
                                             OnTabSelectListener tabSelectListener) {
        super(fm, navLayout, pager, tabs,tabSelectListener);
    }

    public interface OnChangeTabMsg{
        /**
         * 改变tab显示消息的数量
         */
        public void refreshTabMsg(int position,int num);
    }

    @Override
    public Fragment getItem(int position) {
        ViewPageInfo info = mTabs.get(position);
        Fragment current_frag = Fragment.instantiate(mViewPager.getContext(), info.clss.getName(), info.args);
        putFragment(position,current_frag);
        // The listener is read when the page is created, so setListener must be called before
        // pages are built. Pages created earlier keep the old value, which may be null.
        if(current_frag instanceof BaseMsgListFragment){
            ((BaseMsgListFragment) current_frag).setChangeMsgListener(mChangeTabMsg);
        }
        return current_frag;
    }

    private OnChangeTabMsg mChangeTabMsg;
    public void setListener(OnChangeTabMsg mChangeTabMsg){
        this.mChangeTabMsg = mChangeTabMsg;
    }

}
