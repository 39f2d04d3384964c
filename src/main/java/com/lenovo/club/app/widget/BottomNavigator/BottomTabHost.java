/*
 * Hosts a horizontal row of tab views and switches fragments in a container as tabs are chosen.
 * setup must run before addTab, since addTab looks up a kept fragment through the manager and
 * setCurrentTab builds transactions on the container id. A click goes first to the pre-change
 * listener, which can veto it, and then to setCurrentTab. setCurrentTab detaches every other
 * fragment, attaches or adds the chosen one, and then tells the change listener.
 */
package com.lenovo.club.app.widget.BottomNavigator;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lenovo.club.app.widget.BottomNavigator.tabs.TabHostView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab host: a row of tab views (TabHostView) and, for each tab, a fragment shown in the
 * container given to setup(); the fragment of a tab is found again by the tab's tag.
 */
public class BottomTabHost extends FrameLayout {

    /**
     * Told after the current tab changed, with the tag of the new tab.
     */
    public interface OnTabChangeListener {
        void onTabChanged(String tag);
    }

    /**
     * Told when a tab is clicked, before it becomes current; true keeps the current tab.
     */
    public interface OnTabClickPreChangeListener {
        boolean onTabClickPreChanged(View v, String clickedTabTag);
    }

    /**
     * Made through newTabSpec; addTab then fills in the class, the arguments and any fragment the
     * manager already holds under the tag.
     */
    public static final class TabSpec {
        private final String tag;
        private final IBottomTab tab;
        private Class<?> clss;
        private Bundle args;
        /**
         * Null until the tab is first shown or found after a restore; it is then reused, and
         * detached while another tab is current.
         */
        private Fragment fragment;

        TabSpec(String tag, IBottomTab tab) {
            this.tag = tag;
            this.tab = tab;
        }

        public String getTag() {
            return tag;
        }

        public IBottomTab getTab() {
            return tab;
        }
    }

    /**
     * The constructor does not add this row to the layout; a subclass such as BottomNavigator adds
     * it.
     */
    protected final TabHostView mTabHostView;
    private final List<TabSpec> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private ViewGroup mContainer;
    private OnTabChangeListener mOnTabChangeListener;
    private OnTabClickPreChangeListener mOnTabClickPreChangeListener;
    /**
     * -1 until a tab is first shown; initCurrentTab then picks tab 0.
     */
    private int mCurrentTab = -1;

    public BottomTabHost(Context context) {
        this(context, null);
    }

    public BottomTabHost(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabHost(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTabHostView = new TabHostView(context);
        mTabHostView.setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setup(Context context, FragmentManager manager, ViewGroup container) {
        mContext = context;
        mFragmentManager = manager;
        mContainer = container;
    }

    public void setOnTabChangedListener(OnTabChangeListener listener) {
        mOnTabChangeListener = listener;
    }

    public void setOnTabClickPreChangedListener(OnTabClickPreChangeListener listener) {
        mOnTabClickPreChangeListener = listener;
    }

    public TabSpec newTabSpec(String tag, IBottomTab tab) {
        return new TabSpec(tag, tab);
    }

    public void addTab(final TabSpec spec, Class<?> clss, Bundle args) {
        spec.clss = clss;
        spec.args = args;
        // A fragment kept by the manager (after a restore) stays the tab's fragment.
        spec.fragment = mFragmentManager.findFragmentByTag(spec.tag);
        // Captured at add time; as long as tabs are only appended, it stays this spec's position
        // in mTabs.
        final int index = mTabs.size();
        mTabs.add(spec);
        mTabHostView.addView((View) spec.tab);
        spec.tab.setTabClickListener(new IBottomTab.TabClickListener() {
            @Override
            public void onTabClick(View view) {
                // A listener returning true swallows the click, and setCurrentTab is not called.
                if (mOnTabClickPreChangeListener != null
                        && mOnTabClickPreChangeListener.onTabClickPreChanged(view, spec.tag)) {
                    return;
                }
                setCurrentTab(index);
            }
        });
    }

    /**
     * Lays the tabs out side by side in equal widths and shows the first one.
     */
    public void initCurrentTab() {
        // Width 0 with weight 1 splits the row evenly; with four tabs, each takes a quarter.
        for (int i = 0; i < mTabHostView.getChildCount(); i++) {
            mTabHostView.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Keeps a tab chosen before this call; otherwise shows the first tab.
        setCurrentTab(mCurrentTab < 0 ? 0 : mCurrentTab);
    }

    public void setCurrentTab(int index) {
        // Out-of-range indexes are ignored, including every call made before a tab is added.
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        TabSpec next = mTabs.get(index);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (TabSpec spec : mTabs) {
            // Fragments that are already detached are skipped, so they are not detached twice.
            if (spec != next && spec.fragment != null && !spec.fragment.isDetached()) {
                ft.detach(spec.fragment);
            }
        }
        if (next.fragment == null) {
            // First selection: the class is instantiated through the manager's fragment factory
            // and added under the tab tag, so addTab's findFragmentByTag finds it again after a
            // restore.
            next.fragment = mFragmentManager.getFragmentFactory()
                    .instantiate(mContext.getClassLoader(), next.clss.getName());
            next.fragment.setArguments(next.args);
            ft.add(mContainer.getId(), next.fragment, next.tag);
        } else if (next.fragment.isDetached()) {
            ft.attach(next.fragment);
        }
        // Runs synchronously, so the fragment is in place before the listener hears of the change;
        // it may also run after state has been saved.
        ft.commitNowAllowingStateLoss();
        // Reselecting the current tab runs a transaction too and notifies the listener again.
        mCurrentTab = index;
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(next.tag);
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public String getCurrentTabTag() {
        return mCurrentTab < 0 ? null : mTabs.get(mCurrentTab).tag;
    }

    public List<TabSpec> getTabList() {
        // Returns the live list, so changes made by a caller change the host's tabs.
        return mTabs;
    }

    public TabSpec getTabSpecByTag(String tag) {
        for (TabSpec spec : mTabs) {
            // TextUtils.equals treats two nulls as equal; when tags repeat, the first matching
            // spec wins.
            if (TextUtils.equals(tag, spec.tag)) {
                return spec;
            }
        }
        return null;
    }
}
