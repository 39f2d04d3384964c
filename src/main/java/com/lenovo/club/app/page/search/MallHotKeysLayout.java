/*
 * Shows three search suggestion sections in one inflated layout: hot keyword tags loaded by a hot
 * keys presenter, a recent-search tag group read from JSON stored through AppContext under
 * MALL_HOT_KEY_SPLIT, and a hot search list loaded by a hot search presenter. Taps in every
 * section pass through handleItemClickEvent, which enforces a 60 character limit and hands a
 * HistoryKey to the Callback set by setCallback. The host starts the two network loads with
 * startRequesthotKey and startRequesthotSearch, and calls resetHistory to record a new search. The
 * history is deduplicated and rewritten to storage each time it is redrawn. Each section hides
 * itself when its data is empty or its request fails.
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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.MallHotSearchContract;
import com.lenovo.club.app.core.mall.MallHotkeysContract;
import com.lenovo.club.app.core.mall.impl.MallHotKeysPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallHotSearchPresenterImpl;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.page.search.adapter.SearchHotAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.widget.MyListView;
import com.lenovo.club.app.widget.TagGroup;
import com.lenovo.club.search.HotWorkList;
import com.lenovo.club.search.MallHotKey;
import com.lenovo.club.search.MallHotKeys;
import com.lenovo.club.search.SearchHot;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MallHotKeysLayout extends FrameLayout implements View.OnClickListener {
    protected TagGroup mTgHotSearch;
    private TextView mTvHotTitle;
    protected TagGroup mTgHistorySearch;
    protected ImageView mIvDeleteHistory;
    //热搜
    private LinearLayout mLlHotSearch;
    private MyListView mLvHot;
    private SearchHotAdapter mAdapter;
    private Callback mCallback;
    private RelativeLayout mRlHistoryKey;

    public MallHotKeysLayout(Context context) {
        this(context, null);
    }

    public MallHotKeysLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the views, adapters and listeners are ready as soon
     * as the layout is constructed.
     */
    public MallHotKeysLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Storage key for the history JSON; it is read, written and cleared only through AppContext.
     */
    private static final String MALL_HOT_KEY_SPLIT = "MALL_HOT_KEY_SPLIT_lenovo";

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_search_mall_hot_history, this, true);
        mTvHotTitle = (TextView) findViewById(R.id.tv_hot_title);
        mTgHotSearch = (TagGroup) findViewById(R.id.tg_hotSearch);
        mRlHistoryKey = (RelativeLayout) findViewById(R.id.rl_history_key);
        mIvDeleteHistory = (ImageView) findViewById(R.id.iv_delete_history);
        mTgHistorySearch = (TagGroup) findViewById(R.id.tg_historySearch);
        mLlHotSearch = (LinearLayout) findViewById(R.id.ll_hot_search);
        mLvHot = (MyListView) findViewById(R.id.lv_hot);
        initData();
        initListener();
    }

    private void initData() {
        initHistoryKeywordAdaper();
        initLvHotAdapter();

    }

    private void initListener() {
        mIvDeleteHistory.setOnClickListener(this);
        mTgHotSearch.setExpanded(true);
        // The boolean passed on is true only when the tag's type is 1, which MallKeyTag sets for
        // text keys; picture tags (type 2) send false.
        mTgHotSearch.setOnTagClickListener((TagGroup.OnTagClickListener<MallKeyTag>) (clickPos, view, item) -> {
            final MallHotKey mallHotKey = item.getMallHotKey();
            boolean type = (item.getType() == 1);
            handleItemClickEvent(mallHotKey, PropertyID.VALUE_KEY_WORD_TYPE.热门词.name(), type);
            ClubMonitor.getMonitorInstance().eventAction("collectSearchFind", EventType.COLLECTION, mallHotKey.getWord(), true);
        });
        mTgHistorySearch.setExpanded(true);
        mTgHistorySearch.setOnTagClickListener(new TagGroup.OnTagClickListener<MallKeyTag>() {
            @Override
            public void onTagClick(View view, int position, MallKeyTag item) {
                // Both URLs are blanked on the stored key object, so a history tap carries only
                // the word; this changes the key held by the tag itself.
                item.getMallHotKey().setWapUrl("");
                item.getMallHotKey().setPcUrl("");
                handleItemClickEvent(item.getMallHotKey(), PropertyID.VALUE_KEY_WORD_TYPE.最近搜索词.name(), true);
                ClubMonitor.getMonitorInstance().eventAction("collectSearchHistory", EventType.COLLECTION, item.getMallHotKey().getWord(), true);
            }
        });
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    //最近搜索
    private void initHistoryKeywordAdaper() {
        // Rebuilds the history section in three steps: parse, deduplicate (which also rewrites
        // storage), then show at most 12 tags. Storage keeps every unique entry, so with 15 stored
        // keys, 12 are shown and 15 stay saved. An empty string, or a list that ends up empty,
        // hides both the header row and the tag group.
        String history = AppContext.get(MALL_HOT_KEY_SPLIT, "");
        Logger.info("Hotkeys", "读取hotkeys" + history);
        List<MallKeyTag> tag = new ArrayList<>();
        if (!TextUtils.isEmpty(history)) {
            tag = convertMallKeyTag(removeDuplicateWithOrder(GsonTools.changeGsonToList(history, MallHotKey[].class)));
            if (tag.size() > 12) {
                tag = tag.subList(0, 12);
            }
            mTgHistorySearch.setTags(tag);
            if (tag.size() > 0) {
                mRlHistoryKey.setVisibility(View.VISIBLE);
                mTgHistorySearch.setVisibility(View.VISIBLE);
            } else {
                mRlHistoryKey.setVisibility(View.GONE);
                mTgHistorySearch.setVisibility(View.GONE);
            }
        } else {
            mRlHistoryKey.setVisibility(View.GONE);
            mTgHistorySearch.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the first occurrence of each key by MallHotKey's equals and hashCode, so [A, B, A, C]
     * becomes [A, B, C]. The cleaned list is saved back to storage; a null input returns an empty
     * list without touching storage.
     */
    private List<MallHotKey> removeDuplicateWithOrder(List<MallHotKey> list) {
        Set<MallHotKey> set = new HashSet<>();
        List<MallHotKey> newList = new ArrayList<>();
        if (list == null) return newList;
        for (MallHotKey element : list) {
            if (set.add(element)) {
                newList.add(element);
            }
        }
        AppContext.set(MALL_HOT_KEY_SPLIT, GsonTools.createGsonString(newList));
        return newList;
    }


    /**
     * Hot search entries carry only their app URL and word into a new MallHotKey; no type is set
     * on it.
     */
    private ArrayList<MallKeyTag> hotConvertMallKeyTag(List<SearchHot> data) {
        ArrayList<MallKeyTag> mallKeyTags = new ArrayList<>();
        for (SearchHot searchHot : data) {
            MallHotKey mallHotKey = new MallHotKey();
            mallHotKey.setWapUrl(searchHot.getAppUrl());
            mallHotKey.setWord(searchHot.getWord());
            mallKeyTags.add(new MallKeyTag(mallHotKey));
        }

        return mallKeyTags;
    }

    private List<MallKeyTag> convertMallKeyTag(List<MallHotKey> keys) {
        List<MallKeyTag> mallKeyTagList = new ArrayList<>();
        for (MallHotKey mallHotKey : keys) {
            mallKeyTagList.add(new MallKeyTag(mallHotKey));
        }
        return mallKeyTagList;
    }

    /**
     * Words longer than 60 characters stop here with a toast and never reach the callback; a word
     * of exactly 60 passes. The key type is the enum constant's name, which tells the callback
     * which section was tapped.
     */
    private void handleItemClickEvent(MallHotKey mallHotKey, String keyType, boolean type) {
        if (mallHotKey.getWord().length() > 60) {
            AppContext.showToast("搜索关键词长度最多60");
            return;
        }
        HistoryKey history = new HistoryKey();
        history.setObj(mallHotKey);
        history.setKeyType(keyType);
        if (mCallback != null)
            mCallback.onClickKey(history, type);
    }

    /**
     * Puts the keyword at the front of the stored history, so the newest search is shown first.
     * Re-searching a keyword moves it to the front, because the first occurrence wins. The tags
     * are then redrawn; a null keyword only redraws them.
     */
    public void resetHistory(MallHotKey keyword) {
        // A null parse result starts a new empty list, so the keyword can still be added.
        List<MallHotKey> list = GsonTools.changeGsonToList(AppContext.get(MALL_HOT_KEY_SPLIT, ""), MallHotKey[].class);
        if (list == null) {
            list = new ArrayList<>();
        }
        if (keyword != null) list.add(0, keyword);
        String json = GsonTools.createGsonString(list);
        Logger.info("Hotkeys", json);
        AppContext.set(MALL_HOT_KEY_SPLIT, json);
        initHistoryKeywordAdaper();
    }


    public interface Callback {
        void onClickKey(HistoryKey mallKeyTag, boolean type);
    }

    /**
     * Hot search rows pass false as the type flag. Each tap is then tracked with its word,
     * zero-based position and wap URL as properties.
     */
    private void initLvHotAdapter() {
        mAdapter = new SearchHotAdapter();
        mLvHot.setAdapter(mAdapter);
        mLvHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final MallKeyTag item = mAdapter.getItem(position);
                handleItemClickEvent(item.getMallHotKey(), PropertyID.VALUE_KEY_WORD_TYPE.热搜榜.name(), false);
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("search_title", item.getMallHotKey().getWord());
                properties.put("search_position", String.valueOf(position));
                properties.put("page_url", item.getMallHotKey().getWapUrl());
                ShenCeHelper.track("HotSearchListClick", properties);
                ClubMonitor.getMonitorInstance().eventAction("collectHotSearch", EventType.COLLECTION, item.getMallHotKey().getWord(), true);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * Clearing the stored string makes the next initHistoryKeywordAdaper call take its empty
     * branch; the tag group is also emptied so no old tags remain.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete_history:
                AppContext.set(MALL_HOT_KEY_SPLIT, "");
                mRlHistoryKey.setVisibility(GONE);
                mTgHistorySearch.setVisibility(GONE);
                mTgHistorySearch.setTags(new ArrayList<>());
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Each call builds a new presenter and view; attachView must come before mallHotkey so the
     * result has a view to land in. Success goes through loadHotKeySuceess, and a failure hides
     * the hot keyword title and tags.
     */
    public void startRequesthotKey() {
        MallHotkeysContract.Presenter hotKeysPresenter = new MallHotKeysPresenterImpl();
        MallHotkeysContract.View hotKeysView = new MallHotkeysContract.View() {
            @Override
            public void showResult(MallHotKeys mallHotKeyList) {
                loadHotKeySuceess(mallHotKeyList);
            }

            @Override
            public void hideWaitDailog() {
            }

            @Override
            public void showError(ClubError mError, int tag) {
                mTvHotTitle.setVisibility(View.GONE);
                mTgHotSearch.setVisibility(View.GONE);
            }


            @Override
            public void showWaitDailog() {

            }
        };
        hotKeysPresenter.attachView(hotKeysView);
        hotKeysPresenter.mallHotkey(2);
    }


    /**
     * Works like startRequesthotKey, but a failure hides the whole hot search section.
     */
    public void startRequesthotSearch() {
        MallHotSearchContract.Presenter hotSearchPresenter = new MallHotSearchPresenterImpl();
        MallHotSearchContract.View viewResultList = new MallHotSearchContract.View() {
            @Override
            public void showResult(HotWorkList result) {
                loadHotSearchSuccess(result);
            }

            @Override
            public void hideWaitDailog() {
            }

            @Override
            public void showError(ClubError tag, int mError) {
                mLlHotSearch.setVisibility(View.GONE);
            }

            @Override
            public void showWaitDailog() {

            }
        };

        hotSearchPresenter.attachView(viewResultList);
        hotSearchPresenter.mallHotSearch("1");
    }


    /**
     * Prefixes the path with this class's simple name; a path of list gives
     * MallHotKeysLayout_list.
     */
    public String getChacheKey(String path) {
        return this.getClass().getSimpleName() + "_" + path;
    }

    /**
     * Keeps only keys whose word is neither null nor empty, in server order.
     */
    private List<MallHotKey> getHotKeyList(MallHotKeys searchEngine) {
        List<MallHotKey> hotKeysList = new ArrayList<>();
        for (MallHotKey mallHotKey : searchEngine.getKeys()) {
            if (!TextUtils.isEmpty(mallHotKey.getWord())) {
                hotKeysList.add(mallHotKey);
            }
        }
        return hotKeysList;
    }

    /**
     * A response can arrive after the screen is gone; with no context or a finishing activity, the
     * result is dropped instead of touching views.
     */
    private void loadHotKeySuceess(MallHotKeys data) {
        if (getContext() == null) {
            return;
        }
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        loadHotKeyOk(data);
    }

    /**
     * Same guards as loadHotKeySuceess. A non-empty list shows the section and fills the adapter;
     * otherwise the section is hidden.
     */
    private void loadHotSearchSuccess(HotWorkList data) {
        if (getContext() == null) {
            return;
        }
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        ArrayList<MallKeyTag> keyTags = hotConvertMallKeyTag(data.getData());
        if (keyTags.size() > 0) {
            mLlHotSearch.setVisibility(View.VISIBLE);
            mAdapter.setData(keyTags);
        } else {
            mLlHotSearch.setVisibility(View.GONE);
        }
    }

    private void loadHotKeyOk(MallHotKeys searchEngine) {
        List<MallKeyTag> mHotKeyTags = convertMallKeyTag(getHotKeyList(searchEngine));
        if (mHotKeyTags.size() > 0) {
            mTvHotTitle.setVisibility(View.VISIBLE);
            mTgHotSearch.setTags(mHotKeyTags);
        } else {
            mTvHotTitle.setVisibility(View.GONE);
            mTgHotSearch.setVisibility(View.GONE);
        }
    }

    private void loadHotKeyFailed() {
    }


    /**
     * Tag item wrapping one MallHotKey. A key of type 2 shows its pic value as a picture tag (type
     * 2), and every other key shows its word as a text tag (type 1). It is parcelled as the base
     * class data followed by the key written as a Serializable.
     */
    public static class MallKeyTag extends TagGroup.BaseTagData {
        private MallHotKey mMallHotKey;

        public MallKeyTag(MallHotKey mMallHotKey) {
            this.mMallHotKey = mMallHotKey;
            if (mMallHotKey.getType() == 2) {
                text = mMallHotKey.getPic();
                setType(2);//pic
            } else {
                text = mMallHotKey.getWord();
                setType(1);//text
            }
        }

        public MallHotKey getMallHotKey() {
            return mMallHotKey;
        }

        /**
         * Reads fields in the same order writeToParcel writes them: base class data first, then
         * the key. Changing one side requires changing the other.
         */
        public MallKeyTag(Parcel in) {
            super(in);
            mMallHotKey = (MallHotKey) in.readSerializable();
        }

        /**
         * Required by Parcelable so that a MallKeyTag or an array of them can be recreated from a
         * Parcel.
         */
        public static final Parcelable.Creator<MallKeyTag> CREATOR = new Parcelable.Creator<MallKeyTag>() {
            @Override
            public MallKeyTag[] newArray(int size) {
                return new MallKeyTag[size];
            }

            @Override
            public MallKeyTag createFromParcel(Parcel source) {
                return new MallKeyTag(source);
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeSerializable(mMallHotKey);
        }
    }
}
