/*
 * Shows, in a pop-up window, the entries recorded for one gift and one user, built on a shared
 * gift-detail window base. initView sets the title, creates the presenter and attaches this window
 * as its view. requestData asks the presenter for up to 20 entries after a maxTime cursor, and the
 * presenter answers through showSentGiftsDetailedResult or showError. A request sent with a cursor
 * of zero or below replaces the list, and any later request appends to it. initData resets the
 * cursor and reattaches the presenter so the window can be reused for another gift, and onDismiss
 * detaches it.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.core.gift.SentGiftsDetailedContract;
import com.lenovo.club.app.core.gift.impl.SentGiftsDetailedPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.gift.CostGift;
import com.lenovo.club.gift.SentGifts;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SentGiftDetailedPopWindow extends BaseGiftDetailedPopWindow implements SentGiftsDetailedContract.View {


    /**
     * Created in initView. It is attached again in initData because onDismiss detaches it.
     */
    private SentGiftsDetailedContract.Presenter mPresenter;

    public SentGiftDetailedPopWindow(Context context, CostGift gift, long userId) {
        super(context,gift,userId);
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText(mContext.getResources().getString(R.string.tv_gift_history_sent));
        mPresenter = new SentGiftsDetailedPresenterImpl();
        mPresenter.attachView(this);
    }

    @Override
    protected BaseListAdapter getListAdapter() {
        return new GiveGiftDetailedAdapter();
    }

    @Override
    protected void requestData() {
        // The cursor comes from the last response. Before any response arrives, it keeps its
        // current value, which initData sets to 0.
        if (gifts != null)
            maxTime = gifts.getMaxTime();
        // The gift id is narrowed to int for the request, and 20 is the page size.
        mPresenter.getSentGiftsDetailed(mUserId,(int) mGift.getGift().getId(),
                maxTime,20);
    }

    @Override
    public void initData(CostGift gift, long userId) {
        this.mGift = gift;
        this.mUserId = userId;
        // Clearing both the cursor and the last response makes the next result replace the list
        // instead of being appended to the previous gift's entries.
        maxTime = 0;
        gifts = null;
        mAdapter.clear();
        mAdapter.setState(4);
        // Needed because onDismiss detached the presenter when the window was last closed.
        mPresenter.attachView(this);
        requestData();
    }

    /**
     * The most recent page response. Its max time becomes the cursor for the next request.
     */
    private SentGifts gifts;


    @Override
    public void showWaitDailog() {

    }

    @Override
    public void showSentGiftsDetailedResult(SentGifts gifts) {
        // Stored first so that the next requestData continues after this page.
        this.gifts = gifts;
        List<CostGift> gs = gifts.getList();
        // A response with a null list changes nothing on screen.
        if (gs != null) {
            executeOnLoadForumDataSuccess(gs);
        }
    }

    @Override
    public void hideWaitDailog() {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showError(ClubError e, int code) {
        // Every ClubError is shown as a network error, whatever the code, and its message is also
        // logged and shown as a toast.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        Logger.info(TAG, "错误码为：" + e.getErrorCode() + "; 错误消息：" + e.getErrorMessage());
        AppContext.showToast(getContentView(), e.getErrorMessage());
    }

    private void executeOnLoadForumDataSuccess(List<CostGift> gifts) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Example: after initData the first request goes out with maxTime 0, so its result
        // replaces the list. The next request uses the max time from that response; if it is
        // positive, the results are appended.
        if (maxTime <= 0) {
            mAdapter.clear();
        }
        if (gifts == null) {
            gifts = new ArrayList<>();
        }
        mAdapter.addData(gifts);
        // Receives the size of this page only, not the total shown.
        adapterState(gifts.size());
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
        mPresenter.detachView();
    }

    /**
     * Binds each entry to a list row showing the gift image, the count and the other user's
     * nickname.
     */
    class GiveGiftDetailedAdapter extends BaseListAdapter<CostGift> {

        @Override
        protected View getRealView(int pos, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Views without a holder tag are inflated fresh; tagged ones are reused with their
            // stored holder.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                        list_cell_my_sent_gift, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            doSwitchData(parent.getContext(), viewHolder, pos);
            return convertView;
        }

        private void doSwitchData(final Context context, ViewHolder view, int pos) {
            final CostGift costGift = getItem(pos);
            // Rows for a null item are returned without being bound.
            if (costGift == null)
                return;

            // Shows the default drawable while the gift image is missing or loading.
            ImageLoaderUtils.displayLocalImage(costGift.getGift().getImgSrc(), view.ivGift,
                    R.drawable.color_img_default);
            view.tvGiftNum.setText(String.valueOf(costGift.getGiftNum()));
            view.tvContactName.setText(String.valueOf(costGift.getUser().getNickname()));
            // A new listener is set on every bind so that a click opens the profile of the user
            // now bound to this row, not one from an earlier position.
            view.tvContactName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showUserCenter(context, costGift.getUser().getUid(),
                            costGift.getUser().getNickname(), costGift.getUser().getAvatar());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        class ViewHolder {
            TweetTextView tvContactName;
            TextView tvGiftNum;
            ImageView ivGift;

            public ViewHolder(View rootView) {
                this.tvContactName = (TweetTextView) rootView.findViewById(R.id.tv_contact_name);
                this.tvGiftNum = (TextView) rootView.findViewById(R.id.tv_gift_num);
                this.ivGift = (ImageView) rootView.findViewById(R.id.iv_gift);

            }

        }
    }
}
