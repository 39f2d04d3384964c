/*
 * Shows a list of strings, with each row being a single TextView inflated from forum_menu_item.
 * The two-argument constructor copies the given list into the adapter's own, treating null as
 * empty. The one-argument constructor leaves the list empty, and getView reuses a recycled row by
 * casting it straight to TextView.
 */
package com.lenovo.club.app.page.forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lenovo.club.app.R;

import java.util.ArrayList;
import java.util.List;

public class ForumMenuAdapter extends BaseAdapter {
    /**
     * The adapter owns this list, so later changes to the list passed to the constructor do not
     * reach the rows.
     */
    private List<String> strings = new ArrayList<String>(5);
    private Context mContext;

    public ForumMenuAdapter(Context context){
        this.mContext = context;
    }

    public ForumMenuAdapter(Context context, List<String> strings){
        this.strings.clear();
        if(strings != null){
            this.strings.addAll(strings);
        }
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public String getItem(int position) {
        return strings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView alertLabel;
        if(convertView == null){
            // With no parent passed, the root element's layout_ attributes are not applied to the
            // inflated row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.forum_menu_item,null);
            // The cast requires the layout's root element itself to be a TextView; a reused
            // convertView is cast the same way.
            alertLabel = (TextView) convertView;
        }else{
            alertLabel = (TextView) convertView;
        }
        alertLabel.setText(strings.get(position));
        return convertView;
    }

    static class ViewHolder{
        private TextView tvItem;

        public ViewHolder(TextView textView){
            this.tvItem = textView;
        }
    }
}
