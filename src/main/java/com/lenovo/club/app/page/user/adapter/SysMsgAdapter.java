/*
 * Renders the system notification list: each row's HTML content becomes a linked title, and a time
 * label appears only where a row's creation time is far enough from the previous row's.
 * getRealView reuses row views through a holder stored in the view tag, and getTimestamp with
 * displayTime decides whether the time label shows. getCount also updates the footer text
 * according to the list size.
 */
package com.lenovo.club.app.page.user.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.widget.MyLinkMovementMethod;
import com.lenovo.club.app.widget.MyURLSpan;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.system.PcNotification;

public class SysMsgAdapter extends BaseListAdapter<PcNotification> {

    @Override
    protected View getRealView(int position, View convertView,
            ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled view without a holder in its tag is inflated afresh, so only views this
        // adapter tagged are reused.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_system_message, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PcNotification item = mDatas.get(position);
        // For the first row lastTimestamp stays 0, so diff is negative and its time shows whenever
        // its own timestamp is positive.
        long lastTimestamp = 0;
        if (position > 0) {
            lastTimestamp = getTimestamp(mDatas.get(position - 1));
        }
        long timestamp = getTimestamp(item);
        // Example: a previous row at 1,000,000 ms and this row at 700,000 ms give a diff of
        // 300,000, so the time shows; at 900,000 the diff is 100,000 and the time hides. A row
        // newer than the one above gives a negative diff and shows.
        if (displayTime(lastTimestamp, timestamp)) {
            viewHolder.mTimeTv.setVisibility(View.VISIBLE);
            viewHolder.mTimeTv.setText(DateUtils.getTimeStr(timestamp));
        } else {
            viewHolder.mTimeTv.setVisibility(View.GONE);
        }
        new MyLinkMovementMethod();
        viewHolder.sysMessageTitle.setMovementMethod(MyLinkMovementMethod.getInstance());
        viewHolder.sysMessageTitle.setFocusable(false);
        viewHolder.sysMessageTitle.setDispatchToParent(true);
        viewHolder.sysMessageTitle.setLongClickable(false);
        // Content is unescaped and parsed as HTML, then MyURLSpan.parseLinkText marks its links in
        // the text_mark_flag colour.
        Spanned span = Html.fromHtml(HTMLUtil.htmlUnEscapeOnceWithoutDBC(item.getContent()));
        viewHolder.sysMessageTitle.setText(span);
        MyURLSpan.parseLinkText(viewHolder.sysMessageTitle, span, parent.getContext().getResources().getColor(R.color.text_mark_flag), true);
        return convertView;
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // The footer shows loading_no_more_new only when more than six items are loaded; six or
        // fewer use loading_no_more_empty_string.
        setLoadFinishText(count > 6 ? R.string.loading_no_more_new : R.string.loading_no_more_empty_string);
        return count;
    }

    static class ViewHolder {
        @BindView(R.id.tv_sys_message_title)
        TweetTextView sysMessageTitle;
        @BindView(R.id.tv_msg_time)
        TextView mTimeTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private long getTimestamp(PcNotification item) {
        // An item without a creation date counts as time 0.
        return item.getCreateAt() != null ? item.getCreateAt().getTime() : 0;
    }

    private boolean displayTime(long lastTimestamp, long timestamp) {
        long diff = lastTimestamp - timestamp;
        // show the time when items are three minutes or more apart
        return diff >= 180000L || diff < 0;
    }
}
