/*
 * Pop-up listing the received records of one gift for one user, loaded 20 at a time through a
 * ReceivedGiftsDetailedContract presenter. requestData uses maxTime as its cursor: 0 for the first
 * page, then the maxTime of the last response. Results are appended, and the first page clears the
 * adapter before it is filled. The presenter is attached in initView and again in initData, and
 * detached on dismiss, which lets one window be reused for another gift.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.core.gift.ReceivedGiftsDetailedContract;
import com.lenovo.club.app.core.gift.impl.ReceivedGiftsDetailedPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.gift.CostGift;
import com.lenovo.club.gift.ReceivedGifts;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ReceivedGiftDetailedPopWindow extends BaseGiftDetailedPopWindow implements ReceivedGiftsDetailedContract.View {

    private ReceivedGiftsDetailedContract.Presenter mPresenter;
    /**
     * Last response received. Its maxTime becomes the cursor of the following request.
     */
    private ReceivedGifts gifts;

    public ReceivedGiftDetailedPopWindow(Context context, CostGift gift, long uid) {
        super(context, gift, uid);
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText(mContext.getResources().getString(R.string.tv_gift_history_received));
        mPresenter = new ReceivedGiftsDetailedPresenterImpl();
        mPresenter.attachView(this);
    }

    @Override
    protected BaseListAdapter getListAdapter() {
        return new GetGiftDetailedAdapter();
    }

    @Override
    protected void requestData() {
        if (null != gifts) {
            // Before any response, maxTime keeps its current value, which initData resets to 0.
            maxTime = gifts.getMaxTime();
        }
        // The gift id is narrowed from long to int for the presenter call.
        mPresenter.getReceivedGiftsDetailed(mUserId, (int) mGift.getGift().getId(), maxTime, 20);
    }

    @Override
    public void initData(CostGift gift, long uid) {
        // Resets the cursor, the stored response and the list so the next request starts at the
        // first page.
        this.mGift = gift;
        this.mUserId = uid;
        maxTime = 0;
        gifts = null;
        mAdapter.clear();
        mAdapter.setState(4);
        // Reattaching is needed because onDismiss detached the presenter when the window was last
        // closed.
        mPresenter.attachView(this);
        requestData();
    }

    @Override
    public void showReceivedGiftsDetailedResult(ReceivedGifts data) {
        this.gifts = data;
        List<CostGift> list = this.gifts.getList();
        // A null list adds nothing and leaves the adapter state unchanged.
        if (list != null)
            executeOnLoadForumDataSuccess(list);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {
        // The wait ending hides the error layout, including one left by an earlier failure.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showError(ClubError error, int requestType) {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        Logger.info(TAG, "错误码为：" + error.getErrorCode() + "; 错误消息：" + error.getErrorMessage());
        AppContext.showToast(getContentView(), error.getErrorMessage());
    }

    private void executeOnLoadForumDataSuccess(List<CostGift> list) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // maxTime was set before this response's request went out, so it is 0 only when answering
        // the first page, and only then is the old list cleared.
        if (maxTime <= 0)
            mAdapter.clear();
        if (list == null) list = new ArrayList<>();
        //获取数据之后判断是否还有更多
        mAdapter.addData(list);
        // The number of rows just received is handed to adapterState, which sets the adapter's
        // state.
        adapterState(list.size());
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Detaching stops late presenter callbacks from reaching a closed window. initData
        // reattaches it.
        mPresenter.detachView();
    }

    /**
     * List adapter that binds one received-gift record per row.
     */
    class GetGiftDetailedAdapter extends BaseListAdapter<CostGift> {

        @Override
        protected View getRealView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Views without a ViewHolder tag are inflated again, and tagged views are reused.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cell_my_received_gift, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            doSwitchData(parent.getContext(), viewHolder, position);
            return convertView;
        }

        private void doSwitchData(final Context mContext, ViewHolder viewHolder, int position) {
            final CostGift costGift = getItem(position);
            if (costGift == null)
                return;

            // Sender avatar and name are bound only when a user is present. The count and gift
            // image are bound for every record.
            if (costGift.getUser() != null) {
                String avatarUrl = StringUtils.getImgUrl(costGift.getUser().getAvatarUrl());
                if (TextUtils.isEmpty(avatarUrl)) {
                    avatarUrl = ImageUtils.getImagePath(costGift.getUser().getUid(), costGift.getUser().getAvatar(), ImageUtils.ImageSize.AVATAR70);
                }
                viewHolder.ivTweetFace.setUserInfo(costGift.getUser().getUid(), costGift.getUser().getNickname(), costGift.getUser().getAvatar());
                viewHolder.ivTweetFace.setAvatarUrl(avatarUrl);
                viewHolder.tvContactName.setText(String.valueOf(costGift.getUser().getNickname()));
                viewHolder.tvContactName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showUserCenter(mContext, costGift.getUser().getUid(), costGift.getUser().getNickname(), costGift.getUser().getAvatar());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            }
            viewHolder.tvGiftNum.setText(String.valueOf(costGift.getGiftNum()));
            // The gift image is loaded with color_img_default as its placeholder.
            ImageLoaderUtils.displayLocalImage(costGift.getGift().getImgSrc(), viewHolder.ivGift, R.drawable.color_img_default);
        }

        class ViewHolder {
            AvatarView ivTweetFace;
            TweetTextView tvContactName;
            TextView tvGiftNum;
            ImageView ivGift;

            public ViewHolder(View view) {
                ivTweetFace = (AvatarView) view.findViewById(R.id.iv_tweet_face);
                tvContactName = (TweetTextView) view.findViewById(R.id.tv_contact_name);
                tvGiftNum = (TextView) view.findViewById(R.id.tv_gift_num);
                ivGift = (ImageView) view.findViewById(R.id.iv_gift);
            }
        }
    }
}
