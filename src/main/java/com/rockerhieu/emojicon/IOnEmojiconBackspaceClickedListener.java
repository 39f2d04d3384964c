/*
 * Callback that is given the view whose delete key was clicked.
 */
package com.rockerhieu.emojicon;

import android.view.View;

/**
 * 表情面板的删除键被点击
 */
public interface IOnEmojiconBackspaceClickedListener {
    void onEmojiconBackspaceClicked(View v);
}
