/*
 * Binds users who liked a post to rows showing a shortened name with vType and group, an avatar,
 * and a divider. Tapping the avatar opens that user's center page.
 */
package com.lenovo.club.app.page.lenovosay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.common.recycleradapterv2.AbsRecyclerAdapter;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.lenovosay.SayUser;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SayLikedUserAdapter extends AbsRecyclerAdapter<SayUser> {

    public SayLikedUserAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(parent.getContext(), R.layout.item_lenovosay_wonderful, parent);
    }

    @Override
    protected void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SayUser user = mDatas.get(position);
        SuperViewHolder superHolder = (SuperViewHolder) holder;

        View divider = superHolder.getView(R.id.view_divider);
        // The divider is hidden only on the last row, and INVISIBLE keeps the row height
        // unchanged.
        divider.setVisibility(position == mDatas.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        SuperTextView tvName = (SuperTextView) superHolder.getView(R.id.tv_user_name);
        tvName.vTypeTextImageWithOther(StringUtils.shortUserNameSeven(user.getNickname()), user.getvType(),user.getGroup());
        AvatarView avatarView = (AvatarView) superHolder.getView(R.id.iv_praise_user_face);
        // The direct avatar URL is used when present; otherwise a path is built from the uid and
        // avatar value at the AVATAR70 size.
        String avatarUrl = StringUtils.getImgUrl(user.getAvatarUrl());
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = ImageUtils.getImagePath(user.getUid(), user.getAvatar(), ImageUtils.ImageSize.AVATAR70);
        }
        avatarView.setUserInfo(user.getUid(), user.getNickname(), user.getAvatar());
        avatarView.setAvatarUrl(avatarUrl);
        // The user captured here is the one bound at this position, and rebinding the row replaces
        // the listener.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showUserCenter(avatarView.getContext(), user.getUid(), user.getNickname(), user.getAvatar());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected int getActualViewType(int position) {
        return 0;
    }
}
