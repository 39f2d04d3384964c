/*
 * Shows followed users as avatar-and-name cells in a RecyclerView, capped at twelve. setData swaps
 * in a caller's list and refreshes. Each bind resolves the avatar URL, fills the AvatarView and
 * the name, and makes the whole cell open that user's profile with the same resolved avatar.
 */
package com.lenovo.club.app.page.lenovosay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class LenovoSayHomeFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so nothing shows until setData supplies a non-empty list; setData keeps the
     * caller's list itself rather than a copy.
     */
    private List<User> mDatas;

    public LenovoSayHomeFollowAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<>();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(mContext, R.layout.item_lenovosay_home_follow, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        showItemInfo((SuperViewHolder) holder, position);
    }

    private void showItemInfo(SuperViewHolder holder, int position) {

        if (mDatas == null && mDatas.size() == 0) {
            return;
        }

        User user = mDatas.get(position);
        if (user != null) {

            // Prefers the URL from getImgUrl; if that comes back empty, a 70-size path is built
            // from uid and avatar instead.
            String finalAvatar = StringUtils.getImgUrl(user.getAvatarUrl());

            if (TextUtils.isEmpty(finalAvatar)) {
                finalAvatar = ImageUtils.getImagePath(user.getUid(), user.getAvatar(), ImageUtils.ImageSize.AVATAR70);
            }


            ((AvatarView) holder.getView(R.id.iv_wantosay_home_follow_face)).setUserInfo(user.getUid(), user.getNickname(), user.getAvatar());
            ((AvatarView) holder.getView(R.id.iv_wantosay_home_follow_face)).setAvatarUrl(finalAvatar);
            ((TextView) holder.getView(R.id.tv_wantosay_home_follow_name)).setText(user.getNickname());


            // finalAvatar is reassigned above, so the listener needs this final copy to capture
            // it.
            final String finalAvatar1 = finalAvatar;
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showUserCenter(mContext, user.getUid(), user.getNickname(), finalAvatar1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the visible count at 12: twenty users show twelve cells, five show five, and a null
        // list shows none.
        return mDatas != null ? mDatas.size() <= 12 ? mDatas.size() : 12 : 0;
    }

    /**
     * Null or empty input is ignored and the previous list stays on screen.
     */
    public void setData(List<User> data) {
        if (data != null && data.size() > 0) {
            this.mDatas = data;
            notifyDataSetChanged();
        }
    }
}
