/*
 * Callbacks reporting a ScrollableListener attached or detached at a position.
 */
package com.lenovo.club.app.common;

public interface ScrollableFragmentListener {

    public void onFragmentAttached(ScrollableListener l, int position);

    public void onFragmentDetached(ScrollableListener l, int position);
}
