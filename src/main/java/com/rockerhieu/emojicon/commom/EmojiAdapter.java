/*
 * Feeds a grid of emoji cells from a list and appends one extra fixed emoji cell after the data.
 * getCount, getItem and getView all treat positions at or past the list size as that extra cell.
 * Each cell's height is set to a third of the parent's inner height. Views are recycled through a
 * ViewHolder kept in the view's tag.
 */
package com.rockerhieu.emojicon.commom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rockerhieu.emojicon.R;
import com.rockerhieu.emojicon.defaultemoji.bean.Emojicon;
import com.rockerhieu.emojicon.widget.EmojiconTextView;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {
    private static final String TAG = "EmojiAdapter";
    private List<AbsEmojicon> mDatas;
    private Context mContext;
    private boolean mUseSystemDefault;
    private AbsEmojicon emojicon;

    public EmojiAdapter(Context context, List<AbsEmojicon> data, boolean useSystemDefault) {
        mContext = context;
        mDatas = data;
        mUseSystemDefault = useSystemDefault;
        emojicon = Emojicon.fromCodePoint(0x1f53a);
    }

    @Override
    public int getCount() {
        // One more than the data: with 20 emojis there are 21 cells, and position 20 shows the
        // fixed emoji.
        return mDatas.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (mDatas.size() > position) {
            return mDatas.get(position);
        }
        return emojicon;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.emojicon_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.itemTvEmoji = convertView.findViewById(R.id.emojicon_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 设置表情item 高度
        int measuredHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        layoutParams.height = measuredHeight / 3;
        convertView.setLayoutParams(layoutParams);
        // Uses the same rule as getItem, so the cell shown matches the item reported for that
        // position.
        AbsEmojicon item = (mDatas.size() > position) ? mDatas.get(position) : emojicon;
        viewHolder.itemTvEmoji.setText(item.getEmoji());
        viewHolder.itemTvEmoji.setUseSystemDefault(mUseSystemDefault);
        return convertView;
    }

    class ViewHolder {
        private EmojiconTextView itemTvEmoji;

    }
}
