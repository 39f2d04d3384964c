/*
 * Shows the search screen's hot keywords and the user's search history as two tag groups, and
 * reports a tapped keyword through Callback. History is kept as a single colon-joined string
 * stored through AppContext under HOT_KEY_SPLIT. resetHistory prepends a new key and rebuilds the
 * view, and the delete icon clears it. Hot keywords are loaded only when startRequesthotKey is
 * called; the list is filled on success and left untouched on failure.
 */
package com.lenovo.club.app.page.search;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.article.impl.SearchActionImpl;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.TagGroup;
import com.lenovo.club.general.HotKey;
import com.lenovo.club.general.HotKeys;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ArticleHotHistoryLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Storage key for the colon-joined history string, not a separator itself.
     */
    public static final String HOT_KEY_SPLIT = "HOT_KEY_SPLIT_lenovo";

    protected ImageView mIvDeleteHistory;
    protected TagGroup mTgHotSearch;
    protected TagGroup mTgHistorySearch;
    private RelativeLayout mRlHistoryKey;
    private TextView mTvHotTitle;
    private Callback mCallback;

    public ArticleHotHistoryLayout(@NonNull Context context) {
        this(context, null);
    }

    public ArticleHotHistoryLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleHotHistoryLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Tag payload holding only the keyword text; parceling is delegated entirely to BaseTagData.
     */
    public static class ArticleKeyTag extends TagGroup.BaseTagData {
        public ArticleKeyTag(String text) {
            this.text = text;
        }

        public ArticleKeyTag(Parcel in) {
            super(in);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * Required by Parcelable so that tags can be restored from a Parcel.
         */
        public static final Parcelable.Creator<ArticleKeyTag> CREATOR = new Parcelable.Creator<ArticleKeyTag>() {

            @Override
            public ArticleKeyTag[] newArray(int size) {
                return new ArticleKeyTag[size];
            }

            @Override
            public ArticleKeyTag createFromParcel(Parcel in) {
                return new ArticleKeyTag(in);
            }
        };
    }

    /**
     * The layout must be inflated before the findViewById calls, and all views must exist before
     * initData and initListener use them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_search_hot_history, this, true);
        mTvHotTitle = (TextView) findViewById(R.id.tv_hot_title);
        mTgHotSearch = (TagGroup) findViewById(R.id.tg_hotSearch);
        mRlHistoryKey = (RelativeLayout) findViewById(R.id.rl_history_key);
        mIvDeleteHistory = (ImageView) findViewById(R.id.iv_delete_history);
        mTgHistorySearch = (TagGroup) findViewById(R.id.tg_historySearch);
        initData();
        initListener();

    }

    private void initData() {
        initHistoryKeywordAdaper();
    }

    /**
     * Both tag groups are expanded, and a tap on either one goes through the same length check and
     * callback.
     */
    private void initListener() {
        mIvDeleteHistory.setOnClickListener(this);
        mTgHotSearch.setExpanded(true);
        mTgHotSearch.setOnTagClickListener(new TagGroup.OnTagClickListener<ArticleKeyTag>() {
            @Override
            public void onTagClick(View v, int position, ArticleKeyTag data) {
                handleItemClickEvent(data.text);
            }
        });
        mTgHistorySearch.setExpanded(true);
        mTgHistorySearch.setOnTagClickListener(new TagGroup.OnTagClickListener<ArticleKeyTag>() {
            @Override
            public void onTagClick(View v, int position, ArticleKeyTag data) {
                handleItemClickEvent(data.text);
            }
        });
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * For example, a stored ":a:b:a" splits into "", "a", "b", "a". Deduplication gives a and b
     * and rewrites the stored value as ":a:b". The history row stays hidden when nothing is
     * stored.
     */
    private void initHistoryKeywordAdaper() {
        String hotkeys = AppContext.get(HOT_KEY_SPLIT, "");
        Logger.info("Hotkeys", "读取hotkeys" + hotkeys);
        if (!TextUtils.isEmpty(hotkeys)) {
            List<String> data = removeDuplicateWithOrder(Arrays.asList(hotkeys.split(":")));
            List<ArticleKeyTag> articleKeyTagList = convertArticleKeyTag(data);
            // At most the first 12 distinct keys are shown, which are the most recent because new
            // keys are prepended. The stored string itself is not trimmed.
            int maxSize = 12;
            if (articleKeyTagList.size() > maxSize) {
                articleKeyTagList = articleKeyTagList.subList(0, maxSize);
            }
            mTgHistorySearch.setTags(articleKeyTagList);
            if (articleKeyTagList.size() > 0) {
                mRlHistoryKey.setVisibility(View.VISIBLE);
                mTgHistorySearch.setVisibility(VISIBLE);
            } else {
                mRlHistoryKey.setVisibility(View.GONE);
                mTgHistorySearch.setVisibility(GONE);
            }
        } else {
            mRlHistoryKey.setVisibility(View.GONE);
            mTgHistorySearch.setVisibility(GONE);
        }
    }

    private List<String> getData() {
        return new ArrayList<>();
    }

    /**
     * Keeps the first occurrence of each non-empty string in its original order. It also persists
     * the cleaned list back to storage with a leading colon each time history is displayed.
     */
    private List<String> removeDuplicateWithOrder(List<String> list) {
        Set<String> set = new HashSet<String>();
        List<String> newList = new ArrayList<String>();
        String hitkeys = "";
        for (String element : list) {
            if (!TextUtils.isEmpty(element)) {
                if (set.add(element)) {
                    newList.add(element);
                    hitkeys += (":" + element);
                }
            }
        }
        AppContext.set(HOT_KEY_SPLIT, hitkeys);
        return newList;
    }

    private List<ArticleKeyTag> convertArticleKeyTag(List<String> stringList) {
        List<ArticleKeyTag> articleKeyTags = new ArrayList<>();
        for (String str : stringList) {
            articleKeyTags.add(new ArticleKeyTag(str));
        }
        return articleKeyTags;
    }

    private void handleItemClickEvent(String data) {
        // Keywords longer than 60 characters only show a toast and are not passed to the callback.
        if (data.length() > 60) {
            AppContext.showToast("搜索关键词长度最多60");
            return;
        }
        HistoryKey historyKey = new HistoryKey();
        historyKey.setKey(data);
        if (mCallback != null) {
            mCallback.onClickKey(historyKey);
        }
        // Casts the context to Activity, so this layout must be hosted directly in an Activity
        // context.
        TDevice.hideSoftKeyboard(((Activity) getContext()).getCurrentFocus());
    }

    /**
     * For example, adding "c" to ":a:b" stores "c::a:b". The rebuild then dedupes this to "c",
     * "a", "b" and stores ":c:a:b". A key that contains ":" is split into several history entries.
     */
    public void resetHistory(String newKey) {
        String hotkeys = AppContext.get(HOT_KEY_SPLIT, "");
        hotkeys = newKey + ":" + hotkeys;
        Logger.info("Hotkeys", hotkeys);
        AppContext.set(HOT_KEY_SPLIT, hotkeys);
        initHistoryKeywordAdaper();
    }

    @Override
    public void onClick(View v) {
        // Clears both the stored string and the displayed tags and hides the history section. Only
        // the delete icon is registered with this listener.
        if(v.getId() == R.id.iv_delete_history) {
            String hotkeys = "";
            AppContext.set(HOT_KEY_SPLIT, hotkeys);
            mRlHistoryKey.setVisibility(View.GONE);
            mTgHistorySearch.setVisibility(GONE);
            mTgHistorySearch.setTags(new ArrayList<TagGroup.BaseTagData>());
        }
        // Reports the click to Sensors Data analytics for every view routed here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The false flag and the cache key are passed to SearchActionImpl.getHotKey. On failure the
     * hot-key list keeps whatever it showed before.
     */
    public void startRequesthotKey() {
        new SearchActionImpl(getContext()).getHotKey(new ActionCallbackListner<HotKeys>() {

            @Override
            public void onSuccess(HotKeys hotKeys, int actionType) {
                loadHotKeySuceess(hotKeys);
            }

            @Override
            public void onFailure(ClubError clubError) {
            }
        }, false, getChacheKey("HotKey_net_"));
    }

    /**
     * Produces, for example, "ArticleHotHistoryLayout_HotKey_net_". A subclass would get its own
     * simple name here instead.
     */
    public String getChacheKey(String ss) {
        return getClass().getSimpleName() + "_" + ss;
    }

    /**
     * Skips entries with an empty text, so blank hot keys never become tags.
     */
    private List<String> getHotKeyList(HotKeys hotKeys) {
        List<String> mHotKeyList = new ArrayList<>();
        for (HotKey key : hotKeys.getHotKeys()) {
            String keyName = key.getTxt();
            if (TextUtils.isEmpty(keyName)) {
                continue;
            }
            mHotKeyList.add(keyName);
        }
        return mHotKeyList;
    }



    /**
     * Skips the update when the view no longer has a context by the time the response arrives.
     */
    private void loadHotKeySuceess(HotKeys hotKeys) {
        if (getContext() == null) {
            return;
        }
        loadHotKeyOk(hotKeys);
    }

    private void loadHotKeyOk(HotKeys hotKeys) {
        List<ArticleKeyTag> articleKeyTagList = convertArticleKeyTag(getHotKeyList(hotKeys));
        // An empty result leaves the title's visibility and the existing tags unchanged.
        if (articleKeyTagList.size() > 0) {
            mTvHotTitle.setVisibility(View.VISIBLE);
            mTgHotSearch.setTags(articleKeyTagList);
        }
    }

    private void loadHotKeyFailed() {

    }


    /**
     * Receives the tapped keyword, wrapped in a HistoryKey, after it passes the length check.
     */
    public interface Callback {
        void onClickKey(HistoryKey historyKey);
    }
}
