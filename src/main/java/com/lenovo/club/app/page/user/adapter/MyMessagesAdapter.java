/*
 * Renders direct messages, one row per PCMessage, and reports row touches by position to a
 * MsgOperateCallback. getRealView reuses a row's holder from its tag and shows a time header based
 * on the previous item's timestamp. It then resolves the other party with getContact and fills the
 * avatar, name, content and new-message marker. deleteItem removes a message by id and refreshes
 * the list.
 */
package com.lenovo.club.app.page.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.page.user.PopupRelativeLayout;
import com.lenovo.club.app.page.user.listener.MsgOperateCallback;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.directmessage.PCMessage;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MyMessagesAdapter extends BaseListAdapter<PCMessage> {

    /**
     * Receives delete and click events by row position. It may be null, in which case touches
     * reach no callback, although clicks are still tracked.
     */
    private MsgOperateCallback mCallback;

    public MyMessagesAdapter(MsgOperateCallback callback) {
        mCallback = callback;
    }

    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row carries its holder as its tag; otherwise a fresh row is inflated and the
        // new holder is stored on it.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_cell_my_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final PCMessage msg = mDatas.get(position);
        long timeStamp = 0;
        // The first row compares against 0, so a message with a positive creation time always gets
        // its time shown there.
        if (position > 0) {//计算大于3分钟显示
            PCMessage msgTmp = mDatas.get(position - 1);
            timeStamp = getTimestamp(msgTmp);
        }
        long nextTime = getTimestamp(msg);
        boolean displayTime = displayTime(timeStamp, nextTime);
        if (displayTime) {
            holder.mTimeTv.setVisibility(View.VISIBLE);
            holder.mTimeTv.setText(DateUtils.getTimeStr(nextTime));
        } else {
            holder.mTimeTv.setVisibility(View.GONE);
        }
        User friend = this.getContact(msg);
        String avatarImageUrl = null;
        if (friend != null) {
            avatarImageUrl = StringUtils.getImgUrl(friend.getAvatarUrl());
            if (TextUtils.isEmpty(avatarImageUrl)) {
                avatarImageUrl = ImageUtils.getImagePath(friend.getUid(), friend.getAvatar(), ImageUtils.ImageSize.AVATAR70);
            }
        }
        holder.tvNew.setVisibility(msg.isNew()?View.VISIBLE:View.GONE);
        holder.avatar.setUserInfo(friend.getUid(), friend.getNickname(), friend.getAvatar());
        holder.avatar.setAvatarUrl(avatarImageUrl);
        holder.contactName.setText(friend.getNickname());
        holder.msgContent.setText(msg.getContent());
        // Listeners are replaced on every bind, so a recycled row always reports the position it
        // currently shows.
        holder.mMsgContentRootRl.setOnLongTouchListener(new PopupRelativeLayout.OnLongTouchListener() {
            @Override
            public void onCopyTouch(View v) {

            }

            @Override
            public void onDeleteTouch(View v) {
                if (mCallback != null) {
                    mCallback.onMsgDelete(position);
                }
            }
        });
        holder.mMsgContentRootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.performClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    /**
     * Picks the conversation partner. If the sender is the logged-in user, the receiver is
     * returned; this is matched by the sender object's uid, or by senderUid when there is no
     * sender object. Otherwise the sender is returned. A missing receiver or sender object is
     * replaced by a placeholder User that has only the uid set and an empty nickname and avatar.
     */
    public User getContact(final PCMessage msg) {
        final User fromUser = msg.getSender();
        String loginUid = AppContext.getInstance().getLoginUid();
        long looUidLong = 0;
        // With no login uid the comparison value stays 0; a non-numeric uid makes parseLong throw
        // NumberFormatException.
        if(!StringUtils.isEmpty(loginUid)){
            looUidLong = Long.parseLong(loginUid);
        }
        if (fromUser != null && fromUser.getUid() == looUidLong) {
            User toUser = msg.getReceiver();
            if (toUser == null) {
                toUser = new User();
                toUser.setUid(msg.getReceiverUid());
                toUser.setNickname("");
                toUser.setAvatar("");
            }
            return toUser;
        } else if (fromUser == null && msg.getSenderUid() == looUidLong) {
            User toUser = msg.getReceiver();
            if (toUser == null) {
                toUser = new User();
                toUser.setUid(msg.getReceiverUid());
                toUser.setNickname("");
                toUser.setAvatar("");
            }
            return toUser;
        } else if (fromUser == null) {
            User temFromUser = new User();
            temFromUser.setUid(msg.getSenderUid());
            temFromUser.setNickname("");
            temFromUser.setAvatar("");
            return temFromUser;
        }
        return fromUser;
    }

    static class ViewHolder {
        @BindView(R.id.iv_contact_avatar)
        AvatarView avatar;

        @BindView(R.id.tv_new)
        TextView tvNew;

        @BindView(R.id.tv_contact_name)
        TweetTextView contactName;

        @BindView(R.id.tv_msg_content)
        TweetTextView msgContent;

        @BindView(R.id.tv_msg_time)
        TextView mTimeTv;

        @BindView(R.id.rl_chat_msg_content)
        PopupRelativeLayout mMsgContentRootRl;

        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Removes only the first message whose plId equals msgId; with no match the list is left as is
     * and not redrawn.
     */
    public void deleteItem(long msgId) {
        PCMessage targetMsg = null;
        for (PCMessage msg : mDatas) {
            if (msg.getPlId() == msgId) {
                targetMsg = msg;
                break;
            }
        }
        if (targetMsg != null) {
            mDatas.remove(targetMsg);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        // Each count query also sets the footer text. More than 6 items (for example 7) selects
        // loading_no_more_new; 6 or fewer selects loading_no_more_empty_string.
        int ret = super.getCount();
        int finishTipsResId = R.string.loading_no_more_empty_string;
        if(ret > 6 ){
            finishTipsResId = R.string.loading_no_more_new;
        }
        setLoadFinishText(finishTipsResId);
        return ret;
    }

    private long getTimestamp(PCMessage msg) {
        // A message without a creation date counts as time 0.
        return  msg.getCreateedAt() !=null?msg.getCreateedAt().getTime():0;
    }

    private boolean displayTime(long position, long nextTime) {
        // The first argument is the previous row's time. A header is shown when that row is at
        // least 3 minutes (180000 ms) later than this one, or earlier than it. For example,
        // previous 10:03:00 and current 10:00:00 give 180000, so the header is shown; 10:01:00
        // gives 60000, so it is hidden.
        long times = (position - nextTime);
        if (times >= 1000 * 60 * 3 || times < 0) {
            return true;
        } else {
            return false;
        }
    }
}
