/*
 * Renders a list of SayMsgDynamic comment entries through BaseListAdapter, reusing each row's
 * ViewHolder through the view tag. A row shows the commenter's nickname, a fixed comment label,
 * the trimmed content and the user's avatar. Its time header appears only when displayTime finds a
 * large enough gap from the previous row's timestamp. getCount also updates the load-finish text
 * every time it is called.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.lenovosay.SayMsgDynamic;

public class LenovoSayMsgListAdapter extends BaseListAdapter<SayMsgDynamic> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A recycled view without a tag is inflated afresh, since only tagged views carry a bound
        // ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.list_article_dynamic, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }
        SayMsgDynamic msg = mDatas.get(position);

        // 设置时间显示
        long previousTime = 0;
        // The first row compares against 0, so a positive timestamp makes the interval negative
        // and that row's time is always shown.
        if(position >0 ){
            previousTime = getTimestamp(mDatas.get(position - 1));
        }
        long futureTime = getTimestamp(msg);
        if(displayTime(previousTime, futureTime)){
            vh.mTimeTv.setVisibility(View.VISIBLE);
            vh.mTimeTv.setText(DateUtils.getTimeStr(futureTime));
        }else {
            vh.mTimeTv.setVisibility(View.GONE);
        }

        vh.mTvPostUserName.setText(msg.getComment_nickname());
        vh.mTvChangeState.setText(convertView.getResources().getString(R.string.say_dynamic_list_comment));
        // Expects non-null content; trim drops surrounding whitespace.
        vh.mTvChangeTitle.setText(msg.getContent().trim());

        if(msg.getUser() != null){
            vh.mAvatar.setAvatarUrl(msg.getUser().getAvatarUrl());
        } else {
            vh.mAvatar.setAvatarUrl(null);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // More than six items shows loading_no_more_new; six or fewer uses
        // loading_no_more_empty_string.
        setLoadFinishText(count > 6 ? R.string.loading_no_more_new : R.string.loading_no_more_empty_string);
        return count;
    }

    class ViewHolder {

        @BindView(R.id.tv_post_username)
        TextView mTvPostUserName;
        @BindView(R.id.tv_change_state)
        TweetTextView mTvChangeState;
        @BindView(R.id.tv_change_title)
        TextView mTvChangeTitle;
        @BindView(R.id.tv_msg_time)
        TextView mTimeTv;
        @BindView(R.id.iv_contact_avatar)
        AvatarView mAvatar;
        @BindView(R.id.tv_new)
        TextView mTvNew;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }
    }


    private long getTimestamp(SayMsgDynamic msg) {
        // Entries without a creation time count as 0, and two such rows in a row give a zero gap,
        // so the time stays hidden.
        if (msg.getCreateAtTime() != null) {
            return msg.getCreateAtTime().getTime();
        } else {
            return 0;
        }
    }

    /**
     * For example, previous 10:05 and current 10:00 give 5 minutes, so the time shows; previous
     * 10:01 gives 1 minute, so it is hidden. A negative gap, where the current row is newer, also
     * shows it.
     */
    private boolean displayTime(long previousTime, long futureTime) {
        long timeInterval = previousTime -futureTime;
        //间隔3分钟显示时间
        return timeInterval>= 3* 60 *1000|| timeInterval < 0;
    }
}
