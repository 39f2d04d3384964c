/*
 * Pairs an emoji with a flag marking whether it is currently selected.
 */
package com.lenovo.club.app.bean;

import com.lenovo.club.emoji.Emoji;

/**
 * 本地Emoji
 */
public class LocalEmoji{

    public Emoji emoji;
    /**
     * 该表情是否被选中,默认false
     * */
    public boolean choose;
}
