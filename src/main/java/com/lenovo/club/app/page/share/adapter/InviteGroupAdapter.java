/*
 * Lists the member slots of a group invite, with null entries standing for empty slots that act as
 * invite buttons. setData fills the list from an InviteActivity, pads it with nulls according to
 * the group size and MAX_NUM, tells the host ShareInviteActivityDetails whether to show its group
 * list, and refreshes the adapter. Each bind hands the slot, its position and the current invite
 * to GroupViewHolder.doData, which either shows the member or wires the slot to the host's share
 * dialog.
 */
package com.lenovo.club.app.page.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.share.ShareInviteActivityDetails;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.share.InviteActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class InviteGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final String TAG = "InviteGroupAdapter";
    /**
     * Slot cap for large groups: padding stops at this count, and the host's group list is shown
     * once the members reach it.
     */
    public static final int MAX_NUM = 5;
    private List<InviteActivity.Member> members = new ArrayList<>();
    private InviteActivity groupInvite;
    private ShareInviteActivityDetails inviteActivityDetails;

    private int mItemHeight = 0;

    /**
     * Static, so each new adapter's constructor replaces the value for all instances.
     */
    protected static int padding = (int) TDevice.dpToPixel(5);

    public InviteGroupAdapter(Context context, ShareInviteActivityDetails inviteActivityDetails) {
        padding = context.getResources().getDimensionPixelOffset(R.dimen.space_5);
        this.inviteActivityDetails = inviteActivityDetails;
    }

    public void setData(final InviteActivity groupInvite) {
        this.groupInvite = groupInvite;
        if (members != null) {
            members.clear();
        } else {
            members = new ArrayList<>();
        }

        // With no invite there is one null slot, so a single invite entry still shows.
        if (groupInvite == null) {
            inviteActivityDetails.setGroupListVisibility(false);
            members.add(null);
        } else {

            members.addAll(groupInvite.getMembers());

            // 空位用 null 占位,显示为邀请入口
            int number = members.size();
            // One more than getGroupNumber(); for example, 2 gives 3 slots.
            int groupNum = groupInvite.getActivity().getGroupNumber() + 1;

            // Pads up to groupNum: with groupNum 3 and 1 member, 2 nulls give 3 items. If the
            // members already fill it, nothing is added.
            if (groupNum <= MAX_NUM) {

                for (int i = 0; i < groupNum - number; i++) {
                    members.add(null);
                }
                inviteActivityDetails.setGroupListVisibility(false);

            } else {
                // With at least MAX_NUM members, all of them are kept and the group list is shown.
                // One invite slot is appended only while getProgress() is above 0.
                if (number >= MAX_NUM) {
                    inviteActivityDetails.setGroupListVisibility(true);
                    if (groupInvite.getProgress() > 0) {
                        members.add(null);
                    }
                } else {
                    // Pads to MAX_NUM: groupNum 10 with 2 members gets 3 nulls, for 5 items.
                    for (int i = 0; i < MAX_NUM - number; i++) {
                        members.add(null);
                    }
                    inviteActivityDetails.setGroupListVisibility(false);
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType always returns TYPE_1, so a GroupViewHolder is always built here.
        switch (viewType) {
            case BaseHolder.TYPE_1:
                holder = new GroupViewHolder(parent, inviteActivityDetails);
                mItemHeight = getViewWidthHeight(holder.itemView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InviteActivity.Member data = members.get(position);
        ((BaseHolder) holder).doData(data, isLastPosition(position), position, groupInvite);
    }

    @Override
    public int getItemViewType(int position) {
        InviteActivity.Member data = members.get(position);
        return BaseHolder.TYPE_1;
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }


    private boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    private int getViewWidthHeight(View view) {
        // UNSPECIFIED in both directions yields the view's natural height, independent of the
        // parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    static abstract class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(ViewGroup parent, int resLayout) {

            // attachToRoot is false because RecyclerView attaches item views itself; the parent
            // still supplies the layout params.
            super(LayoutInflater.from(parent.getContext()).inflate(
                    resLayout, parent, false));
        }

        /**
         * item is null for an empty slot; inviteActivity is null when setData got null.
         */
        abstract void doData(InviteActivity.Member item, boolean isLast, int position, InviteActivity inviteActivity);

        public final static int TYPE_1 = 0;
        public final static int TYPE_3 = 2;
    }


    protected static class GroupViewHolder extends BaseHolder {

        private ImageView mImgGroupUser;

        private TextView mTvGroupUser;

        private TextView mTvIsMe;

        private ShareInviteActivityDetails inviteActivityDetails;

        public GroupViewHolder(ViewGroup parent, ShareInviteActivityDetails inviteActivityDetails) {

            super(parent, R.layout.item_invite_group);

            mImgGroupUser = itemView.findViewById(R.id.img_group_user);
            mTvGroupUser = itemView.findViewById(R.id.tv_group_user);
            mTvIsMe = itemView.findViewById(R.id.tv_is_me);
            this.inviteActivityDetails = inviteActivityDetails;

        }

        @Override
        void doData(InviteActivity.Member member, boolean isLast, int position, InviteActivity inviteActivity) {

            if (member != null) {
                // The explicit GONE matters because holders are reused across positions.
                if (position == 0) {
                    mTvIsMe.setVisibility(View.VISIBLE);
                } else {
                    mTvIsMe.setVisibility(View.GONE);
                }

                ImageLoaderUtils.displayLocalImageCenterCrop(member.getAvatar(), mImgGroupUser, R.drawable.personal_unlogin);
                mTvGroupUser.setText(member.getNickname());
                // Drops an invite listener left over from an empty slot this holder showed before.
                itemView.setOnClickListener(null);
            } else {
                // Status 3 selects one label; any other status, or a null invite, selects the
                // other.
                if (inviteActivity != null && inviteActivity.getStatus() == 3) {
                    mTvGroupUser.setText("未助力");
                } else {
                    mTvGroupUser.setText("邀请助力");
                }

                mImgGroupUser.setImageResource(R.drawable.img_invite_group_add);
                mTvIsMe.setVisibility(View.GONE);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the host's share dialog, then logs the click to ClubMonitor as
                        // groupShareGroup and to Sensors Data.
                        inviteActivityDetails.setShowShareDialog();
                        ClubMonitor.getMonitorInstance().eventAction("groupShareGroup", EventType.Click, true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }


    }
}
