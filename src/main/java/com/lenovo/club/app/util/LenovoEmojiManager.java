/*
 * Holds the current emoji list and a lookup map from each emoji's decoded code text to the Emoji.
 * setEmojiList replaces the list and adds its entries to the map. LenovoEmojiHelper supplies the
 * list from its cached data.
 */
package com.lenovo.club.app.util;

import android.text.Html;
import android.text.Spanned;

import com.lenovo.club.emoji.Emoji;

import java.util.HashMap;
import java.util.List;

public class LenovoEmojiManager {

    private List<Emoji> mEmojiList;
    private HashMap<String,Emoji> mEmojiHashMap;

    private LenovoEmojiManager() {

    }

    private static class LenovoEmojiManagerHolder {
        private final static LenovoEmojiManager INSTANCE = new LenovoEmojiManager();
    }

    public static LenovoEmojiManager getInstance() {
        return LenovoEmojiManagerHolder.INSTANCE;
    }

    public void setEmojiList(List<Emoji> emojiList) {
        this.mEmojiList = emojiList;
        setmEmojiHashMap();
    }

    public List<Emoji> getEmojiList() {
        return mEmojiList;
    }

    public HashMap<String, Emoji> getEmojiHashMap() {
        return mEmojiHashMap;
    }

    /**
     * The map is created once and only gets entries added. Codes from earlier lists remain, and a
     * null or empty list leaves the map untouched. Keys are the HTML-decoded code, for example
     * "&amp;" becomes "&".
     */
    private void setmEmojiHashMap() {
        if(mEmojiList == null || mEmojiList.isEmpty()){
            return;
        }
        if(mEmojiHashMap == null){
            mEmojiHashMap = new HashMap<String, Emoji>();
        }
        for(Emoji emoji : mEmojiList){
            if(!StringUtils.isEmpty(emoji.getCode())){
                Spanned spanned = Html.fromHtml(emoji.getCode());
                mEmojiHashMap.put(spanned.toString(),emoji);
            }
        }
    }

}
