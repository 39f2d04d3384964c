/*
 * Generic base list fragment that stores a tab-message listener, set through setChangeMsgListener,
 * in a protected field that subclasses call.
 */
package com.lenovo.club.app.page.user;

import com.lenovo.club.app.common.LenovoBaseListFragment;
import com.lenovo.club.app.common.TabViewPageFragmentListenerAdapter;

public abstract class BaseMsgListFragment<T> extends LenovoBaseListFragment<T> {

    protected TabViewPageFragmentListenerAdapter.OnChangeTabMsg mOnChangeTabMsg;

    public void setChangeMsgListener(TabViewPageFragmentListenerAdapter.OnChangeTabMsg onChangeMsg){
        this.mOnChangeTabMsg = onChangeMsg;
    }

}
