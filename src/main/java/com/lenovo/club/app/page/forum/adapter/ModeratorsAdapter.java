/*
 * Lists forum moderator names for an AdapterView as one comma-joined run. Every name except the
 * last gets a trailing comma, so three moderators A, B and C show as "A,", "B," and "C". The
 * adapter keeps its own list, which is filled only in the constructor.
 */
package com.lenovo.club.app.page.forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.forums.Moderator;

import java.util.ArrayList;
import java.util.List;

public class ModeratorsAdapter extends BaseAdapter {
    private Context mContext;

    private List<Moderator> mModerators;

    public ModeratorsAdapter(Context context) {
        this.mContext = context;
        mModerators = new ArrayList<>(2);

    }

    /**
     * Copies the given moderators into a private list; a null argument leaves the adapter empty.
     */
    public ModeratorsAdapter(Context context, List<Moderator> moderator) {
        this.mContext = context;
        mModerators = new ArrayList<>(4);
        mModerators.clear();
        if(moderator!=null){
            mModerators.addAll(moderator);
        }

    }

    @Override
    public int getCount() {
        if (mModerators != null) {
            return mModerators.size();
        }
        return 0;
    }

    @Override
    public Moderator getItem(int position) {
        if(mModerators!=null){
            return mModerators.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row view is inflated and given its holder only when no recycled view is passed in;
        // otherwise the holder is read back from the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_moderator_view, null);
            holder.tvModerator = (TextView) convertView.findViewById(R.id.tvItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String moderatorName = mModerators.get(position).getName();
        // size() - 1 is the last index, so when there is a single moderator, no comma is added.
        if (position < mModerators.size() - 1)
            moderatorName += ",";
        holder.tvModerator.setText(moderatorName);

        return convertView;
    }

    private static class ViewHolder {
        private TextView tvModerator;
    }
}
