package com.lenovo.club.app.page.customize.util;

import android.text.Html;
import android.text.TextUtils;

import com.lenovo.club.app.service.customize.model.PersonalizationPositionList;
import com.lenovo.club.emoji.Emoji;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the engraving resources loaded for the customize pages: the emoji list (and a map from
 * each emoji's shown character to the emoji, whose code is what gets submitted) and the fonts
 * found on the device.
 */
public class CustomizeResourceManager {

    private static volatile CustomizeResourceManager sInstance;

    private List<Emoji> emojiList;
    private HashMap<String, Emoji> emojiHashMap;
    private List<PersonalizationPositionList.CustomizeFontFamilyItem> fontList;

    public static CustomizeResourceManager getInstance() {
        if (sInstance == null) {
            synchronized (CustomizeResourceManager.class) {
                if (sInstance == null) {
                    sInstance = new CustomizeResourceManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized List<Emoji> getEmojiList() {
        return emojiList;
    }

    public synchronized void setEmojiList(List<Emoji> emojiList) {
        this.emojiList = emojiList;
        HashMap<String, Emoji> map = new HashMap<>();
        if (emojiList != null) {
            for (Emoji emoji : emojiList) {
                if (emoji == null || TextUtils.isEmpty(emoji.getCode())) {
                    continue;
                }
                map.put(Html.fromHtml(emoji.getCode()).toString(), emoji);
            }
        }
        this.emojiHashMap = map;
    }

    public synchronized HashMap<String, Emoji> getEmojiHashMap() {
        return emojiHashMap;
    }

    public synchronized List<PersonalizationPositionList.CustomizeFontFamilyItem> getFontList() {
        return fontList;
    }

    public synchronized void setFontList(List<PersonalizationPositionList.CustomizeFontFamilyItem> fontList) {
        this.fontList = fontList == null ? null : new ArrayList<>(fontList);
    }
}
