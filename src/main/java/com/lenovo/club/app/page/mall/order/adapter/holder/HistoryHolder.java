/*
 * Shows the search-history words stored in AppContext settings as clickable tags, and lets the
 * user clear them. The history is a Gson-encoded MallHotKey array kept under ORDER_ODER_KEY_SPLIT.
 * bindData looks up the views and loads it, resetHistory puts a new word in front and reloads, and
 * the delete icon empties it. Each load also deduplicates the list and writes it back. Tapping a
 * tag posts a HistoryOrderKey with its word on the default EventBus and hides the keyboard.
 */
package com.lenovo.club.app.page.mall.order.adapter.holder;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.page.mall.order.HistoryOrderKey;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.TagGroup;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.search.MallHotKey;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class HistoryHolder extends BaseHolder implements View.OnClickListener {
    /**
     * Settings key under which the history JSON is stored; an empty string there means no history.
     */
    public static final String ORDER_ODER_KEY_SPLIT = "ORDER_ODER_KEY_SPLIT_lenovo";
    private ImageView mDelete;
    private TagGroup mTgHHistorySearch;
    private View mRlHistory;

    public HistoryHolder(View itemView) {
        super(itemView);
    }

    public static BaseHolder createHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        return new HistoryHolder(view);
    }

    /**
     * The MallOrder argument is not read. The view fields are assigned here, so resetHistory and
     * the delete click rely on bindData having run first.
     */
    @Override
    public void bindData(MallOrder mallOrder) {
        mRlHistory = itemView.findViewById(R.id.rl_history);
        mDelete = itemView.findViewById(R.id.iv_delete_history);
        mTgHHistorySearch = itemView.findViewById(R.id.tg_historySearch);
        initHistoryKeywordAdaper();
        mDelete.setOnClickListener(this);
        mTgHHistorySearch.setExpanded(true);
        mTgHHistorySearch.setMaxLine(3);
        mTgHHistorySearch.setOnTagClickListener(new TagGroup.OnTagClickListener<OrderKeyTag>() {
            @Override
            public void onTagClick(View view, int position, OrderKeyTag data) {
                handleItemClickEvent(data.getMallHotKey());
            }
        });

    }

    private void initHistoryKeywordAdaper() {
        // Missing or cleared history reads as an empty string and takes the else branch, which
        // hides both views.
        String list = AppContext.get(ORDER_ODER_KEY_SPLIT, "");
        Logger.info("Hotkeys", "读取hotkeys" + list);
        if (!TextUtils.isEmpty(list)) {
            List<MallHotKey> hotKeys = GsonTools.changeGsonToList(list, MallHotKey[].class);
            // Deduplication also rewrites the stored JSON, so the setting is pruned every time the
            // row loads.
            hotKeys = removeDuplicateWithOrder(hotKeys);
            List<OrderKeyTag> objects = convertMallKeyTag(hotKeys);
            // Only the shown tags are capped at 30; the stored list written back above keeps every
            // unique entry.
            if (objects.size() > 30) {
                objects = objects.subList(0, 30);
            }
            mTgHHistorySearch.setTags(objects);
            if (objects.size() > 0) {
                mRlHistory.setVisibility(View.VISIBLE);
                mTgHHistorySearch.setVisibility(View.VISIBLE);
            } else {
                mRlHistory.setVisibility(View.GONE);
                mTgHHistorySearch.setVisibility(View.GONE);
            }
        } else {
            mRlHistory.setVisibility(View.GONE);
            mTgHHistorySearch.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the first occurrence of each key in its original order, with equality decided by
     * MallHotKey's equals and hashCode. Also writes the deduplicated list back to settings.
     */
    private List<MallHotKey> removeDuplicateWithOrder(List<MallHotKey> list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            MallHotKey element = (MallHotKey) iter.next();
            if (set.add(element))
                newList.add(element);
        }
        String jsonString = GsonTools.createGsonString(newList);
        AppContext.set(ORDER_ODER_KEY_SPLIT, jsonString);
        return newList;
    }

    private List<OrderKeyTag> convertMallKeyTag(List<MallHotKey> hotKeys) {
        List<OrderKeyTag> result = new ArrayList<OrderKeyTag>();
        for (MallHotKey hotKey : hotKeys) {
            OrderKeyTag tag = new OrderKeyTag(hotKey);
            result.add(tag);
        }
        return result;

    }

    private void handleItemClickEvent(MallHotKey hotKey) {
        // Words longer than 60 characters are refused with a toast, and no event is posted.
        if(hotKey.getWord().length()>60){
            AppContext.showToast("搜索关键词长度最多60");
            return;
        }
        // The word reaches whoever subscribes to HistoryOrderKey on the default EventBus.
        HistoryOrderKey key = new HistoryOrderKey();
        key.setKey(hotKey.getWord());
        EventBus.getDefault().post(key);
        TDevice.hideSoftKeyboard(itemView.getRootView());
    }
    /**
     * Prepends the word and reloads. Because the reload keeps only first occurrences, a repeated
     * word moves to the front: stored [b, a, c] plus a becomes [a, b, a, c], then [a, b, c], when
     * the new a equals the earlier one under MallHotKey's equals.
     */
    public void resetHistory(MallHotKey hotKey){
        String string = AppContext.get(ORDER_ODER_KEY_SPLIT, "");
        List<MallHotKey> collect = GsonTools.changeGsonToList(string, MallHotKey[].class);
        // A null parse result is replaced so the new word can still be inserted.
        if(collect==null){
            collect = new ArrayList<>();
        }
        collect.add(0,hotKey);
        String jsonString = GsonTools.createGsonString(collect);
        Logger.info("Hotkeys",jsonString);
        AppContext.set(ORDER_ODER_KEY_SPLIT,jsonString);
        initHistoryKeywordAdaper();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete_history) {
            // Clearing stores an empty string rather than an empty array, which matches the
            // emptiness check used on load.
            AppContext.set(ORDER_ODER_KEY_SPLIT, "");
            mRlHistory.setVisibility(View.GONE);
            mTgHHistorySearch.setVisibility(View.GONE);
            mTgHHistorySearch.setTags(new ArrayList<>());
        }
        // Every click is reported to the Sensors Data tracker, not only clicks on the delete icon.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Tag item that carries the whole MallHotKey so a click can hand it back; its label is the
     * key's word.
     */
    static class OrderKeyTag extends TagGroup.BaseTagData {
        private MallHotKey mMallHotKey;


        public OrderKeyTag(MallHotKey mallHotKey) {
            mMallHotKey = mallHotKey;
            text = mallHotKey.getWord();
        }

        public MallHotKey getMallHotKey() {
            return mMallHotKey;
        }

        /**
         * Reads the base tag fields before the key, in the same order that writeToParcel writes
         * them; changing one side without the other would misread the parcel.
         */
        public OrderKeyTag(Parcel in) {
            super(in);
            mMallHotKey = (MallHotKey) in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeSerializable(this.mMallHotKey);
        }

        public static final Parcelable.Creator<OrderKeyTag> CREATOR = new Parcelable.Creator<OrderKeyTag>() {
            @Override
            public OrderKeyTag createFromParcel(Parcel in) {
                return new OrderKeyTag(in);
            }

            @Override
            public OrderKeyTag[] newArray(int size) {
                return new OrderKeyTag[size];
            }
        };
    }
}
