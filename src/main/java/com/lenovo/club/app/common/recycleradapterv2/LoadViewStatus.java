/*
 * Codes passed to showLayout and compared with getState; zero is unused, so a view never shown
 * matches none.
 */
package com.lenovo.club.app.common.recycleradapterv2;

/**
 * 用于定义view的状态
 */

public class LoadViewStatus {
    public final static int STATE_GONE = 0x001;
    public final static int STATE_EMPTY = 0x002;
    public final static int STATE_NO_MORE = 0x003;
    public final static int STATE_LOADING = 0x004;
    public final static int STATE_EXCEPTION = 0x005;
    public final static int STATE_NO_NET = 0x006;

}
