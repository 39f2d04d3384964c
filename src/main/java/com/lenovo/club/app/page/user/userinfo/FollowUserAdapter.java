/*
 * Binds each User into a row with an avatar, a nickname carrying a vType badge, and a follow
 * button whose look comes from noticeStatus. Tapping the button sends a FriendsApiService request,
 * using code 3 when the button is not selected and 4 when it is. On success, the status returned
 * by the server is written into the User, the row is rebound, and a FollowChangeEvent is posted
 * carrying the owning fragment's hashCode, so that fragment skips reloading while other
 * subscribers refresh. A logged-out tap sends a local login broadcast instead.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.FollowChangeEvent;
import com.lenovo.club.app.common.baseloadmore.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.friend.FriendsApiService;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.FollowActionView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.friend.Friends;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FollowUserAdapter extends BaseRecyclerAdapter<User> {
    /**
     * Values of User.getNoticeStatus that pick the button's look in convert.
     */
    private static final int HAVE_FOCUS = 1;
    private static final int HAVE_NO_FOCUS = 0;
    private static final int HAVE_EACH_FOCUS = 2;
    /**
     * Flag copied into each posted FollowChangeEvent so the owning fragment can recognise its own
     * events.
     */
    private int hashCode;
    private FollowFragment followFragment;

    public FollowUserAdapter(Context context, List<User> list, boolean isOpenLoadMore, int hashCode,
                             FollowFragment followFragment) {
        super(context, list, isOpenLoadMore);
        this.hashCode = hashCode;
        this.followFragment = followFragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_follow_v2;
    }

    @Override
    protected void convert(SuperViewHolder holder, final User user) {
        // Null entries bind nothing.
        if (user == null) {
            return;
        }

        AvatarView faceImg = (AvatarView) holder.getView(R.id.userFace);
        String avatarUrl = StringUtils.getImgUrl(user.getAvatarUrl());
        // When the user has no avatar URL, the image path is built from uid and avatar at size
        // AVATAR70.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = ImageUtils.getImagePath(user.getUid(), user.getAvatar(), ImageUtils.ImageSize.AVATAR70);
        }

        faceImg.setUserInfo(user.getUid(), user.getNickname(), user.getAvatar());
        faceImg.setAvatarUrl(avatarUrl);

        SuperTextView vName = (SuperTextView) holder.getView(R.id.nickname);
        vName.vTypeTextImage(user.getNickname(), user.getvType());

        final FollowActionView actionView = (FollowActionView) holder.getView(R.id.view_follow_action);
        // The logged-in uid is a String, so the row's uid is converted before comparing. The
        // user's own row hides the button.
        boolean isSelf = TextUtils.equals(AppContext.getInstance().getLoginUid(), String.valueOf(user.getUid()));
        if (isSelf) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setVisibility(View.VISIBLE);
            // addFriend and destroyFriend disable the button while their request runs. The rebind
            // after the callback turns it back on here.
            actionView.setEnabled(true);
        }
        switch (user.getNoticeStatus()) {
            case HAVE_FOCUS:
                actionView.setFocused();
                break;
            case HAVE_NO_FOCUS:
                actionView.setNoFocus();
                break;
            case HAVE_EACH_FOCUS:
                actionView.setEachFocus();
                break;
        }

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user gets a login broadcast that names the page type and source
                // page. Click tracking runs before the early return so this tap is still recorded.
                if (!LoginUtils.isLogined(v.getContext())) {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.Ta的关注和粉丝.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The selected state set on FollowActionView decides whether this tap sends the
                // request with code 3 or code 4.
                if (!actionView.isSelected()) {
                    addFriend(actionView, holder, user);
                } else {
                    destroyFriend(actionView, holder, user);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        vName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the nickname opens that user's centre page.
                UIHelper.showUserCenter(mContext, user.getUid(), user.getNickname(), user.getAvatar());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void addFriend(final FollowActionView actionView, final SuperViewHolder holder, final User user) {
        // The loading look and the disabled state block repeated taps until a callback rebinds the
        // row.
        actionView.loadingStatus();
        actionView.setEnabled(false);
        FriendsApiService friendsService = new FriendsApiService();
        friendsService.buildRequestParams(user.getUid(), 3)
                .executRequest(new ActionCallbackListner<Friends>() {
                    @Override
                    public void onSuccess(Friends result, int requestType) {
                        // The status comes from the server response rather than being flipped
                        // locally, so the rebound row shows whatever the server reports.
                        user.setNoticeStatus(result.getNoticeStatus());
                        notifyRowChanged(holder);
                        AppContext.showToastShort(mContext.getString(R.string.lenovosay_focus_success));

                        //弹窗提示
                        followFragment.setClubNotice();
                        //发送广播通知
                        EventBus.getDefault().post(new FollowChangeEvent(result, hashCode, user.getUid()));
                    }

                    @Override
                    public void onFailure(ClubError error) {
                        // Rebinding every row restores this button from its unchanged status and
                        // enables it again.
                        notifyDataSetChanged();
                        AppContext.showToastShort(error.getErrorMessage());
                    }
                });

    }

    /**
     * Rebinds the holder's row. The position is read at callback time, since the row may have
     * moved while the request was running; a holder no longer bound to a row rebinds the list.
     */
    private void notifyRowChanged(SuperViewHolder holder) {
        // The position is -1 once the holder is no longer bound to a row, and that case falls back
        // to a full rebind.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }
    }

    private void destroyFriend(final FollowActionView actionView, final SuperViewHolder holder, final User user) {
        actionView.loadingStatus();
        actionView.setEnabled(false);
        FriendsApiService friendsService = new FriendsApiService();
        // Same flow as addFriend with code 4, but it does not call setClubNotice.
        friendsService.buildRequestParams(user.getUid(), 4)
                .executRequest(new ActionCallbackListner<Friends>() {
                    @Override
                    public void onSuccess(Friends result, int requestType) {
                        AppContext.showToastShort(mContext.getString(R.string.lenovosay_focus_cancel));
                        user.setNoticeStatus(result.getNoticeStatus());
                        notifyRowChanged(holder);
                        //发送广播通知
                        EventBus.getDefault().post(new FollowChangeEvent(result, hashCode, user.getUid()));
                    }

                    @Override
                    public void onFailure(ClubError error) {
                        notifyDataSetChanged();
                        AppContext.showToastShort(error.getErrorMessage());
                    }
                });
    }

}
