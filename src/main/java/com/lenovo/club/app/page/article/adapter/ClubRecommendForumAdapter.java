/*
 * Shows recommended forums as cards with subject, description, picture and a follow button.
 * `onBindViewHolder` first sets left and right margins by position, then `setItemData` fills the
 * text and image, and `clickEvent` wires both clicks. Tapping the follow button asks for login
 * through a local broadcast when the user is not logged in. Otherwise it calls
 * `FollowApiService.addFollow`, and on success the button turns selected, reads as followed and
 * stops being clickable. Tapping the card opens `ForumInfoActivity` and passes the button's
 * selected state as the followed flag. The data is replaced only through `setNewData`.
 */
package com.lenovo.club.app.page.article.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.page.forum.ForumInfoActivity;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.follow.FollowApiService;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.article.RecommendForum;
import com.lenovo.club.follow.Follow;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ClubRecommendForumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter: `setNewData` copies entries into this list, so later changes to the
     * caller's list do not reach it.
     */
    private List<RecommendForum> mDatas;

    public ClubRecommendForumAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; `viewType` is ignored.
        return SuperViewHolder.create(mContext, R.layout.item_recommend_plate, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuperViewHolder viewHolder = (SuperViewHolder) holder;
        RelativeLayout contentLayout = viewHolder.getConvertView().findViewById(R.id.item_content_layout);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        // Every branch sets both margins, so a recycled view never keeps stale ones. With three
        // items, positions 0, 1 and 2 get (left, right) of (space_16, 0), (space_8, 0) and
        // (space_8, space_16). A single item matches the first branch and gets no right margin.
        if (position == 0) {
            params.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.space_16);
            params.rightMargin = 0;
        } else if (position == mDatas.size() - 1) {
            params.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.space_8);
            params.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.space_16);
        } else {
            params.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.space_8);
            params.rightMargin = 0;
        }
        // The params object was changed in place; passing it back makes the layout apply the new
        // margins.
        contentLayout.setLayoutParams(params);

        setItemData(viewHolder, position);
    }

    private void setItemData(SuperViewHolder holder, int position) {
        RecommendForum recommendForum = mDatas.get(position);
        holder.setText(R.id.tv_item_forum_name, recommendForum.getSubject());
        holder.setText(R.id.tv_item_forum_desc, recommendForum.getDescription());
        // `RecommendForum`'s followed state is not read here, so every bind starts the button as
        // not followed.
        holder.setText(R.id.tv_item_focus, mContext.getString(R.string.have_not_focused));

        ImageView iconImage = holder.getView(R.id.iv_item_plate_pic);
        // The picture string goes through `getRealPicUrl`, so relative paths become full image
        // paths.
        ImageLoaderUtils.displayLocalImage(getRealPicUrl(recommendForum.getRecommendPic()), iconImage, R.drawable.color_img_default);

        clickEvent(holder, recommendForum);
    }

    private void clickEvent(SuperViewHolder holder, RecommendForum forum) {
        TextView mFocusTv = holder.getView(R.id.tv_item_focus);
        // Clears the selected state a recycled holder may carry from an item followed earlier,
        // because the card click reads this state as the followed flag.
        mFocusTv.setSelected(false);
        holder.setOnClickListener(R.id.tv_item_focus, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged out, a LOGIN broadcast carrying page-type and source-page extras is
                // sent in-process, the click is tracked, and no follow request is made.
                if (!LoginUtils.isLogined(mContext)) {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.论坛.name());
                    LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The callback captures this holder's `mFocusTv`, so a successful response updates
                // whatever that TextView is showing when the response arrives.
                FollowApiService mService = new FollowApiService();
                mService.addFollow(forum.getId(), new ActionCallbackListner<Follow>() {

                    @Override
                    public void onSuccess(Follow follow, int operation) {
                        ClubMonitor.getMonitorInstance().eventAction("followForumClubHome", EventType.Click, true);
                        AppContext.showToast(R.string.tips_add_follow_success);
                        Logger.debug("关注成功：" + "版块：" + follow.getForum().getId() + ";" + "版块名称：" + follow.getForum().getName());
                        // The selected state set here is what the card click later passes to
                        // `ForumInfoActivity` as already followed.
                        mFocusTv.setSelected(true);
                        mFocusTv.setText(mContext.getString(R.string.have_focused));
                        mFocusTv.setClickable(false);
                    }

                    @Override
                    public void onFailure(ClubError error) {
                        // A failure is only logged; the button stays unselected and clickable, so
                        // the user can tap again.
                        Logger.debug("follow_forum", error.getErrorMessage());
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClubMonitor.getMonitorInstance().eventAction("openForumClubHome", EventType.COLLECTION, String.valueOf(forum.getId()), true);
                // `isSelected()` reflects a follow only if it succeeded while this item was bound;
                // otherwise it is false.
                ForumInfoActivity.instanceOpen(mContext, forum.getId(), mFocusTv.isSelected());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * `datas` must not be null, because `ArrayList.addAll(null)` throws. The whole list is redrawn
     * after every replacement.
     */
    public void setNewData(List<RecommendForum> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    protected String getRealPicUrl(String pic) {
        if (!TextUtils.isEmpty(pic) && !pic.startsWith("http")) {
            pic = ImageUtils.getImagePath(0L, pic, ImageUtils.ImageSize.PICTURE0);
        }
        return pic;
    }
}
