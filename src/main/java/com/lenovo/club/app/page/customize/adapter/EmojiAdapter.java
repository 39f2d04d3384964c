/*
 * Feeds a RecyclerView with emoji. setEmojiList replaces the data and redraws. Each bind shows the
 * emoji's code rendered as HTML in an icon-font text view and sends clicks on the item to the
 * registered listener. Every bind also records the holder's back view under the emoji's id, so
 * callers can reach, through getHolderSparseArray, the view last bound for a given emoji.
 */
package com.lenovo.club.app.page.customize.adapter;

import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.view.IconFontTextView;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.emoji.Emoji;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 输入Emoji使用的适配器
 */

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.MyViewHolder> {

    private List<Emoji> mEmojiList = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * Maps each emoji id to the back view of the holder most recently bound to that emoji. Entries
     * are replaced on rebind, but this adapter never removes them when an emoji leaves the list.
     */
    private SparseArray<RelativeLayout> holderSparseArray = new SparseArray<>();

    /**
     * Keeps the given list itself, not a copy. A null list is tolerated by getItemCount, which
     * then reports 0.
     */
    public void setEmojiList(List<Emoji> emojiList) {
        this.mEmojiList = emojiList;
        notifyDataSetChanged();
    }

    public List<Emoji> getEmojiList() {
        return mEmojiList;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every position its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Emoji emoji = mEmojiList.get(position);
        holderSparseArray.remove(emoji.getId());
        holderSparseArray.put(emoji.getId(), holder.mBackView);
        String text = emoji.getCode();
        // An emoji with no code stays registered in the map, but this bind sets no text and no
        // click listener for it.
        if (StringUtils.isEmpty(text))
            return;
        holder.mTextView.setText(Html.fromHtml(text));
        holder.mItemView.setOnClickListener(view -> {
            if (listener != null) {
                // position is the one captured at bind time. If the list is later swapped for a
                // shorter one, the click is still tracked but is not reported to the listener.
                if (position >= mEmojiList.size()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                listener.onClickItem(emoji, holder);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return mEmojiList == null ? 0 : mEmojiList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        IconFontTextView mTextView;
        @BindView(R.id.item_view)
        RelativeLayout mItemView;
        @BindView(R.id.back_view)
        RelativeLayout mBackView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void onClickItem(Emoji emoji, EmojiAdapter.MyViewHolder holder);
    }

    public void setListener(OnItemClickListener l) {
        this.listener = l;
    }

    public SparseArray<RelativeLayout> getHolderSparseArray() {
        return holderSparseArray;
    }
}
