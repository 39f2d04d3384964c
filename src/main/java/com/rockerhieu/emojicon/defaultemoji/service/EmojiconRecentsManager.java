/*
 * Keeps a most-recent-first list of emoji in memory and mirrors it to SharedPreferences after
 * every change. It also stores the last selected panel tab. One shared instance is built lazily
 * and loads the saved list when it is created. push moves an item to the front, and the overridden
 * add and remove methods trim the list to sMaximumSize and then rewrite the stored comma-joined
 * string.
 */
package com.rockerhieu.emojicon.defaultemoji.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.rockerhieu.emojicon.commom.AbsEmojicon;
import com.rockerhieu.emojicon.defaultemoji.bean.Emojicon;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class EmojiconRecentsManager extends ArrayList<AbsEmojicon> {

    private static final String PREFERENCE_NAME = "emojicon";
    private static final String PREF_RECENTS = "recent_emojis";
    private static final String DELIMITER = ",";

    private static final Object LOCK = new Object();

    /**
     * 保存当前选中tab位置
     */
    private static final String PREF_PAGE = "recent_page";


    /**
     * Volatile so that a thread skipping the lock sees a fully built instance. The second null
     * check inside LOCK stops two racing threads from each constructing one.
     */
    private static volatile EmojiconRecentsManager sInstance;

    public static EmojiconRecentsManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new EmojiconRecentsManager(context);
                }
            }
        }
        return sInstance;
    }

    private Context mContext;

    private EmojiconRecentsManager(Context context) {
        // Only the application context is held, because the instance lives as long as the static
        // field.
        mContext = context.getApplicationContext();
        loadRecents();
    }

    /**
     * 获取上次进入表情面板的tab位置
     */
    public int getRecentPage() {
        // Returns 0 until setRecentPage has been called once.
        return getPreferences().getInt(PREF_PAGE, 0);
    }

    /**
     * 修改当前tab位置
     */
    public void setRecentPage(int recentPage) {
        getPreferences().edit().putInt(PREF_PAGE, recentPage).commit();
    }


    /**
     * For example, with 40 items where the pushed emoji sits at index 5, super.remove drops it
     * without saving, and add(0, …) reinserts it at the front and saves once.
     */
    public void push(AbsEmojicon object) {
        if (contains(object)) {
            super.remove(object);
        }
        add(0, object);
    }

    @Override
    public boolean add(AbsEmojicon object) {
        // Appending puts the item at the tail, so overflow is trimmed from the head. loadRecents
        // relies on the append order, and each loaded token also triggers a save.
        boolean r = super.add(object);
        while (size() > sMaximumSize) {
            super.remove(0);
        }
        saveRecents();
        return r;
    }

    @Override
    public void add(int index, AbsEmojicon object) {
        super.add(index, object);
        // make sure we don't have over maximum numbers of recent added items.
        if (index == 0) {
            while (size() > sMaximumSize) {
                super.remove(sMaximumSize);
            }
        } else {
            while (size() > sMaximumSize) {
                super.remove(0);
            }
        }

        saveRecents();
    }

    @Override
    public boolean remove(Object object) {
        // Saves even when nothing was removed.
        boolean r = super.remove(object);
        saveRecents();
        return r;
    }

    private SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private void loadRecents() {
        String str = getPreferences().getString(PREF_RECENTS, "");
        StringTokenizer st = new StringTokenizer(str, DELIMITER);
        // Tokens beyond sMaximumSize are ignored.
        while (st.hasMoreTokens() && size() < sMaximumSize) {
            add(Emojicon.fromChars(st.nextToken()));
        }
    }

    private void saveRecents() {
        // Writes entries in list order as "a,b,c", with no trailing delimiter, so loadRecents can
        // split the string back.
        StringBuilder sb = new StringBuilder();
        int len = size();
        for (int i = 0; i < len; ++i) {
            AbsEmojicon r = get(i);
            sb.append(r.getEmoji());
            if (i < len - 1) {
                sb.append(DELIMITER);
            }
        }
        getPreferences().edit().putString(PREF_RECENTS, sb.toString()).commit();
    }

    /**
     * Shared by all uses of the class. Lowering it does not shrink the current list until the next
     * add.
     */
    private static int sMaximumSize = 40;

    public static void setMaximumSize(int maximumSize) {
        sMaximumSize = maximumSize;
    }
}
