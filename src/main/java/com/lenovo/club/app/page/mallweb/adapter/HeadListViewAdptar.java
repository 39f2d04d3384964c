/*
 * Supplies rows for a list of HeadBean.myTou items. Each row comes from the tou_layout layout and
 * has an icon, a label, a message-count badge and a divider. getView inflates a row only when no
 * recycled view is passed in, and caches the row's child views in a Holed stored as its tag. A
 * non-empty buttonType picks a fixed label and icon. Otherwise the item's name is shown, with an
 * icon for only three known names. The divider is hidden on the last row, so it appears only
 * between rows.
 */
package com.lenovo.club.app.page.mallweb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mallweb.bean.HeadBean;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;

import java.util.List;

public class HeadListViewAdptar extends BaseAdapter {
    Context mContext;
    List<HeadBean.myTou> list;


    public HeadListViewAdptar(Context mContext, List<HeadBean.myTou> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the list view shows no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holed holed;
        // Inflation and child lookups happen only for a fresh row; a recycled convertView already
        // carries its Holed in its tag.
        if (convertView == null) {
            holed = new Holed();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tou_layout, null);
            holed.imageView = (ImageView) convertView.findViewById(R.id.tou_img_id);
            holed.mTvGoodsTouCount = (TextView) convertView.findViewById(R.id.tv_goods_tou_count);
            holed.textView = (TextView) convertView.findViewById(R.id.tou_tex_id);
            holed.split_view = convertView.findViewById(R.id.split_view_id);
            convertView.setTag(holed);
        } else {
            holed = (Holed) convertView.getTag();
        }
        // Clear what a recycled row may still show from its earlier item.
        holed.textView.setText("");
        holed.imageView.setImageDrawable(null);
        holed.mTvGoodsTouCount.setVisibility(View.GONE);
        // A null or empty buttonType falls back to the item's name. For example, a name-only item
        // "帮助" gets the help icon.
        String buttonType = list.get(position).getButtonType();
        if (buttonType == null || buttonType.equals("")) {
            String name = list.get(position).getName();
            if (name != null) {
                if ("帮助".equals(name)) {
                    holed.textView.setText(name);
                    holed.imageView.setImageResource(R.drawable.mallweb_more_help);
                } else if ("规则".equals(name)) {
                    holed.textView.setText(name);
                    holed.imageView.setImageResource(R.drawable.mallweb_more_rule);
                } else if ("我的收藏".equals(name)) {
                    holed.textView.setText(name);
                    holed.imageView.setImageResource(R.drawable.mallweb_more_store);
                } else {
                    holed.textView.setText(name);
                }
            }
        } else {
            // Matching is exact and case-sensitive. Any other buttonType leaves the label and icon
            // blank after the reset above.
            if (buttonType.equals("First")) {
                holed.textView.setText("首页");
                holed.imageView.setImageResource(R.drawable.mallweb_home);
            } else if (buttonType.equals("Mine")) {
                holed.textView.setText("个人中心");
                holed.imageView.setImageResource(R.drawable.mallweb_personal);
            } else if (buttonType.equals("Share")) {
                holed.textView.setText("分享");
                holed.imageView.setImageResource(R.drawable.mallweb_share);
            } else if (buttonType.equals("Search")) {
                holed.textView.setText("搜索");
                holed.imageView.setImageResource(R.drawable.ic_search_black_v2);
            } else if (buttonType.equals("Message")) {
                holed.textView.setText("消息");
                holed.imageView.setImageResource(R.drawable.iv_menu_msg_dark);
                // Only the Message row hands its badge to MsgCountHelper; every other row keeps
                // the badge GONE from the reset above.
                MsgCountHelper.checkMsgCountTextViewVisibility(holed.mTvGoodsTouCount);
            }
        }
        // With 4 items, position 3 hides the divider and positions 0 to 2 show it. Both branches
        // set visibility because a recycled row may still carry either state.
        if (list.size() - 1 == position) {
            holed.split_view.setVisibility(View.GONE);
        } else {
            holed.split_view.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    /**
     * Holds one row's child views so recycling skips repeated lookups; one instance lives in each
     * inflated row's tag.
     */
    class Holed {
        TextView textView;
        ImageView imageView;
        TextView mTvGoodsTouCount;
        View split_view;
    }

}
